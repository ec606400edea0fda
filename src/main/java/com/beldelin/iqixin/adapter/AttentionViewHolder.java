/*
 * Looks up the four views of a follow-list row once, when the row is created, and routes the
 * follow button's clicks to the adapter so AttentionListAdapter.onClick handles every row.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

/**
 * <p>
 * 我的关注列表 viewholder
 * </p>
 */

class AttentionViewHolder extends BaseViewHolder {
    ImageView headerIcon;
    TextView nicknameView;
    TextView professionView;
    TextView attentionButton;
    final AttentionListAdapter adapter10;

    public AttentionViewHolder(AttentionListAdapter adapter, View itemView) {
        super(adapter, itemView);
        adapter10 = adapter;
        headerIcon = (ImageView) itemView.findViewById(R.id.imgv_Attention_HeadPicture);
        nicknameView = (TextView) itemView.findViewById(R.id.txtv_Attention_UserName);
        professionView = (TextView) itemView.findViewById(R.id.txtv_Attention_ProfessionInfo);
        attentionButton = (TextView) itemView.findViewById(R.id.txtv_AttentionOrNot);
        // All rows share the adapter as listener; the row's UCFollow reaches onClick through the
        // tag set in bindViewHolder.
        attentionButton.setOnClickListener(adapter);
    }
}
