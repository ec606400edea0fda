package com.beldelin.iqixin.Activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beldelin.iqixin.utils.Logger;

class SystemNoticeWebClient extends WebViewClient {
	final SystemNoticeActivity activity;
	
	SystemNoticeWebClient(SystemNoticeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// The loader hides and the close button appears only after a page finishes loading.
		this.activity.loadingView.setVisibility(View.GONE);
		this.activity.closeButton.setVisibility(View.VISIBLE);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		Logger.info("AppLog", "public void onPageStarted(WebView view, String url,");
	}

	@Override
	public void onReceivedError(WebView view, int errorCode, String description,
			String failingUrl) {
		// On any load error a fixed fallback page is loaded instead. Its finish then hides the
		// loader.
		activity.webView.loadUrl("http://www.homepage.example");
		Logger.info("AppLog", "public void onReceivedError(WebView view, int errorCode,");
	}
}
