/*
 * Starts playing the audio file whose local path the service returns for one row. It then marks
 * that row as playing, records it as lastAudioPosition and refreshes the list. A failed lookup
 * shows a toast instead.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.service.BeldeLinService.GetFilePathCallback;
import com.beldelin.iqixin.utils.Logger;

import java.io.File;

class AudioPlayCallback implements GetFilePathCallback {

	final InfoFlowAdapter adapter;
	private final int position;

	AudioPlayCallback(InfoFlowAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onDataLoaded(boolean result, String resultDesp, String filePath) {
		if (result) {
			Logger.info("BELDELIN", "DOplay 已经成功返回音频路径");
			// The existence check only writes a log line; playback below is attempted whether or
			// not the file is present yet.
			if (new File(filePath).exists()) {
				Logger.info("BELDELIN", "文件已经存在了");
			} else {
				Logger.info("BELDELIN", "文件还不存在");
			}
			// 开始播放音频，添加播放完成事件的监听
			adapter.audioPlayer.playFile(new File(filePath), new AudioPlayCompleteListener(this));
			adapter.items.get(position).setIsAudioPlaying(true);
			adapter.lastAudioPosition = position;
			adapter.notifyDataSetChanged();
			Logger.info("BELDELIN", "测试第一次是否播放了文件");
		} else {
			Toast.makeText(adapter.context, R.string.common_getaudio_failed, 2000).show();
		}
	}
}
