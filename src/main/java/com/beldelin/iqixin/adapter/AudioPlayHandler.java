/*
 * Resets CompanyCommentAdapter's playing state when a message with what 1 or 2 arrives, as the
 * play-completion listeners send after a clip ends.
 */
package com.beldelin.iqixin.adapter;

import android.os.Handler;
import android.os.Message;

class AudioPlayHandler extends Handler {
	final CompanyCommentAdapter adapter;
	AudioPlayHandler(CompanyCommentAdapter adapter) {
		this.adapter = adapter;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
		case 2:
			// 播放结束，重置播放状态
			if (adapter.items.size() > adapter.playingPosition
					&& adapter.playingPosition >= 0){
				adapter.items.get(
						adapter.playingPosition).setIsAudioPlaying(false);
				adapter.playingPosition = -1;
				adapter.notifyDataSetChanged();
			}

			break;
		}
	}
}
