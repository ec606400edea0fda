/*
 * Caches the label view of one row for PopupOptionAdapterV2.
 */
package com.beldelin.iqixin.adapter;

import android.widget.TextView;

// holder
class PopupOptionHolderV2 {

    TextView label;
}
