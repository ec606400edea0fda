/*
 * On message 2, clears the playing flag of the row at lastAudioPosition when that index is in
 * range, then refreshes the list. Other message codes are ignored.
 */
package com.beldelin.iqixin.adapter;

import android.os.Handler;
import android.os.Message;

/**
 * 音频播放结束的处理器
 */
class AudioStopHandler extends Handler {

	final InfoFlowAdapter adapter;

	AudioStopHandler(InfoFlowAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2: // 音频播放完毕
			if (adapter.items.size() > adapter.lastAudioPosition && adapter.lastAudioPosition >= 0) {
				adapter.items.get(adapter.lastAudioPosition).setIsAudioPlaying(false);
			}
			// The refresh runs even when the index was out of range.
			adapter.notifyDataSetChanged();
			break;

		default:
			break;
		}
	}

}
