/*
 * Looks up a timeline row's time text, description, circle marker and connector line once per
 * created row; RewardStatusAdapter resizes the connector, a TextView used as a line, on each bind.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

class RewardStatusViewHolder extends BaseViewHolder {
    TextView timeView;
    TextView describeView;
    ImageView circleIcon;
    TextView verticalLine;
    final RewardStatusAdapter adapter12;

    public RewardStatusViewHolder(RewardStatusAdapter adapter, View itemView) {
        super(adapter, itemView);
        adapter12 = adapter;
        timeView = (TextView) itemView.findViewById(R.id.describe_time);
        describeView = (TextView) itemView.findViewById(R.id.describe);
        circleIcon = (ImageView) itemView.findViewById(R.id.circle_icon);
        verticalLine = (TextView) itemView.findViewById(R.id.vertical_line);
    }

}
