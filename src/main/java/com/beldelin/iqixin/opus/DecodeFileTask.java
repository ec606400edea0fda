/*
 * Decodes and plays one file on DecodePlayer's thread, then tells the callback whether the file
 * played to its end.
 */
package com.beldelin.iqixin.opus;

import com.beldelin.iqixin.utils.Logger;

import java.io.File;
import java.io.IOException;

class DecodeFileTask implements Runnable {
    final DecodePlayer player;
    private final File file;
    private final PlayCompletionCallback callback;

    DecodeFileTask(DecodePlayer player, File file, PlayCompletionCallback callback) {
        this.player = player;
        this.file = file;
        this.callback = callback;

    }

    @Override
    public void run() {
        Logger.info("APP", "AudioDecodeAndPlay==》playByFile正在执行");
        player.sink.open();                         //打开player
        try {
            OpusCodec.instance().decodeByFile(file, player.sink, player.decoder); //  AudioTrackWrite  打开 ->关闭
            Logger.info("APP", "OpusCodec.instance().decodeByFile(file, ated, vctx);");
        } catch (IOException e) {
            e.printStackTrace();
        }
        player.sink.close();
        // stop sets stopRequested before halting the track, so a file cut short reports false; the
        // flag is cleared afterward so the next file starts clean.
        if (player.stopRequested) {
            callback.onComplete(false);
            Logger.info("APP", "AudioDecodeAndPlay==》playByFile执行未完成,调用callBack接口");
        } else {
            callback.onComplete(true);           //结束之后回调此方法
            Logger.info("APP", "AudioDecodeAndPlay==》playByFile执行完成,调用callBack接口");
        }
        player.stopRequested = false;
    }
}
