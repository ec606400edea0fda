/*
 * Opens CompanyRecordActivity for a followed entry when its row is tapped, but only if the network
 * check passes. The entry's ID, nickname and portrait file ID are passed as intent extras.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beldelin.iqixin.bean.UCFollow;
import com.beldelin.iqixin.utils.AppUtils;

class MyAttentionItemClickListener implements AdapterView.OnItemClickListener
{
    final MyAttentionActivity activity;

    MyAttentionItemClickListener(final MyAttentionActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, int position, final long id)
    {
        // When checkNetwork returns false the tap does nothing.
        if (AppUtils.checkNetwork(this.activity, true))
        {
            // The list position is one ahead of the index into attentions, so position 1 reads
            // attentions.get(0).
            --position;
            final UCFollow fensi = (UCFollow) this.activity.attentions.get(position);
            final long UCID = fensi.getUCID();
            final Intent intent = new Intent();
            intent.putExtra("CurrentCorpCorpid", UCID);
            intent.putExtra("CurrentCorpNickName", fensi.getNickName());
            intent.putExtra("CurrentCorpHeadpictureFid", fensi.getPortraitFID());
            intent.setClass(this.activity, CompanyRecordActivity.class);
            this.activity.startActivity(intent);
        }
    }
}
