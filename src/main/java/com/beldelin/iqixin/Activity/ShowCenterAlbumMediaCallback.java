/*
 * Loads the show center's album media. A non-negative error code with non-empty text is parsed as
 * a JSON object, and its UCMediaList array replaces the contents of the activity's albumMedia
 * list. A non-empty result is passed to showAlbum. Failed replies are ignored with no message.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.CorpMedia;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.HashMap;

class ShowCenterAlbumMediaCallback implements BeldeLinService.GetDataCallback {
    final ShowCenterActivity activity;

    ShowCenterAlbumMediaCallback(ShowCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(int errorCode, String result, int flag) {
        if (errorCode >= 0 && !StringUtils.isEmpty(result)) {

            HashMap<String, Object> map = new HashMap<String, Object>();
            map = JSON.parseObject(result, new ShowCenterAlbumMediaMapTypeRef(this));
            if (map.get("UCMediaList") != null) {
                // Removing all of the list's own elements empties it in place, so the same list
                // object is kept and refilled.
                activity.albumMedia.removeAll(activity.albumMedia);
                activity.albumMedia.addAll(JSON.parseArray(map.get("UCMediaList").toString(),
                        CorpMedia.class));
                // An empty UCMediaList leaves albumMedia cleared but does not call showAlbum, so
                // the views are not redrawn.
                if (activity.albumMedia != null && activity.albumMedia.size() > 0) {
                    Logger.info("BELDELIN", "ShowCenterActivity ==> TASK_JNI_GET_USER_MEDIALIST if (listData != null && listData.size() > 0) {");
                    activity.showAlbum(activity.albumMedia);
                }
            }
        }
    }
}
