/*
 * Click listener for a CustomDialog button shown from ChatRecordAdapter. It keeps the dialog it
 * was given and, when tapped, closes that one dialog.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;

class DialogDismissListener4 implements View.OnClickListener
{
    final ChatRecordAdapter owner;
    private final CustomDialog   dialog;

    DialogDismissListener4(ChatRecordAdapter owner, CustomDialog dialog)
    {
        this.owner = owner;
        this.dialog = dialog;
    }

    /**
     * Only closes the dialog, and nothing is resent.
     */
    public void onClick(View v)
    {
        this.dialog.dismiss();
    }
}
