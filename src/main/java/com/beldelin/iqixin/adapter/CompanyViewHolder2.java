/*
 * Holds the views of one company grid item so that CompanyAdapter can bind a CorpInfo to them.
 * Only the follow button forwards clicks to the adapter. The portrait, name, counts and the three
 * parent layouts are looked up but get no listener here.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

class CompanyViewHolder2 extends BaseViewHolder {

	/**
	 * 公司头像
	 */
	ImageView headPic;
	
	/**
	 * 公司的名称
	 */
	TextView companyName;
	
	/**
	 * 关注或者取消关注
	 */
	TextView attentionButton;
	
	/**
	 * 粉丝数量
	 */
	TextView fansCount;
	
	/**
	 * 评论数量
	 */
	TextView commentCount;
	/**
	 * 下面三个,父节点布局
	 */
	View attentionLayout;
	
	View fansLayout;
	
	View commentLayout;
	final CompanyAdapter adapter6;
	
	public CompanyViewHolder2(CompanyAdapter companyAdapter, View v) {
		super(companyAdapter, v);
		this.adapter6 = companyAdapter;
		
		headPic = (ImageView) v.findViewById(R.id.imgv_CompanyHeadPic);
		companyName = (TextView) v.findViewById(R.id.txtv_CompanyName);
		attentionButton = (TextView) v.findViewById(R.id.txtv_AttentionOrNot);
		// The adapter's onClick acts only on this view's id, txtv_AttentionOrNot.
		attentionButton.setOnClickListener(companyAdapter);
		fansCount = (TextView) v.findViewById(R.id.txtv_CompanyFans);
		commentCount = (TextView) v.findViewById(R.id.txtv_CompanyComment);
		
		attentionLayout = v.findViewById(R.id.linel_AttentionOrNot);
		fansLayout = v.findViewById(R.id.linel_CompanyFans);
		commentLayout = v.findViewById(R.id.linel_CompanyComment);
	}
	

}
