/*
 * Screen that plays one video, either a local file or a resource that may still be downloading. In
 * onCreate it builds a ResourceFileLoader, registers itself as the loader's listener and resolves
 * the tagFid extra. A known path is ready at once; otherwise a spinner shows while the loader
 * reports progress through onPlaybackUpdate. Playback starts only once the surface exists and a
 * path is known. The player prepares asynchronously and, once prepared, clicks its own play button
 * to start. playStatus tracks the player's state and decides what the play button does. The
 * re-record and done buttons finish with result codes that the recording screen reads.
 */
package com.beldelin.iqixin.video;

import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.BaseActivity;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.io.IOException;

public class VideoPlayTESTActivity extends BaseActivity implements MediaPlayer.OnCompletionListener,
MediaPlayer.OnPreparedListener, SurfaceHolder.Callback, View.OnClickListener, PlaybackListener {

    /** Playback states of the video player */
    private static final int PLAYBACK_UNINITIALIZED = -1;
    private static final int PLAYBACK_INITIALIZING = 0;
    private static final int PLAYBACK_INITIALIZED = 10;
    private static final int PLAYBACK_PREPARING = 20;
    private static final int PLAYBACK_PREPARED = 30;
    private static final int PLAYBACK_STARTED = 40;
    private static final int PLAYBACK_PAUSED = 50;
    private static final int PLAYBACK_RELEASED = 70;
    private static final int PLAYBACK_COMPLTETED = 80;
    /**
     * Created by startPlayback on first use, reused through reset, and set back to null in
     * onDestroy.
     */
    private MediaPlayer mediaPlayer;
    private SurfaceView surfaceView;
    /** Display control for video playback */
    private SurfaceHolder surfaceHolder;
    /** Flag to indicate whether surface for display is ready */
    private boolean surfaceReady;
    /** Flag to indicate that the video file is still being loaded */
    boolean waitingForFile;
    /** File path to the video to be played. Either downloaded or a local file path */
    String playPath;
    /** Button to control playback */
    private TextView playButton;
    TextView progressText;
    private Drawable readyDrawable;
    private Drawable playingDrawable;

    /**
     * Taken from the fromwhere extra, and -1 when that extra is absent. The value 444 means the
     * screen was opened from recording: it adds the re-record button and changes the done result
     * code.
     */
    private int fromWhere;
    /** fid of the video that is *going to be* played */
    private String videoFid;

    private TextView doneButton;

    /**
     * init sets this to PLAYBACK_PREPARED when a path resolves at once. startPlayback then moves
     * it through the initializing and preparing states.
     */
    private int playStatus = PLAYBACK_UNINITIALIZED;

    ProgressBar waitProgress;

    private int pendingStatus = 0;
    /**
     * Created in onCreate before init, because init uses it to resolve the play path.
     */
    private ResourceFileLoader resourceLoader;

    /**
     * Sizes the surface to the full display width with a 4:3 portrait height. For example, a
     * 720-pixel-wide display gives 720 by 960.
     */
    private void resizeSurface()
    {
        int dsw = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        int dsh = dsw * 4 / 3;

        ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
        params.width = dsw;
        params.height = dsh;
        surfaceView.setLayoutParams(params);
    }

    /**
     * Only the ready states and the playing state change the button image; any other state leaves
     * the current image unchanged.
     */
    private void updateButtonBackground()
    {

        switch (playStatus)
        {
        case PLAYBACK_PREPARED:
        case PLAYBACK_COMPLTETED:
        case PLAYBACK_PAUSED:
            playButton.setBackgroundDrawable(readyDrawable);
            break;

        case PLAYBACK_STARTED:
            playButton.setBackgroundDrawable(playingDrawable);
            break;

        default:
            break;
        }
    }

    /**
     * Returns without effect until surfaceCreated has set surfaceReady. An existing player is
     * reset rather than recreated. If setDataSource or prepareAsync throws, the exception is
     * printed and playStatus stays at the last state reached; for example, a bad path leaves it at
     * PLAYBACK_INITIALIZING.
     */
    final void startPlayback()
    {
        if (surfaceReady)
        {
            try
            {
                if (mediaPlayer == null)
                {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setOnPreparedListener(this);
                    mediaPlayer.setOnCompletionListener(this);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    playStatus = PLAYBACK_INITIALIZING;
                }
                else
                {
                    mediaPlayer.reset();
                    playStatus = PLAYBACK_INITIALIZING;
                }

                mediaPlayer.setDisplay(surfaceView.getHolder());
                mediaPlayer.setDataSource(playPath);
                playStatus = PLAYBACK_INITIALIZED;
                // prepareAsync returns before preparation ends, so PLAYBACK_PREPARED is only
                // reached later, in onPrepared.
                mediaPlayer.prepareAsync();
                playStatus = PLAYBACK_PREPARING;
            }
            catch (IllegalArgumentException e)
            {
                e.printStackTrace();
            }
            catch (SecurityException e)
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
        }
    }

    /**
     * Starts playback from the prepared, completed or paused states and pauses it while it is
     * started. Any other state is ignored. The button image is refreshed afterwards in every case.
     */
    public void togglePlayback()
    {
        Logger.warn("cuizicheng", "before play:" + playStatus);
        switch (playStatus)
        {
        case PLAYBACK_PREPARED:
        case PLAYBACK_COMPLTETED:
        case PLAYBACK_PAUSED:
            Logger.warn("cuizicheng", "播放路径:"+playPath);
            mediaPlayer.start();
            playStatus = PLAYBACK_STARTED;
            break;

        case PLAYBACK_STARTED:
            mediaPlayer.pause();
            playStatus = PLAYBACK_PAUSED;
            break;

        default:
            /** Player is not ready for play */
            break;
        }

        updateButtonBackground();
    }

    /**
     * runOnUiThread posts the view work to the UI thread, or runs it at once if already there.
     * From the loader, path is non-null only on the finished update that found the file.
     */
    @Override
    public void onPlaybackUpdate(int count, int ret, boolean isCompleted, boolean fileExist,
        String path)
    {
        Logger.warn("cuizicheng", "播放界面回调 : "+count+"/"+ret +",完成:"+isCompleted);
        runOnUiThread(new ProgressUpdateTask(this, fileExist, isCompleted, path, count,ret));
    }

    /**
     * Needs setContentView and resourceLoader to be set first, as onCreate arranges. A tagFid
     * starting with path: resolves at once to a local path. Any other key is looked up through the
     * loader, and a null result means the file is not ready.
     */
    @Override
    public void init()
    {
        super.init();

        waitProgress = (ProgressBar) findViewById(R.id.wait_progress);
        surfaceView = (SurfaceView) findViewById(R.id.display);
        surfaceView.getHolder().addCallback(this);
        playButton = (TextView) findViewById(R.id.play_btn);
        progressText = (TextView) findViewById(R.id.progressText);
        doneButton = (TextView) findViewById(R.id.video_done);

        doneButton.setOnClickListener(this);
        playButton.setOnClickListener(this);

        View title = findViewById(R.id.title_layout);
        title.setBackgroundColor(getResources().getColor(R.color.common_orange_Text));
        View doneT = title.findViewById(R.id.done);
        doneT.setVisibility(View.INVISIBLE);

        ((TextView) title.findViewById(R.id.center_text)).setText("视频消息");

        title.findViewById(R.id.imgv_LeftInfo).setOnClickListener(this);
        readyDrawable = getResources().getDrawable(R.drawable.play_btn_new);
        playingDrawable = getResources().getDrawable(android.R.drawable.ic_media_pause);
        videoFid = getIntent().getStringExtra("tagFid");

        fromWhere = getIntent().getIntExtra("fromwhere", -1);
        Logger.warn("cuizicheng", "mVideoFid:"+videoFid+",and theFromWhere="+fromWhere);
        if (!StringUtils.isEmpty(videoFid))
        {
            // JNI调用
            playPath = resourceLoader.resolvePlayPath(videoFid);
            Logger.warn("cuizicheng", "playpath:"+playPath);
            // An empty path means a download may have been queued, so playback waits for the
            // loader's callback instead of starting when the surface appears.
            if (StringUtils.isEmpty(playPath))
            {
                waitingForFile = true;
            }
            else
            {
                playStatus = PLAYBACK_PREPARED;
            }
        }

        if (waitingForFile)
        {
            waitProgress.setVisibility(View.VISIBLE);
        }
        else
        {
            waitProgress.setVisibility(View.INVISIBLE);
        }


        // Only screens opened from the recorder with 444 offer re-recording; for any other caller
        // the button is removed from the layout.
        if (fromWhere == 444)
        {
            TextView rerecord = (TextView) findViewById(R.id.video_rerecord);
            rerecord.setVisibility(View.VISIBLE);
            rerecord.setText("重新录制");
            rerecord.setOnClickListener(this);
        }
        else
        {
            findViewById(R.id.video_rerecord).setVisibility(View.GONE);
        }

        resizeSurface();
    }

    /**
     * Re-record returns 44, which the recorder reads as a request to record again. Done returns 43
     * to the recorder, which then passes the video back, or 300 to any other caller.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
        case R.id.imgv_LeftInfo:// 返回
            onBackPressed();
            break;
        case R.id.play_btn:
            togglePlayback();
            break;
        case R.id.video_rerecord:
        {
            setResult(44);
            finish();
        }
            break;

        case R.id.video_done:// 这里处理选中完成的一系列操作
        {
            if (fromWhere == 444)
            {
                Logger.warn("cuizicheng", "来自 录制界面 返回 ");
                setResult(43);
            }
            else
            {
                Logger.warn("cuizicheng", "来自 非录制界面 返回 ");
                setResult(300);
            }

            finish();
        }

        break;
        }
    }

    /**
     * The player is kept after completion, so the next play click restarts it from the completed
     * state.
     */
    @Override
    public void onCompletion(MediaPlayer player)
    {
        playStatus = PLAYBACK_COMPLTETED;
        playButton.setBackgroundDrawable(readyDrawable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.test_vedio_play);

        resourceLoader = new ResourceFileLoader(this);
        resourceLoader.setListener(this);

        init();
    }

    /**
     * The RELEASED check and the nulling make sure the player is released only once. Cancelling
     * the loader removes the pending download for the last fid that could not be resolved.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        if ((mediaPlayer != null) && (playStatus != PLAYBACK_RELEASED))
        {
            mediaPlayer.reset();
            mediaPlayer.release();
            playStatus = PLAYBACK_RELEASED;
            mediaPlayer = null;
        }

        if (resourceLoader != null)
        {
            resourceLoader.cancelLoadTask();
        }

    }

    /**
     * Only a playing video is paused; the paused state then lets the play button resume it.
     */
    @Override
    protected void onPause()
    {
        super.onPause();

        /**
         * pause the video playback if it is playing.
         */
        switch (playStatus)
        {
        case PLAYBACK_STARTED:
            mediaPlayer.pause();
            playStatus = PLAYBACK_PAUSED;
            break;

        default:
            break;
        }
    }

    /**
     * performClick runs onClick, which calls togglePlayback. From PLAYBACK_PREPARED that starts
     * the video, so playback begins as soon as preparation ends.
     */
    @Override
    public void onPrepared(MediaPlayer player)
    {
        playStatus = PLAYBACK_PREPARED;
        updateButtonBackground();
        playButton.performClick();
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // While the file is still loading, the button image is left unchanged.
        if (!waitingForFile)
        {
            playButton.setBackgroundDrawable(readyDrawable);
        }

        Logger.warn("cuizicheng", "currentStatus:"+playStatus);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        surfaceHolder = holder;
    }

    /**
     * Playback needs both the surface and a known path. If the file is still loading, starting is
     * left until the path arrives.
     */
    @Override
    public void surfaceCreated(final SurfaceHolder holder)
    {
        Logger.warn("cuizicheng", "surface created");
        surfaceHolder = holder;
        surfaceReady = true;
        Logger.warn("cuizicheng", "loadingVideoFile:"+waitingForFile);
        if (!waitingForFile)
        {
            startPlayback();
        }
    }

    /**
     * Clearing surfaceReady stops startPlayback from binding the player to a surface that no
     * longer exists.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        surfaceHolder = null;
        surfaceReady = false;
    }
}
