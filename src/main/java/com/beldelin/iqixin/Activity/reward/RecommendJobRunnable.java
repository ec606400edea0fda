/*
 * Handles the recommended-jobs result on the UI thread. On a non-negative code it shows the jobs
 * in a new adapter with a detail click handler. If the list is null, it requests the general job
 * list instead.
 */
package com.beldelin.iqixin.Activity.reward;

import com.beldelin.iqixin.adapter.JobListAdapter;

import java.util.List;

class RecommendJobRunnable implements Runnable {
    final JobListCallback owner;

    private final int retCode;

    private final List jobList;

    RecommendJobRunnable(JobListCallback owner, int retCode, List jobList) {
        this.owner = owner;
        this.retCode = retCode;
        this.jobList = jobList;
    }

    @Override
    public void run() {
        if (retCode >= 0) {
            if (jobList == null) {
                owner.activity.rewardModule.getJobList("");
            } else {
                owner.activity.rewardListView.setAdapter(new JobListAdapter(owner.activity, jobList));
                owner.activity.rewardListView.setOnItemClickListener(new RecommendJobItemClickListener(this));
            }
        }
    }
}
