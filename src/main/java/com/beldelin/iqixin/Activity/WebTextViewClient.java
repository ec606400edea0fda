/*
 * Drives InfoFlowWebTextActivity's loading state from WebView page events. When a page starts,
 * isInitialized is cleared and the title-bar loader is shown. When a page finishes, paragraphs are
 * restyled, isInitialized is set, both loaders are hidden, and a delayed scroll-restore message is
 * posted to the activity's handler. A load error first switches to a fallback page.
 */
package com.beldelin.iqixin.Activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.beldelin.iqixin.utils.Logger;

class WebTextViewClient extends WebViewClient
{
	final InfoFlowWebTextActivity owner;
	/**
	 * This flag never resets, so once it is set, later errors on any page only hide the loaders.
	 */
	private boolean fallbackRequested = false;

	WebTextViewClient( InfoFlowWebTextActivity infoFlowWebTextActivity1 )
	{
		this.owner = infoFlowWebTextActivity1;

	}

	public void onPageFinished( WebView view, String url )
	{
		super.onPageFinished( view, url );
		// The injected script sets the line height of every paragraph element on the page to
		// 100px.
		view.loadUrl( "javascript:(function(){var ps=document.getElementsByTagName(\"p\");for(var i=0;i<ps.length;i++){ps[i].style.lineHeight=\"100px\";}})();" );
		owner.isInitialized = true;
		owner.titleBar.setLoadingVisibility( View.GONE );
		owner.loadingImage.setVisibility( View.GONE );
		Logger.info( "APPLOG", "public void onPageFinished(WebView view, String url) {" + "infoItem.getScrollX()：" + owner.infoItem.getPostX( ) + "infoItem.getScrollY()"
				+ owner.infoItem.getPostY( ) + "infoItem.getShareURL()" + owner.infoItem.getShareURL( ) );
		// WebTextMessageHandler receives message 1 after 200 ms and restores the saved position
		// then, outside this callback.
		owner.handler.sendEmptyMessageDelayed( 1, 200 );
		Logger.info( "APPLOG", "WebView加载的当前的URL为：" + owner.infoItem.getViewURL( ) );
	}

	public void onPageStarted( WebView view, String url, Bitmap favicon )
	{
		// Clearing isInitialized lets WebTextPictureListener restore the saved scroll position
		// while the new page draws.
		owner.isInitialized = false;
		owner.titleBar.setLoadingVisibility( View.VISIBLE );
		super.onPageStarted( view, url, favicon );
		Logger.info( "APPLOG", "public void onPageStarted(WebView view, String url," );
	}
	
	public void onReceivedError( WebView view, int errorCode, String description, String failingUrl )
	{
		// Only the first load error loads the fallback page; if it fails too, the loader is hidden
		// here instead of loading it again.
		if ( !fallbackRequested )
		{
			fallbackRequested = true;
			owner.webView.loadUrl( "www.app.example" );
		}
		else
		{
			owner.titleBar.setLoadingVisibility( View.GONE );
			owner.loadingImage.setVisibility( View.GONE );
		}
		Logger.info( "APPLOG", "public void onReceivedError(WebView view, int errorCode," );
	}
}
