package com.beldelin.iqixin.Activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Closes the head-picture popup when a touch is released outside anchorView's rectangle.
 */
class OutsideTouchListener implements View.OnTouchListener {
    final EditResumeActivity activity;
    private final View anchorView;
    OutsideTouchListener(EditResumeActivity editResumeActivity, View view) {
        activity = editResumeActivity;
        anchorView = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int top = anchorView.getTop();
        int bottom = anchorView.getBottom();
        int left= anchorView.getLeft();
        int right=anchorView.getRight();
        // getX and getY are relative to the touched view, while getTop and the others are relative
        // to anchorView's parent. The test therefore holds only when both share that coordinate
        // space.
        int x = (int)event.getX();
        int y = (int)event.getY();

        //点击弹窗外区域时关闭弹窗
        if(event.getAction() == MotionEvent.ACTION_UP){
            // Edges count as inside, so a release at exactly y == top keeps the popup open.
            if(y<top || y> bottom || x<left || x>right){
                activity.headPicPopup.dismiss();
            }
        }
        // Every touch event is consumed, whether inside or outside.
        return true;
    }
}
