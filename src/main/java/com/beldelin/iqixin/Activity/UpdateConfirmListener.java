package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Positive button of the optional-update dialog: closes the dialog and hands the download address
 * of the new version to the system, which downloads it.
 */
class UpdateConfirmListener implements View.OnClickListener {
    final BaseActivity activity;
    private final String sService;

    UpdateConfirmListener(BaseActivity activity, String sService) {
        this.activity = activity;
        this.sService = sService;
    }

    @Override
    public void onClick(View view) {
        activity.dialogBuilderSelect.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(sService)));
    }
}
