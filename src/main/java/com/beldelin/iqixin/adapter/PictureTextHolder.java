package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

/**
 * Finds the text row's message view and makes the owning PictureAdapter its click listener, so a
 * tap shows that adapter's toast.
 */
class PictureTextHolder extends BaseViewHolder
{
    TextView messageView;

    public PictureTextHolder(PictureAdapter adapter, View view)
    {
        super(adapter, view);
        this.messageView = (TextView) view.findViewById(R.id.txtv_Test);
        this.messageView.setOnClickListener(adapter);
    }
}
