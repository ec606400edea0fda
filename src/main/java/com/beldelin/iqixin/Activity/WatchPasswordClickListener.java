/*
 * Toggles password visibility on the registration screen, using the activity's isBusy flag as the
 * current state: true means the password is shown as plain text with the open-eye icon, false
 * means masked.
 */
package com.beldelin.iqixin.Activity;

import android.text.InputType;
import android.view.View;

import com.beldelin.iqixin.R;

class WatchPasswordClickListener implements View.OnClickListener {
    final RegisteredNewActivity activity;

    WatchPasswordClickListener(RegisteredNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        if (!activity.isBusy) {
            activity.isBusy = true;
            activity.watchPasswordIcon.setImageResource(R.drawable.forget_eye_on);
            // The text class is combined with the visible-password variation here and with the
            // password variation below, which switches masking on and off.
            activity.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            activity.isBusy = false;
            activity.watchPasswordIcon.setImageResource(R.drawable.forget_eye_down);
            activity.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }
}
