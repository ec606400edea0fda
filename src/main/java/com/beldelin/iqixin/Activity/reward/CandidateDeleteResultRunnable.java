package com.beldelin.iqixin.Activity.reward;

import android.app.Activity;
import android.widget.Toast;

/**
 * Shows the delete result, then closes the preview.
 */
class CandidateDeleteResultRunnable implements Runnable {
    final CandidateDeleteCallback owner;

    private final int retCode;

    CandidateDeleteResultRunnable(CandidateDeleteCallback owner, int retCode) {
        this.owner = owner;
        this.retCode = retCode;
    }

    @Override
    public void run() {
        // A non-negative retCode gives the success toast and result code 702; a negative one gives a
        // failure toast and RESULT_CANCELED. Both then finish.
        if (retCode >= 0) {
            Toast.makeText(owner.preview, "刪除成功!", Toast.LENGTH_SHORT).show();
            owner.preview.setResult(702);
            owner.preview.finish();
        } else {
            Toast.makeText(owner.preview, "刪除失敗!", Toast.LENGTH_SHORT).show();
            owner.preview.setResult(Activity.RESULT_CANCELED);
            owner.preview.finish();
        }
    }
}
