/*
 * Groups the five views of one feed row that bindView looks up.
 */
package com.beldelin.iqixin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class DynamicViewHolder {
    ImageView headerIcon;
    TextView termTypeText, nicknameText, messageText, timeText;
}
