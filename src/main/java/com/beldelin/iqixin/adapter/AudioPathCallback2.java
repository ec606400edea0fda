/*
 * Gets the local path of a voice clip from BeldeLinService, starts playback through the adapter's
 * shared audio player, and marks the tapped row as the one playing so the list redraws its audio
 * control. When playback ends, AudioPathCompletionListener hands the event to the adapter's
 * handler, which clears the flag again.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;

import java.io.File;

/** 取得语音文件路径后播放，并更新播放状态 */
class AudioPathCallback2 implements BeldeLinService.GetFilePathCallback {

	final InfoFlowAdapter2 adapter;

	/**
	 * Index into adapter.items of the tapped row, read only when the path arrives.
	 */
	private final int position;

	AudioPathCallback2(InfoFlowAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onDataLoaded(boolean success, String url, String path) {
		if (success) {
			Logger.info("BELDELIN", "DOplay 已经成功返回音频路径");
			// The existence check only writes to the log, and playback is attempted whether or not
			// the file is there.
			File file = new File(path);
			if (file.exists()) {
				Logger.info("BELDELIN", "文件已经存在了");
			} else {
				Logger.info("BELDELIN", "文件还不存在");
			}
			// Like AudioPlayCallback3, this clears the previous row's flag before
			// marking this one.
			adapter.audioPlayer.playFile(new File(path), new AudioPathCompletionListener(this));
			if (adapter.currentAudioPosition >= 0 && adapter.currentAudioPosition < adapter.items.size()) {
				adapter.items.get(adapter.currentAudioPosition).setIsAudioPlaying(false);
			}
			adapter.items.get(position).setIsAudioPlaying(true);
			adapter.currentAudioPosition = position;
			adapter.notifyDataSetChanged();
			Logger.info("BELDELIN", "测试第一次是否播放了文件");
		} else {
			Toast.makeText(adapter.context, R.string.common_getaudio_failed, 2000).show();
		}
	}
}
