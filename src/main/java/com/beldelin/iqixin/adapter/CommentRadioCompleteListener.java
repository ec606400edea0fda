/*
 * Posts message 2 to the comment adapter's handler when playback started by a
 * CommentRadioPathCallback finishes successfully.
 */
package com.beldelin.iqixin.adapter;

import com.beldelin.iqixin.opus.PlayCompletionCallback;

class CommentRadioCompleteListener implements PlayCompletionCallback {

	final CommentRadioPathCallback parent;

	CommentRadioCompleteListener(CommentRadioPathCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onComplete(boolean result) {
		if (result) {
			parent.adapter.handler.sendEmptyMessage(2);
		}
	}

}
