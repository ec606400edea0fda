/*
 * Starts the returned audio file for one comment, marks that comment as playing and stores its
 * position in playingPosition. It then refreshes the list and the info item. A failed lookup shows
 * a toast.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.service.BeldeLinService.GetFilePathCallback;

import java.io.File;

class CommentRadioPathCallback implements GetFilePathCallback {

	final CommentListAdapter adapter;
	private final int position;

	CommentRadioPathCallback(CommentListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onDataLoaded(boolean result, String resultDesp, String filePath) {
		if (result) {
			// 开始播放音频，添加播放完成事件的监听
			adapter.audioPlayer.playFile(new File(filePath), new CommentRadioCompleteListener(this));
			adapter.comments.get(position).setIsAudioPlaying(true);
			adapter.playingPosition = position;
			adapter.notifyDataSetChanged();
			adapter.setData(adapter.infoItem);
		} else {
			Toast.makeText(adapter.context, R.string.common_getaudio_failed, 2000).show();
		}
	}
}
