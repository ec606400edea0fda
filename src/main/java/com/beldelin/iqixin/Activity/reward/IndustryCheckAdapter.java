/*
 * Shows the second-level choices of one industry group as check rows and keeps their checked flags
 * in step with the SimpleCollableView selection held by the SelectIndustry activity. A tap on a
 * row either adds the first choice and submits at once, or toggles a choice in the selection, with
 * a cap of five. Removals made on the selection view come back through onPositionSelected, which
 * unchecks the matching rows.
 */
package com.beldelin.iqixin.Activity.reward;

import com.beldelin.iqixin.utils.Logger;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.TextItem;
import com.beldelin.iqixin.widget.PositionSelectedListener;
import com.beldelin.iqixin.widget.SimpleCollableView;

import java.util.List;

class IndustryCheckAdapter extends BaseAdapter implements OnClickListener,
		PositionSelectedListener {
	List<TextItem> items;
	final IndustrySecondFragment fragment;

	public IndustryCheckAdapter(IndustrySecondFragment fragment, List items) {
		this.fragment = fragment;
		this.items = items;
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
		RewardItemHolder holder;
		if (convertView == null) {
			holder = new RewardItemHolder();
			convertView = fragment.getActivity().getLayoutInflater()
					.inflate(R.layout.list_check_item, parent, false);
			holder.title = (TextView) convertView.findViewById(R.id.text);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.cb);
			convertView.setTag(holder);
		} else {
			holder = (RewardItemHolder) convertView.getTag();
		}
		// Rows are recycled, so the position is written on every bind; onClick reads it back
		// through the view's tag to find the tapped item.
		holder.position = position;
		TextItem item = items.get(position);
		// The checkbox only mirrors the item's enabled flag; the click listener is on the whole
		// row, not on the checkbox.
		if (item.isEnabled()) {
			Logger.debug("lihua", "setSelected(true);");
			holder.checkBox.setChecked(true);
		} else {
			Logger.debug("lihua", "setSelected(false);");
			holder.checkBox.setChecked(false);
		}
		holder.title.setText(item.getKey());
		convertView.setOnClickListener(this);
		return convertView;
	}

	@Override
	public void onClick(View view) {
		RewardItemHolder holder = (RewardItemHolder) view.getTag();
		TextItem item = items.get(holder.position);
		SimpleCollableView v = ((SelectIndustry) fragment.getActivity())
				.getSelectView();

		// With an empty selection the item is added and the activity submits straight away, and
		// the enabled flag is not changed here.
		if (!v.hasItems()) {
			SelectIndustry activity=(SelectIndustry) fragment.getActivity();
			v.addItem(activity,item.getKey(), item.getPosition());
			activity.submitSelection();
		} else {
			if (item.isEnabled()) {// 点击操作为删除
				item.setEnabled(false);
				v.removeItem(item.getPosition());
			} else {// 点击操作为添加
				int childsCount=v.getchildsCount();
				// Five children is the cap: a sixth add shows a toast and returns before the flag
				// or the selection view changes.
				if (childsCount==5) {
					Toast.makeText(fragment.getActivity(), "不能多于5项", Toast.LENGTH_SHORT).show();
					return;
				}
				item.setEnabled(true);
				v.addItem(fragment.getActivity(),item.getKey(), item.getPosition());
			}
			notifyDataSetChanged();
		}

	}

	@Override
	public void onPositionSelected(int id) {
		// Items are matched by their position code, not by list index; each match is unchecked and
		// the list refreshed.
		for (TextItem item : items) {
			if (id == item.getPosition()) {
				item.setEnabled(false);
				notifyDataSetChanged();
			}
		}
	}
}
