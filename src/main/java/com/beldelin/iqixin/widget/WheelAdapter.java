package com.beldelin.iqixin.widget;

/**
 * Supplies the item count, the item text by index, and the starting index.
 */
public interface WheelAdapter {
    public int getItemCount();
    public String getItem(int index);
    public int getDefaultIndex();
}
