/*
 * Passes the successful end of a clip started by AudioPlayCallback3 to the adapter's handler as
 * message 2, which PlayStateHandler handles; failed playback sends nothing.
 */
package com.beldelin.iqixin.adapter;

import com.beldelin.iqixin.opus.PlayCompletionCallback;

class AudioPlayCompletionListener implements PlayCompletionCallback {

	final AudioPlayCallback3 owner;

	AudioPlayCompletionListener(AudioPlayCallback3 owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete(boolean success) {
		if (success)
			owner.adapter.handler.sendEmptyMessage(2);
	}
}
