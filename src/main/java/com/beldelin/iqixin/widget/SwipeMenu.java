/*
 * Holds the items a swipe menu shows, in the order they were added, together with its context and
 * a view type. getMenuItems returns the internal list itself, so callers that change it change the
 * menu.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义菜单
 */
public class SwipeMenu {

    private Context mContext;
    private List<SwipeMenuItem> mItems;
    private int mViewType;

    public SwipeMenu(Context context) {
        mContext = context;
        mItems = new ArrayList<SwipeMenuItem>();
    }

    public Context getContext() {
        return mContext;
    }

    public void setViewType(int viewType) {
        mViewType = viewType;
    }

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }

}
