/*
 * Exposes a view's width for reading and writing. A new width goes into the layout params and
 * takes effect after the next layout pass, and only then does getWidth report it.
 */
package com.beldelin.iqixin.video;

import android.view.View;

class ViewWidthHolder2
{
    
    final VideoRecordTESTActivity activity;
    View view;
    
    public ViewWidthHolder2(VideoRecordTESTActivity activity, View view)
    {
        this.activity = activity;
        this.view = view;
    }
    
    public int getWidth()
    {
        return this.view.getWidth();
    }
    
    public void setWidth(int width)
    {
        android.view.ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width;
        view.requestLayout();
    }
}
