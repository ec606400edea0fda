/*
 * A plain holder of one child's four edges, tied by the layout field to the
 * AutoNewLineLinearLayout3 that fills it.
 */
package com.beldelin.iqixin.widget;

/**
 * AutoNewLineLinearLayout3 里一个子view的位置, 在onMeasure算好, onLayout照着摆
 */
class CellBounds {
    final AutoNewLineLinearLayout3 layout;
    int left;
    int top;
    int right;
    int bottom;

    CellBounds(AutoNewLineLinearLayout3 layout) {
        this.layout = layout;
    }
}
