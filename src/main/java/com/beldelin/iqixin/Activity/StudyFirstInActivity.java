/*
 * Shows the first-run guide as a ViewPager whose pages come from StudyFirstInAdapter, opening on
 * the first page.
 */
package com.beldelin.iqixin.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import com.beldelin.iqixin.R;
import com.beldelin.iqixin.utils.AppUtils;

import java.util.HashMap;

/**
 * 加载新手指引的Activity
 */
public class StudyFirstInActivity extends BaseActivity {

	//Views
	LayoutInflater inflater;
	SharedPreferences preferences;
	
	//Data
	HashMap<Integer, View> views = new HashMap<Integer, View>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The inflater and preferences are set before the adapter, which is given this activity,
		// is attached.
		inflater = LayoutInflater.from(this);
		setContentView(R.layout.activity_studyfirstin);
		preferences = AppUtils.getAppPrefs(this);
		ViewPager pager2 = (ViewPager) findViewById(R.id.view_pager_study);
		pager2.setAdapter(new StudyFirstInAdapter(this));
		pager2.setCurrentItem(0);
		
	}
}
