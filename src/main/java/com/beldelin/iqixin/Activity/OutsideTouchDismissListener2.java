/*
 * Dismisses EditResumeActivity's downloadPopup when a touch is lifted outside the bounds of
 * anchorView.
 */
package com.beldelin.iqixin.Activity;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchDismissListener2 implements View.OnTouchListener {
	private final View anchorView;
	final EditResumeActivity activity;
	
	OutsideTouchDismissListener2(EditResumeActivity activity, View anchorView) {
		this.activity = activity;
		this.anchorView = anchorView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent ev) {
		int top = anchorView.getTop();
		int bottom = anchorView.getBottom();
		int left = anchorView.getLeft();
		int right = anchorView.getRight();
		int x = (int) ev.getX();
		int y = (int) ev.getY();

		// Only the lift is tested, so a press that starts outside the anchor but ends inside it
		// keeps the popup open.
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			// 触摸的范围不在锚点中
			if (y < top || y > bottom || x < left || x > right) {

				activity.downloadPopup.dismiss();
			}
		}
		// Every event is reported as consumed, down and move included.
		return true;

	}
}
