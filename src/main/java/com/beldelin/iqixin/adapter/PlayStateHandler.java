/*
 * Handler that AudioPathCompletionListener and AudioPlayCompletionListener both message with what
 * 2 when a clip finishes. It clears the playing flag of adapter.currentAudioPosition and redraws
 * the list, and other message codes are ignored. Because a Handler runs on its looper's thread,
 * the redraw happens there even when the completion is reported elsewhere.
 */
package com.beldelin.iqixin.adapter;

import android.os.Handler;
import android.os.Message;

/** 语音播放结束后重置播放状态并刷新列表 */
class PlayStateHandler extends Handler {

	final InfoFlowAdapter2 adapter;

	PlayStateHandler(InfoFlowAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 2:
			// currentAudioPosition keeps its value; only the row's flag is cleared, and
			// out-of-range indexes are skipped.
			if (adapter.items.size() > adapter.currentAudioPosition
					&& adapter.currentAudioPosition >= 0) {
				adapter.items
						.get(adapter.currentAudioPosition)
						.setIsAudioPlaying(false);
			}
			adapter.notifyDataSetChanged();
			break;
		}
	}
};
