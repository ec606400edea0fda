/*
 * Applies the outcome of adding a candidate on the UI thread: closes the open popup, and on
 * success sets the callback's flag, shows a toast and finishes the screen.
 */
package com.beldelin.iqixin.Activity.reward;

import android.widget.Toast;

import com.beldelin.iqixin.Activity.R;

class CandidateAddResultTask implements Runnable {
	final RecommendOthersCallBack parent;
	private final int resultCode;

	CandidateAddResultTask(RecommendOthersCallBack parent, int resultCode) {
		this.parent = parent;
		this.resultCode = resultCode;
	}

	@Override
	public void run() {
		if (this.parent.activity.popup != null && this.parent.activity.popup.isVisible()) {
			this.parent.activity.popup.dismiss();
		}
		// A negative code leaves the screen open with no message; 702 is the result code the
		// calling screen receives.
		if (this.resultCode >= 0) {
			this.parent.candidateAdded = true;
			Toast.makeText(this.parent.activity, R.string.add_candidate_success, Toast.LENGTH_SHORT).show();
			this.parent.activity.setResult(702);
			this.parent.activity.finish();
		}
	}
}
