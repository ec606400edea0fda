/*
 * Long-press handler for the dynamic list that opens a confirmation dialog. The confirm button
 * deletes the row through DeleteDynamicClickListener and the cancel button closes the dialog
 * through CancelDeleteClickListener.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.beldelin.iqixin.R;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;

class DynamicItemLongClickListener implements AdapterView.OnItemLongClickListener {


    final MessageActivity activity;

    DynamicItemLongClickListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The dialog is stored in activity.progressDialog because both button listeners reach it
        // through owner.activity to dismiss it.
        activity.progressDialog = CustomDialog.getInstance(activity);
        Effectstype effect = Effectstype.Fall;
        activity.progressDialog.setHeaderText("删除动态").setTitleColor("#555555")
                .setDividerColor("#11000000").setMessage("是否确定删除该条消息动态，删除后将不能恢复")
                .setMessageColor("#555555").setBackgroundColor("#fbfbfb")
                .setIcon(activity.getResources().getDrawable(R.drawable.icon))
                .setTouchDismissible(true).setDuration(200).setEffect(effect)
                .setPositiveButton("确定").setNegativeButton("取消")
                .setPositiveClickListener(new DeleteDynamicClickListener(DynamicItemLongClickListener.this, position))
                .setNegativeClickListener(new CancelDeleteClickListener(DynamicItemLongClickListener.this)).show();
        // Returning true consumes the long press, so the list does not also deliver an item click
        // for it.
        return true;
    }
}
