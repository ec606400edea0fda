/*
 * List adapter for the search box's drop-down of past searches. It reports one row more than the
 * history list holds: rows 0 to size-1 are text rows, each showing a stored search, and the last
 * row, type 1, has a clear-history button whose clicks reach onClick here. Clearing empties both
 * lists, closes the drop-down, blanks the input and asks the native layer to delete the stored
 * records for the current user.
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
import com.beldelin.iqixin.utils.Logger;

import java.util.List;

/**
 * 
 * <说明>最近搜索适配器，带历史记录 <br>
 */
public class SearchAdapter extends AbstractListAdapter implements View.OnClickListener,Filterable
{
	private AutoCompleteTextView searchInput;
	List<String> items2;
	public SearchAdapter(Context context,List<String> list,AutoCompleteTextView input)
	{
		super(context,list);
		this.searchInput = input; 	
	}
	
	@Override
	protected int getItemLayout(int itemViewType)
	{
		if(itemViewType == 1)
		{
			return R.layout.search_job_lv_item2;
		}
		return R.layout.search_job_lv_item1;
		
	}
	
	@Override
	protected BaseViewHolder createViewHolder(int itemViewType, View convertView)
	{
		BaseViewHolder searchVhHolder;
		if(itemViewType == 1)//带清除历史记录功能
		{
			searchVhHolder = new SearchMoreHolder(this, convertView);
		}
		else//文本记录
		{
			searchVhHolder = new SearchTextHolder(this, convertView);
		}
		
		return searchVhHolder;
	}

	@Override
	protected void bindViewHolder(BaseViewHolder holder, Object item,int pos)
	{
		  bindStringItem(holder,(String)item,pos);		
	}
	
	protected void bindStringItem(BaseViewHolder holder, String item, int position) {
        // The clear row has nothing to bind, so only type 0 rows get text.
        if (getItemViewType(position) == 0) {
            ((SearchTextHolder)holder).text.setText((String)item);
        }
	}
	
	public String getStringItem(int pos)
	{
		String item = null;
		// The trailing clear row has no entry, so it gets null; e.g. with 3 entries,
		// getStringItem(3) returns null.
		if(items.size()>pos)
		{
			item = (String)items.get(pos);
		}
		return item;
	
	}
	@Override
	public int getCount()
	{
		int size = 0;
		// The extra one is the clear-history row; a null list gives a count of 0.
		size = items != null ? items.size()+1 : 0;
		return size;
	}
	
	@Override
	public Filter getFilter()
	{
		// The filter is made once and reused on later calls.
		if(filter == null)
			filter = new SearchFilter(this);
		return filter;
	}
	private SearchFilter filter;	
	@Override
	public Object getItem(int position)
	{
		Object object = null;
		object = getStringItem(position);
		return object;
	}
	
	@Override
	public int getItemViewType(int position)
	{
		// The position equal to items.size() is the last row, e.g. index 3 of 4 rows for 3
		// entries.
		if(position == items.size())
		{
			Logger.info("logName", "TYPE_TWO   ");
			return 1;
		}
		else
		{
			Logger.info("logName", "TYPE_ONE   ");
			return 0;
		}  
	}
	
	@Override
	public void onClick(View v)
	{
	    switch (v.getId())
	    {
	    	case R.id.btn_clearHistory:
	    		this.items.clear();
	    		this.items2.clear();
	    		this.searchInput.dismissDropDown();
	    		this.searchInput.setText("");
	    		BeldeLinJni.getInstance().RJCleanSearchJobRecord(RJApplication.getInstance().getUid());
	    		break;
	    	default:
	    		break;
	    }
	}

}
