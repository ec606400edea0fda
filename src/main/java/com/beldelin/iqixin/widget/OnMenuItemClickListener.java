/*
 * Receives a swipe menu item click as list position, menu and item index.
 */
package com.beldelin.iqixin.widget;

/**
 * 单个txt点击
 */

public interface OnMenuItemClickListener {

    void onMenuItemClick(int position, SwipeMenu menu, int index);
}
