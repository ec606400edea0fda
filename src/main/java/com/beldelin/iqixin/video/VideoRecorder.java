/*
 * Records camera video and microphone audio to an MP4 file with MediaRecorder, using the preview
 * camera held by AbstractCameraRecorder. startRecording unlocks the camera, creates a new Video
 * for the file, then configures and starts the recorder. stopRecording stops it, fills in the
 * video's size, duration and FID, and locks the camera back for preview. The recorder object is
 * reused across takes through reset and freed only by release.
 */
package com.beldelin.iqixin.video;

import android.media.CamcorderProfile;
import android.media.MediaRecorder;

import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.Md5Utils;

import java.io.File;
import java.io.IOException;

public class VideoRecorder extends AbstractCameraRecorder {

	public VideoRecorder() {
	}

	private MediaRecorder mediaRecorder;

	public void release() {
		super.release();
		if (mediaRecorder != null) {
			mediaRecorder.release();
			mediaRecorder = null;
		}
	}

	public void startRecording() {
		// Needs the surface and an open camera; a call while already recording does nothing.
		if (surfaceHolder != null && !recording) {

			if (mediaRecorder == null)
				mediaRecorder = new MediaRecorder();
			else
				mediaRecorder.reset();
			try {
				// The camera must be unlocked before MediaRecorder may use it, and stopRecording
				// locks it again.
				camera.unlock();
				mediaRecorder.setCamera(camera);
				mediaRecorder.setPreviewDisplay(surfaceHolder.getSurface());
				// Sources 1 are the camera and the microphone, and format 2 is MPEG-4; these must
				// be set before the encoders and sizes.
				mediaRecorder.setVideoSource(1);
				mediaRecorder.setAudioSource(1);
				mediaRecorder.setOutputFormat(2);

				long l = System.currentTimeMillis();
				createVideoFile(l);
				CamcorderProfile camcorderprofile = CamcorderProfile.get(4);
				mediaRecorder.setVideoSize(640, 480);
				
				mediaRecorder.setAudioEncodingBitRate(44100);
				// 0x64000 is 409600 bits per second, and the same value is stored on the video.
				mediaRecorder.setVideoEncodingBitRate(0x64000);
				video.setCodeRate(0x64000);
				mediaRecorder.setVideoFrameRate(camcorderprofile.videoFrameRate);
				video.setFPS(camcorderprofile.videoFrameRate);
				// Audio encoder 3 is AAC and video encoder 2 is H.264.
				mediaRecorder.setAudioEncoder(3);
				mediaRecorder.setVideoEncoder(2);
				mediaRecorder.setOutputFile(video.getLocalFile());
				// Facing 1 gets a 270 degree hint and facing 0 gets 90, to match the portrait
				// preview.
				if (cameraFacing == 1)
					mediaRecorder.setOrientationHint(270);
				else
				if (cameraFacing == 0)
					mediaRecorder.setOrientationHint(90);
				mediaRecorder.prepare();
				mediaRecorder.start();
				recording = true;
			} catch (IllegalStateException illegalstateexception) {
				illegalstateexception.printStackTrace();
				Logger.warn("cuizicheng", (new StringBuilder("IllegalStateException "))
						.append(illegalstateexception.getMessage()).toString());
			} catch (IOException ioexception) {
				ioexception.printStackTrace();
				Logger.warn("cuizicheng", (new StringBuilder(" IOException "))
						.append(ioexception.getMessage()).toString());
			}
		}
		Logger.warn("cuizicheng", (new StringBuilder(" mRecording is "))
				.append(recording).toString());
	}

	/**
	 * Errors from stop and from relocking the camera are swallowed. Duration, size and FID (the
	 * file's MD5) are filled in only when stop succeeds.
	 */
	public void stopRecording() {
		long l;
		l = System.currentTimeMillis();
		boolean stopped = false;
		if (mediaRecorder != null) {
			mediaRecorder.setOnErrorListener(null);
			mediaRecorder.setPreviewDisplay(null);
			try {
				mediaRecorder.stop();
				stopped = true;
			} catch (Exception exception) {
			}
		}
		if (stopped && video != null) {
			video.setDuration(l - video.getCTime());
			File file = new File(video.getLocalFile());
			video.setFileSize(file.length());
			String s = Md5Utils.fileMd5(file);
			video.setFID(s);
		}
		if (camera != null) {
			try {
				camera.lock();
			} catch (RuntimeException runtimeexception) {
			}
		}
		recording = false;
	}
}
