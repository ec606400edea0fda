/*
 * Plays a row's video on the surface the user tapped, using the local path when the file was
 * fetched successfully.
 */
package com.beldelin.iqixin.adapter;

import android.view.SurfaceView;
import android.view.View;

import com.beldelin.iqixin.service.BeldeLinService;

class VideoPlayCallback implements BeldeLinService.GetFilePathCallback {

	final InfoFlowAdapter2 adapter;

	private final View view;

	private final int position;

	/**
	 * view must be a SurfaceView, because both branches cast it.
	 */
	VideoPlayCallback(InfoFlowAdapter2 adapter, View view, int position) {
		this.adapter = adapter;
		this.view = view;
		this.position = position;
	}

	@Override
	public void onDataLoaded(boolean success, String url, String path) {
		if (success) {
			adapter.videoPlayer.playVideo((SurfaceView) view, path);
		} else {
			// When fetching fails, playback falls back to a remote address built from the row's
			// video file id, so the video still plays without a local copy.
			adapter.videoPlayer.playVideo((SurfaceView) view, "http://media-host.example:88/play?fid="
					+ adapter.items.get(position).getVideoFID());
		}
	}
}
