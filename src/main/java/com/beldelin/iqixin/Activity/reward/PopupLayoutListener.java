/*
 * One-shot layout listener that HighlightPopupWindow.showAtLocation uses to wait until the anchor
 * has real screen bounds, then sets the highlight region and shows the popup.
 */
package com.beldelin.iqixin.Activity.reward;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;

import com.beldelin.iqixin.utils.Logger;

class PopupLayoutListener implements OnGlobalLayoutListener {

	final HighlightPopupWindow popup;
	private final View anchor;
	private final int gravity;
	private final int x;
	private final int y;

	PopupLayoutListener(HighlightPopupWindow highlightPopupWindow, View parent, int gravity2, int x2, int y2) {
		popup = highlightPopupWindow;
		anchor = parent;
		gravity = gravity2;
		x = x2;
		y = y2;
	}

	@Override
	public void onGlobalLayout() {
		// The listener is removed first, so later layouts do not move or show the popup again. API
		// 16 renamed the removal method, which is why there are two branches.
		if (Build.VERSION.SDK_INT >= 16)
			anchor.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		else
			anchor.getViewTreeObserver().removeGlobalOnLayoutListener(this);

		int[] coord = new int[2];
		anchor.getLocationOnScreen(coord);
		Logger.warn("devlog", " re -- lcationOnScrenn : " + coord[0] + " , " + coord[1] + " and : width "
				+ anchor.getWidth() + " ,height " + anchor.getHeight());
		// An anchor at 40,300 that is 200 wide and 80 high gives the region 40,300,240,380.
		popup.setHighLightRegion(coord[0], coord[1], coord[0] + anchor.getWidth(), coord[1] + anchor.getHeight());
		popup.showAtLocation(anchor, gravity, x, y);
	}
}
