/*
 * Dismisses the owning audio adapter's popup when a touch is released outside the anchor view's
 * bounds, and consumes every touch event it receives.
 */
package com.beldelin.iqixin.adapter;

import android.view.MotionEvent;
import android.view.View;

// 此listener用来监听在popupWindow中点击触屏时,如果在弹出框以外点击触屏，弹出框消失
class OutsideTouchListener2 implements View.OnTouchListener {
	// 弹出框位置
	private final View anchorView;
	// 取得外部Adapter
	final CompanyAudioAdapter2 owner;

	OutsideTouchListener2(CompanyAudioAdapter2 owner, View anchor) {
		this.owner = owner;
		this.anchorView = anchor;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 取得弹出框的上下左右边距
		int top = anchorView.getTop();
		int bottom = anchorView.getBottom();
		int left = anchorView.getLeft();
		// These bounds are in the anchor's parent coordinates and are compared directly with the
		// event's coordinates.
		int right = anchorView.getRight();
		// 取得用户开始点击触屏的X、Y轴坐标
		int x = (int) event.getX();
		// With top 100 and bottom 300, a release at y = 350 dismisses the popup; y = 300 is on the
		// edge and does not.
		int y = (int) event.getY();
		// 判断用户是否已经释放触屏，并且触屏坐标是否已经超过了弹出框的边距
		if (event.getAction() == MotionEvent.ACTION_UP
				&& (y < top || y > bottom || x < left || x > right)) {
			// 如果用户已松开触屏并且触屏坐标已经超过了弹出框边距，则消除弹出框
			owner.popupWindow.dismiss();
		}
		// 返回true让触屏失效
		return true;
	}
}
