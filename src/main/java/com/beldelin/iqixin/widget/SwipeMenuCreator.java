/*
 * Called with a swipe menu to populate, for example by adding items.
 */
package com.beldelin.iqixin.widget;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);

}
