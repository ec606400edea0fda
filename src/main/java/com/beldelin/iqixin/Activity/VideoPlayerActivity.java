/*
 * Plays a serialized Video from the launch intent on a SurfaceView, looping, and sizes the surface
 * to the screen. init picks the data source and sets preparePending; surfaceCreated attaches the
 * surface and only then starts asynchronous preparation; onPrepared sizes the view, starts
 * playback and hides the loading bar. onConfigurationChanged repeats the sizing with its own
 * landscape rule, and onDestroy stops and releases the player.
 */
package com.beldelin.iqixin.Activity;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldelin.iqixin.R;
import com.beldelin.iqixin.bean.Video;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.io.IOException;

public class VideoPlayerActivity extends BaseActivity implements MediaPlayer.OnCompletionListener,
		MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener, MediaPlayer.OnPreparedListener,
		MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback,
		View.OnClickListener
{
	private SurfaceView surfaceView;
	private SurfaceHolder surfaceHolder;
	private MediaPlayer mediaPlayer;
	private TextView updateNameView;
	private Video video;
	private Display display;
	private View videoPlayerLayout;
	private ProgressBar loadingBar;
	/**
	 * Set only after setDataSource succeeds, so a failed or missing source never reaches
	 * prepareAsync in surfaceCreated.
	 */
	private boolean preparePending;

	@Override
	public void init()
	{
		super.init();
		ActivityStack.getInstance().addActivity(this);

		videoPlayerLayout = findViewById(R.id.relel_VideoPlayer);
		videoPlayerLayout.setOnClickListener(this);
		loadingBar = (ProgressBar)findViewById(R.id.prog_Loading);

		if (getIntent() != null && getIntent().getExtras() != null)
		{
			video = (Video)getIntent().getExtras().getSerializable("Video");
		}
		else
		{
			// Without extras init stops here, leaving the surface, holder and player null;
			// onDestroy checks the player for null to cover this case.
			return;
		}

		surfaceView = (SurfaceView)findViewById(R.id.surfv_VdieoPlayer);

		updateNameView = (TextView)findViewById(R.id.txtv_UpdateName);

		// The update-name view is shown only when the intent's CurrentUcUcid, defaulting to 0,
		// equals the user id from AppUtils.
		if (getIntent().getLongExtra("CurrentUcUcid", 0) == AppUtils.getUserId(this))
		{
			updateNameView.setVisibility(View.VISIBLE);
			updateNameView.setOnClickListener(this);
		}
		else
		{
			updateNameView.setVisibility(View.GONE);
		}

		surfaceHolder = surfaceView.getHolder();
		surfaceHolder.addCallback(this);
		surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

		mediaPlayer = new MediaPlayer();
		mediaPlayer.setLooping(true);

		// 注册各种监听接口
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnErrorListener(this);
		mediaPlayer.setOnInfoListener(this);
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnSeekCompleteListener(this);
		mediaPlayer.setOnVideoSizeChangedListener(this);

		try
		{
			// The local file takes priority over the FID; if both are empty no source is set and
			// preparePending stays false.
			if (!StringUtils.isEmpty(video.getLocalFile()))
			{
				mediaPlayer.setDataSource(video.getLocalFile());
				preparePending = true;
			}
			else if (!StringUtils.isEmpty(video.getFID()))
			{
				mediaPlayer.setDataSource(video.getFID());
				preparePending = true;
			}
		}
		catch (IllegalArgumentException e)
		{
			e.printStackTrace();
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		display = getWindowManager().getDefaultDisplay();
	}

	@Override
	public void onBackPressed()
	{
		ActivityStack.getInstance().finishActivity(this);
		// Skips the default back handling, finishing through ActivityStack with no enter animation
		// and a fade-out for this screen.
		overridePendingTransition(0, android.R.anim.fade_out);
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			// A tap anywhere on the player layout acts like the back key.
			case R.id.relel_VideoPlayer:
				onBackPressed();
				break;

			default:
				break;
		}
	}

	@Override
	public void onCompletion(MediaPlayer player)
	{
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);

		Logger.info("BELDELIN", "VideoPlayActivity   public void onConfigurationChanged(Configuration newConfig) {");

		int fixedHeight = display.getHeight();
		int fixedWidth = display.getWidth();
		int videoWidth = mediaPlayer.getVideoWidth();
		int videoHeight = mediaPlayer.getVideoHeight();

		// Any zero size, such as a video size read before the player reports one, returns early
		// and keeps the current layout; this also guards the divisions below.
		if (fixedHeight == 0 || fixedWidth == 0 || videoWidth == 0 || videoHeight == 0)
		{
			return;
		}

		// 横屏
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
		{
			Logger.info("BELDELIN", "ORIENTATION_LANDSCAPE" + "fixedHeight" + fixedHeight + "fixedWidth" + fixedWidth);

			// 根据视频与屏幕的尺寸选择缩放比例
			float sizeRate = 0;
			// Portrait video fits the screen height; otherwise the video fits the width when the
			// screen's height-to-width ratio exceeds the video's, else the height. For example,
			// with a 1280x720 screen and a 1920x800 video, 0.5625 > 0.417, so the rate is
			// 1920/1280 = 1.5 and the view is 1280x534, since 533.3 rounds up.
			if (videoHeight > videoWidth)
			{
				sizeRate = (float)videoHeight / fixedHeight;
			}
			else if ((float)fixedHeight / fixedWidth > (float)videoHeight / videoWidth)
			{
				sizeRate = (float)videoWidth / fixedWidth;
			}
			else
			{
				sizeRate = (float)videoHeight / fixedHeight;
			}

			int videoWidthForView = 0;
			int videoHeightForView = 0;

			if (sizeRate != 0)
			{
				videoWidthForView = (int)Math.ceil((float)videoWidth / sizeRate);
				videoHeightForView = (int)Math.ceil((float)videoHeight / sizeRate);

				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(videoWidthForView, videoHeightForView);
				surfaceView.setLayoutParams(params);
			}
		}
		// 竖屏或者其它情况
		else
		{
			Logger.info("BELDELIN", "" + " fixedHeight" + fixedHeight + "fixedWidth" + fixedWidth);

			float wFactor = (float)videoWidth / fixedWidth;
			float hFactor = (float)videoHeight / fixedHeight;// 筛选一个缩放比例
			// Same rule as in onPrepared: a video at least as wide as the screen shrinks by the
			// larger factor so both sides fit, while a narrower video is scaled to the screen
			// width alone.
			float resizeRate = fixedWidth <= videoWidth ? Math.max(wFactor, hFactor) : wFactor;

			int videoWidthForView = 0;
			int videoHeightForView = 0;

			if (resizeRate != 0)
			{
				videoWidthForView = (int)Math.ceil((float)videoWidth / resizeRate);
				videoHeightForView = (int)Math.ceil((float)videoHeight / resizeRate);

				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(videoWidthForView, videoHeightForView);
				surfaceView.setLayoutParams(params);
			}
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_videoplayer);

		init();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		if (mediaPlayer != null)
		{
			// stop is called only while playing; reset and release then free the player, and
			// clearing the field marks it as gone.
			if (mediaPlayer.isPlaying())
			{
				mediaPlayer.stop();
			}

			mediaPlayer.reset();
			mediaPlayer.release();
			mediaPlayer = null;
		}

		surfaceView = null;
		surfaceHolder = null;
		video = null;
		display = null;

		ActivityStack.getInstance().removeActivity(this);
	}

	@Override
	public boolean onError(MediaPlayer player, int errorWhat, int extra)
	{
		switch (errorWhat)
		{
			case MediaPlayer.MEDIA_ERROR_UNKNOWN:
				Log.v("Play Error:::", "MEDIA_ERROR_UNKNOWN");
				break;

			case 100:
				Log.v("Play Error:::", "MEDIA_ERROR_SERVER_DIED");
				break;
		}

		// Returning false leaves the error unhandled, so the player goes on to call onCompletion,
		// which does nothing here.
		return  false;
	}

	@Override
	public boolean onInfo(MediaPlayer player, int whatInfo, int extra)
	{
		return false;
	}

	@Override
	public void onPrepared(MediaPlayer player)
	{
		int fixedHeight = display.getHeight();
		int fixedWidth = display.getWidth();
		int videoWidth = mediaPlayer.getVideoWidth();
		int videoHeight = mediaPlayer.getVideoHeight();

		// With a zero size no layout is applied, but playback still starts below.
		if (fixedHeight == 0 || fixedWidth == 0 || videoWidth == 0 || videoHeight == 0)
		{
			;
		}
		else
		{
			float wFactor = (float)videoWidth / fixedWidth;
			float hFactor = (float)videoHeight / fixedHeight;// 筛选一个缩放比例
			// For example, with a 720x1280 screen and a 480x360 video, 720 > 480, so the rate is
			// 480/720 ≈ 0.667 and the surface becomes about 720x540. A 1920x1080 video gives
			// max(2.667, 0.844) = 2.667 and about 720x405.
			float resizeRate = fixedWidth <= videoWidth ? Math.max(wFactor, hFactor) : wFactor;

			int videoWidthForView = (int)Math.ceil((float)videoWidth / resizeRate);
			int videoHeightForView = (int)Math.ceil((float)videoHeight / resizeRate);
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(videoWidthForView, videoHeightForView);
			surfaceView.setLayoutParams(params);
		}

		if (mediaPlayer != null)
		{
			mediaPlayer.start();
		}
		loadingBar.setVisibility(View.GONE);
	}

	@Override
	public void onSeekComplete(MediaPlayer arg0)
	{
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer player, int videoWidth, int videoHeight)
	{
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int arg2, int arg3)
	{
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		// The player can draw only once the surface exists, so preparation waits until here and
		// runs once, with the flag cleared first.
		mediaPlayer.setDisplay(surfaceHolder);
		if (preparePending)
		{
			preparePending = false;
			mediaPlayer.prepareAsync();
			loadingBar.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
	}

}
