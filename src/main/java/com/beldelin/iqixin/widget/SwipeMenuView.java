/*
 * Builds the button strip shown behind a list row: one vertical LinearLayout cell per
 * SwipeMenuItem, holding its icon and/or title, with the cell's id set to the item's index. Every
 * cell reports clicks to this view's onClick, which forwards the menu and that index to the
 * registered listener only while the SwipeMenuLayout linked through setLayout reports itself open.
 * SwipeMenuLayout.setPosition keeps the position field in step, so a listener can tell which row
 * the menu belongs to.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * 滑动菜单的按钮条: 每个SwipeMenuItem一个按钮, 按钮的id就是它在菜单里的序号
 */
public class SwipeMenuView extends LinearLayout implements View.OnClickListener {

    private SwipeMenuLayout layout;
    private SwipeMenu menu;
    private OnMenuViewClickListener onMenuViewClickListener;
    private int position;

    /**
     * The indices of the menu's item list become cell ids, in order from left to right.
     */
    public SwipeMenuView(SwipeMenu menu) {
        super(menu.getContext());
        this.menu = menu;
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int id = 0; id < items.size(); id++) {
            addItem(items.get(id), id);
        }
    }

    /**
     * The XML form starts with an empty SwipeMenu and no cells.
     */
    public SwipeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.menu = new SwipeMenu(context);
    }

    /**
     * The item's weight is its width in pixels (the creators pass dpToPx values).
     */
    private void addItem(SwipeMenuItem item, int id) {
        LayoutParams params = new LayoutParams(item.getWeight(), LayoutParams.MATCH_PARENT);
        LinearLayout parent = new LinearLayout(getContext());
        parent.setId(id);
        parent.setGravity(Gravity.CENTER);
        parent.setOrientation(LinearLayout.VERTICAL);
        parent.setLayoutParams(params);
        // Each cell carries its item's background. The icon sits above the title because the cell
        // is vertical, and either one is left out when absent.
        parent.setBackgroundDrawable(item.getBackground());
        parent.setOnClickListener(this);
        addView(parent);

        if (item.getIcon() != null) {
            ImageView icon = new ImageView(getContext());
            icon.setImageDrawable(item.getIcon());
            parent.addView(icon);
        }
        if (!TextUtils.isEmpty(item.getTitle())) {
            TextView title = new TextView(getContext());
            title.setText(item.getTitle());
            title.setGravity(Gravity.CENTER);
            title.setTextColor(Color.WHITE);
            parent.addView(title);
        }
    }

    @Override
    public void onClick(View v) {
        // Only an open menu passes its clicks on.
        if (onMenuViewClickListener != null && layout != null && layout.isOpen()) {
            // v.getId() is the item index assigned in addItem.
            onMenuViewClickListener.onMenuViewClick(this, menu, v.getId());
        }
    }

    public void setOnMenuViewClickListener(OnMenuViewClickListener listener) {
        this.onMenuViewClickListener = listener;
    }

    /**
     * SwipeMenuLayout calls this when it takes the menu; until then clicks are never forwarded.
     */
    void setLayout(SwipeMenuLayout layout) {
        this.layout = layout;
    }

    /**
     * The adapter position of the row this menu belongs to.
     */
    public int getPosition() {
        return position;
    }

    void setPosition(int position) {
        this.position = position;
    }
}
