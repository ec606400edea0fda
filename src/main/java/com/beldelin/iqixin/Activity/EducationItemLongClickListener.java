/*
 * Handles a long press on an education row by showing a confirmation dialog. Its buttons are wired
 * to the delete-confirm and cancel listeners. The row position is captured in the confirm
 * listener, so deletion happens only after the user agrees.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;
import com.beldelin.iqixin.R;

class EducationItemLongClickListener implements AdapterView.OnItemLongClickListener {
    final EducationBackgroundListActivity activity;
    EducationItemLongClickListener(EducationBackgroundListActivity educationBackgroundListActivity) {
        activity = educationBackgroundListActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int position, long id) {
        // The same dialog object is passed to both button listeners so that each of them can
        // dismiss it.
        CustomDialog dialog = CustomDialog.getInstance(activity);
        dialog.setHeaderText("删除教育经历").setTitleColor("#555555").setDividerColor("#11000000")
                .setMessage("是否确定删除该条教育经历,删除后将不能恢复").setMessageColor("#555555").setBackgroundColor("#fbfbfb").setIcon(activity.getResources().getDrawable(R.drawable.icon))
                .setTouchDismissible(true)
                .setDuration(200)
                .setEffect(Effectstype.Fall)
                .setPositiveButton("确定").setNegativeButton("取消")
                .setPositiveClickListener(new EducationDeleteConfirmListener(this, dialog, position))
                .setNegativeClickListener(new EducationDeleteCancelListener(this, dialog))
                .show();
        // Returning true consumes the long press, so the ordinary item click does not also open
        // the detail screen.
        return true;
    }
}
