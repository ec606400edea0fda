/*
 * Posts message 2 to the adapter's handler when playback ends successfully, which makes
 * PlayHandler clear the playing flag; a failed end posts nothing.
 */
package com.beldelin.iqixin.adapter;

import com.beldelin.iqixin.opus.PlayCompletionCallback;

//音频播放回调
class SimpleAudioPlayCallback implements PlayCompletionCallback
{
   final SimpleAudioPathCallback owner;  // 外部类的一个对等体 
   
   SimpleAudioPlayCallback(SimpleAudioPathCallback callback)  // 利用其构造器实现实例的初始化，此外包括一个对等体
   {  
       owner = callback;
   }  

	@Override
	public void onComplete(boolean succeed)
	{
		if(succeed)
			owner.owner.handler.sendEmptyMessage(2);
	}
	
}
