/*
 * Handles the confirm button of the delete dialog. It removes the comment from the list at once
 * and then asks the server to delete it by its comment id, with DeleteCommentCallback reporting
 * the outcome.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.service.BeldeLinService;

import java.util.HashMap;
import java.util.Map;

class DeleteCommentConfirmListener implements View.OnClickListener {

    private final CustomDialog dialog;
    private final int position;
    final CommentListAdapter2 adapter;

    DeleteCommentConfirmListener(CommentListAdapter2 adapter, CustomDialog dialog, int position) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Map<String,Object> params = new HashMap<>();
        // The id must be read before remove, because removing the row shifts every later item down
        // one index.
        params.put("CmtId", adapter.items.get(position).getCmtID());
        // The row leaves the list before the server answers, and notifyDataSetChanged redraws it
        // right away.
        adapter.items.remove(position);
        adapter.notifyDataSetChanged();
        BeldeLinService.getData(new Task(1002161, params), new DeleteCommentCallback(this));
    }
}
