/*
 * Receives the message text once expressions have been turned into a SpannableString and puts it
 * into the message view of the holder given at construction.
 */
package com.beldelin.iqixin.adapter;

import android.text.SpannableString;

import com.beldelin.iqixin.emoji.ExpressionCallback;

/**
 * <p>
 * 表情解析完成后显示消息内容的回调
 * </p>
 */
class MessageEmojiCallback implements ExpressionCallback {
    final MessageListAdapter adapter;
    private final MessageViewHolder holder;

    MessageEmojiCallback(MessageListAdapter adapter, MessageViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onExpressionReady(SpannableString msgunit) {
        holder.messageView.setText(msgunit);
    }
}
