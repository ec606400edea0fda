/*
 * Caches one location row's views plus the adapter position the row currently shows, which is read
 * back on click.
 */
package com.beldelin.iqixin.Activity.reward;

import android.widget.RelativeLayout;
import android.widget.TextView;

class LocationItemHolder {
        TextView title;
        TextView hint;
        int position;
        RelativeLayout bar;
        TextView barHint;
    }
