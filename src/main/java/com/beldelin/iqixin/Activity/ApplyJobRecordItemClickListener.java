/*
 * Opens JobInfoActivity1 for the tapped application record, passing the record's company id, duty
 * id, nickname, duty title, portrait id and reward flag as Intent extras.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.utils.AppUtils;

class ApplyJobRecordItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    final ApplyJobRecordActivity activity;

    ApplyJobRecordItemClickListener(ApplyJobRecordActivity activity)
    {
        this.activity = activity;
    }

    public void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // When checkNetwork returns false, the click does nothing further.
        if(!AppUtils.checkNetwork(activity, true))
        {
            return;
        } else
        {
            // the list has a header row, so positions are shifted by one
            JobPosition corp = (JobPosition)activity.jobPositions.get(i - 1);
            long corpid = corp.getCorpID();
            Intent intent = new Intent();
            intent.putExtra("CurrentCorpCorpid", corpid);
            intent.putExtra("CurrentCorpDutyid", corp.getDutyID());
            intent.putExtra("CurrentCorpNickName", corp.getNickName());
            intent.putExtra("CurrentCorpDutyName", corp.getDutyTitle());
            intent.putExtra("CurrentCorpHeadpictureFid", corp.getPortraitFID());
            // RewdFlag is true only for a reward flag of exactly 1; any other value sends false.
            if(corp.getRewardFlag() == 1)
            {
                intent.putExtra("RewdFlag", true);
            } else
            {
                intent.putExtra("RewdFlag", false);
            }
            // The extras are looked up by key name, so renaming a key here changes what the
            // receiving screen finds.
            intent.setClass(activity, JobInfoActivity1.class);
            activity.startActivity(intent);
            return;
        }
    }
}
