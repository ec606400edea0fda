/*
 * Plays one file on AudioPlayer's thread: records its position, opens the sink, decodes into it
 * and closes it, which runs release and onStopped.
 */
package com.beldelin.iqixin.opus;

import com.beldelin.iqixin.utils.Logger;

import java.io.File;
import java.io.IOException;

class PlayFileTask implements Runnable {
    final AudioPlayer player;
    private final File file;
    private final int position;

    PlayFileTask(AudioPlayer player, File file, int position) {
        this.player = player;
        this.file = file;
        this.position = position;
    }

    @Override
    public void run() {

        player.playingPosition = position;
        player.sink.open();
        try {
            Logger.info("PlayAndStop", "开始执行解码了");
            // A null file skips decoding but still opens and closes the sink, so onStopped is
            // still reported.
            if (file != null) {
                OpusCodec.instance().decodeByFile(file, player.sink, player.decoder);
            }

        } catch (IOException e) {
            Logger.info("PlayAndStop", "OpusCodec IOException");

            e.printStackTrace();
        }
        player.sink.close();
    }


}
