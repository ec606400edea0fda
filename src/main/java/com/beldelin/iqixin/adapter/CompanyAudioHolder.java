/*
 * Holds the view references for one audio list row and routes both taps and long presses on the
 * whole row background to the owning adapter, which acts as the click and long-click listener.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

class CompanyAudioHolder extends BaseViewHolder{

	/**
	 * Adapter that created this holder; it is passed to the base holder and also serves as the
	 * row's listener.
	 */
	final CompanyAudioAdapter2 owner;
	
	ImageView iconView;
	TextView descriptionView;
	TextView timeView;
	View backgroundView;

	public CompanyAudioHolder(CompanyAudioAdapter2 owner,View contentView) {
		super(owner,contentView);
		this.owner = owner;

		iconView = (ImageView) contentView
				.findViewById(R.id.imgv_CompanyAudio_Icon);
		// 得到音频相应列表中的简述
		descriptionView = (TextView) contentView
				.findViewById(R.id.txtv_CompanyAudio_Description);
		// 得到音频相应列表中的时长
		timeView = (TextView) contentView
				.findViewById(R.id.txtv_CompanyAudio_Time);

		// 列表中的整行大小
		backgroundView = contentView.findViewById(R.id.relel_CompanyAudio_bg);
		// The listeners go on the full-row background view, so a press anywhere in the row reaches
		// the adapter's handlers.
		backgroundView.setOnClickListener(owner);
		backgroundView.setOnLongClickListener(owner);
	}
}
