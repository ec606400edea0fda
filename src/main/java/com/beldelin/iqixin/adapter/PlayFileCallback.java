/*
 * Receives the local file path for an opus item tapped while nothing was playing. It starts the
 * opus player on that file and marks the row as playing and current. If the service reports
 * failure, it shows a toast instead.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;

import java.io.File;

class PlayFileCallback implements BeldeLinService.GetFilePathCallback {
    final CompanyAudioAdapter adapter;
    private final int pos;

    PlayFileCallback(CompanyAudioAdapter adapter, int pos) {
        this.adapter = adapter;
        this.pos = pos;
    }

    @Override
    public void onDataLoaded(boolean opuslib, String importContent, String attFilePath) {
        // Loading ends on success and failure alike.
        adapter.items.get(this.pos).setIsAudioLoading(false);
        if (opuslib) {
            Logger.info("APPLOG", "DOplay 已经成功返回音频路径");
            File file = new File(attFilePath);
            // The existence check only logs; playFile is called either way.
            if (file.exists()) {
                Logger.info("APPLOG", "文件已经存在了");
            } else {
                Logger.info("APPLOG", "文件还不存在");
            }
            adapter.opusPlayer.playFile(file, new FilePlayListener(this));
            // Unlike PlayPathCallback, it does not clear a previous row's playing flag, since this
            // path starts only when nothing was playing.
            adapter.items.get(this.pos).setIsAudioPlaying(true);
            adapter.playingPosition = this.pos;
            adapter.notifyDataSetChanged();
            Logger.info("APPLOG", "测试第一次是否播放了文件");
            return;
        }
        Toast.makeText(adapter.context, R.string.common_getaudio_failed, 2000)
                .show();
    }
}
