/*
 * Runs when a picture for a post has loaded. It maps the picture's fid to activity.tempImagePath
 * in selectedPics, then rebuilds sendInfoList with one SendInfo per selected picture, plus an add
 * entry while there are fewer than 9. Finally it refreshes the grid adapter and makes the grid
 * visible.
 */
package com.beldelin.iqixin.Activity;

import android.graphics.Bitmap;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.SendInfo;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.FileUtils;
import com.beldelin.iqixin.utils.Logger;

import java.util.Map;

/**
 * Records a newly loaded image and rebuilds sendInfoList from selectedPics.
 */
class SendInfoImageCallback implements BeldeLinService.GetBitmapCallback {
    final SendInfoActivity activity;

    SendInfoImageCallback(SendInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(String fid, int dataref, Bitmap bitmap) {
        // Putting an fid that is already present replaces its path instead of adding an entry, so
        // the picture count does not grow.
        activity.selectedPics.put(fid, activity.tempImagePath);

        // sendInfoList is rebuilt from scratch each time, so its order follows selectedPics's iteration
        // order.
        activity.sendInfoList.removeAll(activity.sendInfoList);
        for (Map.Entry<String, String> sInfo : activity.selectedPics
                .entrySet()) {
            SendInfo info = new SendInfo();
            info.setFid(sInfo.getKey());
            // The local source is the fid's cache path with the digit 3 appended, so a path P
            // becomes P3.
            info.setLocalSrc(String.valueOf(FileUtils
                    .getCachePath(sInfo.getKey(), true))
                    + 3);
            info.setPrimarySrc(sInfo.getValue());
            activity.sendInfoList.add(info);

        }
        // The add entry is appended only while fewer than 9 picture entries exist. 8 pictures give
        // 9 items including the add entry; 9 pictures give 9 items without it.
        if (activity.sendInfoList.size() < 9) {
            SendInfo info = new SendInfo();

            info.setIsAddFlag(true);
            activity.sendInfoList.add(info);
        }
        Logger.info(
                "BELDELIN",
                "WriteMessageActivity====>"
                        + "if (data == null) {   "
                        + "JSON.toJSONString(map) "
                        + JSON.toJSONString(activity.sendInfoList)
                        + "  tempImagePath为："
                        + activity.tempImagePath);
        activity.adapter.notifyDataSetChanged();
        // selectedPics holds at least the image just added, so this check always passes and the layout
        // is shown.
        if (activity.sendInfoList.size() != 0) {
            Logger.info("BELDELIN",
                    "listData.size():" + activity.sendInfoList.size());
            activity.gridView.setVisibility(View.VISIBLE);
        }
    }
}
