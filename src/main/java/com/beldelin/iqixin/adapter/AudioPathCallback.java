/*
 * Receives the local path of one row's audio file and starts playing it. It then moves the playing
 * flag from the previously playing row to this row and refreshes the list. A failed lookup shows a
 * toast instead.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.service.BeldeLinService.GetFilePathCallback;

import java.io.File;

class AudioPathCallback implements GetFilePathCallback {

	final InfoFlowAdapter adapter;
	private final int position;

	AudioPathCallback(InfoFlowAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onDataLoaded(boolean result, String resultDesp, String filePath) {
		if (result) {
			// 开始播放音频，添加播放完成事件的监听
			adapter.audioPlayer.playFile(new File(filePath), new AudioCompleteListener(this));
			// 停止正在播放的音频
			if (adapter.items.size() > adapter.lastAudioPosition && adapter.lastAudioPosition >= 0) {
				// Runs only when the stored index is still valid. For example, it is skipped for
				// -1, or for 5 when the list now holds 5 items.
				adapter.items.get(adapter.lastAudioPosition).setIsAudioPlaying(false);
			}
			adapter.items.get(position).setIsAudioPlaying(true);
			adapter.lastAudioPosition = position;
			adapter.notifyDataSetChanged();
		} else {
			Toast.makeText(adapter.context, R.string.common_getaudio_failed, 2000).show();
		}
	}
}
