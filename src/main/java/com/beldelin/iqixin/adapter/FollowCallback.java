/*
 * Completes a follow request. On success it marks the shared CorpInfo as followed and refreshes
 * the list, and either way it shows a toast.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.bean.CorpInfo;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class FollowCallback implements BeldeLinService.GetDataCallback {

    private final CorpInfo corp;
    final CompanyListAdapter adapter;

    FollowCallback(CompanyListAdapter adapter, CorpInfo corp) {
        this.adapter = adapter;
        this.corp = corp;
    }

    @Override
    public void onDataLoaded(int operID, String result, int customData1) {
        if (operID >= 0 && !StringUtils.isEmpty(result)) {
            // corp is the object stored in the follow button's tag, so this change shows up as the
            // followed label on the next bind.
            corp.setFollowState(1);
            adapter.notifyDataSetChanged();

            Toast.makeText(adapter.context, "关注成功", 2000)
                    .show();
        } else {
            Toast.makeText(adapter.context, "关注失败", 2000).show();
        }
    }
}
