/*
 * Lists the top-level industry groups and shows beside each one how many sub-items under it are
 * currently selected. A tap on a row opens IndustrySecondFragment for that group. The counts are
 * rebuilt in onPositionSelected from the ids in the activity's selection view, grouped by
 * IndustryFragment.countByTopLevel, and stored as each item's value string. getView then shows
 * that string as the orange hint.
 */
package com.beldelin.iqixin.Activity.reward;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.TextItem;
import com.beldelin.iqixin.widget.PositionSelectedListener;

import java.util.List;
import java.util.Map;

class IndustryListAdapter extends BaseAdapter implements OnClickListener,
		PositionSelectedListener {
	List<TextItem> items;
	int selectedColor;
	Drawable selectedDrawable;
	final IndustryFragment fragment;

	public IndustryListAdapter(IndustryFragment ctx, List items) {
		fragment = ctx;
		this.items = items;
		selectedDrawable = ctx.getResources().getDrawable(R.drawable.item_select_mun);
        selectedColor = ctx.getResources().getColor(R.color.common_orange_Text);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IndustryItemHolder holder;
		if (convertView == null) {
			holder = new IndustryItemHolder();
            convertView = fragment.getActivity().getLayoutInflater()
					.inflate(R.layout.multiple_select_list_item, parent, false);
			holder.nameView = (TextView) convertView.findViewById(R.id.text);
			holder.hintView = (TextView) convertView.findViewById(R.id.item_hint);
			convertView.setTag(holder);
		} else {
			holder = (IndustryItemHolder) convertView.getTag();
		}
		// Written on every bind because rows are recycled; onClick reads it back through the view
		// tag.
		holder.position = position;
		TextItem ItemObj = items.get(position);
		holder.nameView.setText(ItemObj.getKey());
		// A null value means nothing is selected under this group, so the hint is cleared. A count
		// of 2, for example, is shown as "2".
		if (ItemObj.getValue() != null) {
			holder.hintView.setText(ItemObj.getValue());
            holder.hintView.setTextColor(selectedColor);
		} else {
			holder.hintView.setText(null);
		}
		convertView.setOnClickListener(this);
		return convertView;
	}

	@Override
	public void onPositionSelected(int id) {
		SelectIndustry activity=(SelectIndustry)fragment.getActivity();
		Map<Integer,Integer> counts=fragment.countByTopLevel(activity.getSelectView().getIds());
		for(TextItem item:items){
			// Items are matched by their position code, and groups missing from the map get null,
			// so an old count disappears.
			if(counts.containsKey(item.getPosition())){
				item.setValue(String.valueOf(counts.get(item.getPosition())));
			}else{
				item.setValue(null);
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public void onClick(View view) {
		IndustryItemHolder holder = (IndustryItemHolder) view.getTag();

		TextItem itemObj = items.get(holder.position);
		Fragment fragment = new IndustrySecondFragment();
		Bundle bundle = new Bundle();
		// The group's code is passed as "codeNum", which IndustrySecondFragment reads to load that
		// group's sub-items.
		bundle.putInt("codeNum", itemObj.getPosition());
		fragment.setArguments(bundle);

		// Replacing the container and adding the transaction to the back stack lets Back return to
		// this list.
		this.fragment.getActivity().getSupportFragmentManager()
				.beginTransaction()
				.replace(R.id.frag_container, fragment, "f2")
				.addToBackStack(null).commit();
	}
}
