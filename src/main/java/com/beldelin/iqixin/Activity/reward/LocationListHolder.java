/*
 * Caches a list row's label and checkbox plus the adapter position the row currently shows.
 */
package com.beldelin.iqixin.Activity.reward;

import android.widget.CheckBox;
import android.widget.TextView;

class LocationListHolder {
        TextView label;
        CheckBox checkBox;
        int position;
    }
