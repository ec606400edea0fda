/*
 * Starts video playback on the given view once the item's file path lookup returns. It plays the
 * local path when the lookup succeeds, and otherwise a fixed HTTP address with the item's video
 * FID appended.
 */
package com.beldelin.iqixin.adapter;

import android.view.SurfaceView;
import android.view.View;

import com.beldelin.iqixin.service.BeldeLinService.GetFilePathCallback;

class VideoPathCallback2 implements GetFilePathCallback
{
    final InfoFlowAdapter3 owner;  // 外部类的一个对等体 
    private final View view;
    private final int position;
    
    VideoPathCallback2(InfoFlowAdapter3 adapter, View view, int position)  // 利用其构造器实现实例的初始化，此外包括一个对等体
    {  
        owner = adapter;
        this.view = view;
        this.position = position;
    }  
    
	@Override
	public void onDataLoaded(boolean succeed, String info, String filepath)
	{
		if (succeed)
		{
			// The stored view must be a SurfaceView; any other type makes this cast throw.
			owner.videoPlayer.playVideo((SurfaceView)this.view, filepath);
		}
		else
			owner.videoPlayer.playVideo((SurfaceView)this.view, "http://media.example:88/play?fid=" + owner.infoItems.get(this.position).getVideoFID());
	}
}
