/*
 * Test screen for recording a short video. onCreate sets the layout and calls init, which sizes
 * the preview and control areas from the screen width, builds the cancel popup, and wires the
 * press button, camera toggle and back button to listener objects that receive this activity. The
 * recorder exists only between onResume and onPause: it is created and attached to the SurfaceView
 * holder on resume, then stopped, released and nulled on pause. A 20-second animation shrinks the
 * progress line's width from the full screen width to 0. A broadcast receiver is registered in
 * onCreate and unregistered in onDestroy.
 */
package com.beldelin.iqixin.video;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Display;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.BaseActivity;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.Video;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.widget.PressBtn;

/**
 * 迷你视频拍摄界面(测试用)
 * 
 */
public class MiniVideoRecorderTESTActivity extends BaseActivity {

	/**
	 * 录制预览用的SurfaceView
	 */
	private SurfaceView mSurfaceView;
	/**
	 * 切换前后摄像头
	 */
	private TextView mSwithCameraBtn;

	/**
	 * 视频的进度效果条
	 */
	TextView mProgressLine;

	/**
	 * 记录视频长度的View
	 */
	View mVideoFrameView;
	/**
	 * 录制的Video
	 */
	Video mVideo;
	/**
	 * 按住录制的按钮
	 */
	private PressBtn mPressBtn;
	/**
	 * 屏幕的高
	 */
	private int screenHeight;
	/**
	 * 屏幕的宽
	 */
	int screenWidth;
	/**
	 * 上滑取消的提示框
	 */
	PopupWindow mPopupWindow;

	/**
	 * 上次按下的时间
	 */
	long lastPressTime = 0;

	/**
	 * 当前按下的时间
	 */
	long currentPressTime;

	/**
	 * 最大的滑动距离
	 */
	static int MAX_SLIDE_DISTANCE;

	/**
	 * 上滑取消的提示框的文字
	 */
	private static final String UP_SLIDE_CANCEL = "上滑取消";

	/**
	 * 松开取消的提示框的文字
	 */
	private static final String UP_FINGER_CANCEL = "松开取消";

	/**
	 * 上滑到取消的状态
	 */
	private static final int STATE_UP_SLIDE = 10;

	/**
	 * 从上滑到松开手指取消状态
	 */
	private static final int STATE_LOOSE_FINGER = 20;

	/**
	 * 当前pop的状态
	 */
	int popUpCurrentStatus;

	/**
	 * PopUpWinwow的宽度
	 */
	private int mPopWidth;

	/**
	 * 正常状态下展示的Y坐标
	 */
	int normalPopWinYCoordinate = -50;

	/**
	 * 上滑的Y坐标
	 */
	int upPopWinYCoordinate = -100;

	/**
	 * 上次弹出框的X坐标
	 */
	int popWinXCoordinate;

	/**
	 * 防止连续单击的间隔
	 */
	private final static int PROTECT_MULTI_CLICK = 700;

	boolean protectStatus;

	/**
	 * 处理相机的工具类
	 */
	AbstractCameraRecorder mMediaRecorder;

	/**
	 * 进度条控制的动画
	 */
	com.nineoldandroids.animation.ObjectAnimator mProgressAnim;

	/**
	 * 动画状态的监听者
	 */
	private com.nineoldandroids.animation.Animator.AnimatorListener mAnimatorListener = new ProgressAnimationListener(this);

	/**
	 * 初始化布局的View
	 */
	private void initLayoutComponent() {

		// getDimension converts the resource to pixels, and the cast truncates it. The field is
		// static, so every instance of this activity shares the last value assigned.
		MAX_SLIDE_DISTANCE = (int) getResources().getDimension(R.dimen.up_slide_distance);

		Logger.warn("devuser", "MAX_SLIDE_DISTANCE:" + MAX_SLIDE_DISTANCE);

		// screenWidth must be set here before initSurfaceLayout, initPopupWindow and the animator
		// values below, which all depend on it.
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		@SuppressWarnings("deprecation")
		Display display = wm.getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		mVideoFrameView = findViewById(R.id.video_frame_container);
		mSurfaceView = (SurfaceView) findViewById(R.id.recorder_preview);
		mSwithCameraBtn = (TextView) findViewById(R.id.swith_camera);
		mProgressLine = (TextView) findViewById(R.id.progress_line);
		mProgressLine.setBackgroundColor(getResources().getColor(R.color.common_orange_Text));
		mPressBtn = (PressBtn) findViewById(R.id.press_btn);
		mPressBtn.setPressActionCallBack(new RecordTouchListener(this));

		mProgressAnim = new com.nineoldandroids.animation.ObjectAnimator();
		// The animator drives the "width" property through the holder object rather than the
		// TextView itself.
		mProgressAnim.setTarget(new ViewWidthHolder(this, mProgressLine));
		mProgressAnim.setPropertyName("width");
		mProgressAnim.setDuration(20000L);
		mProgressAnim.addListener(mAnimatorListener);
		// Runs from screenWidth down to 0 over the 20000 ms duration set above.
		mProgressAnim.setIntValues(new int[] { screenWidth, 0 });

		findViewById(R.id.done).setVisibility(View.GONE);
		View backBtnView = findViewById(R.id.imgv_LeftInfo);
		backBtnView.setOnClickListener(new BackClickListener(this));
	}

