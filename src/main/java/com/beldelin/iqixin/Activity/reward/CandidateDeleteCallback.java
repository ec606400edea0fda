/*
 * Takes the reward module's candidate-deletion result, logs its return code, and hands that code
 * to a runnable on the preview screen's UI thread, which shows the outcome and closes the screen.
 */
package com.beldelin.iqixin.Activity.reward;

import com.beldelin.iqixin.Module.RewardModuleCallBack;
import com.beldelin.iqixin.utils.Logger;

class CandidateDeleteCallback extends RewardModuleCallBack {
    final RecommendPersonPreview preview;

    CandidateDeleteCallback(RecommendPersonPreview preview) {
        this.preview = preview;
    }

    @Override
    public void candidateDel(int retCode) {
        Logger.warn("linhao", "retCode:" + retCode);
        preview.runOnUiThread(new CandidateDeleteResultRunnable(this, retCode));
    }
}
