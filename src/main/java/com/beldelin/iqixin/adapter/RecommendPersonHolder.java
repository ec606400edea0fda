/*
 * Looks up the name, phone, reason and invite views of one recommended-friend row once, in the
 * constructor, and keeps the owning RecommendPersonAdapter, which fills in the text and shows or
 * hides the invite area.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

/** 推荐好友 */
class RecommendPersonHolder extends BaseViewHolder {
	TextView name;        //名字
    TextView phone;		  //电话
    TextView desc;        //推荐理由
    LinearLayout recommendTarget;// 去邀请页面

    /** 配合外部 adapter 使用 */
    final RecommendPersonAdapter outerAdapter;

    public RecommendPersonHolder(RecommendPersonAdapter adapter, View view) {
        super(adapter, view);

        this.outerAdapter = adapter;

        //名字
        name = (TextView) view.findViewById(R.id.name);
        
        //电话
        phone = (TextView) view.findViewById(R.id.phone);   
        
        //推荐理由
        desc = (TextView) view.findViewById(R.id.desc);
        
        recommendTarget = (LinearLayout) view.findViewById(R.id.recommed_traget);
    }
}
