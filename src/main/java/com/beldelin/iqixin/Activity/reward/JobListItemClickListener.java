/*
 * Opens the job detail screen for a tapped row of the reward activity's job list. It reads the
 * row's job from the adapter and passes the job's company, duty, name, portrait and title as
 * extras.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.beldelin.iqixin.Activity.JobInfoActivity1;
import com.beldelin.iqixin.Activity.reward.bean.RJJobInfo;
import com.beldelin.iqixin.adapter.JobListAdapter;

class JobListItemClickListener implements AdapterView.OnItemClickListener {
    final JobListRunnable owner;

    JobListItemClickListener(JobListRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListView listView = (ListView) parent;
        // The list has a header, so ListView wraps the JobListAdapter in a HeaderViewListAdapter,
        // and unwrapping gives the adapter that holds the jobs.
        HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) listView.getAdapter();
        JobListAdapter adapter = (JobListAdapter) headerAdapter.getWrappedAdapter();
        // The position counts the header row, so one is subtracted: tapping the first job gives
        // position 1 and index 0.
        RJJobInfo info = (RJJobInfo) adapter.getJobList().get(position - 1);
        // owner.owner.activity goes from runnable to callback to the reward activity, which is the
        // context for the intent.
        Intent intent = new Intent(owner.owner.activity, JobInfoActivity1.class);
        intent.putExtra("CurrentCorpCorpid", info.getCorpid());
        intent.putExtra("CurrentCorpDutyid", info.getDutyid());
        intent.putExtra("CurrentCorpNickName", info.getCorpName());
        intent.putExtra("CurrentCorpHeadpictureFid", info.getPortraitfid());
        intent.putExtra("CurrentCorpDutyName", info.getDutytitle());

        owner.owner.activity.startActivity(intent);
    }
}
