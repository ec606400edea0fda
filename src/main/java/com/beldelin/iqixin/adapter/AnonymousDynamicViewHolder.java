package com.beldelin.iqixin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Widget fields for one row of the public (anonymous) dynamic feed, filled in
 * AnonymousDynamicAdapter.bindView.
 */
class AnonymousDynamicViewHolder {
    final AnonymousDynamicAdapter adapter;
    ImageView headIcon;
    TextView nickName, message, time, termType;

    AnonymousDynamicViewHolder(AnonymousDynamicAdapter adapter) {
        this.adapter = adapter;
    }
}
