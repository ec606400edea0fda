/*
 * Shows a submission's outcome on the UI thread. A non-negative code toasts success, returns
 * result code 500 to the caller and closes the screen. A negative code only toasts failure, and
 * the screen stays open.
 */
package com.beldelin.iqixin.Activity.reward;

import android.widget.Toast;

class SubmitResultRunnable implements Runnable {
	final RecommendJobCallBack callback;
	private final int resultCode;

	SubmitResultRunnable(RecommendJobCallBack callback, int status) {
		this.callback = callback;
		resultCode = status;
	}

	@Override
	public void run() {
		if (resultCode >= 0) {
			Toast.makeText(callback.activity, "提交成功!", Toast.LENGTH_SHORT).show();
			callback.activity.setResult(500);
			callback.activity.finish();
		} else {
			Toast.makeText(callback.activity, "提交失败!", Toast.LENGTH_SHORT).show();
		}
	}
}
