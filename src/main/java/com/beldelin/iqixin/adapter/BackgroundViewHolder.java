package com.beldelin.iqixin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds the three widgets of a background row, so getView looks each one up only once per inflated
 * view.
 */
class BackgroundViewHolder
{
    ImageView backgroundImage;
    ImageView selectedIcon;
    TextView  descriptionView;
}
