/*
 * Handles the service reply for the background-image list. A valid reply is parsed into a map kept
 * on ChangeBackgroundActivity, its BkImgList entries are appended to the activity's backgrounds,
 * and the adapter is refreshed.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.UserBkImg;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

/** 得到背景图片的接口 */
class BackgroundLoadCallback implements BeldeLinService.GetDataCallback {
    final ChangeBackgroundActivity activity;

    BackgroundLoadCallback(ChangeBackgroundActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(int resultCode, String response, int errorCode) {
        // A negative result code or a blank body skips parsing entirely and leaves the list as it
        // was.
        if (resultCode >= 0 && !StringUtils.isBlank(response)) {
            try {
                activity.requestParams = JSON.parseObject(response,
                        new BackgroundMapTypeRef(this));

                // CurNum must parse as an integer above zero. A non-numeric value throws and is
                // logged by the catch below, and 0 leaves the list unchanged.
                if (activity.requestParams.get("CurNum") != null
                        && (Integer.valueOf(activity.requestParams.get("CurNum").toString()) > 0)) {

                    activity.backgrounds.addAll(JSON.parseArray(activity.requestParams.get("BkImgList")
                            .toString(), UserBkImg.class));

                    activity.backgroundAdapter.notifyDataSetChanged();

                }
            } catch (Exception e) {
                Logger.debug("BELDELIN", "ChangeBackgroundActivity:" + e.toString());
            }
        }
        // This sits outside the success branch, so the loading indicator is cleared on failure
        // too.
        activity.titleBar.setLoadingVisibility(View.GONE);
    }
}
