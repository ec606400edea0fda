/*
 * Opens CompanyRecordActivity for a fan when its row is tapped, but only if the network check
 * passes. The fan's ID, nickname and portrait file ID are passed as intent extras.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beldelin.iqixin.bean.UCFollow;
import com.beldelin.iqixin.utils.AppUtils;

class MyFansItemClickListener implements AdapterView.OnItemClickListener
{
    final MyFansActivity activity;

    MyFansItemClickListener(final MyFansActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, int position, final long id)
    {
        // When checkNetwork returns false the tap is ignored.
        if (AppUtils.checkNetwork(this.activity, true))
        {
            // The list position is one ahead of the index into fans, so position 4 reads
            // fans.get(3).
            --position;
            final UCFollow follow = (UCFollow) this.activity.fans.get(position);
            final long UCID = follow.getUCID();
            final Intent intent = new Intent();
            intent.putExtra("CurrentCorpCorpid", UCID);
            intent.putExtra("CurrentCorpNickName", follow.getNickName());
            intent.putExtra("CurrentCorpHeadpictureFid", follow.getPortraitFID());
            intent.setClass(this.activity, CompanyRecordActivity.class);
            this.activity.startActivity(intent);
        }
    }
}
