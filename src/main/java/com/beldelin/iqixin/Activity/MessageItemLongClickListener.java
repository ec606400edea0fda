/*
 * Long-press handler for the message list that shows a confirmation dialog through the shared
 * CustomDialog. Its confirm button is wired to ClearUnreadClickListener with the raw position and
 * its cancel button to DismissClickListener2.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.beldelin.iqixin.R;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;

class MessageItemLongClickListener implements AdapterView.OnItemLongClickListener {


    final MessageActivity activity;

    MessageItemLongClickListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The dialog is kept in activity.progressDialog, where button handlers built with this
        // listener as owner can reach it.
        activity.progressDialog = CustomDialog.getInstance(activity);
        Effectstype effect = Effectstype.Fall;
        activity.progressDialog.setHeaderText("删除消息").setTitleColor("#555555")
                .setDividerColor("#11000000").setMessage("是否确定删除该条消息对象，删除后将不能恢复")
                .setMessageColor("#555555").setBackgroundColor("#fbfbfb")
                .setIcon(activity.getResources().getDrawable(R.drawable.icon))
                .setTouchDismissible(true).setDuration(200).setEffect(effect)
                .setPositiveButton("确定").setNegativeButton("取消")
                .setPositiveClickListener(new ClearUnreadClickListener(MessageItemLongClickListener.this, position))
                .setNegativeClickListener(new DismissClickListener2(MessageItemLongClickListener.this)).show();
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }
}
