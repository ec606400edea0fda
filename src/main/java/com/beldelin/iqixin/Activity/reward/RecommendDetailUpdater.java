/*
 * On a non-negative code, copies the job, the record's recommendation type and the reward info
 * onto the self-process screen, flags the screen as loaded, and tells the reward module the record
 * has been read. A negative code changes nothing.
 */
package com.beldelin.iqixin.Activity.reward;

import com.beldelin.iqixin.Activity.reward.bean.MyRewardInfo;
import com.beldelin.iqixin.Activity.reward.bean.MyRewardListItem;
import com.beldelin.iqixin.bean.JobPosition;

class RecommendDetailUpdater implements Runnable {
    final RecommendDetailCallback owner;

    private final int retCode;

    private final JobPosition position;

    private final MyRewardListItem item;

    private final MyRewardInfo info;

    RecommendDetailUpdater(RecommendDetailCallback owner, int retCode, JobPosition position, MyRewardListItem item, MyRewardInfo info) {
        this.owner = owner;
        this.retCode = retCode;
        this.position = position;
        this.item = item;
        this.info = info;
    }

    @Override
    public void run() {
        if (retCode >= 0) {
            owner.process.jobPosition = position;
            owner.process.rewardStatus = item.getRecmdType();
            owner.process.myRewardInfo = info;
            // loaded is set only after all three fields are in place, so code that checks it finds
            // them filled. The read mark then uses the record's id.
            owner.process.loaded = true;
            owner.process.rewardModule.setUserRewardRead(item.getRecmdid());
        }
    }
}
