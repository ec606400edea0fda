/*
 * When a comment's audio finishes successfully, posts message 2 to the comment adapter's handler;
 * a failed end posts nothing.
 */
package com.beldelin.iqixin.adapter;

import com.beldelin.iqixin.opus.PlayCompletionCallback;

class CommentAudioCompleteListener implements PlayCompletionCallback {

	final CommentAudioPathCallback parent;

	CommentAudioCompleteListener(CommentAudioPathCallback parent) {
		this.parent = parent;
	}

	@Override
	public void onComplete(boolean result) {
		if (result) {
			parent.adapter.handler.sendEmptyMessage(2);
		}
	}

}
