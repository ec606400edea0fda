/*
 * Runnable holding the account, password and verification code from the register click and, when
 * run, passing them to RegisteredNewActivity's sendRegistration.
 */
package com.beldelin.iqixin.Activity;

class RegisterTask implements Runnable {
    final RegisteredNewActivity activity;
    private final String account;
    private final String password;
    private final String code;

    RegisterTask(RegisteredNewActivity activity, String account, String password, String code) {
        this.activity = activity;
        this.account = account;
        this.password = password;
        this.code = code;
    }

    @Override
    public void run() {
        activity.sendRegistration(account, password, code);
    }
}
