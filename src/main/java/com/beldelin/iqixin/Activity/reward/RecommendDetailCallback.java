/*
 * Takes the reward module's recommendation detail (list record, reward info and job) and reposts
 * it to the self-process screen's UI thread, where an updater stores it on that screen.
 */
package com.beldelin.iqixin.Activity.reward;

import com.beldelin.iqixin.Activity.reward.bean.MyRewardInfo;
import com.beldelin.iqixin.Activity.reward.bean.MyRewardListItem;
import com.beldelin.iqixin.Module.RewardModuleCallBack;
import com.beldelin.iqixin.bean.JobPosition;

class RecommendDetailCallback extends RewardModuleCallBack {
    final RecommendSelfProcess process;

    RecommendDetailCallback(RecommendSelfProcess process) {
        this.process = process;
    }

    @Override
    public void recommendDetailInformation(int retCode, MyRewardListItem recordData, MyRewardInfo data, JobPosition jobPosition) {
        process.runOnUiThread(new RecommendDetailUpdater(this, retCode, jobPosition, recordData, data));
    }
}
