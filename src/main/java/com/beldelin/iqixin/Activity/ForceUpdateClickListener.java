package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Positive button of the forced update offered in the settings: hands the download address of the
 * new version to the system. The dialog is not dismissed, so the old version stays blocked.
 */
class ForceUpdateClickListener implements View.OnClickListener {
    final SettingActivity activity;
    private final String filePath;

    ForceUpdateClickListener(SettingActivity activity, String filePath) {
        this.activity = activity;
        this.filePath = filePath;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(filePath)));
    }
}
