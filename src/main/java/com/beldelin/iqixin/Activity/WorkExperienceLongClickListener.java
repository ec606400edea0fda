/*
 * On a long press of a work experience row, shows a confirmation dialog titled for deletion. The
 * dialog's confirm listener receives the pressed position and starts the delete through the
 * activity; its cancel listener just closes it.
 */
package com.beldelin.iqixin.Activity;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;

/**
 * 删除工作经历.
 *
 */
class WorkExperienceLongClickListener implements AdapterView.OnItemLongClickListener {

    final WorkExperienceListActivity activity;

    WorkExperienceLongClickListener(WorkExperienceListActivity activity){
        this.activity = activity;
    }


    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The dialog is taken from CustomDialog.getInstance with the activity as context and is
        // configured through its chained setters before show.
        final CustomDialog dialog = CustomDialog.getInstance((Context) activity);
        Effectstype effect = Effectstype.Fall;
        dialog.setHeaderText("删除工作经历").setTitleColor("#555555").setDividerColor("#11000000")
                .setMessage("是否确定删除该条工作经历,删除后将不能恢复").setMessageColor("#555555").setBackgroundColor("#fbfbfb")
                .setIcon(activity.getResources().getDrawable(R.drawable.icon)).setTouchDismissible(true).setDuration(200)
                .setEffect(effect).setPositiveButton("确定").setNegativeButton("取消")
                .setPositiveClickListener(new WorkExperienceDeleteConfirmListener(this, dialog, position))
                .setNegativeClickListener(new WorkExperienceDeleteCancelListener(this, dialog)).show();
        // Returning true marks the long press as handled, so Android does not follow it with a
        // normal item click.
        return true;
    }
}
