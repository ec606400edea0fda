/*
 * Reports a failed playback started by PlayAudioCallback to the adapter's handler as message 2,
 * which clears the playing row.
 */
package com.beldelin.iqixin.adapter;

import com.beldelin.iqixin.opus.PlayCompletionCallback;

class AudioCompleteListener2 implements PlayCompletionCallback {
	final PlayAudioCallback parent;

	AudioCompleteListener2(PlayAudioCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onComplete(boolean isError) {
		if (isError) {
			parent.adapter.handler.sendEmptyMessage(2);
		}
	}

}
