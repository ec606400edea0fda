/*
 * Chat row layout for an outgoing message that switches between three send states: none, sending
 * and needing resend. View references are looked up lazily on the first state call, and findViews
 * also attaches resendClickListener to the resend area. The resend state stores an int tag on the
 * same view that carries that listener.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.beldelin.iqixin.Activity.R;

public class ChatOfMeListItemLayout extends LinearLayout {
	private View sendingView;
	private View resendLayout;
	View resendView;
	View.OnClickListener resendClickListener = new ChatOfMeListItemLayoutClickListener(this);
	View.OnClickListener childClickHandler;
	public ChatOfMeListItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

	}


	/**
	 * Requires child views with the ids sending_view, resend_view and resend_layout. All three
	 * fields are set together, so a null check on any one of them is enough.
	 */
	public void findViews() {
		sendingView = findViewById(R.id.sending_view);
		resendView = findViewById(R.id.resend_view);
		resendLayout = findViewById(R.id.resend_layout);
		resendLayout.setOnClickListener(resendClickListener );	
	}

	public void setNoneState(){
        if(sendingView==null)
        {
        	findViews();
        }
		// INVISIBLE keeps the space of the sending indicator, while GONE removes the resend view
		// from layout.
		sendingView.setVisibility(View.INVISIBLE);
		resendView.setVisibility(View.GONE);
		
	}
	
	public void setOnChildClickHandler(OnClickListener childClickHandler )
	{
		this.childClickHandler =  childClickHandler;
	}
	public void setResendState( int tag) {
        if(resendView==null) {
        	findViews();
        }
        resendView.setVisibility(View.VISIBLE);
        sendingView.setVisibility(View.GONE);
        resendLayout.setTag(tag);
	}
	
	public void setSendingState() {
        if(sendingView==null) {
        	findViews();
        }
        sendingView.setVisibility(View.VISIBLE);
        resendView.setVisibility(View.GONE);
	}	

}
