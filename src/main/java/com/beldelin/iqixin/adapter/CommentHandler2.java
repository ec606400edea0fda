/*
 * Handler for playback errors. Messages 1 and 2 both clear the playing row's flag, reset
 * playingPosition to -1 and redraw, but only when the index lies inside the list.
 */
package com.beldelin.iqixin.adapter;

import android.os.Handler;
import android.os.Message;

class CommentHandler2 extends Handler{
	final CommentAdapter adapter;

	CommentHandler2(CommentAdapter adapter) {
		this.adapter = adapter;
	}
	

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
		case 2:
			// 播放结束，重置当前播放条目的状态
			if (adapter.items.size() > adapter.playingPosition && adapter.playingPosition >=0) {
				adapter.items.get(adapter.playingPosition).setIsAudioPlaying(false);
				adapter.playingPosition = -1;
				adapter.notifyDataSetChanged();
			}
			break;

		default:
			break;
		}
	}

}
