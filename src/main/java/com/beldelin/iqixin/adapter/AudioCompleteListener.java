/*
 * When playback started by an AudioPathCallback ends successfully, posts message 2 to the owning
 * adapter's handler; a failed end posts nothing.
 */
package com.beldelin.iqixin.adapter;

import com.beldelin.iqixin.opus.PlayCompletionCallback;

class AudioCompleteListener implements PlayCompletionCallback {

	final AudioPathCallback callback;

	AudioCompleteListener(AudioPathCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onComplete(boolean result) {
		if (result) {
			callback.adapter.handler.sendEmptyMessage(2);
		}
	}

}
