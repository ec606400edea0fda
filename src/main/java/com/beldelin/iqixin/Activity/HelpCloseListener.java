package com.beldelin.iqixin.Activity;

import android.view.View;

/**
 * Close button handler for the help screen; a click simply finishes the activity.
 */
class HelpCloseListener implements View.OnClickListener {
    final HelpActivity activity;
    HelpCloseListener(HelpActivity helpActivity) {
        activity = helpActivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
