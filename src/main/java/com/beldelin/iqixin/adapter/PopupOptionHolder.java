/*
 * Caches the label view of one row for PopupOptionAdapter.
 */
package com.beldelin.iqixin.adapter;

import android.widget.TextView;

// holder
class PopupOptionHolder {

    TextView label;
}
