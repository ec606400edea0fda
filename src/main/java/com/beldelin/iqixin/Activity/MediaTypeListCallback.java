/*
 * Handles the service's reply for the show center's media type list. A non-negative error code
 * with non-empty text is parsed as a JSON object, and its TypeList array becomes MediaList beans
 * on the activity; a non-empty list goes to dispatchMediaLists. Any other reply shows a failure
 * toast. The loading indicator is hidden once either branch completes.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.MediaList;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.HashMap;

/**
 * Refresh Media Type List View
 */
class MediaTypeListCallback implements BeldeLinService.GetDataCallback {
    final ShowCenterActivity activity;

    MediaTypeListCallback(ShowCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(int errorCode, String result, int flag) {
        if (errorCode >= 0 && !StringUtils.isEmpty(result)) {

            HashMap<String, Object> map = new HashMap<String, Object>();
            // The empty map built above is replaced by the parse result, with values typed as
            // Object so TypeList arrives as a nested JSON value that is re-serialised below.
            map = JSON.parseObject(result, new MediaTypeListMapTypeRef(this));
            if (map.get("TypeList") != null) {
                activity.mediaLists = JSON.parseArray(map.get("TypeList").toString(),
                        MediaList.class);
                // An empty TypeList still replaces mediaLists but leaves the views as they were.
                if (activity.mediaLists != null && activity.mediaLists.size() > 0) {
                    Logger.info("BELDELIN", "ShowCenterActivity ==> TASK_JNI_GET_USER_MEDIALIST if (listData != null && listData.size() > 0) {");
                    activity.dispatchMediaLists(activity.mediaLists);
                }
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "获取数据失败", 2000).show();
        }
        activity.titleBar.setLoadingVisibility(View.GONE);
    }
}
