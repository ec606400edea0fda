/*
 * Lists the user's saved search terms under an AutoCompleteTextView, with one extra row at the end
 * that clears the history. Positions below the item count use a text row, and the position equal
 * to it uses the clear-button row. Both holders register this adapter as their click listener.
 * SearchHistoryFilter supplies the items shown and keeps a snapshot in history.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Filter;
import android.widget.Filterable;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Activity.RJApplication;
import com.beldelin.iqixin.jni.BeldeLinJni;

import java.util.List;

/**
 * 搜索历史列表适配器
 */
public class SearchHistoryAdapter extends AbstractListAdapter implements
		View.OnClickListener,Filterable {

	private SearchHistoryFilter filter;
	/**
	 * Snapshot created lazily by SearchHistoryFilter; it stays null until the first filtering.
	 */
	List<String> history;
	private AutoCompleteTextView searchView;

	public SearchHistoryAdapter(Context context, List<String> History, AutoCompleteTextView searchView) {
		super(context, History);
		
		this.searchView = searchView;
	}

	@Override
	protected int getItemLayout(int viewType) {
		return viewType == 1 ? R.layout.search_job_lv_item2
				: R.layout.search_job_lv_item1;
	}

	@Override
	protected BaseViewHolder createViewHolder(int viewType, View convertView) {
		return viewType == 1 ? new ClearHistoryViewHolder(
				SearchHistoryAdapter.this, convertView) : new SearchTextViewHolder(
						SearchHistoryAdapter.this, convertView);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected void bindViewHolder(BaseViewHolder viewHolder, Object item,
			int position) {
		bindHistoryItem(viewHolder, (String) item, position);
	}

	/**
	 * The clear row has nothing to bind, so only type-0 rows get text; its item from getHistoryAt
	 * is null.
	 */
	protected void bindHistoryItem(BaseViewHolder viewHolder, String item,
			int position) {
		if (getItemViewType(position) == 0) {
			SearchTextViewHolder holder = (SearchTextViewHolder) viewHolder;
			holder.nameView.setText(item);
		}
	}

	public String getHistoryAt(int position) {
		if (items.size() > position) {
			return (String) items.get(position);
		}
		return null;
	}


    @Override
    public int getCount() {
        // Adds one row for the clear button: three terms give four rows, with positions 0 to 2 as
        // text rows and 3 as the clear row.
        return items != null ? items.size() + 1 : 0;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new SearchHistoryFilter(this);
        }
        return filter;
    }

    @Override
    public Object getItem(int position) {
        return getHistoryAt(position);
    }

    @Override
    public int getItemViewType(int position) {
        return position == items.size() ? 1
                : 0;
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_clearHistory:
			// history is cleared too so that a later filter pass does not republish the old terms;
			// the native call then clears the stored records for the current user id.
			items.clear();
			if (history != null) {
				history.clear();
			}
			searchView.dismissDropDown();
			searchView.setText("");//清空搜索框内容
			BeldeLinJni.getInstance().RJCleanSearchJobRecord(RJApplication.getInstance().getUid());
			break;
		}
	}

}
