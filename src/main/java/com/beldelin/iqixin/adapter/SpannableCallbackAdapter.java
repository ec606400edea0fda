package com.beldelin.iqixin.adapter;

import android.text.SpannableString;

import com.beldelin.iqixin.emoji.ExpressionCallback;

/**
 * Receives a SpannableString with expressions rendered and sets it as the text of the content
 * view. The holder is fixed at construction, so the text goes to whatever row that holder shows
 * when the callback fires.
 */
class SpannableCallbackAdapter implements ExpressionCallback
{
    private final ChatViewHolder holder;
    final ChatRecordAdapter owner;

    SpannableCallbackAdapter(ChatRecordAdapter owner, ChatViewHolder holder)
    {
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public void onExpressionReady(SpannableString ss)
    {
        this.holder.contentText.setText(ss);
    }
}
