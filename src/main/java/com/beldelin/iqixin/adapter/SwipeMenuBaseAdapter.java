/*
 * Wraps another ListAdapter so each row is a SwipeMenuLayout holding the inner adapter's view and
 * a menu filled by the subclass's create. getView hands a recycled row's content view back to the
 * inner adapter. When that adapter returns the same view the layout is reused; otherwise a new row
 * with a fresh menu is built. Every other ListAdapter call goes straight to the wrapped adapter,
 * so counts, ids, view types and observers are its own. Menu clicks arrive here as
 * OnMenuViewClickListener, which the subclass implements.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import com.beldelin.iqixin.widget.OnMenuViewClickListener;
import com.beldelin.iqixin.widget.SwipeMenu;
import com.beldelin.iqixin.widget.SwipeMenuLayout;
import com.beldelin.iqixin.widget.SwipeMenuView;

/**
 * 包装列表的adapter: 每一行包成内容加滑动菜单的SwipeMenuLayout
 */
public abstract class SwipeMenuBaseAdapter implements WrapperListAdapter, OnMenuViewClickListener {

    private final ListAdapter adapter;
    private final Context context;

    public SwipeMenuBaseAdapter(Context context, ListAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }

    /**
     * Fills the menu of a new row.
     */
    public abstract void create(SwipeMenu menu);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SwipeMenuLayout layout;
        // Only a view this adapter built is treated as a recycled row; any other convertView is
        // ignored and a row is built from scratch.
        if (convertView instanceof SwipeMenuLayout) {
            layout = (SwipeMenuLayout) convertView;
            // A recycled row starts closed.
            layout.closeMenu();
            View content = adapter.getView(position, layout.getContentView(), parent);
            // If the inner adapter made a new view instead of refilling the old content, the
            // recycled layout cannot host it, so a new row takes its place.
            if (content != layout.getContentView()) {
                layout = newRow(position, content);
            }
        } else {
            layout = newRow(position, adapter.getView(position, null, parent));
        }
        // Set on every call, because a reused layout still carries the position it showed before.
        layout.setPosition(position);
        return layout;
    }

    private SwipeMenuLayout newRow(int position, View content) {
        SwipeMenu menu = new SwipeMenu(context);
        // The view type is set before create, so create can read it and build a different menu for
        // each row type.
        menu.setViewType(adapter.getItemViewType(position));
        create(menu);
        SwipeMenuView menuView = new SwipeMenuView(menu);
        menuView.setOnMenuViewClickListener(this);
        return new SwipeMenuLayout(content, menuView);
    }

    @Override
    public boolean areAllItemsEnabled() {
        return adapter.areAllItemsEnabled();
    }

    @Override
    public boolean isEnabled(int position) {
        return adapter.isEnabled(position);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        return adapter.getCount();
    }

    @Override
    public Object getItem(int position) {
        return adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return adapter.getItemId(position);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    @Override
    public int getItemViewType(int position) {
        // The list recycles rows only within one view type, so a reused layout's menu always
        // matches the type it was built for.
        return adapter.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return adapter.getViewTypeCount();
    }

    @Override
    public boolean isEmpty() {
        return adapter.isEmpty();
    }

    @Override
    public ListAdapter getWrappedAdapter() {
        return adapter;
    }
}
