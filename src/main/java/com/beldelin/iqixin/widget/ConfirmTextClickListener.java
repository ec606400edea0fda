/*
 * On click, passes the text shown in DelSelfTextView's textView to collableView.onConfirm, then
 * clears the collableView reference held by DelSelfTextView.
 */
package com.beldelin.iqixin.widget;

import android.view.View;

class ConfirmTextClickListener implements View.OnClickListener {

    final DelSelfTextView delSelfTextView;

    ConfirmTextClickListener(DelSelfTextView delSelfTextView) {
        this.delSelfTextView = delSelfTextView;
    }

    @Override
    public void onClick(View v) {

        delSelfTextView.collableView.onConfirm(String.valueOf(delSelfTextView.textView.getText()));
        delSelfTextView.collableView = null;
    }

}
