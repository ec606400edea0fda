package com.beldelin.iqixin.Activity;

/**
 * Runnable holding an account string. Running it calls the activity's requestMailCode with that
 * account on the executing thread.
 */
class SendEmailCodeRunnable implements Runnable {
    final ForgetPassWordActivity activity;
    private final String account;
    SendEmailCodeRunnable(ForgetPassWordActivity forgetPassWordActivity, String text) {
        activity = forgetPassWordActivity;
        account = text;
    }

    @Override
    public void run() {
        activity.requestMailCode(account);
    }
}
