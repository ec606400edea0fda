/*
 * Checks the phone field when it loses focus: empty input gets a prompt for the account, a valid
 * number starts the activity's registration check, and an invalid one gets a marker drawable plus
 * a toast; gaining focus only logs.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.Toast;

import com.beldelin.iqixin.R;
import com.beldelin.iqixin.utils.Logger;

class MobileFocusListener implements View.OnFocusChangeListener {
    final RegisteredNewActivity activity;

    MobileFocusListener(RegisteredNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View arg0, boolean arg1) {
        if (arg1) {
            Logger.info("RegisteredNewActivity", "获得焦点");
        } else {
            String phone = activity.mobileInput.getText().toString();
            if (phone == null || "".equals(phone)) {
                Toast.makeText(activity, "请填写帐号！", Toast.LENGTH_SHORT).show();
            } else {
                if (activity.isValidPhone(phone)) {
                    activity.startRegCheck(phone); // 输入正确，判断是否已经注册
                    Logger.info("RegisteredNewActivity", "输入正确");
                } else {
                    // Drawable ids are left, top, right, bottom, so only the right end shows the
                    // off-state marker; MobileTextWatcher clears it on the next edit.
                    activity.mobileInput.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            R.drawable.reg_account_checked_bg_off, 0);
                    Toast.makeText(activity, "请填写正确的手机号！", Toast.LENGTH_SHORT).show();
                }

            }
            Logger.info("RegisteredNewActivity", "失去焦点");
        }
    }
}
