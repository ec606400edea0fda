/*
 * Passes the successful end of a clip started by AudioPathCallback2 to the adapter's handler as
 * message 2, which PlayStateHandler turns into clearing the playing flag; failed playback sends
 * nothing.
 */
package com.beldelin.iqixin.adapter;

import com.beldelin.iqixin.opus.PlayCompletionCallback;

class AudioPathCompletionListener implements PlayCompletionCallback {

	final AudioPathCallback2 owner;

	AudioPathCompletionListener(AudioPathCallback2 owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete(boolean success) {
		if (success) {
			owner.adapter.handler.sendEmptyMessage(2);
		}
	}
}
