package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

/**
 * Runs when the user confirms a resend for the record at a fixed position: it hides the message
 * view, shows the progress view, starts a ResendTask on a new thread and closes the dialog.
 */
class ResendClickListener implements View.OnClickListener
{
    final ChatRecordAdapter owner;
    private final int            position;
    private final View           messageView;
    private final View           progressView;
    private final CustomDialog   dialog;

    ResendClickListener(ChatRecordAdapter owner, View messageView, View progressView, CustomDialog dialog, int position)
    {
        this.owner = owner;
        this.messageView = messageView;
        this.progressView = progressView;
        this.dialog = dialog;
        this.position = position;
    }

    public void onClick(View v)
    {
        this.messageView.setVisibility(View.GONE);
        this.progressView.setVisibility(View.VISIBLE);
        // The native resend runs off the UI thread; only the visibility changes and the dismiss
        // happen here.
        new Thread(new ResendTask(this, this.position)).start();
        this.dialog.dismiss();
    }
}
