package com.beldelin.iqixin.Activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beldelin.iqixin.utils.Logger;

class SystemNoticeWebClient extends WebViewClient {
	final SystemNoticeActivity activity;
	private boolean fallbackRequested = false;
	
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
		// On the first load error a fixed fallback page is loaded instead. Its finish then hides the
		// loader; if it fails too, the loader is hidden here.
		if (!fallbackRequested) {
			fallbackRequested = true;
			activity.webView.loadUrl("http://www.homepage.example");
		} else {
			this.activity.loadingView.setVisibility(View.GONE);
			this.activity.closeButton.setVisibility(View.VISIBLE);
		}
		Logger.info("AppLog", "public void onReceivedError(WebView view, int errorCode,");
	}
}
