/*
 * Handles the confirm button of the desired-job popup: it passes the EditText's current text,
 * possibly empty, to the callback when one is set, then dismisses the popup either way.
 */
package com.beldelin.iqixin.Activity.reward;

import android.view.View;

class DesireConfirmListener implements View.OnClickListener {
    final DesirePopupWindow owner;

    DesireConfirmListener(DesirePopupWindow desirePopupWindow) {
        this.owner = desirePopupWindow;
    }

    @Override
    public void onClick(View v) {
        if (owner.callBack!=null) {
            owner.callBack.onDesireJob(owner.desireJob.getText().toString());
        }
        owner.dismiss();
    }
}
