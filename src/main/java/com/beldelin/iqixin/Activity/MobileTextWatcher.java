/*
 * Resets the verification-code button and the phone field's marker whenever the phone text
 * changes, so a running count-down does not carry over to a different number.
 */
package com.beldelin.iqixin.Activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.beldelin.iqixin.R;

class MobileTextWatcher implements TextWatcher {
    final RegisteredNewActivity activity;

    MobileTextWatcher(RegisteredNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.countDownTimer.cancel();
        // cancel stops the ticks without calling onFinish, so it is called by hand to re-enable
        // the button; its retry label is then overwritten with the first-time text.
        activity.countDownTimer.onFinish();
        activity.getAnthCodeButton.setText("获取验证码");
        activity.getAnthCodeButton.setBackgroundResource(R.drawable.common_forgetp_orange_bg_on);
        // Clears the invalid-number marker set by MobileFocusListener.
        activity.mobileInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
