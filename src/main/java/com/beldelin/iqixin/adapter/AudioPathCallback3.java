/*
 * Takes the local path of an item's fetched audio, starts playing it, and moves the adapter's
 * playing flag from the previous item to this one, then refreshes the list. When playback ends,
 * AudioPlayCallback4 sends message 2 to the adapter's handler, which clears the flag again.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.service.BeldeLinService.GetFilePathCallback;

import java.io.File;

// 取音频路径
class AudioPathCallback3 implements GetFilePathCallback
{
    final InfoFlowAdapter3 owner;  // 外部类的一个对等体 
    private final int position;
    
    AudioPathCallback3(InfoFlowAdapter3 adapter, int position)  // 利用其构造器实现实例的初始化，此外包括一个对等体
    {  
        owner = adapter;
        this.position = position;
    }  
    
	@Override
	public void onDataLoaded(boolean succeed, String info, String filepath)
	{
		if (succeed)
		{
			owner.audioPlayer.playFile(new File(filepath), new AudioPlayCallback4(this));
			// The bounds check skips the clear when audioPlayingPos is negative or past the list
			// end.
			if (owner.infoItems.size() > owner.audioPlayingPos && owner.audioPlayingPos >= 0)
				owner.infoItems.get(owner.audioPlayingPos).setIsAudioPlaying(false);
			owner.infoItems.get(this.position).setIsAudioPlaying(true);
			owner.audioPlayingPos = position;
			owner.notifyDataSetChanged();
		}
		else
			Toast.makeText(owner.context, R.string.common_getaudio_failed, 2000).show();  
	}

}
