/*
 * Takes the reward module's job-list results and reposts each through runOnUiThread, so the reward
 * activity's list is changed only on the UI thread. A result can be a full list, a recommended
 * list, or a further page to append, and each has its own runnable.
 */
package com.beldelin.iqixin.Activity.reward;

import com.beldelin.iqixin.Activity.reward.bean.RJJobInfo;
import com.beldelin.iqixin.Module.RewardModuleCallBack;

import java.util.List;

class JobListCallback extends RewardModuleCallBack {
    final RewardActivity activity;

    JobListCallback(RewardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getJobListCB(int retCode, List<RJJobInfo> jobList) {
        activity.runOnUiThread(new JobListRunnable(this, retCode, jobList));
    }

    @Override
    public <T> void recommendJobCallBack(int retCode, List<T> jobList) {
        activity.runOnUiThread(new RecommendJobRunnable(this, retCode, jobList));
    }

    @Override
    public <T> void recommendJobMoreCB(int retCode, List<T> jobList) {
        activity.runOnUiThread(new JobListMoreRunnable(this, retCode, jobList));
    }
}
