/*
 * Handles the confirm button of the media delete dialog in MediaPagerAdapter. It dismisses the
 * dialog, removes the item at the captured position and refreshes the adapter. It then sends the
 * same task code as DeleteAudioClick, keyed by the item's FID.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.bean.CorpMedia;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;

import java.util.HashMap;
import java.util.Map;

class DeleteMediaClick implements View.OnClickListener {
    final MediaPagerAdapter adapter;
    private final int position;
    private final CustomDialog dialog;
    private final CorpMedia media;

    DeleteMediaClick(MediaPagerAdapter adapter, CustomDialog dialog, CorpMedia media, int i) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.media = media;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("MediaFid", this.media.getFID());
        Logger.info("APPLOG", "删除文件的fid corpMedia.getFID():" + this.media.getFID());
        // The list shrinks before the reply arrives; DeleteMediaCallback only reports the outcome.
        this.adapter.mediaList.remove(this.position);
        this.adapter.refresh();
        BeldeLinService.getData(new Task(1002172, map), new DeleteMediaCallback(this));
    }
}
