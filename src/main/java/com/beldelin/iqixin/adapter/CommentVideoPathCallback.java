/*
 * Plays the info item's video on the given view, which must be a SurfaceView or the cast fails. A
 * returned local path is played directly. Otherwise it streams from a fixed address followed by
 * the info item's video file id.
 */
package com.beldelin.iqixin.adapter;

import android.view.SurfaceView;
import android.view.View;

import com.beldelin.iqixin.service.BeldeLinService.GetFilePathCallback;

class CommentVideoPathCallback implements GetFilePathCallback {

	final CommentListAdapter adapter;
	private final View view;

	CommentVideoPathCallback(CommentListAdapter adapter, View view) {
		this.adapter = adapter;
		this.view = view;
	}

	@Override
	public void onDataLoaded(boolean result, String resultDesp, String filePath) {
		if (result) {
			adapter.videoPlayer.playVideo((SurfaceView) view, filePath);
		} else {
			adapter.videoPlayer.playVideo((SurfaceView) view, "http://media.example:88/play?fid=" + adapter.infoItem.getVideoFID());
		}
	}
}
