/*
 * Plays a row's video on the given view, which must be a SurfaceView. A returned local path is
 * played directly. On failure it streams from a fixed address plus that row's video file id, read
 * when the callback fires.
 */
package com.beldelin.iqixin.adapter;

import android.view.SurfaceView;
import android.view.View;

import com.beldelin.iqixin.service.BeldeLinService.GetFilePathCallback;

class VideoPathCallback implements GetFilePathCallback {

	final InfoFlowAdapter adapter;
	private final View view;
	private final int position;

	VideoPathCallback(InfoFlowAdapter adapter, View view, int position) {
		this.adapter = adapter;
		this.view = view;
		this.position = position;
	}

	@Override
	public void onDataLoaded(boolean result, String resultDesp, String filePath) {
		if (result) {
			adapter.videoPlayer.playVideo((SurfaceView) view, filePath);
		} else {
			adapter.videoPlayer.playVideo((SurfaceView) view, "http://media.example:88/play?fid=" + adapter.items.get(position).getVideoFID());
		}
	}
}
