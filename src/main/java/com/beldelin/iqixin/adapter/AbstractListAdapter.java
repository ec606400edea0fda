/*
 * Base adapter for list views that owns a mutable item list and builds each row from a
 * subclass-chosen layout and view holder. getView asks getItemViewType for the row type and reuses
 * convertView when given. Otherwise it inflates getItemLayout(type) and calls createViewHolder
 * once, storing the holder in the view tag. bindViewHolder then fills the holder on every call.
 * setItems, appendItems and clear2 change the list in place and call notifyDataSetChanged so the
 * list view redraws.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.beldelin.iqixin.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractListAdapter<T> extends BaseAdapter {
	protected Context context;
	protected List<T> items;
	protected LayoutInflater inflater;
	/**
	 * Defaults to false, so rows inflate with a null parent unless a subclass sets it.
	 */
	protected boolean attachToParent;

	public AbstractListAdapter(Context context, List<T> items) {
		init(context, items);
	}

	public AbstractListAdapter(Context context, List<T> items, Object... holder) {

		init(context, items);

	}

	/**
	 * A null list becomes an empty ArrayList, so getCount returns 0 and appendItems and setItems
	 * can add to it.
	 */
	private void init(Context context, List<T> items) {
		this.context = context;
		if (items == null) {
			this.items = new ArrayList<T>();
		} else {
			this.items = items;
		}
		this.inflater = LayoutInflater.from(this.context);
	}

	protected abstract int getItemLayout(int type);

	protected abstract BaseViewHolder createViewHolder(int type, View view);
	
	public void clear2(){
		items.clear();
		notifyDataSetChanged();
	}

	protected abstract void bindViewHolder(BaseViewHolder holder, T item,
			int pos);

	/**
	 * Clears and refills the held list in place rather than swapping the reference, so a list
	 * given to the constructor is emptied too. A null argument keeps the current items but still
	 * notifies.
	 */
	public void setItems(List<T> items) {
		if (items != null) {
			this.items.clear();
			this.items.addAll(items);
		}
		this.notifyDataSetChanged();
	}

	protected Context getContext() {
		return context;
	}

	public void appendItems(List<T> items) {
		if (items != null) {
			this.items.addAll(items);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so ids change whenever items are inserted or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = this.getItemViewType(position);
		View view = convertView;
		BaseViewHolder holder;
		// A holder is made only for newly inflated views. A recycled view keeps the holder it got
		// when inflated, so createViewHolder must return a holder that fits the layout for that
		// type.
		if (view == null) {// 没有重用。创建一个新的view.
			if (attachToParent) {
				view = inflater.inflate(getItemLayout(type), parent, false);
			} else {
				view = inflater.inflate(getItemLayout(type), null);
			}
			holder = createViewHolder(type, view);
			view.setTag(holder);
			Logger.info("BELDELIN",
					"AbstractAdapter===========getview ========控件没有重用");
		} else {
			Logger.info("BELDELIN",
					"AbstractAdapter===========getview ========控件重用了");
			holder = (BaseViewHolder) view.getTag();
		}

		T item = getItem(position);
		Logger.info("BELDELIN",
				"AbstractAdapter===========getview ========调用了binddata方法");
		bindViewHolder(holder, item, position);
		return view;
	}

}
