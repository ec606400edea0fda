/*
 * Plays a comment's audio once its file path has been resolved, then moves the playing marker to
 * that row. It reads and writes the adapter's items, playingPosition and audioPlayer directly, and
 * its AudioPlayCallback2 later clears the marker through the adapter's handler. When loading fails
 * it only shows a toast.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.service.BeldeLinService;

import java.io.File;

class AudioFilePathCallback implements BeldeLinService.GetFilePathCallback {

    private final int position;

    final CommentListAdapter2 adapter;

    AudioFilePathCallback(CommentListAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onDataLoaded(boolean succeed, String fid, String path) {
        if (succeed) {

            adapter.audioPlayer.playFile(new File(path),
                    new AudioPlayCallback2(this));

            // playingPosition is -1 when nothing plays and can point past the end after rows are
            // deleted, so the old row is cleared only when the index is in range.
            if (adapter.items.size() > adapter.playingPosition
                    && adapter.playingPosition >= 0) {

                adapter.items.get(adapter.playingPosition).setIsAudioPlaying(false);

            }
            // position is the row index captured when the callback was built in playAudio, not
            // looked up again here.
            adapter.items.get(position).setIsAudioPlaying(true);
            adapter.playingPosition = position;
            adapter.notifyDataSetChanged();
        } else {

            Toast.makeText(adapter.context, R.string.common_getaudio_failed, 2000).show();
        }
    }
}
