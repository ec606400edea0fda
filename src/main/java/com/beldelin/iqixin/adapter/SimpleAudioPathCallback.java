/*
 * Starts playing an item's audio once its local path is known, marks that item as playing, records
 * its position and refreshes the list; SimpleAudioPlayCallback handles the end of playback. Unlike
 * AudioPathCallback3, it leaves the previous item's playing flag as it was.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.service.BeldeLinService.GetFilePathCallback;

import java.io.File;

//取音频路径
class SimpleAudioPathCallback implements GetFilePathCallback
{
   final InfoFlowAdapter3 owner;  // 外部类的一个对等体 
   private final int position;
   
   SimpleAudioPathCallback(InfoFlowAdapter3 adapter, int position)  // 利用其构造器实现实例的初始化，此外包括一个对等体
   {  
       owner = adapter;
       this.position = position;
   }  
   
	@Override
	public void onDataLoaded(boolean succeed, String info, String filepath)
	{
		if (succeed)
		{
			owner.audioPlayer.playFile(new File(filepath), new SimpleAudioPlayCallback(this));
			owner.infoItems.get(this.position).setIsAudioPlaying(true);
			owner.audioPlayingPos = position;
			owner.notifyDataSetChanged();
		}
		else
			Toast.makeText(owner.context, R.string.common_getaudio_failed, 2000).show();  
	}

}
