/*
 * Dismisses the message activity's progress dialog on click and changes nothing else.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

class DismissClickListener2 implements View.OnClickListener
{
    final MessageItemLongClickListener listener;

    DismissClickListener2(final MessageItemLongClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onClick(final View v)
    {
        this.listener.activity.progressDialog.dismiss();
    }
}
