/*
 * Lets the user pick industries and returns them as a JSON list of Constant. init reads the
 * earlier picks from "displayback" and the "sig" flag, pre-fills the SimpleCollableView when both
 * allow it, and adds IndustryFragment under tag "f1". submitSelection turns the view's name-to-key
 * map back into Constants and finishes with result code 9999 and "industry_result". Back while f1
 * is visible submits; in any other case it falls to the default back handling.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.Activity.BaseActivity;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.Constant;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.SimpleCollableView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SelectIndustry extends BaseActivity {

	private SimpleCollableView selectView;

	private String displayValue;

	private boolean hasDisplay;

	private boolean displayEnabled = true;

	public SimpleCollableView getSelectView() {
		return selectView;
	}

	public void submitSelection() {
		// The map is keyed by name and holds the integer key, so the two are swapped back: the
		// entry "IT" mapped to 12 becomes a Constant with key 12 and value "IT". List order
		// follows the map's iteration.
		Set<Map.Entry<String, Integer>> entries = selectView.getIdsMap()
				.entrySet();
		List<Constant> resultList = new ArrayList<Constant>();
		for (Map.Entry<String, Integer> entry : entries) {
			Constant constant = new Constant();
			constant.setKey(entry.getValue());
			constant.setValue(entry.getKey());
			resultList.add(constant);
		}
		Intent intent = new Intent();
		intent.putExtra("industry_result", JSON.toJSONString(resultList));
		// The caller matches this custom result code, 9999.
		setResult(9999, intent);
		finish();
	}

	@Override
	public void init() {
		super.init();
		CommonTitleBar titlebar = new CommonTitleBar(this);
		titlebar.setCenterText("请选择行业");
		titlebar.setRightButtonTextRes(R.string.common_complete);
		titlebar.setRightButtonClickListener(new IndustryClickListener(this));
		titlebar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titlebar.setLeftImageClickListener(new IndustryBackClickListener(this));
		titlebar.setLoadingVisibility(View.INVISIBLE);
		selectView = (SimpleCollableView) findViewById(R.id.collable_view);
		displayValue = getIntent().getStringExtra("displayback");
		hasDisplay = !StringUtils.isEmpty(displayValue);
		displayEnabled = getIntent().getBooleanExtra("sig", true);
		selectView.setDisplay(displayEnabled);
		// Items are pre-filled only when earlier picks were passed and "sig" is true or missing.
		if (hasDisplay && displayEnabled) {
			List<Constant> constantList = JSON.parseArray(displayValue,
					Constant.class);
			// Keying by name merges duplicates: values "IT" with keys 3 and then 5 leave one item
			// with key 5.
			Map<String, Integer> entries = new HashMap<String, Integer>();
			for (Constant constant : constantList) {
				entries.put(constant.getValue(), constant.getKey());
			}
			Set<Map.Entry<String, Integer>> entrySet = entries.entrySet();
			for (Map.Entry<String, Integer> entry : entrySet) {
				selectView.addItem(this, entry.getKey(), entry.getValue());
			}
		}
		// A fragment restored after recreation is kept, not added a second time.
		if (getSupportFragmentManager().findFragmentByTag("f1") != null) {
			return;
		}
		IndustryFragment fragment1 = new IndustryFragment();
		// Because the fragment is on the back stack, the default back path pops it before leaving
		// the activity.
		getSupportFragmentManager().beginTransaction().add(R.id.frag_container,
				fragment1, "f1").addToBackStack((String) null).commit();

	}

	@Override
	public void onBackPressed() {
		Fragment fragment = getSupportFragmentManager().findFragmentByTag(
				"f1");
		if (fragment != null) {
			Log.d("dev_user", "p1 != null");
			// A visible f1 ends the screen with the current selection instead of popping the
			// fragment.
			if (fragment.isVisible()) {
				Log.d("dev_user", "p1.Visible()");
				submitSelection();
			} else {
				Log.d("dev_user", "p1.InVisible()");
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
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the select view when the activity is destroyed.
		selectView.release();
	}
}
