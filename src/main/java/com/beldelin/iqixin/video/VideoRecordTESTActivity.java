/*
 * Recording screen that previews the camera, starts and stops recording with one button, and
 * shrinks a green progress line to zero over 60 seconds as the recording timer. The recorder is
 * created in onResume and released in onPause, so the preview and any recording live only while
 * the screen is in the foreground. A tagFid extra first opens the playback screen with request 34.
 * A result of 43 for request 33 saves a thumbnail and passes the recorded video back to the caller
 * with result 45. A registered broadcast receiver covers the RJ_BACK2 back action.
 */
package com.beldelin.iqixin.video;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.beldelin.iqixin.Activity.BaseActivity;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.Video;
import com.beldelin.iqixin.utils.FileUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

/**
 * 视频录制界面
 * 
 */
public class VideoRecordTESTActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Video recorder wrapped on specified media recorder
     */
    AbstractCameraRecorder recorder;
    /**
     * Receiver on back action invoked by user in specific scenes
     */
    ExitReceiver receiver;


    /** The width of current device screen */
    private int screenWidth;
    /**
     * Progress line that displays current recording progress, that is a wrapper on TextView.
     */
    TextView progressLine;
    /**
     * Text view that displays view status to user in a readable way
     */
    private TextView statusText;
    /**
     * The surface view on which the camera content is displayed.
     * @see SurfaceView
     */
    private SurfaceView previewSurface;

    /**
     * The button used to start and stop recording
     * @see AbstractCameraRecorder#isRecording()
     */
    private TextView recordButton;

    /**
     * The button that switches the camera
     */
    private TextView switchCameraButton;
    /**
     * The animation that shrinks the width of
     * @see #progressLine
     */
    private ObjectAnimator progressAnimator;
    /**
     * The listener for the animation
     */
    private Animator.AnimatorListener animationListener = new RecordAnimatorListener(this);
    /**
     * The drawable that representing the IDLE state of
     * @see #recordButton
     */
    private Drawable startDrawable;
    /**
     * The drawable that representing the RECORDING state of {@see
     * #recordButton}
     */
    private Drawable stopDrawable;
    /** The result of the recording operation */
    Video recordedVideo;

    /**
     * 初始化各个页面UI控件
     */
    private void initViews() {

        // The screen width serves both as the progress line's starting width and as the preview
        // width.
        screenWidth = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        statusText = (TextView) findViewById(R.id.rec_status);
        previewSurface = (SurfaceView) findViewById(R.id.recorder_preview);
        switchCameraButton = (TextView) findViewById(R.id.swith_camera);
        recordButton = (TextView) findViewById(R.id.rec_btn);
        recordButton.setOnClickListener(this);
        progressLine = (TextView) findViewById(R.id.progress_line);
        progressLine.setBackgroundColor(getResources().getColor(R.color.common_green));
        progressAnimator = new ObjectAnimator();
        // The animator drives the property named width on the holder object rather than on the
        // view itself.
        progressAnimator.setTarget(new ViewWidthHolder2(this, progressLine));
        progressAnimator.setPropertyName("width");
        // Sixty seconds, matching the 60-second limit shown in the idle status text.
        progressAnimator.setDuration(60000L);// 设置动画视频长度
        progressAnimator.addListener(animationListener);
        // Runs from the full screen width down to 0, so the line is empty when the time is used
        // up.
        progressAnimator.setIntValues(new int[] { screenWidth, 0 });

        View done = findViewById(R.id.done);
        done.setVisibility(View.GONE);


        View back = findViewById(R.id.imgv_LeftInfo);
        back.setOnClickListener(this);

        startDrawable = getResources().getDrawable(R.drawable.rec_start_selector);
        stopDrawable = getResources().getDrawable(R.drawable.rec_stop_selector);

    }

    /**
     * Resize the SurfaceView so that it won't be compressed so considerly.
     */
    private void resizeSurface() {
        // Uses the same 4:3 sizing as the playback screen. For example, a width of 1080 gives a
        // height of 1440.
        int dsw = screenWidth;
        int dsh = dsw * 4 / 3;

        ViewGroup.LayoutParams params = previewSurface.getLayoutParams();
        params.width = dsw;
        params.height = dsh;
        previewSurface.setLayoutParams(params);
    }

    /**
     * Builds a fresh recorder on each call. onResume calls it only after onPause has released the
     * previous recorder and set it to null.
     */
    private void startPreview() {
        // Initialize the recorder
        recorder = new VideoRecorder();

        recorder.attachSurfaceHolder(previewSurface.getHolder());



        recorder.requestPreview();


    }

    /**
     * The null check keeps the receiver from being registered twice. unregisterBackReceiver sets
     * the field back to null so that the two methods stay paired.
     */
    private void registerBackReceiver() {
        if (receiver == null) {
            receiver = new ExitReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.beldelin.action.RJ_BACK2");
            registerReceiver(receiver, intentFilter);
        }
    }

    private void unregisterBackReceiver() {
        if (receiver != null) {
            unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void init() {
        super.init();
        initViews();
        // With a single camera, the switch button is hidden and made unclickable.
        if (AbstractCameraRecorder.hasTwoCameras()) {
            switchCameraButton.setOnClickListener(new RecordClickListener(this));
        } else {
            switchCameraButton.setVisibility(View.INVISIBLE);
            switchCameraButton.setClickable(false);
        }

        resizeSurface();
    }

    /**
     * Request 34 is the replay opened from onCreate: any result except 44 (re-record) closes this
     * screen too, while 44 keeps it open for a new recording. Request 33 with result 43 (done)
     * saves a thumbnail and returns the video with result 45.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.warn("cuizicheng", "resultCode:"+resultCode+", requestCode:"+requestCode);

        if (requestCode == 34) {
            if (resultCode != 44) {
                finish();
            }
        }
        else if ((requestCode == 33)
                && (resultCode == 43)) {
            Intent intent = new Intent();
            AbstractCameraRecorder.saveThumbnail(recordedVideo);
            intent.putExtra("Video", recordedVideo);
            setResult(45, intent);
            finish();
        }

    }

    @Override
    public void onClick(View viewClicked) {
        switch (viewClicked.getId()) {
        case R.id.imgv_LeftInfo:
            onBackPressed();
            break;

        // Only a value of exactly zero blocks recording; any positive amount, however small, lets
        // it start.
        case R.id.rec_btn:
            // 判断手机存储空间是否足够
            float f = FileUtils.getAvailableStorageMb();
            if (f == 0) {
                Toast.makeText(VideoRecordTESTActivity.this, "存储空间不够", Toast.LENGTH_SHORT).show();
                return;
            }

            Logger.warn("cuizicheng", " isRecording : "+recorder.isRecording());
            // The button toggles the recording. Stopping also cancels the progress animation, so
            // its listener receives the cancel callback and then the end callback.
            if (recorder.isRecording()) {
                recorder.stopRecording();
                progressAnimator.cancel();
                statusText.setText("您可以录制60秒视频展现自我形象");
                recordButton.setText("开始录制");
                recordButton.setBackgroundDrawable(startDrawable);
            }
            else {
                recorder.startRecording();
                // The 60-second progress animation starts together with the recording.
                progressAnimator.start();
                statusText.setText("录制中...");
                recordButton.setText("停止录制");
                recordButton.setBackgroundDrawable(stopDrawable);

            }
            break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*
         * Add flag of { FLAG_KEEP_SCREEN_ON } for the current window so that the
         * screen won't be closed while it is used.
         */
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.video_record_layout_new);

        init();
        registerBackReceiver();

        // A tagFid extra means an existing video is shown first. The playback screen is opened
        // with 444 so it offers re-recording, and request 34 routes its result back to
        // onActivityResult.
        String fidtag = getIntent().getStringExtra("tagFid");
        if(!StringUtils.isEmpty(fidtag))
        {
            Logger.warn("cuizicheng", "test activity: "+fidtag);
            Intent intent = new Intent(this, VideoPlayTESTActivity.class);
            intent.putExtra("tagFid", fidtag);
            intent.putExtra("fromwhere", 444);

            startActivityForResult(intent, 34);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreate.
        unregisterBackReceiver();
    }

    /**
     * Stops and releases the recorder whenever the screen leaves the foreground. Setting it to
     * null makes onResume build a new one, and the progress animation is cancelled as well.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (recorder != null) {
            recorder.stopRecording();
            recorder.release();
            recorder = null;
            progressAnimator.cancel();
        }
    }

    /**
     * Resets the labels and button image to the idle state, because the recorder from before the
     * pause was released.
     */
    @Override
    protected void onResume() {
        super.onResume();
        statusText.setText("您可以录制60秒视频展现自我形象");
        recordButton.setText("开始录制");
        recordButton.setBackgroundDrawable(startDrawable);

        if (null == recorder) {
            startPreview();
        }

    }



    @Override
    protected void onStop() {
        super.onStop();
    }


}