	/**
	 * 初始化视频录制引擎，和SurfaceView的SurfaceHolder绑定
	 */
	private void initMediaRecorder() {
		mMediaRecorder = new VideoRecorder();
		mMediaRecorder.attachSurfaceHolder(mSurfaceView.getHolder());
		// Called only after the holder is attached, because the preview needs the surface.
		mMediaRecorder.requestPreview();
	}

	/**
	 * 初始化popupWindow
	 */
	private void initPopupWindow() {
		View sndTxt = getLayoutInflater().inflate(R.layout.popup_text_view, null, false);
		TextView textView = (TextView) sndTxt.findViewById(R.id.text);
		textView.setText(UP_SLIDE_CANCEL);
		textView.setTextColor(getResources().getColor(R.color.common_white));
		sndTxt.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		mPopWidth = sndTxt.getMeasuredWidth();
		// Centers the popup horizontally; for example, screen 720 and popup 200 give x = 260.
		popWinXCoordinate = (screenWidth - mPopWidth) / 2;
		// The text view is measured unconstrained first so mPopWidth is known before the window
		// exists.
		mPopupWindow = new PopupWindow(sndTxt, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * 初始化SurfaceView的布局，主要是限制其宽度，高度等
	 */
	private void initSurfaceLayout() {
		// Keeps a 3:4 preview; for example, width 720 gives height 960.
		int surfaceViewHeight = screenWidth * 4 / 3;
		ViewGroup.LayoutParams param = mSurfaceView.getLayoutParams();
		param.width = screenWidth;
		param.height = surfaceViewHeight;
		mSurfaceView.setLayoutParams(param);

		// Height is 0 before the first layout pass, and init runs from onCreate, so the title is
		// measured here and its measured height is used.
		View titleView = findViewById(R.id.title_layout);
		titleView.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		int titleHeight = titleView.getMeasuredHeight();
		int heightDif = surfaceViewHeight - titleHeight;
		// Half of the preview height left after the title. For example, preview 960 and title 96
		// give 864, so 432. Both the control container and the frame view get this height.
		int youZhuangHeight = heightDif / 2;

		View videoController = findViewById(R.id.video_control_container);
		ViewGroup.LayoutParams controlParams = videoController.getLayoutParams();
		ViewGroup.LayoutParams videoFrameParams = mVideoFrameView.getLayoutParams();

		controlParams.width = screenWidth;
		controlParams.height = youZhuangHeight;
		videoController.setLayoutParams(controlParams);

		videoFrameParams.width = screenWidth;
		videoFrameParams.height = youZhuangHeight;
		mVideoFrameView.setLayoutParams(videoFrameParams);
	}

	@Override
	public void init() {
		super.init();
		// Must run first: mSwithCameraBtn, mSurfaceView, mVideoFrameView and screenWidth are
		// assigned there and used by the steps below.
		initLayoutComponent();
		if (AbstractCameraRecorder.hasTwoCameras()) {
			mSwithCameraBtn.setOnClickListener(new RecordToggleListener(this));
		} else {
			// With one camera the toggle is hidden but keeps its layout space, and it is made
			// non-clickable.
			mSwithCameraBtn.setVisibility(View.INVISIBLE);
			mSwithCameraBtn.setClickable(false);
		}

		initSurfaceLayout();
		initPopupWindow();

		View titleLayout = findViewById(R.id.title_layout);
		titleLayout.setBackgroundColor(getResources().getColor(R.color.common_orange_Text));
		TextView centerTextView = (TextView) titleLayout.findViewById(R.id.center_text);
		centerTextView.setText("视频录制");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		Logger.warn("devuser", "resultCode:" + resultCode);
		// Only result code 43 is handled. It saves the thumbnail of mVideo, returns the Video
		// extra with result code 45, and closes this screen.
		if (resultCode == 43) {
			final Intent resultIntent = new Intent();
			AbstractCameraRecorder.saveThumbnail(mVideo);

			resultIntent.putExtra("Video", mVideo);
			setResult(45, resultIntent);
			finish();
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.activity_mini_recorder_new);
		init();
		registReceiver();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregistReceiver();
	}

	/**
	 * 接收返回广播的接收者
	 */
	FinishOnBackReceiver receiver;

	private void registReceiver() {
		// The null check prevents a second registration, and unregistReceiver nulls the field so
		// the pair can run again.
		if (receiver == null) {
			receiver = new FinishOnBackReceiver(this);
			IntentFilter filter = new IntentFilter();
			filter.addAction("com.beldelin.action.RJ_BACK2");
			registerReceiver(receiver, filter);
		}
	}

	private void unregistReceiver() {
		if (receiver != null) {
			unregisterReceiver(receiver);
			receiver = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.warn("devuser", "mini onPause");
		// The recorder is stopped and released on every pause, and null marks it as released.
		// onResume then builds a new one. Recording stops before the cancel, whose listener
		// fetches the video.
		if (mMediaRecorder != null) {
			mMediaRecorder.stopRecording();
			mProgressAnim.cancel();
			mMediaRecorder.release();
			mMediaRecorder = null;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onCreate does not create the recorder, so the first resume builds it, as does each
		// resume after a pause.
		if (mMediaRecorder == null) {
			initMediaRecorder();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

}
