package com.beldelin.iqixin.Activity;

/**
 * Runnable that carries an account string. When run, it calls the activity's retrievePassword with
 * that account on whichever thread executes it.
 */
class ForgetPasswordSubmitRunnable implements Runnable {
    final ForgetPassWordActivity activity;
    private final String account;
    ForgetPasswordSubmitRunnable(ForgetPassWordActivity forgetPassWordActivity, String text) {
        activity = forgetPassWordActivity;
        account = text;
    }

    @Override
    public void run() {
        activity.retrievePassword(account);
    }
}
