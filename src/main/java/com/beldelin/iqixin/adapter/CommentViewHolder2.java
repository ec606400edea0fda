/*
 * Caches the views of one comment row for CommentListAdapter2 and routes clicks on the user name,
 * play, playing and delete views to that adapter, which tells them apart by view id. The delete
 * layout is looked up but gets no click listener.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

class CommentViewHolder2 extends BaseViewHolder {
	TextView userNameView;
	TextView commentTimeView;
	TextView commentContentView;
	TextView playRadioView;
	TextView playingView;
	TextView deleteView;
	View deleteLayout;

	final CommentListAdapter2 adapter5;

	/**
	 * Each id must exist in the inflated row layout; a missing one makes the following
	 * setOnClickListener throw a NullPointerException.
	 */
	public CommentViewHolder2(CommentListAdapter2 adapter, View view) {
		super(adapter, view);
		adapter5 = adapter;
		userNameView = (TextView) view.findViewById(R.id.txtv_UserName);
		userNameView.setOnClickListener(adapter);
		commentTimeView = (TextView) view.findViewById(R.id.txtv_CommentTime);
		commentContentView = (TextView) view
				.findViewById(R.id.txtv_CommentContent);
		playRadioView = (TextView) view.findViewById(R.id.txtv_PlayRadio1);
		playRadioView.setOnClickListener(adapter);
		playingView = (TextView) view
				.findViewById(R.id.txtv_PlayRadio1_Playing);
		playingView.setOnClickListener(adapter);
		deleteView = (TextView) view.findViewById(R.id.txtv_DeleteUCCmt);
		deleteView.setOnClickListener(adapter);
		deleteLayout = (View) view.findViewById(R.id.relel_DeleteUCCmt);
	}

}
