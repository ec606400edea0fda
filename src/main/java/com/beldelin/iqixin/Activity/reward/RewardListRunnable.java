/*
 * Applies a full reward-list result on the UI thread. It hides the title bar's loading indicator,
 * then, by case, shows the rows, shows an empty hint, or on failure only clears jobFlag.
 */
package com.beldelin.iqixin.Activity.reward;

import android.view.View;

import java.util.List;

class RewardListRunnable implements Runnable {
    final RewardListCallback owner;

    private final int retCode;

    private final List list;

    RewardListRunnable(RewardListCallback owner, int retCode, List list) {
        this.owner = owner;
        this.retCode = retCode;
        this.list = list;
    }

    @Override
    public void run() {
        owner.activity.titleBar.setLoadingVisibility(View.INVISIBLE);
        // On a failed code, the list and the hints stay as they were.
        if (retCode < 0) {
            if (owner.activity.jobFlag) {
                owner.activity.jobFlag = false;
            }
        } else if (list == null) {
            if (owner.activity.adapter != null) {
                owner.activity.adapter.clear2();
            }
            // jobFlag decides which hint a null list shows: when set, the no-search-result view;
            // when clear, the no-reward hint. Every branch ends with jobFlag false.
            if (owner.activity.jobFlag) {
                owner.activity.noSearchResult.setVisibility(View.VISIBLE);
            } else {
                owner.activity.noRewardHint.setVisibility(View.VISIBLE);
            }
            owner.activity.jobFlag = false;
            owner.activity.titleBar.setLoadingVisibility(View.INVISIBLE);
        } else {
            owner.activity.noSearchResult.setVisibility(View.GONE);
            owner.activity.noRewardHint.setVisibility(View.GONE);
            owner.activity.jobFlag = false;
            // listLoaded is set only in this branch, where rows arrived.
            owner.activity.listLoaded = true;
            owner.activity.titleBar.setLoadingVisibility(View.INVISIBLE);
            owner.activity.adapter.setItems(list);
        }
    }
}
