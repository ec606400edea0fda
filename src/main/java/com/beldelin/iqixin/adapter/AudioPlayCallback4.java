/*
 * On a successful end of playback, posts message 2 to the adapter's handler so PlayHandler clears
 * the playing flag; a failed end posts nothing.
 */
package com.beldelin.iqixin.adapter;

import com.beldelin.iqixin.opus.PlayCompletionCallback;

// 音频播放回调
class AudioPlayCallback4 implements PlayCompletionCallback
{
    final AudioPathCallback3 owner;  // 外部类的一个对等体 
    
    AudioPlayCallback4(AudioPathCallback3 callback)  // 利用其构造器实现实例的初始化，此外包括一个对等体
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
