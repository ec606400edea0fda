/*
 * Receives the end of a clip started by AudioStartCallback; on success it posts message 2, so
 * AudioPlayHandler clears the playing row.
 */
package com.beldelin.iqixin.adapter;

import com.beldelin.iqixin.opus.PlayCompletionCallback;

	  class StartAudioFinishListener implements PlayCompletionCallback{
		final AudioStartCallback parent;
	    StartAudioFinishListener(AudioStartCallback parent) {
			this.parent = parent;
		}

		@Override
		public void onComplete(boolean isSuccess) {
			 if(isSuccess){
				 parent.adapter.playHandler.sendEmptyMessage(2);
			 }
		}
	}
