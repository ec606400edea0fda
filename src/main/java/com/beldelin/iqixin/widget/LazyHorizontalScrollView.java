/*
 * A HorizontalScrollView that installs its helpers lazily. setOnScrollListener stores the listener
 * and calls getView. If a first child exists, getView attaches a ScrollTouchListener and creates a
 * ScrollHandlerCallback handler, both built with this view. Calling it before the child is added
 * attaches nothing.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

public class LazyHorizontalScrollView extends HorizontalScrollView {

	View childView;
	Handler scrollHandler;
	ScrollEdgeListener scrollListener;
	OnTouchListener touchListener = new ScrollTouchListener(this);

	public LazyHorizontalScrollView(Context context) {
		super(context);
	}

	public LazyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LazyHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	private void attachListeners() {
		this.setOnTouchListener(touchListener);
		scrollHandler = new ScrollHandlerCallback(this);
	}

	public void getView() {
		// getChildAt(0) is null when the view has no child, and then nothing is attached; a later
		// call retries.
		childView = (View) getChildAt(0);

		if (childView != null)
			attachListeners();
	}

	public void setOnScrollListener(ScrollEdgeListener scrollListener) {
		this.scrollListener = scrollListener;
		getView();
	}

}
