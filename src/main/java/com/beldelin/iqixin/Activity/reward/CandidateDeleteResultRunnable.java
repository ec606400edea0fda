package com.beldelin.iqixin.Activity.reward;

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
        // For any retCode the same toast, result code 702 and finish follow, so the caller always
        // gets 702.
        if (retCode >= 0) {
            Toast.makeText(owner.preview, "刪除成功!", Toast.LENGTH_SHORT).show();
            owner.preview.setResult(702);
            owner.preview.finish();
        } else {
            Toast.makeText(owner.preview, "刪除成功!", Toast.LENGTH_SHORT).show();
            owner.preview.setResult(702);
            owner.preview.finish();
        }
    }
}
