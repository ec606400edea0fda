/*
 * Receives a view's single clicks and double clicks as separate callbacks.
 */
package com.beldelin.iqixin.widget;

import android.view.View;

public abstract interface OnDoubleClickListener {
    public void onSingleClick(View v);

    public void onDoubleClick(View v);
}
