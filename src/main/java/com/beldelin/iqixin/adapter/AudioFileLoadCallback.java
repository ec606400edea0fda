/*
 * Plays a downloaded comment audio file for one row of a CommentListAdapter2 and marks only that
 * row as playing. When playback finishes successfully, AudioFinishListener posts message 2 to the
 * adapter's handler; a failed download shows a toast instead.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.service.BeldeLinService.GetFilePathCallback;

import java.io.File;

class AudioFileLoadCallback implements GetFilePathCallback {
	private final int position;
	final CommentListAdapter2 adapter;
	AudioFileLoadCallback(CommentListAdapter2 adapter,int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onDataLoaded(boolean booleanRst, String szFID, String filePath) {
		if (booleanRst) {
			adapter.audioPlayer.playFile(new File(filePath),
					new AudioFinishListener(this));
			// Every row's flag is cleared before the new one is set, so at most one row shows as
			// playing.
			for (int i = 0; i < adapter.items.size(); i++)
				adapter.items.get(i).setIsAudioPlaying(false);
			adapter.items.get(position).setIsAudioPlaying(true);
			adapter.playingPosition = position;
			adapter.notifyDataSetChanged();
		} else {
			Toast.makeText(adapter.context, R.string.common_getaudio_failed,
					2000).show();
		}

	}
}
