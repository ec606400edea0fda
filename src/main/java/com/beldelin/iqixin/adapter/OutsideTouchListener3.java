/*
 * Closes the item popup when a finger lifts outside the anchor view's rectangle, and consumes
 * every touch it sees.
 */
package com.beldelin.iqixin.adapter;

import android.view.MotionEvent;
import android.view.View;

/** 点击弹出菜单外部时，隐藏 */
class OutsideTouchListener3 implements View.OnTouchListener {

	final InfoFlowAdapter2 adapter;

	private final View anchorView;

	OutsideTouchListener3(InfoFlowAdapter2 adapter, View anchorView) {
		this.adapter = adapter;
		this.anchorView = anchorView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int top = anchorView.getTop();
		int bottom = anchorView.getBottom();
		int left = anchorView.getLeft();
		int right = anchorView.getRight();
		int x = (int) event.getX();
		int y = (int) event.getY();
		// The bounds come from getTop, getBottom, getLeft and getRight, which are relative to the
		// anchor's parent, and the edges count as inside. Example: with top 100 and bottom 300, an
		// ACTION_UP at y 350 dismisses, while one at y 300 does not.
		if (event.getAction() == MotionEvent.ACTION_UP && (y < top || y > bottom || x < left || x > right)) {
			adapter.itemPopup.dismiss();
		}
		// Returning true consumes down and move events too, not only the up event that is checked.
		return true;
	}
}
