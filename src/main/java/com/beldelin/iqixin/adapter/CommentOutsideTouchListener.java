/*
 * Closes the comment operation popup when a touch is released outside the anchor view's rectangle.
 */
package com.beldelin.iqixin.adapter;

import android.view.MotionEvent;
import android.view.View;

class CommentOutsideTouchListener implements View.OnTouchListener {

	final CommentListAdapter adapter;
	private final View anchor;

	CommentOutsideTouchListener(CommentListAdapter adapter, View anchor) {
		this.adapter = adapter;
		this.anchor = anchor;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// The event coordinates are relative to the touched view, while the anchor's edges are
		// relative to its parent; anchorX holds the top edge.
		int anchorX = this.anchor.getTop();
		int anchorBottom = this.anchor.getBottom();
		int anchorLeft = this.anchor.getLeft();
		int anchorRight = this.anchor.getRight();
		int x = (int) event.getX();
		int y = (int) event.getY();
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP) {
			if (y < anchorX || y > anchorBottom || x < anchorLeft || x > anchorRight) {
				adapter.operatePopupWindow.dismiss();
			}
		}
		// Returning true consumes every touch event, not only the release.
		return true;
	}

}
