package com.beldelin.iqixin.utils;

/**
 * Depth in the code hierarchy. The ratio is how many two-digit groups follow the top-level code.
 */
public enum ConstantDataUtil$Level {
    L1(0), L2(1), L3(2);
    private int ratio;
    private ConstantDataUtil$Level(int ratio) {
        this.ratio = ratio;
    }

    public int getRatio() {
        return ratio;
    }
}
