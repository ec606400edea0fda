/*
 * Shows a toast on the UI thread with one message when a candidate deletion fails (negative code)
 * and another when it succeeds.
 */
package com.beldelin.iqixin.Activity.reward;

import android.widget.Toast;

class CandidateDelResultTask implements Runnable {
	final RecommendPersonCallBack parent;
	private final int resultCode;

	CandidateDelResultTask(RecommendPersonCallBack parent, int resultCode) {
		this.parent = parent;
		this.resultCode = resultCode;
	}

	@Override
	public void run() {
		if (this.resultCode < 0) {
			// After a swipe-menu delete, the row has already left the adapter, so a failure only
			// produces this message.
			Toast.makeText(this.parent.list, "\u522a\u9664\u5931\u8d25!", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(this.parent.list, "\u522a\u9664\u6210\u529f!", Toast.LENGTH_SHORT).show();
		}
	}
}
