/*
 * Plays one clip at a time with a single MediaPlayer into whichever SurfaceView playVideo was last
 * given. Three optional listeners report progress, keyed by that view's Integer tag. playVideo
 * stops the current clip, binds the new view, reports loading and starts asynchronous preparation.
 * onPrepared then resizes the view to fit a fixed box and starts playing, and onCompletion and
 * stopPlayback report the end. Callbacks fire only when the view has a tag and the listener is
 * set.
 */
package com.beldelin.iqixin.video;

import android.app.Activity;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.beldelin.iqixin.Activity.R;

import java.io.IOException;

public class VideoPlayerController implements
		android.media.MediaPlayer.OnCompletionListener,
		android.media.MediaPlayer.OnErrorListener,
		android.media.MediaPlayer.OnPreparedListener,
		android.view.SurfaceHolder.Callback {

	private Activity activity;
	private Display display;
	private MediaPlayer mediaPlayer;
	private SurfaceHolder surfaceHolder;
	private SurfaceView surfaceView;
	private String sourcePath;
	private PlaybackCompletionListener completionListener;
	private PlaybackLoadingListener loadingListener;
	private PlaybackPreparedListener preparedListener;

	public VideoPlayerController(Activity activity) {
		super();
		this.activity = activity;
		this.mediaPlayer = new MediaPlayer();
		this.mediaPlayer.setOnPreparedListener(this);
		this.mediaPlayer.setOnCompletionListener(this);
		// Stream type 3 is AudioManager.STREAM_MUSIC.
		this.mediaPlayer.setAudioStreamType(3);
		this.display = this.activity.getWindowManager().getDefaultDisplay();
	}

	private VideoPlayerController() {
	}

	/**
	 * Runs when the clip ends on its own; the tag of the current view says which item finished.
	 */
	public void onCompletion(MediaPlayer player) {
		if (surfaceView != null && surfaceView.getTag() != null
				&& completionListener != null) {
			int i = ((Integer) surfaceView.getTag()).intValue();
			completionListener.onPlaybackCompleted(i);
		}
	}

	public boolean onError(MediaPlayer player, int what, int extra) {
		return false;
	}

	public void onPrepared(MediaPlayer player) {
		Log.i("BELDELIN", "已经进入了public void onPrepared(MediaPlayer arg0) {");
		// 读取组件的宽和高
		int i1 = activity.getResources().getDimensionPixelSize(
				R.dimen.common_surfaceview_fixed_width);
		int j1 = activity.getResources().getDimensionPixelSize(
				R.dimen.common_surfaceview_fixed_height);
		int k1 = mediaPlayer.getVideoWidth();
		int l1 = mediaPlayer.getVideoHeight();
		// The larger of the two shrink ratios makes the video fit inside the box with its aspect
		// kept. For a 320x240 box and a 480x640 video, f = max(1.5, 2.67) = 2.67, so the view
		// becomes 180x240.
		float f = Math.max((float) k1 / (float) i1, (float) l1 / (float) j1);
		// 重新计算实际的宽和高
		int i = (int) Math.ceil((float) k1 / f);
		int j = (int) Math.ceil((float) l1 / f);
		android.widget.RelativeLayout.LayoutParams layoutparams = new android.widget.RelativeLayout.LayoutParams(
				i, j);
		surfaceView.setLayoutParams(layoutparams);

		surfaceView.setBackgroundResource(R.drawable.common_surfaceview_alpha_bg);
		// Playback starts here, not in playVideo, and the prepared listener is told after the
		// start.
		mediaPlayer.start();
		if (surfaceView != null && surfaceView.getTag() != null
				&& preparedListener != null) {
			int k = ((Integer) surfaceView.getTag()).intValue();
			preparedListener.onVideoPrepared(k);
		}
	}

	public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {

	}

	public void surfaceCreated(SurfaceHolder surfaceholder) {
		Log.i("BELDELIN", "已经进入了public void surfaceCreated(SurfaceHolder arg0) {");
	}

	public void surfaceDestroyed(SurfaceHolder surfaceholder) {

	}

	/**
	 * Reset returns the player to its idle state so a new data source can be set. Completion is
	 * reported even if nothing was playing.
	 */
	public void stopPlayback() {
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying())
				mediaPlayer.stop();
			mediaPlayer.reset();
		}
		if (surfaceView != null && surfaceView.getTag() != null
				&& completionListener != null) {
			int i = ((Integer) surfaceView.getTag()).intValue();
			completionListener.onPlaybackCompleted(i);
		}
	}

	public void playVideo(SurfaceView surfaceView, String s) {
		// Called while surfaceView still points at the old view, so this completion event goes out
		// with the previous tag.
		stopPlayback();
		mediaPlayer.setDisplay(null);
		Log.i("BELDELIN",
				(new StringBuilder(
						"public void setSurfaceView(SurfaceView surfaceView, String src) {"))
						.append(s).toString());
		sourcePath = s;
		this.surfaceView = surfaceView;
		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
		// Type 3 is SURFACE_TYPE_PUSH_BUFFERS.
		surfaceHolder.setType(3);
		try {
			this.surfaceView
					.setBackgroundResource(R.drawable.common_surfaceview_alpha_bg);
			if (this.surfaceView != null && this.surfaceView.getTag() != null
					&& loadingListener != null) {
				int i = ((Integer) this.surfaceView.getTag()).intValue();
				loadingListener.onPlaybackStarting(i);
			}
			// setDataSource needs the idle state that the reset in stopPlayback leaves.
			mediaPlayer.setDataSource(sourcePath);
			// prepareAsync returns at once. Playback starts later in onPrepared. Caught errors are
			// printed, then the player is reset and completion is reported for this view.
			mediaPlayer.prepareAsync();
			mediaPlayer.setDisplay(surfaceHolder);
		} catch (IllegalArgumentException illegalargumentexception) {
			illegalargumentexception.printStackTrace();
			stopPlayback();
		} catch (SecurityException securityexception) {
			securityexception.printStackTrace();
			stopPlayback();
		} catch (IllegalStateException illegalstateexception) {
			illegalstateexception.printStackTrace();
			stopPlayback();
		} catch (IOException ioexception) {
			ioexception.printStackTrace();
			stopPlayback();
		}
	}

	public void setCompletionListener(
			PlaybackCompletionListener playbackcompletionlistener) {
		completionListener = playbackcompletionlistener;
	}

	public void setLoadingListener(
			PlaybackLoadingListener playbackloadinglistener) {
		loadingListener = playbackloadinglistener;
	}

	public void setPreparedListener(
			PlaybackPreparedListener playbackpreparedlistener) {
		preparedListener = playbackpreparedlistener;
	}

	/**
	 * False once release has cleared the player.
	 */
	public boolean isPlaying() {
		boolean flag;
		if (mediaPlayer != null)
			flag = mediaPlayer.isPlaying();
		else
			flag = false;
		return flag;
	}

	/**
	 * Frees the media player when its screen closes; the controller plays nothing afterwards.
	 */
	public void release() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

}
