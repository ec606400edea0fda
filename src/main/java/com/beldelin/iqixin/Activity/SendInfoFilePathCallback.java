/*
 * Plays an audio file once the service reports where it is, using netPath as the location. A
 * failed lookup does nothing: no message and no playback.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.service.BeldeLinService;

/**
 * 通过路径添加文件
 */
class SendInfoFilePathCallback implements BeldeLinService.GetFilePathCallback {
    final SendInfoActivity activity;

    SendInfoFilePathCallback(SendInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(boolean isSuccess, String localPath,
                             String netPath) {
        if (isSuccess) {
            activity.playAudioFile(netPath);
        }
    }
}
