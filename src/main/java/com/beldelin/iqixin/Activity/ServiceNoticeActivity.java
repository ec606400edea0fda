/*
 * Shows the terms-of-service page from a bundled HTML asset in a WebView, under a title bar whose
 * back icon finishes the activity.
 */
package com.beldelin.iqixin.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.beldelin.iqixin.widget.CommonTitleBar;

public class ServiceNoticeActivity extends BaseActivity {
	// 服务页面的浏览器
	private WebView webView;
	/**
	 * 初始化导航栏
	 * */
	private void setupTitleBar() {
		CommonTitleBar titleBar = new CommonTitleBar(this);
		titleBar.setCenterText("服务条款");
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_service_notice);
		setupTitleBar();
		webView = (WebView) findViewById(R.id.webview_notice);
		webView.loadUrl("file:///android_asset/delegate.html");
	}
}
