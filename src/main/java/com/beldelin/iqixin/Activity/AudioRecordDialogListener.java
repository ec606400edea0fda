/*
 * Closes a CustomDialog on AudioRecordActivity and then removes that activity from the shared
 * ActivityStack; the dialog is dismissed before removeActivity is called.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.lifecycle.ActivityStack;

class AudioRecordDialogListener implements android.view.View.OnClickListener {
    final AudioRecordActivity activity;
    private final CustomDialog dialog;

    AudioRecordDialogListener(AudioRecordActivity activity1, CustomDialog customdialog)
    {
        activity = activity1;
        dialog = customdialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        ActivityStack.getInstance().removeActivity(activity);
    }

}
