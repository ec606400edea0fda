/*
 * Receives the local file path for an opus item chosen while another track was playing. It starts
 * the opus player, moves the playing flag from the previous row to this one and updates
 * playingPosition. On failure it shows a toast.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.service.BeldeLinService;

import java.io.File;

class PlayPathCallback implements BeldeLinService.GetFilePathCallback {
    final CompanyAudioAdapter adapter;
    private final int pos;

    PlayPathCallback(CompanyAudioAdapter adapter, int pos) {
        this.adapter = adapter;
        this.pos = pos;
    }

    @Override
    public void onDataLoaded(boolean opuslib, String importContent, String attFilePath) {
        adapter.items.get(this.pos).setIsAudioLoading(false);
        if (opuslib) {
            adapter.opusPlayer.playFile(new File(attFilePath), new OpusPlayListener(this));
            // playingPosition still names the interrupted row, so its flag is cleared before it is
            // replaced.
            if (adapter.items.size() > adapter.playingPosition
                    && adapter.playingPosition >= 0) {
                adapter.items.get(adapter.playingPosition)
                        .setIsAudioPlaying(false);
            }
            adapter.items.get(this.pos).setIsAudioPlaying(true);
            adapter.playingPosition = this.pos;
            adapter.notifyDataSetChanged();
            return;
        }
        Toast.makeText(adapter.context, R.string.common_getaudio_failed, 2000)
                .show();
    }
}
