/*
 * Message list click handler. It clears the row's unread count, refreshes the list, and opens
 * ChatActivity with the peer's nickname, portrait id and peer id.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beldelin.iqixin.bean.MessageListInfo;

class MessageItemClickListener implements AdapterView.OnItemClickListener {


    final MessageActivity activity;

    MessageItemClickListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intent n = new Intent(activity, ChatActivity.class);
        // Rows are shifted by one, so position 1 reads adapter item 0.
        MessageListInfo mMessageInfo = (MessageListInfo) activity.messageAdapter.getItem(position - 1);
        // The unread count is zeroed before notifyDataSetChanged so the redraw shows no badge. The
        // extras below reread the same adapter item.
        mMessageInfo.setUnreadNum(0);
        activity.messageAdapter.notifyDataSetChanged();
        n.putExtra("CurrentCorpNickName", ((MessageListInfo) activity.messageAdapter.getItem(position - 1)).getNickName());
        n.putExtra("CurrentCorpHeadpictureFid", ((MessageListInfo) activity.messageAdapter.getItem(position - 1)).getPortraitFID());
        // The peer id goes in as a long under CurrentCorpCorpid.
        n.putExtra("CurrentCorpCorpid", ((MessageListInfo) activity.messageAdapter.getItem(position - 1)).getPeerID());
        activity.startActivity(n);
    }
}
