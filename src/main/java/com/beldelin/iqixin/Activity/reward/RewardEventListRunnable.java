/*
 * Builds the reward detail screen's event timeline on the UI thread. It sets the commit button
 * from the first event's flag, then adds one RewardEventView per event to the screen's container
 * in list order.
 */
package com.beldelin.iqixin.Activity.reward;

import com.beldelin.iqixin.bean.CommendSelfProcessStauts;
import com.beldelin.iqixin.widget.RewardEventView;

import java.util.List;

class RewardEventListRunnable implements Runnable {
    final RewardDetailCallback owner;

    private final int retCode;

    private final List eventList;

    RewardEventListRunnable(RewardDetailCallback owner, int retCode, List eventList) {
        this.owner = owner;
        this.retCode = retCode;
        this.eventList = eventList;
    }

    @Override
    public void run() {
        if (retCode < 0 || eventList == null || eventList.isEmpty()) {
            return;
        }
        // An empty list returns above, because entry 0 sets the commit button state.
        owner.detail.updateCommitButton(((CommendSelfProcessStauts) eventList.get(0)).getReventflag());
        for (int i = 0; i < eventList.size(); i++) {
            // Each view gets the screen's recmdType before its bean. Views are appended to
            // whatever the container already holds.
            RewardEventView item = new RewardEventView(owner.detail);
            item.setRewardType(owner.detail.recmdType);
            item.setBean((CommendSelfProcessStauts) eventList.get(i));
            // The first event gets the circle icon and the last one drops its vertical line; with
            // a single event, that one view gets both.
            if (i == 0) {
                item.setCircleIcon(true);
            } else {
                item.setCircleIcon(false);
            }
            if (i == eventList.size() - 1) {
                item.setVerticalLineAvaiable(false);
            }
            owner.detail.eventContainer.addView(item);
        }
    }
}
