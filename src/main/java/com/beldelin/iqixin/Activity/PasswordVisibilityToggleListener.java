package com.beldelin.iqixin.Activity;

import android.text.InputType;
import android.view.View;

import com.beldelin.iqixin.R;

/**
 * Toggles the new-password field between visible and masked text on each click and swaps the eye
 * icon to match. isCodeSent holds the current state.
 */
class PasswordVisibilityToggleListener implements View.OnClickListener {
    final ForgetPassWordActivity activity;
    PasswordVisibilityToggleListener(ForgetPassWordActivity forgetPassWordActivity) {
        activity = forgetPassWordActivity;
    }

    @Override
    public void onClick(View view) {
        // False means the password is masked, so this click reveals it and flips the flag.
        if (!activity.isCodeSent) {
            activity.isCodeSent = true;
            activity.watchPasswordView.setImageResource(R.drawable.forget_eye_on);
            activity.newPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

        } else {
            activity.isCodeSent = false;
            activity.watchPasswordView.setImageResource(R.drawable.forget_eye_down);

            // TYPE_CLASS_TEXT is kept in both states, so only the variation changes.
            activity.newPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
    }
}
