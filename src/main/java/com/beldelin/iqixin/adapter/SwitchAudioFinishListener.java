/*
 * Completion listener for clips started by AudioSwitchCallback: a successful finish posts message
 * 2 to playHandler, which resets the playing row, while a failure posts nothing.
 */
package com.beldelin.iqixin.adapter;

import com.beldelin.iqixin.opus.PlayCompletionCallback;

class SwitchAudioFinishListener implements PlayCompletionCallback{
    final AudioSwitchCallback parent;
    SwitchAudioFinishListener(AudioSwitchCallback parent) {
		this.parent = parent;
	}
	@Override
	public void onComplete(boolean isSuccess) {
		 if(isSuccess){
			 parent.adapter.playHandler.sendEmptyMessage(2);
		 }
	}

}
