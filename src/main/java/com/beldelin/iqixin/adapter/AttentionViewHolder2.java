/*
 * Holds the avatar, name, profession and follow-toggle views of one attention-list row. They are
 * looked up once when the row is inflated, so later binds can reuse them.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

class AttentionViewHolder2 extends BaseViewHolder {
  ImageView avatar;
  TextView userName;
  TextView professionInfo;
  TextView attentionButton;

  public AttentionViewHolder2(AttentionAdapter adapter, View convertView) {
    super(adapter, convertView);
    avatar = (ImageView) convertView.findViewById(R.id.imgv_Attention_HeadPicture);
    userName = (TextView) convertView.findViewById(R.id.txtv_Attention_UserName);
    professionInfo = (TextView) convertView.findViewById(R.id.txtv_Attention_ProfessionInfo);
    attentionButton = (TextView) convertView.findViewById(R.id.txtv_AttentionOrNot);
    // Clicks on the toggle go to the adapter itself, which must therefore implement
    // View.OnClickListener.
    attentionButton.setOnClickListener(adapter);
  }
}
