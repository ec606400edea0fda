/*
 * Runnable carrying the entered text that, when run, asks RegisteredNewActivity whether that
 * account is already registered.
 */
package com.beldelin.iqixin.Activity;

class RegCheckTask implements Runnable {
    final RegisteredNewActivity activity;
    private final String text;

    RegCheckTask(RegisteredNewActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.checkUserRegistered(text);
    }
}
