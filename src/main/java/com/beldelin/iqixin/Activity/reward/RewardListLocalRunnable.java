/*
 * Handles the local reward-list result on the UI thread. It first starts a fresh reward-list
 * request, then on a non-negative code shows or hides the hints and puts the rows in the adapter.
 */
package com.beldelin.iqixin.Activity.reward;

import android.view.View;

import java.util.List;

class RewardListLocalRunnable implements Runnable {
    final RewardListCallback owner;

    private final int retCode;

    private final List list;

    RewardListLocalRunnable(RewardListCallback owner, int retCode, List list) {
        this.owner = owner;
        this.retCode = retCode;
        this.list = list;
    }

    @Override
    public void run() {
        // The fresh request is started before the code is checked, so it runs even when the local
        // result failed.
        owner.activity.rewardModule.getRewardListNewStart(null);
        if (retCode >= 0) {
            if (null == list) {
                owner.activity.noRewardHint.setVisibility(View.VISIBLE);
            } else {
                owner.activity.noSearchResult.setVisibility(View.GONE);
                owner.activity.noRewardHint.setVisibility(View.GONE);
                owner.activity.listLoaded = true;
            }
            // A null list shows the no-reward hint but is still passed to setItems. listLoaded is
            // set only when rows came.
            owner.activity.adapter.setItems(list);
        }
    }
}
