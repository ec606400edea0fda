/*
 * On a non-negative code, stores the job and detail info on the reward detail screen, marks it
 * ready, and tells the module the record was read. Otherwise the screen is left as it was.
 */
package com.beldelin.iqixin.Activity.reward;

import com.beldelin.iqixin.Activity.reward.bean.RewardDetailInfo;
import com.beldelin.iqixin.bean.JobPosition;

class RewardDetailUpdater implements Runnable {
    final RewardDetailCallback owner;

    private final int retCode;

    private final JobPosition position;

    private final RewardDetailInfo info;

    RewardDetailUpdater(RewardDetailCallback owner, int retCode, JobPosition position, RewardDetailInfo info) {
        this.owner = owner;
        this.retCode = retCode;
        this.position = position;
        this.info = info;
    }

    @Override
    public void run() {
        if (retCode >= 0) {
            owner.detail.jobPosition = position;
            owner.detail.rewardDetailInfo = info;
            owner.detail.ready = true;
            // The read mark uses the id inside the received detail and is sent after ready is set.
            owner.detail.rewardModule.setUserRewardRead(info.getRecmdid());
        }
    }
}
