/*
 * On click, asks FKHead's rewardCallback to open the reward list. Without a callback, the click
 * does nothing.
 */
package com.beldelin.iqixin.widget;

import android.view.View;

class FKHeadClickListener implements View.OnClickListener {
    final FKHead fkHead;

    FKHeadClickListener(FKHead fkHead) {
        this.fkHead = fkHead;
    }

    @Override
    public void onClick(View v) {
        if (fkHead.rewardCallback != null) {
            fkHead.rewardCallback.openRewardList();
        }
    }
}
