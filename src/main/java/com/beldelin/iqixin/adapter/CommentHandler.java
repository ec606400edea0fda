/*
 * Handles playback-finished messages for a comment list. Code 1 clears the info item's own playing
 * flag. Code 2 clears the playing comment and sets playingPosition back to -1. Each case then
 * refreshes the list and calls setData.
 */
package com.beldelin.iqixin.adapter;

import android.os.Handler;
import android.os.Message;

class CommentHandler extends Handler {

	final CommentListAdapter parent;

	CommentHandler(CommentListAdapter parent) {
		this.parent = parent;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: // 信息中的音频播放完毕
			parent.infoItem.setIsAudioPlaying(false);
			parent.notifyDataSetChanged();
			parent.setData(parent.infoItem);
			break;
		case 2: // 评论中的音频播放完毕标识
			// An out-of-range index, such as -1 after an earlier reset, skips the whole reset,
			// including the refresh.
			if (parent.comments.size() > parent.playingPosition && parent.playingPosition >= 0) {
				parent.comments.get(parent.playingPosition).setIsAudioPlaying(false);
				parent.playingPosition = -1;
				parent.notifyDataSetChanged();
				parent.setData(parent.infoItem);
			}
			break;
		default:
			break;
		}
	}

}
