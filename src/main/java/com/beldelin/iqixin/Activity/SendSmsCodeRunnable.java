package com.beldelin.iqixin.Activity;

/**
 * Runnable holding an account string. Running it calls the activity's requestPhoneCode with that
 * account on the executing thread.
 */
class SendSmsCodeRunnable implements Runnable {
    final ForgetPassWordActivity activity;
    private final String account;
    SendSmsCodeRunnable(ForgetPassWordActivity forgetPassWordActivity, String text) {
        activity = forgetPassWordActivity;
        account = text;
    }

    @Override
    public void run() {
        activity.requestPhoneCode(account);
    }
}
