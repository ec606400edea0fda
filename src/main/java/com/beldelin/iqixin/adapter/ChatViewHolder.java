package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldelin.iqixin.widget.RoundProgressBar;

/**
 * Field holder for one chat row's views. The fields are package-private and set from outside, and
 * the constructor only links the owning adapter.
 */
class ChatViewHolder
{
    LinearLayout leftRow;
    ImageView    avatarView;
    View         leftTail;
    View         rightTail;
    ImageView    leftIcon;
    ImageView    rightIcon;
    View         leftBubble;
    LinearLayout rightRow;
    View         rightBubble;
    ImageView    statusIcon;
    LinearLayout voiceRow;
    TextView     nameView;
    TextView     detailView;
    ImageView    failIcon;
    LinearLayout voiceLayout;
    LinearLayout textLayout;
    TextView     durationView;
    RoundProgressBar progressBar;

    TextView     timeView;
    LinearLayout imageRow;
    TextView     sizeView;
    TextView     contentView;
    LinearLayout fileRow;
    LinearLayout linkRow;
    ImageView    playIcon;

    final ChatRecordAdapter owner;

    ChatViewHolder(ChatRecordAdapter owner)
    {
        this.owner = owner;
    }
}
