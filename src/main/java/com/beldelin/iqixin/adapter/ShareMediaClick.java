/*
 * Collects another user's media into the current user's space. On confirm, the dialog closes and
 * the CorpMedia is restamped with the adapter's user id and the current time. It is then
 * serialized to JSON and sent as a task through BeldeLinService, with ShareMediaCallback reporting
 * the reply.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.bean.CorpMedia;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.service.BeldeLinService;

import java.util.HashMap;
import java.util.Map;

class ShareMediaClick implements View.OnClickListener {

    final MediaPagerAdapter adapter;
    private final CustomDialog dialog;
    private final CorpMedia media;

    ShareMediaClick(MediaPagerAdapter adapter, CustomDialog dialog, CorpMedia media) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.media = media;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Map<String, Object> map = new HashMap<String, Object>();
        // Changes the passed object in place before serializing it.
        media.setObjID(adapter.currentUserId);
        // MTime is stored in whole seconds: 12,345 ms becomes 12.
        media.setMTime(System.currentTimeMillis() / 1000);
        map.put("Media", JSON.toJSONString(media));
        BeldeLinService.getData(new Task(1002176,
                                       map),
                              new ShareMediaCallback(this));
    }
}
