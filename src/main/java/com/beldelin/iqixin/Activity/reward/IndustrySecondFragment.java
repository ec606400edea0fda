/*
 * Builds the check list for one industry group. In onActivityCreated it reads the "codeNum"
 * argument, loads that group's name-to-id map, and marks each entry checked when the activity's
 * selection view already holds its id. The adapter is registered as the selection view's remove
 * callback while the fragment lives and unregistered in onDestroy.
 */
package com.beldelin.iqixin.Activity.reward;

import com.beldelin.iqixin.utils.Logger;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.TextItem;
import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.widget.SimpleCollableView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class IndustrySecondFragment extends Fragment {
	private ListView listView;
	private IndustryCheckAdapter adapter;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		Bundle arg = getArguments();
		// Arguments must be set by whoever creates this fragment; IndustryListAdapter supplies
		// them.
		int codeNum = arg.getInt("codeNum");
		Map<String, Integer> industryMap = ConstantDataUtil.getInstance()
				.getIndustryConstMapByNum(codeNum);

		List<TextItem> list = new ArrayList<TextItem>();

		SimpleCollableView view = ((SelectIndustry) getActivity())
				.getSelectView();
		
		for (Map.Entry<String, Integer> entry : industryMap.entrySet()) {
			if (view.containsId(entry.getValue())) {
				list.add(new TextItem(entry.getKey(), entry.getValue(), null,
						true));
			} else {
				list.add(new TextItem(entry.getKey(), entry.getValue(), null,
						false));
			}
		}
		adapter = new IndustryCheckAdapter(this, list);

		// Lets removals on the selection view uncheck rows here; onDestroy undoes this so the view
		// stops calling a finished adapter.
		view.setOnRemoveCallBack(adapter);
		// listView was assigned in onCreateView, which runs before this method.
		listView.setAdapter(adapter);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Logger.debug("lihua", "FragSelectIndustrySecond onDestroy");
		((SelectIndustry) getActivity()).getSelectView().removeOnRemoveCallBack(adapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.list_frag, container, false);
		listView = (ListView) view.findViewById(R.id.lstview);
		return view;
	}
}
