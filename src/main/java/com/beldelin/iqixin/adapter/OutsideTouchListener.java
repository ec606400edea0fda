/*
 * Closes the shield popup when a touch is released outside the anchor view's bounds, and consumes
 * every touch event it sees.
 */
package com.beldelin.iqixin.adapter;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchListener implements View.OnTouchListener {

	final InfoFlowAdapter adapter;
	private final View anchor;

	OutsideTouchListener(InfoFlowAdapter adapter, View anchor) {
		this.adapter = adapter;
		this.anchor = anchor;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int anchorX = this.anchor.getTop();
		int anchorBottom = this.anchor.getBottom();
		int anchorLeft = this.anchor.getLeft();
		int anchorRight = this.anchor.getRight();
		int x = (int) event.getX();
		int y = (int) event.getY();
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP) {
			// Example: with the anchor's top at 10 and bottom at 50, a release at y 60 is outside
			// and dismisses the popup; points exactly on an edge count as inside.
			if (y < anchorX || y > anchorBottom || x < anchorLeft || x > anchorRight) {
				adapter.shieldPopup.dismiss();
			}
		}
		return true;
	}

}
