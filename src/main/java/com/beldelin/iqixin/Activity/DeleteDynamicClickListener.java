/*
 * Confirm-button handler for the dialog opened by DynamicItemLongClickListener. It asks
 * DataManager to delete the long-pressed dynamic, removes that row from the adapter, adjusts
 * messageStartIndex, refreshes the tabs and closes the dialog.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.beldelin.iqixin.bean.DynamicListInfo;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.service.DataManager;

class DeleteDynamicClickListener implements View.OnClickListener {
    /**
     * List position captured at long-press time; the adapter index is position - 1.
     */
    private final int position;
    final DynamicItemLongClickListener owner;

    DeleteDynamicClickListener(DynamicItemLongClickListener longClickListener, int itemPosition) {
        this.owner = longClickListener;
        this.position = itemPosition;
    }

    @Override
    public void onClick(View v) {
        DynamicListInfo dynamicListInfo = (DynamicListInfo) this.owner.activity.dynamicAdapter.getItem(this.position - 1);
        long interactId = dynamicListInfo.getInteractID();

        // The delete request uses the id read while the item is still in the adapter, so it must
        // come before removeItem.
        DataManager.getInstance().deleteDynamic(this.owner.activity.handle, interactId);

        this.owner.activity.dynamicAdapter.removeItem(this.position - 1);

        // Decremented by one per deletion, for example 20 becomes 19.
        --this.owner.activity.messageStartIndex;
        this.owner.activity.updateTabs(LoginManager.getInstance().isConnected());
        this.owner.activity.progressDialog.dismiss();
    }
}
