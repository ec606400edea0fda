/*
 * Dismisses the desired-job popup when its content view is clicked.
 */
package com.beldelin.iqixin.Activity.reward;

import android.view.View;

class PopupDismissListener implements View.OnClickListener {
    final DesirePopupWindow owner;

    PopupDismissListener(DesirePopupWindow desirePopupWindow) {
        this.owner = desirePopupWindow;
    }

    @Override
    public void onClick(View v) {
        owner.dismiss();
    }

}
