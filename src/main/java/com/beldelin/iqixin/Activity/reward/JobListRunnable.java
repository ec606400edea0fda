/*
 * On a non-negative code, replaces the reward activity's list adapter with a new JobListAdapter
 * over the received jobs. It then attaches the click handler that opens job details. A negative
 * code leaves the list unchanged.
 */
package com.beldelin.iqixin.Activity.reward;

import com.beldelin.iqixin.adapter.JobListAdapter;

import java.util.List;

class JobListRunnable implements Runnable {
    final JobListCallback owner;

    private final int retCode;

    private final List jobList;

    JobListRunnable(JobListCallback owner, int retCode, List jobList) {
        this.owner = owner;
        this.retCode = retCode;
        this.jobList = jobList;
    }

    @Override
    public void run() {
        if (retCode >= 0) {
            owner.activity.rewardListView.setAdapter(new JobListAdapter(owner.activity, jobList));
            owner.activity.rewardListView.setOnItemClickListener(new JobListItemClickListener(this));
        }
    }
}
