/*
 * Handles the reply for the user's block list on the shield company screen. A non-negative error
 * code leads to parsing a JSON object and reading its UserBlackList array into Black beans.
 * updateKeyWordViews runs after a successful parse, on a parse failure and on an error code. A
 * reply without the key is only logged.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.Black;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;

import java.util.HashMap;

class ShieldListCallback implements BeldeLinService.GetDataCallback {
    final ShieldCompanyActivity activity;

    ShieldListCallback(ShieldCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(int errorCode, String result, int flag) {
        if (errorCode >= 0) {
            try {
                HashMap<String, Object> map = new HashMap<String, Object>();
                // Any failure here or in reading the map below goes to the catch block, which
                // still refreshes the views.
                map = JSON.parseObject(result, new ShieldListMapTypeRef(this));
                if (map
                        .get("UserBlackList") != null) {

                    activity.blacks = JSON
                            .parseArray(
                                    map.get(
                                            "UserBlackList")
                                            .toString(), Black.class);
                    // blacks is replaced before this check, so a null parse result leaves the
                    // field null and skips the refresh.
                    if (activity.blacks != null) {
                        activity.updateKeyWordViews();
                    }
                } else {
                    // With the key missing, the views are not refreshed and blacks keeps its
                    // previous value.
                    Logger.info(
                            "BELDELIN",
                            "ShileActivity 获取TASK_JNI_GET_USER_SHIELDLIST 失败");
                }
            } catch (Exception e) {
                Logger.info("BELDELIN",
                        "ShileActivity 获取TASK_JNI_GET_USER_SHIELDLIST 解析失败: " + e);
                // The refresh uses whatever blacks held before this reply.
                activity.updateKeyWordViews();
            }
        } else {
            activity.updateKeyWordViews();
        }
        // The progress indicator is hidden on every path, including parse failures, which are
        // logged above.
        activity.titleBar.setLoadingVisibility(View.GONE);
    }
}
