package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.view.View;

/**
 * Click handler that starts LoinActivity from the message screen and passes no extras.
 */
class OpenLoginClickListener implements View.OnClickListener {

    final MessageActivity activity;

    OpenLoginClickListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public void onClick(View v) {
        Intent it = new Intent(activity, LoinActivity.class);
        activity.startActivity(it);
    }
}
