/*
 * Plays the info item's own audio from the returned path, marks the info item as playing and
 * redraws it with setData. A failed lookup does nothing.
 */
package com.beldelin.iqixin.adapter;

import com.beldelin.iqixin.service.BeldeLinService.GetFilePathCallback;
import com.beldelin.iqixin.utils.Logger;

import java.io.File;

class RadioPathCallback implements GetFilePathCallback {

	final CommentListAdapter adapter;

	RadioPathCallback(CommentListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onDataLoaded(boolean result, String resultDesp, String filePath) {
		if (result) {
			// 开始播放音频，添加播放完成事件的监听
			adapter.audioPlayer.playFile(new File(filePath), new RadioCompleteListener(this));
			Logger.info("BELDELIN", "private void doPlayRadio(final View v) {========5555555555========");
			adapter.notifyDataSetChanged();
			// The list refresh above runs before this flag changes; the later setData call is what
			// carries the new playing state.
			adapter.infoItem.setIsAudioPlaying(true);
			Logger.info("BELDELIN", "private void doPlayRadio(final View v)  adap.isPlaying()" + adapter.audioPlayer.isPlaying());
			adapter.setData(adapter.infoItem);
		}
	}
}
