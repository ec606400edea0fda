package com.beldelin.iqixin.Activity.reward;

import com.beldelin.iqixin.Activity.reward.bean.RewardListItem;
import com.beldelin.iqixin.Module.RewardModuleCallBack;

import java.util.List;

/**
 * Routes fresh, load-more and local reward list results to the UI thread.
 */
class RewardListCallback extends RewardModuleCallBack {
    final RewardFKActivity activity;

    RewardListCallback(RewardFKActivity activity) {
        this.activity = activity;
    }

    @Override
    public void rewardListCallBack(List<RewardListItem> list, int resultCode) {
        activity.runOnUiThread(new RewardListRunnable(this, resultCode, list));
    }

    @Override
    public void rewardListLoadMoreCB(List<RewardListItem> list, int resultCode) {
        activity.runOnUiThread(new RewardListLoadMoreRunnable(this, resultCode, list));
    }

    /**
     * The local result is handled separately; its Runnable then starts the fresh load.
     */
    @Override
    public void rewardListLocalCallBack(List<RewardListItem> list, int resultCode) {
        activity.runOnUiThread(new RewardListLocalRunnable(this, resultCode, list));
    }
}
