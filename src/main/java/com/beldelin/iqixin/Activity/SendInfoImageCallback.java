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
 * Records a newly loaded image and rebuilds sendInfos from imageMap.
 */
class SendInfoImageCallback implements BeldeLinService.GetBitmapCallback {
    final SendInfoActivity activity;

    SendInfoImageCallback(SendInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(String fid, int dataref, Bitmap bitmap) {
        // The fid is mapped to tempImagePath, so that path must be set before this callback runs.
        activity.imageMap.put(fid, activity.tempImagePath);

        // sendInfos is rebuilt from scratch each time, so its order follows imageMap's iteration
        // order.
        activity.sendInfos.removeAll(activity.sendInfos);
        for (Map.Entry<String, String> sInfo : activity.imageMap
                .entrySet()) {
            SendInfo info = new SendInfo();
            info.setFid(sInfo.getKey());
            info.setLocalSrc(String.valueOf(FileUtils
                    .getCachePath(sInfo.getKey(), true))
                    + 3);
            info.setPrimarySrc(sInfo.getValue());
            activity.sendInfos.add(info);

        }
        // An add-tile entry is appended while there are fewer than 9 items. For example, 8 images
        // give 9 entries including the add tile, and 9 images give none.
        if (activity.sendInfos.size() < 9) {
            SendInfo info = new SendInfo();

            info.setIsAddFlag(true);
            activity.sendInfos.add(info);
        }
        Logger.info(
                "BELDELIN",
                "WriteMessageActivity====>"
                        + "if (data == null) {   "
                        + "JSON.toJSONString(map) "
                        + JSON.toJSONString(activity.sendInfos)
                        + "  tempImagePath为："
                        + activity.tempImagePath);
        activity.imageAdapter.notifyDataSetChanged();
        // imageMap holds at least the image just added, so this check always passes and the layout
        // is shown.
        if (activity.sendInfos.size() != 0) {
            Logger.info("BELDELIN",
                    "listData.size():" + activity.sendInfos.size());
            activity.imageLayout.setVisibility(View.VISIBLE);
        }
    }
}
