package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Positive button of the optional update offered in the settings: closes the dialog and hands the
 * download address of the new version to the system, which downloads it.
 */
class SelectUpdateClickListener implements View.OnClickListener {
    final SettingActivity activity;
    private final String filePath;

    SelectUpdateClickListener(SettingActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onClick(View view) {
        activity.updateDialog.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(filePath)));
    }
}
