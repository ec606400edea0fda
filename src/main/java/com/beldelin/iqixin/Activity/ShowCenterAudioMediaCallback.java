/*
 * Loads the show center's audio media. On a good reply, the UCMediaList array is parsed into
 * CorpMedia beans that refill the activity's audioMedia list in place. A non-empty list is handed
 * to showAudio. Negative error codes and empty replies are dropped silently.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.CorpMedia;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.HashMap;

class ShowCenterAudioMediaCallback implements BeldeLinService.GetDataCallback {
    final ShowCenterActivity activity;

    ShowCenterAudioMediaCallback(ShowCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(int errorCode, String result, int flag) {
        if (errorCode >= 0 && !StringUtils.isEmpty(result)) {

            HashMap<String, Object> map = new HashMap<String, Object>();
            map = JSON.parseObject(result, new ShowCenterAudioMediaMapTypeRef(this));

            if (map.get("UCMediaList") != null) {

                // This clears the list in place rather than replacing it, so the object the
                // activity holds stays the same.
                activity.audioMedia.removeAll(activity.audioMedia);
                activity.audioMedia.addAll(JSON.parseArray(map.get("UCMediaList").toString(), CorpMedia.class));
                // If the reply's list is empty, audioMedia ends up empty but showAudio is not
                // called.
                if (activity.audioMedia != null && activity.audioMedia.size() > 0) {
                    Logger.info("BELDELIN", "ShowCenterActivity ==> TASK_JNI_GET_USER_MEDIALIST if (listData != null && listData.size() > 0) {");
                    activity.showAudio(activity.audioMedia);
                }
            }
        }
    }
}
