/*
 * Takes the reply of a batch picture upload, parsed as a JSON array of Picture. Each picture is
 * titled from the CorpMedia at the same index in mediaList. All of them are then sent in one
 * UCMedia as the Media parameter of task 1002171, whose reply goes to PictureUploadCallback2. A
 * negative code or an empty reply does nothing.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.CorpMedia;
import com.beldelin.iqixin.bean.Picture;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.UCMedia;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PictureBatchUploadCallback implements BeldeLinService.GetDataCallback {
    final UploadFileActivity activity;
    /**
     * Expected to hold CorpMedia items in upload order; another element type fails the cast when
     * titles are set.
     */
    private final ArrayList mediaList;

    PictureBatchUploadCallback(UploadFileActivity activity, ArrayList mediaList) {
        this.activity = activity;
        this.mediaList = mediaList;
    }

    @Override
    public void onDataLoaded(int resultCode, String jsonString, int flag) {
        if (resultCode >= 0 && !StringUtils.isEmpty(jsonString)) {
            new ArrayList();
            List pictureList = JSON.parseArray(jsonString, Picture.class);

            for (int index = 0; index < pictureList.size(); ++index) {
                // With three pictures and two media, only the first two are retitled and the third
                // keeps its parsed title.
                if (this.mediaList.size() > index) {
                    ((Picture) pictureList.get(index)).setTitle(((CorpMedia) this.mediaList.get(index)).getMediaName());
                }
            }

            UCMedia media = new UCMedia();
            // Times are whole seconds since the epoch, and each comes from its own clock read.
            media.setCTime(System.currentTimeMillis() / 1000L);
            media.setDelOnSucc(1);
            media.setMTime(System.currentTimeMillis() / 1000L);
            media.setMType(1);
            media.setLatitude(0.0D);
            media.setLongitude(0.0D);
            media.setGeoLoc("");
            media.setMIME("image/jpeg");
            media.setPutTime(System.currentTimeMillis() / 1000L);
            media.setPicList(pictureList);
            media.setPicNum(pictureList.size());
            Map params = new HashMap();
            params.put("Media", JSON.toJSONString(media));
            // No try block surrounds this method, so a reply that fastjson cannot parse as an
            // array throws out of onDataLoaded.
            BeldeLinService.getData(new Task(1002171, params), new PictureUploadCallback2(this));
            Logger.info("BELDELIN", "TASK_JNI_PUT_USER_MEDIA 上传多张图片的json为：" + JSON.toJSONString(media));
        }

    }
}
