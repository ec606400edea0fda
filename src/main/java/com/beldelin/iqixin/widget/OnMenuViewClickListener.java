/*
 * Receives a click on one item, by index, of a swipe menu view.
 */
package com.beldelin.iqixin.widget;

public interface OnMenuViewClickListener {

    void onMenuViewClick(SwipeMenuView menuView, SwipeMenu menu,
                     int index);

}
