/*
 * Keeps selected items in step in two places: idsMap from name to id, and one DelSelfTextView
 * child per name, both appended in the same order. Names are the key, so removeItem first maps an
 * id back to a name. Every removal, by id or by a tag tap through onConfirm, goes through
 * removeByName, which drops the map entry, removes the matching child, then tells each remove
 * callback the id. release empties children, map and callbacks together.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 已选项的标签条: 每项一个DelSelfTextView, 按名字和id记着, 点标签即删除并通知回调
 */
public class SimpleCollableView extends LinearLayout {

    /**
     * Name to id, in the order the items were added.
     */
    private final Map<String, Integer> idsMap = new LinkedHashMap<String, Integer>();
    private final List<PositionSelectedListener> removeCallBacks = new ArrayList<PositionSelectedListener>();

    public SimpleCollableView(Context context) {
        super(context);
    }

    public SimpleCollableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An item whose name is already there is not added again.
     */
    public void addItem(Context context, String name, int id) {
        if (idsMap.containsKey(name)) {
            return;
        }
        idsMap.put(name, id);
        // Child order follows the map's order because both are only appended.
        addView(new DelSelfTextView(context, name, this));
    }

    public void removeItem(int id) {
        for (Map.Entry<String, Integer> entry : idsMap.entrySet()) {
            // When several names share an id, only the first in insertion order is removed.
            if (entry.getValue() == id) {
                removeByName(entry.getKey());
                return;
            }
        }
    }

    /**
     * 标签被点: 删掉这一项
     */
    public void onConfirm(String text) {
        removeByName(text);
    }

    private void removeByName(String name) {
        Integer id = idsMap.remove(name);
        // An unknown name changes nothing and fires no callback.
        if (id == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The child is found by its text equalling the name; only the first match is removed.
            if (child instanceof DelSelfTextView && name.equals(((DelSelfTextView) child).getText())) {
                ((DelSelfTextView) child).detachCollable();
                removeViewAt(i);
                break;
            }
        }
        // Iterating over a copy lets a callback add or remove callbacks without a
        // ConcurrentModificationException.
        for (PositionSelectedListener callBack : new ArrayList<PositionSelectedListener>(removeCallBacks)) {
            callBack.onPositionSelected(id);
        }
    }

    public boolean hasItems() {
        return !idsMap.isEmpty();
    }

    public int getchildsCount() {
        // Counted from the map, not from the child views.
        return idsMap.size();
    }

    public List<Integer> getIds() {
        // A new list in insertion order; changing it leaves this view untouched.
        return new ArrayList<Integer>(idsMap.values());
    }

    public Map<String, Integer> getIdsMap() {
        // The live map: changes made through it alter this view's state without adding or removing
        // any tag view.
        return idsMap;
    }

    public boolean containsId(Integer id) {
        return idsMap.containsValue(id);
    }

    /**
     * false hides the bar.
     */
    public void setDisplay(boolean display) {
        setVisibility(display ? View.VISIBLE : View.GONE);
    }

    public void setOnRemoveCallBack(PositionSelectedListener callBack) {
        // A callback already registered, by equals, is not added twice, so it is told each removal
        // once.
        if (!removeCallBacks.contains(callBack)) {
            removeCallBacks.add(callBack);
        }
    }

    public void removeOnRemoveCallBack(PositionSelectedListener callBack) {
        removeCallBacks.remove(callBack);
    }

    /**
     * Drops the callbacks and the items, when the page closes.
     */
    public void release() {
        removeCallBacks.clear();
        // Each tag is detached before removeAllViews drops them all.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof DelSelfTextView) {
                ((DelSelfTextView) child).detachCollable();
            }
        }
        removeAllViews();
        idsMap.clear();
    }
}
