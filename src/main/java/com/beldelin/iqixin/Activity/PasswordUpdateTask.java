/*
 * Carries the old and new passwords onto a worker thread and calls
 * ChangePasswordActivity.changePassword there, reaching the activity through the listener that
 * created this task.
 */
package com.beldelin.iqixin.Activity;

class PasswordUpdateTask implements Runnable {
    final ChangePasswordClickListener listener;
    private final String oldPassword;
    private final String newPassword;

    PasswordUpdateTask(ChangePasswordClickListener listener, String oldPassword, String newPassword) {
        this.listener = listener;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    @Override
    public void run() {
        listener.activity.changePassword(oldPassword, newPassword);
    }
}
