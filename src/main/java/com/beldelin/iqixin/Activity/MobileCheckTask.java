/*
 * Runnable carrying a phone number that, when run, asks RegisteredNewActivity to request an SMS
 * code for it.
 */
package com.beldelin.iqixin.Activity;

class MobileCheckTask implements Runnable {
    final RegisteredNewActivity activity;
    private final String phone;

    MobileCheckTask(RegisteredNewActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public void run() {
        activity.requestSmsCode(phone);
    }
}
