/*
 * Plays the returned audio file for one comment and moves the playing flag from the previously
 * playing comment to this one. It then refreshes both the list and the info item through setData.
 * A failed path lookup shows a toast.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.service.BeldeLinService.GetFilePathCallback;

import java.io.File;

class CommentAudioPathCallback implements GetFilePathCallback {

	final CommentListAdapter adapter;
	private final int position;

	CommentAudioPathCallback(CommentListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onDataLoaded(boolean result, String resultDesp, String filePath) {
		if (result) {
			// 开始播放音频，添加播放完成事件的监听
			adapter.audioPlayer.playFile(new File(filePath), new CommentAudioCompleteListener(this));
			// 停止正在播放的音频
			if (adapter.comments.size() > adapter.playingPosition && adapter.playingPosition >= 0) {
				adapter.comments.get(adapter.playingPosition).setIsAudioPlaying(false);
			}
			// playingPosition is -1 after a finished comment clip has been reset, so the guard
			// above skips the clearing step in that case.
			adapter.comments.get(position).setIsAudioPlaying(true);
			adapter.playingPosition = position;
			adapter.notifyDataSetChanged();
			adapter.setData(adapter.infoItem);
		} else {
			Toast.makeText(adapter.context, R.string.common_getaudio_failed, 2000).show();
		}
	}
}
