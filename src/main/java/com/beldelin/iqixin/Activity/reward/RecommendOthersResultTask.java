/*
 * Applies the result of recommending someone on the UI thread.
 */
package com.beldelin.iqixin.Activity.reward;

import android.widget.Toast;

class RecommendOthersResultTask implements Runnable {
	final RecommendOthersCallBack parent;
	private final int resultCode;

	RecommendOthersResultTask(RecommendOthersCallBack parent, int resultCode) {
		this.parent = parent;
		this.resultCode = resultCode;
	}

	@Override
	public void run() {
		// The popup is closed before any outcome is reported.
		if (this.parent.activity.popup != null && this.parent.activity.popup.isVisible()) {
			this.parent.activity.popup.dismiss();
		}
		if (this.resultCode < 0) {
			// -312 gets its own message; every other negative code shows the general failure
			// toast.
			if (this.resultCode == -312) {
				Toast.makeText(this.parent.activity, "已经推荐过此人了!", Toast.LENGTH_SHORT).show();
			} else {
				Toast.makeText(this.parent.activity, "失败", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(this.parent.activity, "成功", Toast.LENGTH_SHORT).show();
			this.parent.recommended = true;
			// Only when fromWhere is 888 or 889 does success go on to the share screen; otherwise
			// the screen stays open.
			if (this.parent.activity.fromWhere == 888 || this.parent.activity.fromWhere == 889) {
				this.parent.openShareToFriend();
			}
		}
	}
}
