/*
 * Closes the share popup when a touch is released outside the bounds of sharePopupLayout.
 */
package com.beldelin.iqixin.Activity;

import android.view.MotionEvent;
import android.view.View;

class CompanyRecordOutsideTouchListener implements View.OnTouchListener {
	final CompanyRecordActivity activity;
	
	CompanyRecordOutsideTouchListener(CompanyRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int top = activity.sharePopupLayout.getTop();
		int bottom = activity.sharePopupLayout.getBottom();
		int left = activity.sharePopupLayout.getLeft();
		int right = activity.sharePopupLayout.getRight();
		int y = (int) event.getY();
		int x = (int) event.getX();
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Compares against the layout's edges, so a release exactly on an edge counts as
			// inside and keeps the popup open.
			if (y < top || y > bottom || x < left || x > right) {
				activity.sharePopup.dismiss();
			}
		}
		// Returns true for every event, so the listener consumes every touch on the view,
		// including touches inside the popup's bounds.
		return true;
	}

}
