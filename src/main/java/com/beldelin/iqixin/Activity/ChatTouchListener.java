/*
 * Closes at most one input panel per touch on the chat screen. The priority is the custom keyboard
 * view first, then the emoji layout, else the soft keyboard for editText.
 */
package com.beldelin.iqixin.Activity;

import android.view.MotionEvent;
import android.view.View;

class ChatTouchListener implements View.OnTouchListener {
    final ChatActivity activity;

    ChatTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.keyboardView.getVisibility() == View.VISIBLE)
            activity.keyboardView.setVisibility(View.GONE);
        else if (activity.faceLayout.getVisibility() == View.VISIBLE)
            activity.faceLayout.setVisibility(View.GONE);
        else
            activity.hideKeyboard(activity, activity.editText);
        // Returning false leaves the touch unconsumed, so the touched view still handles it
        // normally.
        return false;
    }
}
