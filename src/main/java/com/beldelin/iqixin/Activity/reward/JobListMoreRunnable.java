/*
 * Runs on the UI thread with a further page of jobs. It ends the list's load-more state and, on a
 * non-negative code, appends the page to the existing adapter.
 */
package com.beldelin.iqixin.Activity.reward;

import android.widget.HeaderViewListAdapter;

import com.beldelin.iqixin.adapter.JobListAdapter;

import java.util.List;

class JobListMoreRunnable implements Runnable {
    final JobListCallback owner;

    private final int retCode;

    private final List jobList;

    JobListMoreRunnable(JobListCallback owner, int retCode, List jobList) {
        this.owner = owner;
        this.retCode = retCode;
        this.jobList = jobList;
    }

    @Override
    public void run() {
        // onLoadComplete runs before the code check, so the list leaves its loading state even
        // when the request failed.
        owner.activity.rewardListView.onLoadComplete();
        if (retCode >= 0) {
            JobListAdapter adapter = (JobListAdapter) ((HeaderViewListAdapter) owner.activity.rewardListView.getAdapter()).getWrappedAdapter();
            adapter.appendItems(jobList);
        }
    }
}
