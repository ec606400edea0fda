/*
 * Turns touch gestures into wheel scrolling. A drag scrolls the wheel directly by the finger's
 * vertical distance. A fling starts the scroller and the wheel's message loop. A down during
 * scrolling stops the scroller and clears pending messages; otherwise it returns false.
 */
package com.beldelin.iqixin.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.beldelin.iqixin.utils.Logger;

/**
 * 手势监听
 */
class WheelViewGestureListener extends GestureDetector.SimpleOnGestureListener {
	final WheelView wheelView;

	WheelViewGestureListener(WheelView wheelView) {
		this.wheelView = wheelView;
	}

	/**
	 * 按下时若正在滚动则停止滚动
	 *
	 * @return true 消费此手势
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		boolean ret = true;

		if (wheelView.isScrolling) {
			wheelView.scroller.forceFinished(true);
			wheelView.clearMessages();
			Logger.info("WheelView", "setNextMessage");
		} else {
			ret = false;
		}

		return ret;
	}

	/**
	 * 手势检测 第一个MotionEvent参数：触摸事件 第二个MotionEvent参数：触摸事件
	 * 第一个参数：在X轴上的移动速度，像素/秒 第二个参数：在Y轴上的移动速度，像素/秒
	 *
	 * @return true 消费此手势
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
		// A fling starts from the absolute scroll position, the current item times the item height
		// plus the offset; for example, item 3, height 40 and offset 5 give 125. A cyclic wheel
		// may travel up to Integer.MAX_VALUE either way, while a plain one stays between 0 and the
		// item count times the height. The Y velocity is halved and reversed before it reaches the
		// scroller.
		wheelView.lastScrollY = wheelView.currentItem * wheelView.getItemHeight() + wheelView.scrollingOffset;

		int maxY = wheelView.isCyclic ? 0x7FFFFFFF : wheelView.adapter.getItemCount()
				* wheelView.getItemHeight();
		int minY = wheelView.isCyclic ? -maxY : 0;

		wheelView.scroller.fling(0, wheelView.lastScrollY, 0, (int) -velocityY / 2, 0, 0, minY,
				maxY);
		wheelView.setNextMessage(0);

		return true;
	}

	/**
	 * 手势检测 第一个MotionEvent参数：触摸事件 第二个MotionEvent参数：触摸事件
	 * 第一个参数：在X轴上的距离 第二个参数：在Y轴上的距离
	 *
	 * @return true 消费此手势
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		wheelView.startScrolling();
		wheelView.doScroll((int) -distanceY);
		return true;
	}
}
