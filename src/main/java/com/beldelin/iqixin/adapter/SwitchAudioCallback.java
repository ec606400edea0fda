/*
 * Starts a different row's clip after playAudio has stopped the previous one, and moves the
 * playing flag to the new row.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.opus.PlayCompletionCallback;
import com.beldelin.iqixin.service.BeldeLinService;

import java.io.File;

class SwitchAudioCallback implements BeldeLinService.GetFilePathCallback {
	final CommentAdapter adapter;
	private final int position;

	SwitchAudioCallback(CommentAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onDataLoaded(boolean isSucc, String fid, String path) {
		if (isSucc) {
			PlayCompletionCallback callback = new SwitchCompleteListener(this);
			adapter.audioPlayer.playFile(new File(path), callback);
			// The old row's flag is cleared only when playingPosition is a valid index; then the
			// new row is marked. For example, switching from row 2 to row 5 unsets row 2 and
			// leaves playingPosition at 5.
			if (adapter.items.size() > adapter.playingPosition && adapter.playingPosition >= 0) {
				adapter.items.get(adapter.playingPosition).setIsAudioPlaying(false);
			}
			adapter.items.get(position).setIsAudioPlaying(true);
			adapter.playingPosition = position;
			adapter.notifyDataSetChanged();
		} else {
			Toast.makeText(adapter.context, R.string.common_getaudio_failed, 2000).show();
		}
	}

}
