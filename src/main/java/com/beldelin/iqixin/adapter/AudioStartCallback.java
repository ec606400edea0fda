/*
 * Starts audio for one comment row when nothing was playing. Once the service delivers the file
 * path, it plays the file, flags that row and records it as playingPosition; on failure it shows a
 * toast.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.service.BeldeLinService.GetFilePathCallback;

import java.io.File;

	  class AudioStartCallback implements GetFilePathCallback{
		private final int position;
		final CompanyCommentAdapter adapter;

	    AudioStartCallback(CompanyCommentAdapter adapter,int position) {
			this.adapter = adapter;
			this.position = position;
		}
		
		@Override
		public void onDataLoaded(boolean success, String fID, String filePath) {
			if (success) {
				adapter.audioPlayer.playFile(new File(filePath),
						new StartAudioFinishListener(this));
				// No earlier row is cleared here, because playAudio only uses this callback while
				// the player is idle.
				adapter.items.get(position).setIsAudioPlaying(true);
				adapter.playingPosition = position;
				adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(adapter.context, R.string.common_getaudio_failed,
						2000).show();
			}

		}
	}
