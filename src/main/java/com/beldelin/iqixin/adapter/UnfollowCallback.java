/*
 * Completes an unfollow request. On success it sets the shared CorpInfo's followState to 0 and
 * refreshes the list, and either way it shows a toast.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.bean.CorpInfo;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class UnfollowCallback implements BeldeLinService.GetDataCallback {

    final UnfollowConfirmListener parent;
    private final CorpInfo corp;

    UnfollowCallback(UnfollowConfirmListener parent, CorpInfo corp) {
        this.parent = parent;
        this.corp = corp;
    }

    @Override
    public void onDataLoaded(int operID, String result, int customData1) {
        if (operID >= 0 && !StringUtils.isEmpty(result)) {
            // corp is the same object that the row was bound with, so the next bind shows the
            // unfollowed label.
            corp.setFollowState(0);
            parent.adapter.notifyDataSetChanged();

            Toast.makeText(parent.adapter.context, "取消关注成功", 2000)
                    .show();
        } else {
            Toast.makeText(parent.adapter.context, "取消关注失败", 2000).show();
        }
    }
}
