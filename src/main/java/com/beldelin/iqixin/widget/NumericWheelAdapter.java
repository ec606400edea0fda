/*
 * Computes items on request from the two bounds and the suffix; nothing is stored per item.
 */
package com.beldelin.iqixin.widget;

/**
 * 数字滚轮的数据: min到max (含), 每项后面跟单位, 如 (1, 12, "月") 给出 "1月".."12月"
 */
public class NumericWheelAdapter implements WheelAdapter {

    private final int minValue;
    private final int maxValue;
    private final String suffix;

    public NumericWheelAdapter(int minValue, int maxValue, String suffix) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.suffix = suffix;
    }

    @Override
    public int getItemCount() {
        // Inclusive count: 1 to 12 gives 12; min 5 with max 4 gives 0.
        return maxValue - minValue + 1;
    }

    /**
     * Returns null outside 0..count-1.
     */
    @Override
    public String getItem(int index) {
        if (index >= 0 && index < getItemCount()) {
            // A null suffix adds nothing: (0, 59, null) at index 5 gives "5".
            return (minValue + index) + (suffix == null ? "" : suffix);
        }
        return null;
    }

    /**
     * The first value, minValue.
     */
    @Override
    public int getDefaultIndex() {
        return 0;
    }
}
