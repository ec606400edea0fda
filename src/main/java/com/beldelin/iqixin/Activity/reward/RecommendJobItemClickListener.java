/*
 * Opens the job detail screen for a tapped row of the recommended-jobs list that
 * RecommendJobRunnable set up. It sends the row's company, duty, name, portrait and title as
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

class RecommendJobItemClickListener implements AdapterView.OnItemClickListener {
    final RecommendJobRunnable owner;

    RecommendJobItemClickListener(RecommendJobRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListView listView = (ListView) parent;
        // A header on the list makes ListView wrap the adapter, and getWrappedAdapter returns the
        // JobListAdapter that holds the jobs.
        HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) listView.getAdapter();
        JobListAdapter adapter = (JobListAdapter) headerAdapter.getWrappedAdapter();
        // One row comes before the jobs, so the job index is the position minus one: position 2
        // reads index 1.
        RJJobInfo info = (RJJobInfo) adapter.getJobList().get(position - 1);
        // The reward activity, reached through the runnable and then the callback, is the context
        // for the intent and starts it.
        Intent intent = new Intent(owner.owner.activity, JobInfoActivity1.class);
        intent.putExtra("CurrentCorpCorpid", info.getCorpid());
        intent.putExtra("CurrentCorpDutyid", info.getDutyid());
        intent.putExtra("CurrentCorpNickName", info.getCorpName());
        intent.putExtra("CurrentCorpHeadpictureFid", info.getPortraitfid());
        intent.putExtra("CurrentCorpDutyName", info.getDutytitle());

        owner.owner.activity.startActivity(intent);
    }
}
