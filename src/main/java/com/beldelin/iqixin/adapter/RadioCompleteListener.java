/*
 * Posts message 1, the info-audio-finished code, to the comment adapter's handler when the info
 * item's audio ends successfully.
 */
package com.beldelin.iqixin.adapter;

import com.beldelin.iqixin.opus.PlayCompletionCallback;

class RadioCompleteListener implements PlayCompletionCallback {

	final RadioPathCallback parent;

	RadioCompleteListener(RadioPathCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onComplete(boolean result) {
		if (result) {
			parent.adapter.handler.sendEmptyMessage(1);
		}
	}
}
