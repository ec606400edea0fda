/*
 * Receives the end of a clip started by AudioFileLoadCallback and sends message 2 to that
 * adapter's handler on success; a failed completion sends nothing.
 */
package com.beldelin.iqixin.adapter;

import com.beldelin.iqixin.opus.PlayCompletionCallback;

class AudioFinishListener implements PlayCompletionCallback {
	final AudioFileLoadCallback parent;
	AudioFinishListener(AudioFileLoadCallback parent) {
		this.parent = parent;
	}
	@Override
	public void onComplete(boolean isSuccess) {
		 if(isSuccess){
			 parent.adapter.handler.sendEmptyMessage(2);
		 }
	}
}
