/*
 * ScrollHandlerCallback calls exactly one of these each time scrolling settles.
 */
package com.beldelin.iqixin.widget;

/**
 * LazyHorizontalScrollView 停下后报告位置: 到了右端、到了左端, 或在中间
 */
public interface ScrollEdgeListener {
    void onScrollRightEnd();

    void onScrollLeftEnd();

    void onScrollStart();
}
