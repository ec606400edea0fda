/*
 * Describes one swipe menu button: title, icon, background, width, height and weight, kept as
 * plain fields with no validation. setIcon resolves a drawable resource id through the stored
 * context at call time, while setBackground takes a ready drawable. Width and height only have
 * getters here and default to 0.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 滑动菜单
 */
public class SwipeMenuItem {
    private Context mContext;
    private String title;//标题
    private Drawable icon;//图标
    private Drawable background;//背景
    private int width;//宽
    private int height;//高
    private int weight;//权重

    public SwipeMenuItem(Context context) {
        mContext = context;
    }

    public int getWidth() {
        return width;
    }

    /**
     *
     * @param resId
     * 设置图标图片
     */
    public void setIcon(int resId) {
        this.icon = mContext.getResources().getDrawable(resId);
    }

    /**
     * @param background
     * 设置背景
     */
    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getHeight() {
        return height;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public Drawable getBackground() {
        return background;
    }

    public int getWeight() {
        return weight;
    }


}
