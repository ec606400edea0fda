/*
 * Full-screen popup that leaves a screen rectangle see-through and lays its content out below it.
 * The inflated layout must hold a TransparentAreaLinearLayout as its first child and a
 * RelativeLayout or LinearLayout as its second, or construction throws. setHighLightRegion passes
 * the rectangle to the transparent child and pushes the container down to the rectangle's bottom.
 * While the region is still empty, showAtLocation takes it from the parent's screen bounds, either
 * at once or after the next layout through PopupLayoutListener.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.beldelin.iqixin.utils.Logger;

public abstract class HighlightPopupWindow extends PopupWindow {
	/**
	 * 透明区域布局
	 */
	private TransparentAreaLinearLayout transparentArea;
	/**
	 * 子布局
	 */
	private ViewGroup childContainer;
	/**
	 * 透明区域左边界的屏幕坐标
	 */
	int highlightLeft;
	/**
	 * 透明区域上边界的屏幕坐标
	 */
	int highlightTop;
	/**
	 * 透明区域右边界的屏幕坐标
	 */
	int highlightRight;
	/**
	 * 透明区域下边界的屏幕坐标
	 */
	int highlightBottom;
	/**
	 * 弹出式窗口的内容视图
	 */
	private View contentView;

	public HighlightPopupWindow(Context context) {
		super(context);
		initView(context);
	}

	/**
	 * Called from the superclass constructor through initView, so a subclass's own field
	 * initializers have not run yet when this executes.
	 */
	protected abstract int getLayoutId();

	/**
	 * Bounds are in screen pixels. The container's params must be MarginLayoutParams, and its top
	 * margin becomes bottom: the region 0,200,1080,320 puts the content at y 320.
	 */
	public final void setHighLightRegion(int left, int top, int right, int bottom) {
		this.highlightLeft = left;
		this.highlightTop = top;
		this.highlightRight = right;
		this.highlightBottom = bottom;
		transparentArea.setHighLightRegion(left, top, right, bottom);

		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) childContainer.getLayoutParams();
		params.setMargins(0, bottom, 0, 0);
		childContainer.setLayoutParams(params);
	}

	protected void initView(Context context) {
		//获取展示弹出式窗口的布局
		contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
		if (contentView != null) {
			setContentView(contentView);
			setHeight(ViewGroup.LayoutParams.FILL_PARENT);
			setWidth(ViewGroup.LayoutParams.FILL_PARENT);

			// check the contentview layout
			ViewGroup layout1 = ((ViewGroup) contentView);
			View child = layout1.getChildAt(0);

			if (child instanceof TransparentAreaLinearLayout) {
				transparentArea = (TransparentAreaLinearLayout) child;
			} else {
				throw new RuntimeException("The first child is not TransparentAreaLinearLayout!");
			}

			child = layout1.getChildAt(1);
			if (child instanceof RelativeLayout || child instanceof LinearLayout) {
				childContainer = (ViewGroup) child;
			} else {
				throw new RuntimeException("The second child is not a RelativeLayout or LinearLayout!");
			}
		} else {
			throw new RuntimeException("contentView is null");
		}
	}

	public final View getPopupContentView() {
		return contentView;
	}

	@Override
	public void showAtLocation(View parent, int gravity, int x, int y) {

		// 高亮区域尚未确定时，先根据 parent 的位置计算
		if (highlightLeft == highlightRight && highlightTop == highlightBottom) {

			// An alive observer defers measuring until the next global layout. The listener sets
			// the region and calls this method again, which then takes the plain show branch.
			ViewTreeObserver observer = parent.getViewTreeObserver();
			if (observer.isAlive()) {
				Logger.warn("devlog", "  isalive ");
				observer.addOnGlobalLayoutListener(new PopupLayoutListener(this, parent, gravity, x, y));
			} else {
				Logger.warn("devlog", "  dead ");
				// With no live observer, the parent's current bounds are used as they stand and
				// the popup is shown at once.
				int[] coord = new int[2];
				parent.getLocationOnScreen(coord);
				Logger.warn("devlog", " re -- lcationOnScrenn : " + coord[0] + " , " + coord[1]
						+ " and : width " + parent.getWidth() + " ,height " + parent.getHeight());
				setHighLightRegion(coord[0], coord[1], coord[0] + parent.getWidth(), coord[1]
						+ parent.getHeight());
				super.showAtLocation(parent, gravity, x, y);
			}
		} else
			super.showAtLocation(parent, gravity, x, y);
	}
}
