/*
 * Handles a tap on the list's load-more footer. When loading more is enabled, it sets the footer
 * state to 1 and notifies the list, unless the footer state is already 1 or, with refresh enabled,
 * the refresh state is 2.
 */
package com.beldelin.iqixin.widget;

import android.view.View;

/**
 * 加载更多点击
 */
class CommonListViewClickListener implements View.OnClickListener {
    final CommonListView listView;

    CommonListViewClickListener(CommonListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        if (listView.canLoadMore) {
            if (listView.canRefresh) {
                if ((listView.footerState != 1) && (listView.refreshState != 2)) {
                    listView.footerState = 1;
                    listView.notifyLoadMore();
                }
            } else if (listView.footerState != 1) {
                listView.footerState = 1;
                listView.notifyLoadMore();
            }
        }
    }
}
