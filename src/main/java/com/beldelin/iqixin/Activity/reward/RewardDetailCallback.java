/*
 * Takes two reward-module results for the reward detail screen: the detail with its job, and the
 * list of events. Each is reposted through runOnUiThread to a runnable that writes the screen's
 * fields or views.
 */
package com.beldelin.iqixin.Activity.reward;

import com.beldelin.iqixin.Activity.reward.bean.RewardDetailInfo;
import com.beldelin.iqixin.Module.RewardModuleCallBack;
import com.beldelin.iqixin.bean.CommendSelfProcessStauts;
import com.beldelin.iqixin.bean.JobPosition;

import java.util.List;

class RewardDetailCallback extends RewardModuleCallBack {
    final RewardDetail detail;

    RewardDetailCallback(RewardDetail detail) {
        this.detail = detail;
    }

    @Override
    public void recommendDetailInformation2(int retCode, RewardDetailInfo data, JobPosition jobPosition) {
        detail.runOnUiThread(new RewardDetailUpdater(this, retCode, jobPosition, data));
    }

    @Override
    public void rewardEventList(int retCode, List<CommendSelfProcessStauts> list) {
        detail.runOnUiThread(new RewardEventListRunnable(this, retCode, list));
    }
}
