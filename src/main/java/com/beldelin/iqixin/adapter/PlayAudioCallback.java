/*
 * Starts playback of a fetched clip when nothing was playing before.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.opus.PlayCompletionCallback;
import com.beldelin.iqixin.service.BeldeLinService;

import java.io.File;

class PlayAudioCallback implements BeldeLinService.GetFilePathCallback {
	final CommentAdapter adapter;
	private final int position;

	PlayAudioCallback(CommentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onDataLoaded(boolean isSucc, String fid, String path) {
		if (isSucc) {
			PlayCompletionCallback callback = new AudioCompleteListener2(this);
			// Playback starts before the row is flagged and playingPosition is set. Errors come
			// back through AudioCompleteListener2 to the adapter's handler. A failed fetch only
			// shows a toast and leaves playingPosition unchanged.
			adapter.audioPlayer.playFile(new File(path), callback);
			adapter.items.get(position).setIsAudioPlaying(true);
			adapter.playingPosition = position;
			adapter.notifyDataSetChanged();
		} else {
			Toast.makeText(adapter.context, R.string.common_getaudio_failed, 2000).show();
		}
	}

}
