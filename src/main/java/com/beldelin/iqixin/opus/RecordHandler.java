/*
 * Runs on the Looper of the thread that built the recorder. It passes the arg1 of message 1006,
 * which is the queue length posted by EncodeThread2, to the current ProgressListener, and ignores
 * other messages.
 */
package com.beldelin.iqixin.opus;

import android.os.Handler;
import android.os.Message;

class RecordHandler extends Handler {

	final AbstractRecorder recorder;

	RecordHandler(AbstractRecorder recorder) {
		this.recorder = recorder;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1006:
			int val = msg.arg1;
			if(recorder.listener!=null){
				recorder.listener.onProgress(val);
			}
			break;

		default:
			break;
		}
	}

}
