/*
 * Swipe-menu state listener whose open and close callbacks are both empty, so opening or closing
 * any row's menu triggers no action.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.widget.OnMenuStateListener;

class SwipeStateListener implements OnMenuStateListener {

    final MessageActivity activity;

    SwipeStateListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public void onMenuOpen(int position) {

    }

    @Override
    public void onMenuClose(int position) {

    }
}
