/*
 * Ends the load-more state of RewardFKActivity's list, then appends the received page if the code
 * is non-negative and an adapter exists. A failed page still ends the loading.
 */
package com.beldelin.iqixin.Activity.reward;

import java.util.List;

class RewardListLoadMoreRunnable implements Runnable {
    final RewardListCallback owner;

    private final int retCode;

    private final List list;

    RewardListLoadMoreRunnable(RewardListCallback owner, int retCode, List list) {
        this.owner = owner;
        this.retCode = retCode;
        this.list = list;
    }

    @Override
    public void run() {
        owner.activity.listView.onLoadComplete();
        if (retCode >= 0 && owner.activity.adapter != null) {
            owner.activity.adapter.appendItems(list);
        }
    }
}
