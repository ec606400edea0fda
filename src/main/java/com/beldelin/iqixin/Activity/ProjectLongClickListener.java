/*
 * Opens a confirmation dialog when a project row is long-pressed. Its confirm button deletes that
 * row through DeleteConfirmListener, and its cancel button only closes it through
 * DeleteCancelListener.
 */
package com.beldelin.iqixin.Activity;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;

class ProjectLongClickListener implements AdapterView.OnItemLongClickListener {
    final ProjectExperienceListActivity activity ;

    ProjectLongClickListener(ProjectExperienceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        // Both button listeners get this same dialog instance, so either one can dismiss it.
        final CustomDialog dialog = CustomDialog.getInstance((Context) activity);
        dialog.setHeaderText("删除项目经历").setTitleColor("#555555")
                .setDividerColor("#11000000")
                .setMessage("是否确定删除该条项目经历,删除后将不能恢复")
                .setMessageColor("#555555").setBackgroundColor("#fbfbfb")
                .setIcon(activity.getResources().getDrawable(R.drawable.icon))
                .setTouchDismissible(true).setDuration(200)
                .setEffect(Effectstype.Fall).setPositiveButton("确定")
                .setNegativeButton("取消")
                .setPositiveClickListener(new DeleteConfirmListener(this, dialog, position))
                .setNegativeClickListener(new DeleteCancelListener(this, dialog))
                .show();

        // Returning true consumes the long press, so the list does not also fire an item click for
        // the same touch.
        return true;
    }
}
