/*
 * Text view that, once a PageLoadListener is registered, reports each click as the view's Integer
 * tag together with its current text.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

public class AutoNewLineTextView extends TextView implements OnClickListener {
	public static final int TAG_HASH = "AutoNewLineTextView".hashCode();
	private PageLoadListener _PageLoadListener;
	

	public AutoNewLineTextView(Context context) {
		super(context);
		// Defaults the tag to 0 so the Integer cast in onClick has a value when no tag was set.
		if(this.getTag() == null) setTag(0);
	}

	@Override
	public void onClick(View v) {

		Integer page = (Integer) (v.getTag());
		_PageLoadListener.onPageLoaded(page,((TextView)v).getText().toString());
	}

	public void setonTextViewClickListener(PageLoadListener onClickListener) {
		this._PageLoadListener = onClickListener;
		// onClick is hooked up only here, after the listener field is assigned.
		this.setOnClickListener(this);
	}
}
