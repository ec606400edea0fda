/*
 * Handles a click on the popup's create-resume link: it notifies the owner's callback if one is
 * set, then always dismisses the popup.
 */
package com.beldelin.iqixin.Activity.reward;

import android.view.View;

class CreateResumeClickListener implements View.OnClickListener {
    final DesirePopupWindow owner;

    CreateResumeClickListener(DesirePopupWindow desirePopupWindow) {
        this.owner = desirePopupWindow;
    }

    @Override
    public void onClick(View v) {
        if (owner.callBack!=null) {
            owner.callBack.onCreateResume();
        }
        owner.dismiss();
    }

}
