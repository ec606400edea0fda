/*
 * Switches playback from the current row to another. After the service returns the new file path,
 * it plays the file, clears the old row's playing flag, flags the new row and stores its index in
 * playingPosition.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.service.BeldeLinService.GetFilePathCallback;

import java.io.File;

class AudioSwitchCallback implements GetFilePathCallback{
	private final int position;
	final CompanyCommentAdapter adapter;

    AudioSwitchCallback(CompanyCommentAdapter adapter,int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onDataLoaded(boolean success, String fID, String filePath) {
		if (success) {
			adapter.audioPlayer.playFile(new File(filePath),
					new SwitchAudioFinishListener(this));
			// The old index may be -1 or beyond a list shortened by a deletion, so it is
			// range-checked before use.
			if (adapter.items.size() > adapter.playingPosition
					&& adapter.playingPosition >= 0)
				adapter.items.get(adapter.playingPosition).setIsAudioPlaying(false);
			adapter.items.get(position).setIsAudioPlaying(true);
			adapter.playingPosition = position;
			adapter.notifyDataSetChanged();
		} else {
			Toast.makeText(adapter.context, R.string.common_getaudio_failed,
					2000).show();
		}

	}
}
