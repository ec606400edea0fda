package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Positive button of the forced-update dialog: hands the download address of the new version to
 * the system. The dialog is not dismissed, so the old version stays blocked.
 */
class ForceUpdateListener implements View.OnClickListener {
    final BaseActivity activity;
    private final String sService;

    ForceUpdateListener(BaseActivity activity, String sService) {
        this.activity = activity;
        this.sService = sService;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sService)));
    }
}
