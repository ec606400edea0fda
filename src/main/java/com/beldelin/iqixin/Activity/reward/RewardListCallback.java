/*
 * Takes the reward module's reward-list results and converts each list to RewardListItem rows. It
 * reposts the rows to RewardFKActivity's UI thread as a full list, an appended page, or a local
 * list.
 */
package com.beldelin.iqixin.Activity.reward;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.Activity.reward.bean.RewardListItem;
import com.beldelin.iqixin.Module.RewardModuleCallBack;

import java.util.List;

class RewardListCallback extends RewardModuleCallBack {
    final RewardFKActivity activity;

    RewardListCallback(RewardFKActivity activity) {
        this.activity = activity;
    }

    /**
     * The module's reward-list requests answer through the "2" callbacks with RJRewardJobInfo
     * rows; this list shows them as RewardListItem rows (the same lower-case fields).
     */
    private static List<RewardListItem> items(List<?> list) {
        // The conversion makes a round trip through fastjson: the rows are written to JSON text
        // and parsed back as RewardListItem, so fields match by name and unmatched ones are
        // dropped. A null list stays null, which RewardListRunnable treats as an empty result.
        return list == null ? null : JSON.parseArray(JSON.toJSONString(list), RewardListItem.class);
    }

    @Override
    public <T> void rewardListCallBack2(List<T> list, int resultCode) {
        activity.runOnUiThread(new RewardListRunnable(this, resultCode, items(list)));
    }

    @Override
    public <T> void rewardListLoadMoreCB2(List<T> list, int resultCode) {
        activity.runOnUiThread(new RewardListLoadMoreRunnable(this, resultCode, items(list)));
    }

    @Override
    public <T> void rewardListLocalCallBack2(List<T> list, int resultCode) {
        activity.runOnUiThread(new RewardListLocalRunnable(this, resultCode, items(list)));
    }
}
