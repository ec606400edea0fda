/*
 * Location picker that returns up to three picks as a JSON array. onCreate allocates three slots
 * in locationItems before init runs. init parses earlier picks from "displayback" into
 * restoredItems with a regex and adds a LocationFragment with codenum 0 under tag "f1".
 * submitLocation builds the JSON by hand from the filled slots and finishes with code 6666 and
 * "location_result". Back while f1 is visible returns the fragment's getLocation string instead.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.beldelin.iqixin.Activity.BaseActivity;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SelectLoaction extends BaseActivity {

	private NamedCount[] locationItems;

	private ArrayList<Integer> cityCodes;

	private NamedCount[] restoredItems;

	public SelectLoaction() {
		// The list of city codes is built in the constructor, before onCreate, so it is ready
		// whenever submitLocation runs.
		cityCodes = new CityCodeList(this);
	}

	public NamedCount[] getRestoredItems() {
		return restoredItems;
	}

	public NamedCount[] getLocationItems() {
		return locationItems;
	}

	// 组装数据
	public void submitLocation() {

		StringBuilder builder = new StringBuilder("[");

		// Reads exactly slots 0 to 2; empty slots are skipped and only logged.
		for (int i = 0; i < 3; i++) {
			NamedCount item = locationItems[i];
			if (item != null) {
				builder.append("{");
				builder.append("\"key\":");
				builder.append(item.count);
				builder.append(",");
				builder.append("\"value\":");
				// A code found in cityCodes is written with an empty value, for example
				// {"key":110000,"value":""}; any other code carries its name.
				if (cityCodes.contains(item.count)) {
					builder.append("\"\"");
				} else {
					builder.append("\"");
					builder.append(item.name);
					builder.append("\"");
				}
				builder.append("}");
				builder.append(",");
			} else {
				Log.d("dev_user", "  LocItem null  ");
			}
		}
		int len = builder.length();
		// Removes the last comma; when no slot was filled the last char is '[', so the result is
		// "[]".
		if (builder.charAt(len - 1) == ',') {
			builder.replace(len - 1, len, "");
		}
		builder.append("]");

		Intent data = new Intent();
		data.putExtra("location_result", builder.toString());

		Logger.warn("dev_user", builder.toString());
		setResult(6666, data);
		finish();
	}

	@Override
	public void init() {
		super.init();
		CommonTitleBar titlebar = new CommonTitleBar(this);
		titlebar.setCenterText("请选择地");
		titlebar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titlebar.setLeftImageClickListener(new LocationBackClickListener(this));
		titlebar.setLoadingVisibility(View.INVISIBLE);

		String displayvalue = getIntent().getStringExtra("displayback");
		if (displayvalue == null) {
			// A missing extra becomes an empty string so trim() cannot hit null.
			displayvalue = "";
		}

		if (!StringUtils.isEmpty(displayvalue.trim())) {
			// Each match takes the digits just before ,"value":" and the quoted text up to the
			// next quote: {"key":5,"value":"Haidian"} yields NamedCount("Haidian", 5). Entries in
			// any other shape are skipped.
			Pattern pattern = Pattern.compile("(\\d+),\"value\":\"(.*?)\"");
			Matcher matcher = pattern.matcher(displayvalue);
			List<NamedCount> list = new ArrayList<NamedCount>();
			while (matcher.find()) {
				list.add(new NamedCount(matcher.group(2), Integer
						.parseInt(matcher.group(1))));
			}
			// restoredItems stays null when there was no earlier value.
			restoredItems = list.toArray(new NamedCount[list.size()]);
			Logger.warn("dev_user", "stringExtra:" + displayvalue.length());
			Logger.warn("dev_user", "resotreData len : "
					+ restoredItems.length);
		}

		// A fragment restored after recreation is kept, not added a second time.
		if (getSupportFragmentManager().findFragmentByTag("f1") != null) {
			return;
		}
		Fragment fragment1 = new LocationFragment();

		Bundle bundle = new Bundle();
		// Code number 0 starts the fragment at its first level.
		bundle.putInt("codenum", 0);

		fragment1.setArguments(bundle);

		getSupportFragmentManager().beginTransaction().add(R.id.frag_container,
				fragment1, "f1").addToBackStack((String) null).commit();
	}

	@Override
	public void onBackPressed() {
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(
				"f1");
		if (fragment != null) {
			if (fragment.isVisible()) {
				// A fragment that is not a LocationFragment yields code 6666 with no data.
				if (fragment instanceof LocationFragment) {
					LocationFragment locFragment = (LocationFragment) fragment;
					Intent data = new Intent();
					data.putExtra("location_result",
							locFragment.getLocation());
					setResult(6666, data);
				} else
					setResult(6666, null);
				finish();
			} else {
				super.onBackPressed();
			}
		} else {
			Log.d("dev_user", "p1 == null");
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_multiple_select);
		// Must run before init, since submitLocation indexes these three slots.
		locationItems = new NamedCount[3];
		init();
	}
}
