/*
 * A header row that inflates locate_head and creates a LocationListener, constructed with false,
 * whose callback is a LocateCallback bound to this view. startLocating sets locateState, shows a
 * "locating" hint and starts the locator. The location strings are plain fields with getters and
 * setters. textView, hintView, locateState and both strings are package-private, so classes in
 * this package can reach them.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.location.LocationBase;
import com.beldelin.iqixin.location.LocationListener;

public class LocateHeadView extends RelativeLayout {

	private LocationBase locator;
	int locateState;
	TextView textView;
	TextView hintView;

	String locBean;
	String locDescrible;

	public LocateHeadView(Context context) {
		super(context);
		initView(context);
	}

	public LocateHeadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public LocateHeadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.locate_head, this);

		hintView = (TextView) findViewById(R.id.item_hint);
		textView = (TextView) findViewById(R.id.text);

		locator = new LocationListener(context, false);
		locator.setCallback(new LocateCallback(this));
	}

	public void startLocating(Context context) {
		// The state and hint are set before the locator starts.
		this.locateState = 1000;
		this.hintView.setText("正在定位...");
		this.locator.start();
	}

	public String getLocBean() {
		return locBean;
	}

	public String getLocDescrible() {
		return locDescrible;
	}

	public void setLocBean(String locBean) {
		this.locBean = locBean;
	}

	public void setLocDescrible(String locDescrible) {
		this.locDescrible = locDescrible;
	}

}
