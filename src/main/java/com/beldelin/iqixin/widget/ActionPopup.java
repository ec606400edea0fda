/*
 * A wrap-content popup holding a centered spinner on a transparent background. It takes no focus
 * and ignores outside taps, so it stays until code dismisses it.
 */
package com.beldelin.iqixin.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

/**
 * 提交时盖在页面中间的等待框, 结果回来后由页面关掉
 */
public class ActionPopup extends PopupWindow {

    public ActionPopup(Activity activity) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setGravity(Gravity.CENTER);
        content.addView(new ProgressBar(activity));
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Taps outside do not close it; only the page does.
        setFocusable(false);
        setOutsideTouchable(false);
    }

    /**
     * This method and isPopupShowing both return PopupWindow.isShowing() unchanged.
     */
    public boolean isVisible() {
        return isShowing();
    }

    public boolean isPopupShowing() {
        return isShowing();
    }
}
