package com.beldelin.iqixin.adapter;

import android.content.Intent;
import android.view.View;

import com.beldelin.iqixin.Activity.CompanyRecordActivity;
import com.beldelin.iqixin.Activity.RecordPreviewActivity;
import com.beldelin.iqixin.bean.ChatRecords;

/**
 * Opens the profile screen of whoever sent the chat record at a fixed position. Sender IDs above
 * 600000000 open CompanyRecordActivity and IDs below it open RecordPreviewActivity. Each intent
 * carries the ID, nickname, portrait file ID and IsSendMessageGone set to true. Nothing opens when
 * the sender equals the adapter's currentSenderId or when the ID is exactly 600000000.
 */
class RecordClickListener implements View.OnClickListener
{
    final ChatRecordAdapter owner;
    private final int            position;

    RecordClickListener(ChatRecordAdapter owner, int position)
    {
        this.owner = owner;
        this.position = position;
    }

    public void onClick(View view)
    {
        // The record is read when the click happens, so the position must still be a valid index
        // into chatRecords at that moment.
        ChatRecords cr = this.owner.chatRecords.get(this.position);
        String nickName = cr.getNickName();
        long currentChatId = cr.getSendId();

        // For example, sender 600000123 opens the company screen and sender 12345 opens the user
        // screen, unless either equals currentSenderId.
        if ((currentChatId != this.owner.currentSenderId) && (currentChatId > 600000000))
        {
            Intent saveIntent = new Intent();
            saveIntent.putExtra("CurrentCorpCorpid", currentChatId);
            saveIntent.putExtra("CurrentCorpNickName", nickName);
            saveIntent.putExtra("CurrentCorpHeadpictureFid", cr.getPortraitFID());
            saveIntent.putExtra("IsSendMessageGone",true);
            saveIntent.setClass(this.owner.context, CompanyRecordActivity.class);
            this.owner.context.startActivity(saveIntent);
        }
        else if ((currentChatId != this.owner.currentSenderId) && (currentChatId < 600000000))
        {
            Intent saveIntent = new Intent();
            saveIntent.putExtra("CurrentUcUcid", currentChatId);
            saveIntent.putExtra("CurrentUserNickName", nickName);
            saveIntent.putExtra("CurrentUserHeadpictureFid", cr.getPortraitFID());
            saveIntent.putExtra("IsSendMessageGone",true);
            saveIntent.setClass(this.owner.context, RecordPreviewActivity.class);
            this.owner.context.startActivity(saveIntent);
        }
    }
}
