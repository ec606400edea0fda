/*
 * Holds the views of one audio row for CompanyAudioAdapter, looking each up once in the
 * constructor. The three icon images send clicks to the adapter and the row background sends long
 * presses to it, while the description and time views get no listener.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

class CompanyAudioViewHolder extends BaseViewHolder {

	final CompanyAudioAdapter owner;
	ImageView loadingView;
	ImageView iconView;
	ImageView playingView;
	TextView descriptionView;
	TextView timeView;
	View backgroundView;

	public CompanyAudioViewHolder(CompanyAudioAdapter companyAudioAdapter,
			View view) {
		super(companyAudioAdapter, view);
		owner = companyAudioAdapter;

		iconView = (ImageView) view
				.findViewById(R.id.imgv_CompanyAudio_Icon);
		iconView.setOnClickListener(owner);
		loadingView = (ImageView) view.findViewById(R.id.imgv_CompanyAudio_Icon_Loading);
		loadingView.setOnClickListener(owner);
		playingView = (ImageView) view.findViewById(R.id.imgv_CompanyAudio_Icon_Playing);
		playingView.setOnClickListener(owner);
		descriptionView = (TextView) view.findViewById(R.id.txtv_CompanyAudio_Description);
		timeView = (TextView) view.findViewById(R.id.txtv_CompanyAudio_Time);
		// Only a long-click listener is attached to the background here.
		backgroundView = (View) view.findViewById(R.id.relel_CompanyAudio_bg);
		backgroundView.setOnLongClickListener(owner);
	}
}
