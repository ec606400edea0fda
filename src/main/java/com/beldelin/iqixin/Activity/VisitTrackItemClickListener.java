/*
 * Opens CompanyRecordActivity for a tapped visitor row, passing that entry's UCID, nickname and
 * portrait fid as intent extras. Nothing happens when AppUtils.checkNetwork returns false.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beldelin.iqixin.bean.UCFollow;
import com.beldelin.iqixin.utils.AppUtils;

class VisitTrackItemClickListener implements AdapterView.OnItemClickListener {
    final VisitTrackActivity activity;

    VisitTrackItemClickListener(VisitTrackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (AppUtils.checkNetwork(this.activity, true)) {
            // position is offset by one for the list header
            UCFollow follow = (UCFollow) this.activity.followList.get(position - 1);
            long corpId = follow.getUCID();
            Intent intent = new Intent();
            // The UCID is stored as a long extra, so CurrentCorpCorpid has to be read back with a
            // long getter.
            intent.putExtra("CurrentCorpCorpid", corpId);
            intent.putExtra("CurrentCorpNickName", follow.getNickName());
            intent.putExtra("CurrentCorpHeadpictureFid", follow.getPortraitFID());
            intent.setClass(this.activity, CompanyRecordActivity.class);
            this.activity.startActivity(intent);
        }

    }
}
