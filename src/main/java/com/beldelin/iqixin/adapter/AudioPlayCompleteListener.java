/*
 * Posts message 2 to the adapter's handler when playback started by an AudioPlayCallback ends
 * successfully; a failed end posts nothing.
 */
package com.beldelin.iqixin.adapter;

import com.beldelin.iqixin.opus.PlayCompletionCallback;

class AudioPlayCompleteListener implements PlayCompletionCallback {

	final AudioPlayCallback parent;

	AudioPlayCompleteListener(AudioPlayCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onComplete(boolean result) {
		if (result) {
			parent.adapter.handler.sendEmptyMessage(2);
		}
	}
}
