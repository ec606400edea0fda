package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

/**
 * Finds the image row's text and image views and makes the owning PictureAdapter their click
 * listener. Taps then reach PictureAdapter.onClick, which tells the two views apart by ID.
 */
class PictureImageHolder extends BaseViewHolder
{
    ImageView imageView;
    TextView  textView;

    public PictureImageHolder(PictureAdapter adapter, View view)
    {
        super(adapter, view);
        this.textView = (TextView) view.findViewById(R.id.txtv_Test2);
        this.textView.setOnClickListener(adapter);
        this.imageView = (ImageView) view.findViewById(R.id.imgv_Test);
        this.imageView.setOnClickListener(adapter);
    }
}
