/*
 * Plain holder for one message row's views; it looks nothing up itself, so whoever creates it must
 * fill the fields.
 */
package com.beldelin.iqixin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.beldelin.iqixin.emoji.EmojiconTextView;

/**
 * <p>
 * 消息列表项viewholder
 * </p>
 */

class MessageViewHolder {
    ImageView headerIcon;
    TextView nicknameView;

    TextView timeView;
    EmojiconTextView messageView;
    TextView unreadView;
    final MessageListAdapter adapter;

    MessageViewHolder(MessageListAdapter adapter) {
        this.adapter = adapter;
    }

}
