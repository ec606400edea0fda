/*
 * Confirms deletion of one audio item. The row is removed from the adapter at once, and a delete
 * request keyed by the item's FID is sent through BeldeLinService, with DeleteAudioCallback
 * handling the reply.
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

class DeleteAudioClick implements View.OnClickListener {
    final CompanyAudioAdapter adapter;
    private final CustomDialog dialog;
    private final CorpMedia media;
    /**
     * Index captured when the dialog opened; it names the right row only if the list is unchanged
     * since then.
     */
    private final int position;

    DeleteAudioClick(CompanyAudioAdapter adapter, CustomDialog dialog, CorpMedia media, int position) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.media = media;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("MediaFid", media.getFID());
        Logger.info("APPLOG", "删除文件的fid corpMedia.getFID():" + media.getFID());
        // The row is removed before the server replies, so the list does not wait for the request.
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
        BeldeLinService.getData(new Task(1002172,
                                       map),
                              new DeleteAudioCallback(this));
    }
}
