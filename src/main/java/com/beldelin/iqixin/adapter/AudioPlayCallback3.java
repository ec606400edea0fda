/*
 * Follows the same flow as AudioPathCallback2 without logging. It starts the file through the
 * shared audio player, moves the single playing flag from adapter.currentAudioPosition to this row
 * and redraws the list, or shows a failure toast when no path came back.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.service.BeldeLinService;

import java.io.File;

/** 取得语音文件路径后播放，并更新播放状态 */
class AudioPlayCallback3 implements BeldeLinService.GetFilePathCallback {

	final InfoFlowAdapter2 adapter;

	private final int position;

	AudioPlayCallback3(InfoFlowAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onDataLoaded(boolean success, String url, String path) {
		if (success) {
			adapter.audioPlayer.playFile(new File(path), new AudioPlayCompletionListener(this));
			// The range check skips clearing when the stored index is negative or the list has
			// shrunk below it, so get() cannot throw here.
			if (adapter.items.size() > adapter.currentAudioPosition && adapter.currentAudioPosition >= 0) {
				adapter.items.get(adapter.currentAudioPosition).setIsAudioPlaying(false);
			}
			adapter.items.get(position).setIsAudioPlaying(true);
			adapter.currentAudioPosition = position;
			adapter.notifyDataSetChanged();
		} else {
			Toast.makeText(adapter.context, R.string.common_getaudio_failed, 2000).show();
		}
	}
}
