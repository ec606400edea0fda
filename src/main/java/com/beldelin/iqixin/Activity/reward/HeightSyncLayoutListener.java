/*
 * One-shot layout listener that waits for the view tree to lay out, copies the content view's
 * measured height into the title view's layout params, and then unregisters itself.
 */
package com.beldelin.iqixin.Activity.reward;

import android.os.Build;
import android.view.ViewTreeObserver;
import android.widget.TextView;

class HeightSyncLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SelectWayToTellFriend friend;

    private final TextView titleView;

    private final TextView contentView;

    HeightSyncLayoutListener(SelectWayToTellFriend friend, TextView titleView, TextView contentView) {
        this.friend = friend;
        this.titleView = titleView;
        this.contentView = contentView;
    }

    @Override
    public void onGlobalLayout() {
        // This runs after measurement, so getMeasuredHeight holds a real value here, where earlier
        // in the screen's setup it would still be 0.
        titleView.getLayoutParams().height = contentView.getMeasuredHeight();

        ViewTreeObserver vto = titleView.getViewTreeObserver();
        // Removing the listener keeps the copy from repeating on every later layout. API 16
        // renamed the removal method, so the old name is used below that level.
        if (Build.VERSION.SDK_INT >= 16) {
            vto.removeOnGlobalLayoutListener(this);
        } else {
            vto.removeGlobalOnLayoutListener(this);
        }
    }
}
