/*
 * Tracks upload progress broadcasts for UploadFileActivity. For each CommonFileUploadAction
 * intent, the file id extra is stored in pendingFid and compared, ignoring case, with picFid,
 * audioFid, videoFid and docFid in that order. The first match drives that section's progress bar.
 * At 100 or more, the bar goes back to 0, the section's visibility setter gets 1, a toast is shown
 * and the fid is emptied, so later broadcasts for that file fall through to the final branch.
 */
package com.beldelin.iqixin.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

class UploadProgressReceiver extends BroadcastReceiver {
    final UploadFileActivity activity;

    UploadProgressReceiver(UploadFileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with any other action leave the activity unchanged.
        if (intent.getAction().equals("CommonFileUploadAction")) {
            Logger.info("BELDELIN", "ConstantConfig.COMMON_FILE_TRANSFER_FILEFID :CommonFileTransferFilefidpicFid :" + this.activity.picFid + "audioFid :" + this.activity.audioFid + "videoFid :" + this.activity.videoFid + "binaryFid :" + this.activity.docFid);
            // pendingFid is overwritten by every broadcast of this action, including ones that
            // match none of the four fids.
            this.activity.pendingFid = intent.getStringExtra("CommonFileTransferFilefid");
            int progress;
            // An empty slot never matches, so an emptied fid can't pair with an empty or missing
            // extra. Because case is ignored, "AB12" matches "ab12", and if two slots hold the
            // same fid, the picture branch wins.
            if (!StringUtils.isEmpty(this.activity.pendingFid) &&
            	!StringUtils.isEmpty(this.activity.picFid) &&
                this.activity.pendingFid.toLowerCase().equals(this.activity.picFid.toLowerCase())) {
                // A broadcast without the progress extra reads 0 and leaves the bar at 0.
                progress = intent.getIntExtra("CommonFileTransferProgress", 0);
                this.activity.picProgressBar.setProgress(progress);
                // A value past 100, such as 105, also counts as complete.
                if (progress >= 100) {
                    this.activity.picProgressBar.setProgress(0);
                    this.activity.setPicVisibility(1);
                    Toast.makeText(this.activity.getApplicationContext(), "文件上传成功!", 2000).show();
                    this.activity.picFid = "";
                }

                Logger.info("BELDELIN", "Pic正在上传文件...并且已经回调到class UploadFileReceiver extends BroadcastReceiver {");
            } else if (!StringUtils.isEmpty(this.activity.pendingFid) && !StringUtils.isEmpty(this.activity.audioFid) && this.activity.pendingFid.toLowerCase().equals(this.activity.audioFid.toLowerCase())) {
                progress = intent.getIntExtra("CommonFileTransferProgress", 0);
                this.activity.audioProgressBar.setProgress(progress);
                if (progress >= 100) {
                    this.activity.audioProgressBar.setProgress(0);
                    this.activity.setAudioVisibility2(1);
                    Toast.makeText(this.activity.getApplicationContext(), "文件上传成功!", 2000).show();
                    this.activity.audioFid = "";
                }

                Logger.info("BELDELIN", "Audio正在上传文件...并且已经回调到class UploadFileReceiver extends BroadcastReceiver {");
            } else if (!StringUtils.isEmpty(this.activity.pendingFid) && !StringUtils.isEmpty(this.activity.videoFid) && this.activity.pendingFid.toLowerCase().equals(this.activity.videoFid.toLowerCase())){
                progress = intent.getIntExtra("CommonFileTransferProgress", 0);
                this.activity.videoProgressBar.setProgress(progress);
                if (progress >= 100) {
                    this.activity.setVideoVisibility(1);
                    this.activity.videoProgressBar.setProgress(0);
                    Toast.makeText(this.activity.getApplicationContext(), "文件上传成功!", 2000).show();
                    this.activity.videoFid = "";
                }

                Logger.info("BELDELIN", "Video正在上传文件...并且已经回调到class UploadFileReceiver extends BroadcastReceiver {");
            } else if (!StringUtils.isEmpty(this.activity.pendingFid) && !StringUtils.isEmpty(this.activity.docFid) && this.activity.pendingFid.toLowerCase().equals(this.activity.docFid.toLowerCase())){
                progress = intent.getIntExtra("CommonFileTransferProgress", 0);
                this.activity.docProgressBar.setProgress(progress);
                if (progress >= 100) {
                    this.activity.docProgressBar.setProgress(0);
                    this.activity.setDocVisibility(1);
                    Toast.makeText(this.activity.getApplicationContext(), "文件上传成功!", 2000).show();
                    this.activity.docFid = "";
                }

                Logger.info("BELDELIN", "Doc正在上传文件...并且已经回调到class UploadFileReceiver extends BroadcastReceiver {");
            } else {
                Logger.info("BELDELIN", "正在上传文件...不过不是UploadFileActivity中的文件");
            }
        }

    }
}
