/*
 * Base list adapter that keeps rows in its own ArrayList, copies or appends caller lists into it,
 * and refreshes the view after each change. Subclasses supply createItemView, called only when no
 * recycled view is available, and bindView, called for every row shown.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.service.AdapterImageLoader;

import java.util.ArrayList;
import java.util.List;

public abstract class GenericListAdapter<T> extends BaseAdapter {
    protected List<T> items = new ArrayList<T>();

    protected Context context;
    protected LayoutInflater inflater;
    protected AdapterImageLoader messageService;


    public GenericListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        // Every new adapter registers itself with the one shared AdapterImageLoader. It also hands
        // that loader to BeldeLinJni as the message file interface.
        messageService = AdapterImageLoader.getInstance();
        messageService.setAdapter(context, this);
        BeldeLinJni.getInstance().setMessageFileInterFace(messageService);

    }

    protected abstract View createItemView();

    protected abstract void bindView(int position, View view, T val);

    /**
     * Copies rather than keeps the given list, and null yields an empty adapter. Passing the
     * adapter's own items list clears it before the copy, leaving it empty.
     */
    public void replaceItems(List<T> items) {
        if (this.items != null) {
            this.items.clear();
        }
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Notifies only when something was actually removed.
     */
    public void clearItems() {
        if (items != null && items.size() > 0) {
            items.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * The list must not be null; addAll throws NullPointerException on it.
     */
    public void appendItems(List<T> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * IDs are positions, so they shift when rows are removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Out-of-range positions return null and trigger no refresh.
     */
    public T removeItem(int position) {
        T t = null;
        if (position >= 0 && position < getCount()) {
            t = items.remove(position);
            notifyDataSetChanged();
        }
        return t;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view keeps the previous row's content, so bindView must set every field it
        // uses.
        if (convertView == null) {
            convertView = createItemView();
        }
        bindView(position, convertView, items.get(position));
        return convertView;
    }
}
