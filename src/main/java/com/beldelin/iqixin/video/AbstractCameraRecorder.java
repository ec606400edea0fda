/*
 * Opens the camera and runs a portrait preview on a SurfaceHolder, and leaves starting and
 * stopping a recording to subclasses. The camera opens only when three flags agree: the surface
 * exists (surfaceReady), a preview was asked for (recordRequested) and no preview is running yet
 * (previewing). requestPreview and surfaceCreated both call openCamera, so whichever comes last
 * opens it. releaseCamera drops the camera, and release also clears the request. Subclasses fill
 * in video through createVideoFile and may hook onCameraReady before the preview starts.
 */
package com.beldelin.iqixin.video;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.beldelin.iqixin.bean.Video;
import com.beldelin.iqixin.config.StoragePaths;
import com.beldelin.iqixin.utils.BitmapUtils;
import com.beldelin.iqixin.utils.FileUtils;
import com.beldelin.iqixin.utils.Logger;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class AbstractCameraRecorder
		implements android.hardware.Camera.PreviewCallback,
		android.view.SurfaceHolder.Callback {

	protected Camera camera;
	protected android.hardware.Camera.Parameters cameraParameters;
	protected int cameraFacing;
	protected int frameRate;
	protected SurfaceHolder surfaceHolder;
	protected boolean surfaceReady;
	protected boolean previewing;
	protected boolean recordRequested;
	protected boolean recording;
	protected Video video;

	/**
	 * Writes a 320x240 thumbnail of the video's local file to a cache path built from its FID. FID
	 * must already be set, as a successful VideoRecorder.stopRecording does. The thumbnail path is
	 * stored even when writing fails.
	 */
	public static final void saveThumbnail(Video video) {
		ByteArrayOutputStream bytearrayoutputstream = BitmapUtils
				.createVideoThumbnailBytes(video.getLocalFile(), 320, 240, 1);
		String s = FileUtils.getCachePath(video.getFID(), true);
		FileUtils.prepareParentDirectory(s);
		File file = new File(s);
		FileOutputStream fileoutputstream = null;
		try {
			fileoutputstream = new FileOutputStream(file);
			fileoutputstream.write(bytearrayoutputstream.toByteArray(), 0,
					bytearrayoutputstream.size());
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		} finally {
			if (fileoutputstream != null)
				try {
					fileoutputstream.close();
				} catch (IOException closeException) {
					closeException.printStackTrace();
				}
		}
		video.setThumbnailSrc(file.getAbsolutePath());
	}

	/**
	 * True only for exactly two cameras, so one or three give false.
	 */
	public static boolean hasTwoCameras() {
		boolean flag;
		if (android.hardware.Camera.getNumberOfCameras() == 2)
			flag = true;
		else
			flag = false;
		return flag;
	}

	public abstract void startRecording();

	public AbstractCameraRecorder() {
		cameraParameters = null;
		cameraFacing = 0;
		frameRate = 15;
	}

	/**
	 * Accepts only 0 or 1 as the camera index and ignores any other value. The new camera opens
	 * only if the surface and request flags still allow it.
	 */
	public void switchCamera(int i) {
		switch (i) {
		case 0:
		case 1:
			cameraFacing = i;
			releaseCamera();
			openCamera();
			break;
		}

	}

	/**
	 * Names the output file after the millisecond time, so 12345 gives 12345.mp4 in the temp
	 * directory. Replaces video with a fresh Video whose CTime is that time. mkdir creates only
	 * the last directory level.
	 */
	protected void createVideoFile(long l) {
		String s = StoragePaths.TEMP_DIR;
		File file = new File(s);
		if (!file.exists()) {
			boolean created = file.mkdir();
			Logger.warn("cuizicheng", (new StringBuilder("  create cache directory "))
					.append(created).toString());
		}
		File file1 = new File(file, (new StringBuilder(String.valueOf(l)))
				.append(".mp4").toString());
		video = new Video();
		video.setCTime(l);
		video.setMTime(0L);
		video.setMIME("video/mp4");
		video.setCodec(301);
		video.setDelOnSucc(1);
		video.setLocalFile(file1.getAbsolutePath());
		video.setRotateAngle(90);
	}

	public void attachSurfaceHolder(SurfaceHolder surfaceholder) {
		if (surfaceholder != null)
			surfaceholder.addCallback(this);
	}

	/**
	 * Any facing other than 1 switches to 1.
	 */
	public void toggleCamera() {
		if (cameraFacing == 1)
			switchCamera(0);
		else
			switchCamera(1);
	}

	public void requestPreview() {
		recordRequested = true;
		if (surfaceReady)
			openCamera();
	}

	public boolean isRecording() {
		return recording;
	}

	public Video getVideo() {
		return video;
	}

	public abstract void stopRecording();

	public void openCamera() {
		if (!previewing && surfaceReady && recordRequested) {
			// Facing 0 opens the default camera through open(), and any other value is used as the
			// camera id.
			if (cameraFacing == 0) {
				camera = android.hardware.Camera.open();
			} else {
				camera = android.hardware.Camera.open(cameraFacing);
			}
			// Set before the preview display is attached, so a failed setPreviewDisplay still
			// counts as previewing and blocks reopening until releaseCamera.
			previewing = true;
			camera.setDisplayOrientation(90);
			try {
				camera.setPreviewDisplay(surfaceHolder);
			} catch (IOException e) {
				e.printStackTrace();
			}
			cameraParameters = camera.getParameters();
			logPreviewSize();
			camera.setParameters(cameraParameters);

			// Runs after setParameters and before startPreview, so subclasses can adjust the
			// camera here.
			onCameraReady();
			camera.startPreview();
		}
	}

	protected void onCameraReady() {
		// nothing to do
	}

	protected void logPreviewSize() {
		if (cameraParameters != null) {
			cameraParameters.getSupportedPreviewFrameRates();
			android.hardware.Camera.Size size = cameraParameters
					.getPreviewSize();
			Logger.warn("cuizicheng", (new StringBuilder("previewSize width:"))
					.append(size.width).toString());
			Logger.warn("cuizicheng", (new StringBuilder("previewSize height:"))
					.append(size.height).toString());
		}
	}

	/**
	 * Clearing previewing is what lets openCamera run again after a switch or a surface loss.
	 */
	public void releaseCamera() {
		if (camera != null) {
			camera.stopPreview();
			camera.setPreviewCallback(null);
			camera.release();
			camera = null;
			previewing = false;
			Logger.warn("cuizicheng", "release camera!");
		}
	}

	/**
	 * Unlike surfaceDestroyed, this also clears recordRequested, so a new surface will not reopen
	 * the camera until requestPreview is called.
	 */
	public void release() {
		releaseCamera();
		surfaceHolder = null;
		surfaceReady = false;
		recordRequested = false;
	}

	/**
	 * Hands the frame buffer back to the camera so it can be filled again; the frame data is not
	 * otherwise used.
	 */
	public void onPreviewFrame(byte data[], Camera camera) {
		camera.addCallbackBuffer(data);
	}

	public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {
		surfaceHolder = surfaceholder;
	}

	public void surfaceCreated(SurfaceHolder surfaceholder) {
		surfaceHolder = surfaceholder;
		surfaceReady = true;
		if (recordRequested && !previewing)
			openCamera();
	}

	/**
	 * Marks the surface as gone and releases the camera. It reopens when the surface is created again.
	 */
	public void surfaceDestroyed(SurfaceHolder surfaceholder) {
		releaseCamera();
		surfaceHolder = null;
		surfaceReady = false;
	}
}
