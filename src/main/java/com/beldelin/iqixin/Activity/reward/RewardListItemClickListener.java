/*
 * Opens the job info screen for a tapped reward-list row. It passes the row's company, duty,
 * display name, portrait and title, plus RewdFlag set to true.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beldelin.iqixin.Activity.JobInfoActivity;
import com.beldelin.iqixin.Activity.reward.bean.RewardListItem;
import com.beldelin.iqixin.utils.StringUtils;

class RewardListItemClickListener implements AdapterView.OnItemClickListener {
    final RewardFKActivity activity;

    RewardListItemClickListener(RewardFKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Two rows come before the data, so positions 0 and 1 do nothing and position 2 reads
        // adapter item 0.
        if (position >= 2) {
            Intent intent = new Intent(activity, JobInfoActivity.class);
            RewardListItem item = (RewardListItem) activity.adapter.getItem(position - 2);
            intent.putExtra("CurrentCorpCorpid", item.getCorpid());
            intent.putExtra("CurrentCorpDutyid", item.getDutyid());
            // The full name is sent when it is present; when it is blank, the nickname is sent
            // under the same key.
            if (StringUtils.isBlank(item.getFullname())) {
                intent.putExtra("CurrentCorpNickName", item.getNickname());
            } else {
                intent.putExtra("CurrentCorpNickName", item.getFullname());
            }
            intent.putExtra("CurrentCorpHeadpictureFid", item.getPortraitfid());
            intent.putExtra("CurrentCorpDutyName", item.getDutytitle());
            intent.putExtra("RewdFlag", true);
            activity.startActivity(intent);
        }
    }
}
