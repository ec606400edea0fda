/*
 * Shows the user's personal page: name, job title, job-seeking status, resume completeness,
 * background and portrait images, and a menu of sections with counts and unread badges. Each
 * onResume asks the server for the user's home data, or first starts an anonymous login, and hands
 * the answer to UserHomeCallback. refreshUserInfo draws a UserHome onto the views and stores names
 * and file IDs in the user preferences. Menu taps open other screens, and most of them send a
 * guest to the login screen first. The portrait flow goes from camera or gallery to the system
 * cropper, then to cropToPortrait, and then uploads the Picture description; skipRefresh stops the
 * onResume after such a result from fetching again.
 */
package com.beldelin.iqixin.Activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.Activity.reward.MyRewardList;
import com.beldelin.iqixin.adapter.ApplyJobStateAdapter;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.bean.Constant;
import com.beldelin.iqixin.bean.Picture;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.UserHome;
import com.beldelin.iqixin.config.StoragePaths;
import com.beldelin.iqixin.image.ImageManager;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.BitmapUtils;
import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.utils.FileUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.Md5Utils;
import com.beldelin.iqixin.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click listener for every tappable view and for the buttons of both popups, and
 * as the item listener for the job-status list, so onClick and onItemClick dispatch on view IDs.
 */
public class PersonalActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
	/**
	 * Created and registered once in init and unregistered in onDestroy; it is set back to null
	 * after unregistering, so a second unregister call does nothing.
	 */
	private PersonalActivityReceiver loginReceiver;
	private View loginView;
	private View resumeManagerView;
	private View applyJobRecordView;
	private View myRewardView;
	private View myAttentionView;
	private View myFansView;
	private View infoFlowView;
	private View visitTrackView;
	private View infoCommentView;
	private View myWalletView;
	private View settingView;
	View backgroundView;
	private View loggedInView;
	private View guestView;
	private View showCenterView;
	private View myCommentView;
	private TextView loginButton;
	private TextView userNameText;
	private TextView userPositionText;
	private TextView changeBackgroundText;
	private TextView applyJobStateText;
	private TextView completeDegreeText;
	private TextView applyJobRecordText;
	private TextView newApplyJobRecordBadge;
	private TextView myAttentionText;
	private TextView myAttentionBadge;
	private TextView myFansText;
	private TextView myFansBadge;
	private TextView infoFlowText;
	private TextView infoFlowBadge;
	private TextView visitTrackText;
	private TextView visitTrackBadge;
	private TextView myWalletText;
	private TextView myWalletBadge;
	private TextView infoCommentText;
	private TextView infoCommentBadge;
	private TextView myRewardText;
	private TextView myRewardBadge;
	private TextView showCenterText;
	private TextView showCenterBadge;
	private TextView myCommentText;
	private TextView myCommentBadge;
	private com.beldelin.iqixin.widget.CommonTitleBar nameView;
	private ProgressBar completeProgressBar;
	ImageView headPictureView;
	private ImageView audioView;
	private ImageView videoView;
	/**
	 * Both popups are built lazily on first show and then reused, except that the job-status popup
	 * is dropped after a choice.
	 */
	PopupWindow headPicPopup;
	PopupWindow applyJobStatePopup;

	/**
	 * True means the next onResume fetches user data from the server. onActivityResult clears it
	 * for results this screen handles itself, and refreshOnResume sets it back after skipping one
	 * fetch; this works because Android delivers onActivityResult before onResume.
	 */
	private boolean skipRefresh = true;
	/**
	 * pendingPhotoPath and pendingPhotoUri name the same file. Both are set by the take-photo and
	 * album buttons before the external activity starts; the path is read for request 1 and the
	 * Uri for requests 1 and 3.
	 */
	private String pendingPhotoPath = "";
	private Uri pendingPhotoUri = null;
	/**
	 * Starts as an empty UserHome so init can draw defaults; local edits to job status and
	 * background are written into it before refreshUserInfo runs again.
	 */
	UserHome userHome;

	/**
	 * Target of the delayed message that handleBackExit posts two seconds after the first Back
	 * press.
	 */
	private Handler exitHandler = new PersonalHandler(this);
	/**
	 * Set by the first Back press; while it is true, the next press goes to the home screen.
	 */
	boolean exitPending;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before init, because init looks up every view by ID.
		setContentView(R.layout.activity_personal);
		init();
		Logger.info("BELDELIN", "PersonalActivity========>protected void onCreate(Bundle arg0) " + " {");
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		Logger.info("BELDELIN", "PersonalActivity========>protected void onStop() {");
	}

	@Override
	protected void onStart() {
		super.onStart();
		Logger.info("BELDELIN", "PersonalActivity========>protected void onStart() {");
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshOnResume();
		Logger.info("BELDELIN", "PersonalActivity========>protected void onResume() {");
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		Logger.info("BELDELIN", "PersonalActivity========>protected void onRestart() {");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.info("BELDELIN", "PersonalActivity========>protected void onPause() {");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerLoginReceiver and addActivity in init, so neither the receiver nor
		// the activity stack entry outlives this screen.
		unregisterLoginReceiver();
		ActivityStack.getInstance().removeActivity(this);
		Logger.info("BELDELIN", "PersonalActivity========>protected void onDestroy() {");
	}

	@Override
	public void init() {
		super.init();
		ActivityStack.getInstance().addActivity(this);
		registerLoginReceiver();

		// Its text is replaced later by refreshUserInfo with the nickname, the full name, 我 or 游客.
		nameView = new com.beldelin.iqixin.widget.CommonTitleBar(this);
		nameView.setCenterText("张三");

		loginView = this.findViewById(R.id.inclu_CommonLogin);
		loginView.setOnClickListener(this);

		resumeManagerView = this.findViewById(R.id.linel_ResumeManager);
		resumeManagerView.setOnClickListener(this);

		myRewardView = this.findViewById(R.id.linel_MyReward);
		myRewardView.setOnClickListener(this);

		applyJobRecordView = this.findViewById(R.id.linel_ApplyJobRecord);
		applyJobRecordView.setOnClickListener(this);

		myAttentionView = this.findViewById(R.id.linel_MyAttention);
		myAttentionView.setOnClickListener(this);

		myFansView = this.findViewById(R.id.linel_MyFans);
		myFansView.setOnClickListener(this);

		infoFlowView = this.findViewById(R.id.linel_InfoFlow);
		infoFlowView.setOnClickListener(this);

		visitTrackView = this.findViewById(R.id.linel_VisitTrack);
		visitTrackView.setOnClickListener(this);

		infoCommentView = this.findViewById(R.id.linel_InfoComment);
		infoCommentView.setOnClickListener(this);

		myWalletView = this.findViewById(R.id.linel_MyWallet);
		myWalletView.setOnClickListener(this);

		settingView = this.findViewById(R.id.linel_Setting);
		settingView.setOnClickListener(this);

		backgroundView = this.findViewById(R.id.relel_PersonalOne);

		// refreshUserInfo switches loggedInView and guestView by login state, and loginView
		// follows guestView.
		loggedInView = this.findViewById(R.id.relel_One_One);
		guestView = this.findViewById(R.id.relel_One_Two);
		showCenterView = this.findViewById(R.id.linel_ShowCenter);
		showCenterView.setOnClickListener(this);
		myCommentView = this.findViewById(R.id.linel_MyComment);
		myCommentView.setOnClickListener(this);

		loginButton = (TextView) this.findViewById(R.id.txtv_UserLogin);
		loginButton.setOnClickListener(this);

		userNameText = (TextView) this.findViewById(R.id.txtv_UserName);

		changeBackgroundText = (TextView) this.findViewById(R.id.txtv_ChangeBackground);
		changeBackgroundText.setOnClickListener(this);

		applyJobStateText = (TextView) this.findViewById(R.id.txtv_MyApplyJobState);
		applyJobStateText.setOnClickListener(this);

		userPositionText = (TextView) this.findViewById(R.id.txtv_UserPosition);

		completeDegreeText = (TextView) this.findViewById(R.id.txtv_ResumeCompleteDegree);

		applyJobRecordText = (TextView) this.findViewById(R.id.txtv_ApplyJobRecord);
		newApplyJobRecordBadge = (TextView) this.findViewById(R.id.txtv_MyNewApplyJobRecordNum);

		myAttentionText = (TextView) this.findViewById(R.id.txtv_MyAttention);
		myAttentionBadge = (TextView) this.findViewById(R.id.txtv_MyNewAttentionNum);

		myFansText = (TextView) this.findViewById(R.id.txtv_MyFans);
		myFansBadge = (TextView) this.findViewById(R.id.txtv_MyNewFansNum);

		infoFlowText = (TextView) this.findViewById(R.id.txtv_InfoFlow);
		infoFlowBadge = (TextView) this.findViewById(R.id.txtv_MyNewInfoFlowNum);

		infoCommentText = (TextView) this.findViewById(R.id.txtv_InfoComment);
		infoCommentBadge = (TextView) this.findViewById(R.id.txtv_MyNewInfoCommentNum);

		showCenterText = (TextView) this.findViewById(R.id.txtv_ShowCenter);
		showCenterBadge = (TextView) this.findViewById(R.id.txtv_MyNewShowCenterNum);

		myRewardText = (TextView) this.findViewById(R.id.txtv_MyReward);
		myRewardBadge = (TextView) this.findViewById(R.id.txtv_MyNewRewardNum);

		myCommentText = (TextView) this.findViewById(R.id.txtv_MyComment);
		myCommentBadge = (TextView) this.findViewById(R.id.txtv_MyNewMyCommentNum);

		visitTrackText = (TextView) this.findViewById(R.id.txtv_VisitTrack);
		visitTrackBadge = (TextView) this.findViewById(R.id.txtv_MyNewVisitTrackNum);

		myWalletText = (TextView) this.findViewById(R.id.txtv_MyWallet);
		myWalletBadge = (TextView) this.findViewById(R.id.txtv_MyWalletNewNum);

		completeProgressBar = (ProgressBar) this.findViewById(R.id.progb_ResumeCompleteDegree);

		headPictureView = (ImageView) this.findViewById(R.id.imgv_UserHeadPicture);
		headPictureView.setOnClickListener(this);

		audioView = (ImageView) this.findViewById(R.id.imgv_UserAudio);
		videoView = (ImageView) this.findViewById(R.id.imgv_UserVideo);

		// Draws the page once from an empty UserHome, so labels carry no counts and default images
		// show until server data arrives.
		userHome = new UserHome();
		refreshUserInfo(userHome);
	}

	/**
	 * Listens for the LOGIN_EVENT and LOGOUT_EVENT broadcasts; the null check stops a second call
	 * from registering a second receiver.
	 */
	private void registerLoginReceiver() {
		if (loginReceiver == null) {
			loginReceiver = new PersonalActivityReceiver(this);
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("LOGIN_EVENT");
			intentFilter.addAction("LOGOUT_EVENT");
			registerReceiver(loginReceiver, intentFilter);
		}
	}

	private void unregisterLoginReceiver() {
		if (loginReceiver != null) {
			unregisterReceiver(loginReceiver);
			loginReceiver = null;
		}
	}

	/**
	 * Called from each onResume. With an anonymous uid and a live connection it requests home data
	 * with task 1002131 and no parameters. With an anonymous uid but no connection it does
	 * nothing, and without one it starts the anonymous login. When skipRefresh is false, the fetch
	 * is skipped this one time.
	 */
	final void refreshOnResume() {
		if (skipRefresh) {
			if (LoginManager.getInstance().getAnonymousUid() != 0L) {
				Logger.info("BELDELIN", "PersonalActivity匿名Uid==LoginManager.getInstance().getAnonyMousUid()" + LoginManager.getInstance().getAnonymousUid());
				if (LoginManager.getInstance().isConnected()) {
					BeldeLinService.getData(new Task(1002131, new HashMap<String, Object>()), new UserHomeCallback(this));
				}
			} else {
				Logger.info("BELDELIN", "PersonalActivity没有匿名Uid,重新发送请求！");
				LoginManager.getInstance().startAnonymousLogin(handle, this);
			}
		} else {
			// Consumes the one-time skip set by onActivityResult, so the next resume fetches
			// again.
			skipRefresh = true;
		}
	}

	/**
	 * The first press shows a hint and posts message 0 to exitHandler with a two-second delay. A
	 * press while exitPending is true starts the launcher home screen in a new task, which puts
	 * the app in the background without calling finish.
	 */
	public void handleBackExit() {
		if (!exitPending) {
			exitPending = true;
			Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
			exitHandler.sendEmptyMessageDelayed(0, 2000);
		} else {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addCategory(Intent.CATEGORY_HOME);
			startActivity(intent);
		}
	}

	/**
	 * Replaces the default Back behaviour, which would finish this activity, with the two-press
	 * exit.
	 */
	@Override
	public void onBackPressed() {
		handleBackExit();
	}

	/**
	 * 获得userhome信息之后,刷新界面
	 */
	void refreshUserInfo(UserHome userHome) {
		// Name and file-ID changes collect in this editor and are written once by commit at the
		// end of the method.
		SharedPreferences.Editor userEditSharedPreferences = AppUtils.getUserPrefs(this).edit();

		// 设置用户昵称/姓名
		if (!StringUtils.isEmpty(userHome.getNickName())) {
			// A nickname takes priority and is stored as CurrentUserNickName; only the full-name
			// branch stores CurrentUserRealName.
			userEditSharedPreferences.putString("CurrentUserNickName", userHome.getNickName());
			userNameText.setText(userHome.getNickName());
			nameView.setCenterText(userHome.getNickName());
		} else if (!StringUtils.isEmpty(userHome.getFullName())) {
			userEditSharedPreferences.putString("CurrentUserRealName", userHome.getFullName());
			userNameText.setText(userHome.getNickName());
			nameView.setCenterText(userHome.getNickName());

			// The full name replaces the text set just above, so with an empty nickname and a set
			// full name, both the page and the title show the full name.
			userNameText.setText(userHome.getFullName());
			nameView.setCenterText(userHome.getFullName());
		} else {
			// With neither name the page name is blank and the title reads 我; for a guest the
			// title is replaced again below.
			userNameText.setText("");
			nameView.setCenterText("我");
		}

		// 根据是否登录显示界面
		if (LoginManager.getInstance().isConnected()) {
			loggedInView.setVisibility(View.VISIBLE);
			guestView.setVisibility(View.GONE);
			loginView.setVisibility(View.GONE);
		} else {
			loggedInView.setVisibility(View.GONE);
			guestView.setVisibility(View.VISIBLE);
			loginView.setVisibility(View.VISIBLE);

			// Set after the name block, so a logged-out user sees 游客 in the title even when a
			// nickname exists.
			nameView.setCenterText("游客");
		}

		// 设置用户岗位名称
		if (!StringUtils.isEmpty(userHome.getCurJobTitle())) {
			userPositionText.setText(userHome.getCurJobTitle());
		} else {
			userPositionText.setText("");
		}

		// 设置求职状态名称
		applyJobStateText.setText(ConstantDataUtil.getJobStatus(userHome.getJobStatus()));

		// 获得个人背景图
		if (!StringUtils.isEmpty(userHome.getBkImgFID())) {
			// Only the file ID is known here. The path lookup is asynchronous and its result goes
			// to BackgroundPathCallback together with userHome, so the image shown before stays
			// until that callback runs.
			userEditSharedPreferences.putString("CurrentUserBackgroundFid", userHome.getBkImgFID());
			BeldeLinService.getFilePath(userHome.getBkImgFID(), 0, new BackgroundPathCallback(this, userHome));
		} else {
			backgroundView.setBackgroundResource(R.drawable.personal_background_bg);
		}

		// 获取用户头像图片
		if (!StringUtils.isEmpty(userHome.getPortraitFID())) {
			userEditSharedPreferences.putString("CurrentUserHeadpictureFid", userHome.getPortraitFID());
			// Same pattern as the background, with second argument 1 instead of 0 and
			// PortraitPathCallback as receiver.
			BeldeLinService.getFilePath(userHome.getPortraitFID(), 1, new PortraitPathCallback(this, userHome));
		} else {
			headPictureView.setImageResource(R.drawable.personal_head_default_bg2);
		}

		// 简历完整度
		if (userHome.getFillRatio() > 100) {
			// Clamps the value inside userHome itself, so later reads also see at most 100.
			userHome.setFillRatio(100);
		}
		Logger.info("BELDELIN", "userHome.getFillRatio()" + userHome.getFillRatio() + "LoginManager.getInstance().getFillRatio()"
				+ LoginManager.getInstance().getFillRatio2());
		if (LoginManager.getInstance().isConnected()) {
			// A zero ratio in userHome, while LoginManager holds a nonzero value, is treated as
			// missing, and the stored value is shown clamped to 100. For example, userHome 0 with
			// stored 65 shows 65%, and stored 130 shows 100%.
			if (userHome.getFillRatio() == 0 && LoginManager.getInstance().getFillRatio2() != 0) {
				if (LoginManager.getInstance().getFillRatio2() > 100) {
					completeDegreeText.setText("100%");
					completeProgressBar.setProgress(100);
				} else {
					completeDegreeText.setText(LoginManager.getInstance().getFillRatio2() + "%");
					completeProgressBar.setProgress(LoginManager.getInstance().getFillRatio2());
				}
			} else {
				// Otherwise userHome's value wins and is passed to LoginManager.setFillRatio; for
				// example, 80 shows 80% and passes 80 on. The resume menu entry later chooses
				// between edit and create with getFillRatio2.
				completeDegreeText.setText(userHome.getFillRatio() + "%");
				completeProgressBar.setProgress(userHome.getFillRatio());
				LoginManager.getInstance().setFillRatio(userHome.getFillRatio(), this);
			}
		} else {
			// Guests always see an empty bar, whatever userHome holds.
			completeDegreeText.setText("0%");
			completeProgressBar.setProgress(0);
		}

		// 各菜单项的数量及未读标记
		if (userHome.getApplyNum() > 0) {
			// Each menu label shows its total in parentheses only when it is above zero: ApplyNum
			// 3 gives 申请记录(3), and 0 gives the bare label. The matching unread count only toggles
			// the badge's visibility.
			applyJobRecordText.setText("申请记录(" + userHome.getApplyNum() + ")");
		} else {
			applyJobRecordText.setText("申请记录");
		}

		if (userHome.getUnreadApply() > 0) {
			newApplyJobRecordBadge.setVisibility(View.VISIBLE);
		} else {
			newApplyJobRecordBadge.setVisibility(View.GONE);
		}

		if (userHome.getMediaNum() > 0) {
			showCenterText.setText("个人空间(" + userHome.getMediaNum() + ")");
		} else {
			showCenterText.setText("个人空间");
		}

		if (userHome.getUnreadMedia() > 0) {
			showCenterBadge.setVisibility(View.VISIBLE);
		} else {
			showCenterBadge.setVisibility(View.GONE);
		}

		if (userHome.getRewardNum() > 0) {
			myRewardText.setText("我的悬赏(" + userHome.getRewardNum() + ")");
		} else {
			myRewardText.setText("我的悬赏");
		}

		if (userHome.getUnreadReward() > 0) {
			myRewardBadge.setVisibility(View.VISIBLE);
		} else {
			myRewardBadge.setVisibility(View.GONE);
		}

		if (userHome.getFollowNum() > 0) {
			myAttentionText.setText("我的关注(" + userHome.getFollowNum() + ")");
		} else {
			myAttentionText.setText("我的关注");
		}

		if (userHome.getUnreadFollow() > 0) {
			myAttentionBadge.setVisibility(View.VISIBLE);
		} else {
			myAttentionBadge.setVisibility(View.GONE);
		}

		if (userHome.getFansNum() > 0) {
			myFansText.setText("我的粉丝(" + userHome.getFansNum() + ")");
		} else {
			myFansText.setText("我的粉丝");
		}

		if (userHome.getUnreadFans() > 0) {
			myFansBadge.setVisibility(View.VISIBLE);
		} else {
			myFansBadge.setVisibility(View.GONE);
		}

		if (userHome.getMyCmtNum() > 0) {
			myCommentText.setText("我的点评(" + userHome.getMyCmtNum() + ")");
		} else {
			myCommentText.setText("我的点评");
		}

		if (userHome.getUnreadMyCmt() > 0) {
			myCommentBadge.setVisibility(View.VISIBLE);
		} else {
			myCommentBadge.setVisibility(View.GONE);
		}

		if (userHome.getInfoitemNum() > 0) {
			infoFlowText.setText("信息动态(" + userHome.getInfoitemNum() + ")");
		} else {
			infoFlowText.setText("信息动态");
		}

		if (userHome.getUnreadInfoitem() > 0) {
			infoFlowBadge.setVisibility(View.VISIBLE);
		} else {
			infoFlowBadge.setVisibility(View.GONE);
		}

		if (userHome.getVisitorNum() > 0) {
			visitTrackText.setText("访问我的(" + userHome.getVisitorNum() + ")");
		} else {
			visitTrackText.setText("访问我的");
		}

		if (userHome.getUnreadVisitor() > 0) {
			visitTrackBadge.setVisibility(View.VISIBLE);
		} else {
			visitTrackBadge.setVisibility(View.GONE);
		}

		// The wallet has no total label; userHome drives only its unread badge.
		if (userHome.getUnreadMoney() > 0) {
			myWalletBadge.setVisibility(View.VISIBLE);
		} else {
			myWalletBadge.setVisibility(View.GONE);
		}

		if (userHome.getCmtNum() > 0) {
			infoCommentText.setText("企业点评(" + userHome.getCmtNum() + ")");
		} else {
			infoCommentText.setText("企业点评");
		}

		if (userHome.getUnreadCmt() > 0) {
			infoCommentBadge.setVisibility(View.VISIBLE);
		} else {
			infoCommentBadge.setVisibility(View.GONE);
		}
		// commit writes synchronously, and every putString above takes effect only here.
		userEditSharedPreferences.commit();
	}

	/**
	 * 点击事件处理
	 */
	@Override
	public void onClick(View v) {
		// Covers the page views and the buttons inside both popups. Most entries check isConnected
		// first and send a guest to the login screen through LoginManager instead.
		switch (v.getId()) {
		case R.id.inclu_CommonLogin:
			Intent loginIntent = new Intent();
			loginIntent.setClass(this, LoinActivity.class);
			startActivity(loginIntent);
			break;
		case R.id.txtv_UserLogin:
			Intent loin = new Intent();
			loin.setClass(this, LoinActivity.class);
			startActivity(loin);
			break;
		case R.id.txtv_ChangeBackground:
			if (LoginManager.getInstance().isConnected()) {
				Logger.info("BELDELIN", "CPU架构的名称为" + AppUtils.readCpuModel());
				Intent changeBackgroundIntent = new Intent();
				changeBackgroundIntent.setClass(this, ChangeBackgroundActivity.class);
				// Uses request code 6. The chosen background comes back with result code 21, which
				// onActivityResult handles without checking the request code.
				startActivityForResult(changeBackgroundIntent, 6);
			} else {
				LoginManager.getInstance().showLoginActivity(this);
			}
			break;
		case R.id.imgv_UserHeadPicture:
			if (LoginManager.getInstance().isConnected()) {
				showHeadPicPopup(v);
			} else {
				LoginManager.getInstance().showLoginActivity(this);
			}

			break;
		case R.id.txtv_MyApplyJobState:
			showApplyJobStatePopup(v);
			break;
		case R.id.linel_ResumeManager:
			if (LoginManager.getInstance().isConnected()) {
				Intent resumeIntent = new Intent();
				resumeIntent.putExtra("CurrentUcUcid", LoginManager.getInstance().getUid());
				// A positive stored fill ratio counts as an existing resume and opens the editor;
				// 0 or less opens resume creation. Both get the uid as CurrentUcUcid.
				if (LoginManager.getInstance().getFillRatio2() > 0) {
					resumeIntent.setClass(this, EditResumeActivity.class);
				} else {
					resumeIntent.setClass(this, CreateResumeActivity.class);
				}

				startActivity(resumeIntent);
			} else {
				LoginManager.getInstance().showLoginActivity(this);
			}
			break;
		case R.id.linel_ApplyJobRecord:
			if (LoginManager.getInstance().isConnected()) {
				Intent applyJobRecordIntent = new Intent();
				applyJobRecordIntent.setClass(this, ApplyJobRecordActivity.class);
				startActivity(applyJobRecordIntent);
			} else {
				LoginManager.getInstance().showLoginActivity(this);
			}
			break;
		case R.id.linel_MyReward:
			if (LoginManager.getInstance().isConnected()) {
				Intent myRewardIntent = new Intent();
				myRewardIntent.setClass(this, MyRewardList.class);
				startActivity(myRewardIntent);
			} else {
				LoginManager.getInstance().showLoginActivity(this);
			}
			break;
		case R.id.linel_ShowCenter:
			if (LoginManager.getInstance().isConnected()) {
				Intent startBeldeLinPersonShow = new Intent();
				// Takes the id from AppUtils.getUserId, whereas the resume and info-flow entries
				// use LoginManager's uid.
				startBeldeLinPersonShow.putExtra("CurrentUcUcid", AppUtils.getUserId(this));
				startBeldeLinPersonShow.setClass(this, CompanyShowCenterActivity.class);
				startActivity(startBeldeLinPersonShow);
			} else {
				LoginManager.getInstance().showLoginActivity(this);
			}
			break;
		case R.id.linel_InfoFlow:
			if (LoginManager.getInstance().isConnected()) {
				Intent myInfoFlow = new Intent();
				myInfoFlow.putExtra("CurrentUcUcid", LoginManager.getInstance().getUid());
				myInfoFlow.setClass(this, InfoFlowActivity.class);
				startActivity(myInfoFlow);
				overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
			} else {
				LoginManager.getInstance().showLoginActivity(this);
			}
			break;
		case R.id.linel_InfoComment:
			if (LoginManager.getInstance().isConnected()) {
				Intent intent = new Intent();
				intent.setClass(this, CompanyCommentActivity.class);
				intent.putExtra("Title", "企业点评");
				intent.putExtra("IsMySelf", true);
				intent.putExtra("CurrentUcUcid", LoginManager.getInstance().getUid());
				startActivity(intent);
			} else {
				LoginManager.getInstance().showLoginActivity(this);
			}

			break;
		case R.id.linel_MyComment:
			if (LoginManager.getInstance().isConnected()) {
				Intent startMyComment = new Intent();
				startMyComment.setClass(this, MyCommentActivity.class);
				startMyComment.putExtra("CurrentUcUcid", AppUtils.getUserId(this));
				startActivity(startMyComment);
			} else {
				LoginManager.getInstance().showLoginActivity(this);
			}
			break;
		case R.id.linel_MyAttention:
			if (LoginManager.getInstance().isConnected()) {
				Intent attentionIntent = new Intent();
				attentionIntent.setClass(this, MyAttentionActivity.class);
				startActivity(attentionIntent);
			} else {
				LoginManager.getInstance().showLoginActivity(this);
			}
			break;
		case R.id.linel_MyFans:
			if (LoginManager.getInstance().isConnected()) {
				Intent myFansIntent = new Intent();
				myFansIntent.setClass(this, MyFansActivity.class);
				startActivity(myFansIntent);
			} else {
				LoginManager.getInstance().showLoginActivity(this);
			}
			break;
		case R.id.linel_VisitTrack:
			if (LoginManager.getInstance().isConnected()) {
				Intent visitTrackIntent = new Intent();
				visitTrackIntent.setClass(this, VisitTrackActivity.class);
				startActivity(visitTrackIntent);
			} else {
				LoginManager.getInstance().showLoginActivity(this);
			}
			break;
		case R.id.linel_MyWallet:
			if (LoginManager.getInstance().isConnected()) {
				Intent myWalletIntent = new Intent();
				myWalletIntent.setClass(this, MyWalletActivity.class);
				startActivity(myWalletIntent);
			} else {
				LoginManager.getInstance().showLoginActivity(this);
			}
			break;
		case R.id.linel_Setting:
			if (LoginManager.getInstance().isConnected()) {
				Intent settingIntent = new Intent();
				settingIntent.setClass(this, SettingActivity.class);
				startActivity(settingIntent);
			} else {
				LoginManager.getInstance().showLoginActivity(this);
			}
			break;
		case R.id.btn_LeftInfo:
			if (LoginManager.getInstance().isConnected()) {
				if (AppUtils.checkNetwork(this, true)) {
				}
			} else {
				LoginManager.getInstance().showLoginActivity(this);
			}
			break;
		case R.id.btn_RightInfo:
			if (LoginManager.getInstance().isConnected()) {
				if (AppUtils.checkNetwork(this, true)) {
				}
			} else {
				LoginManager.getInstance().showLoginActivity(this);
			}
			break;
		case R.id.txtv_ApplyJobStateCancel:
			// This button exists only inside the job-status popup, so the field is set whenever it
			// can be tapped.
			applyJobStatePopup.dismiss();
			break;
		case R.id.txtv_SelectFromTakePhoto:
			// 拍摄照片，返回路径给Intent,存入Data
			pendingPhotoPath = StoragePaths.CAMERA_DIR + "/IMG_" + System.currentTimeMillis() + ".jpg";
			// The camera app writes to this file, so its folder must exist before the intent
			// starts; the millisecond timestamp keeps file names distinct.
			FileUtils.prepareParentDirectory(pendingPhotoPath);

			pendingPhotoUri = Uri.fromFile(new File(pendingPhotoPath));
			Intent it = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 调用系统相机
			it.putExtra(MediaStore.EXTRA_OUTPUT, pendingPhotoUri);// 指定存储路径
			// Uses request code 1. On success the photo is added to MediaStore and then sent to
			// the cropper.
			startActivityForResult(it, 1);
			// Only hides the popup; the object is kept for the next show.
			headPicPopup.dismiss();
			break;
		case R.id.txtv_SelectFromPhotoAlbum:
			// Writes into one fixed temp file, so each gallery pick overwrites the previous one.
			pendingPhotoPath = StoragePaths.TEMP_PHOTO;
			FileUtils.prepareParentDirectory(pendingPhotoPath);
			pendingPhotoUri = Uri.fromFile(new File(pendingPhotoPath));

			Intent photoIntent = new Intent(Intent.ACTION_GET_CONTENT, null);
			photoIntent.setType("image/*");
			// Same square 960×960 JPEG crop extras as startCrop; with return-data false, the crop
			// is read back from pendingPhotoUri rather than from the result Intent.
			photoIntent.putExtra("crop", "true");
			photoIntent.putExtra("aspectX", 1);
			photoIntent.putExtra("aspectY", 1);
			photoIntent.putExtra("outputX", 960);
			photoIntent.putExtra("outputY", 960);
			photoIntent.putExtra("scale", true);
			photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, pendingPhotoUri);
			photoIntent.putExtra("return-data", false);
			photoIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
			photoIntent.putExtra("noFaceDetection", true);
			// Request code 3 skips the separate crop step and leads straight to the portrait
			// branch in onActivityResult.
			startActivityForResult(photoIntent, 3);
			headPicPopup.dismiss();
			break;
		case R.id.txtv_HeadPicCancel:
			headPicPopup.dismiss();
			break;
		default:
			break;
		}
	}

	/**
	 * Each handled branch clears skipRefresh, so the following onResume does not refetch at once.
	 * A resultCode of 0 (Activity.RESULT_CANCELED) skips everything after the first two checks,
	 * and the branches for requests 2, 3 and 106 and result 21 also need a non-null Intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Checked before the resultCode test, so a cancelled pick with no data still shows the
		// no-file toast.
		if (requestCode == 4) {
			skipRefresh = false;
			if (data == null || data.getData() == null) {
				Toast.makeText(getApplicationContext(), "您没有选择文件！", 2000).show();
			} else {
				Logger.info("BELDELIN", FileUtils.getPathFromUri(this, data.getData()));
			}
		}

		// Request 11 returning result 20 only suppresses the next refresh.
		if (requestCode == 11 && resultCode == 20) {
			skipRefresh = false;
		}
		if (resultCode != 0) {
			// 对拍摄的图片进行裁剪
			if (requestCode == 1) {
				skipRefresh = false;
				// Registers the camera file in the media store with path, size, title and display
				// name before cropping it.
				ContentResolver cr = this.getContentResolver();
				ContentValues values = new ContentValues();
				values.put(MediaStore.Images.ImageColumns.DATA, pendingPhotoPath);
				values.put(MediaStore.Images.ImageColumns.SIZE, FileUtils.getFileSize(pendingPhotoPath));
				values.put(MediaStore.Images.ImageColumns.TITLE, FileUtils.getFileNameWithoutExtension(pendingPhotoPath));
				values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, FileUtils.getFileName(pendingPhotoPath));
				cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

				// The crop reads and overwrites the same file Uri, and its result returns under
				// request code 3.
				startCrop(pendingPhotoUri);
			}
			// 既有可能是来自拍摄，也有可能是来自相册的data不为空
			if (data != null) {
				// Crops whatever Uri the picker returned, writing the result back to that Uri.
				if (requestCode == 2) {
					skipRefresh = false;
					Uri uri = data.getData();
					startCrop(uri);
				}

				if (requestCode == 3) {
					skipRefresh = false;
					Logger.info("BELDELIN", "PersonalActivity===>" + FileUtils.getPathFromUri(getApplicationContext(), pendingPhotoUri));
					// The portrait is read from pendingPhotoUri, which the take-photo and album
					// buttons set.
					if (pendingPhotoUri != null) {
						Picture pictureInfo = cropToPortrait(this, pendingPhotoUri, headPictureView);
						// Null means the crop could not be decoded; cropToPortrait has already
						// shown the toast, and returning here also skips super.onActivityResult.
						if (pictureInfo == null) {
							return;
						}
						String bigHeadPicFID = pictureInfo.getPCPicFID();
						// 保存图片信息
						Logger.info("BELDELIN", "PersonalActivity =====>" + JSON.toJSONString(pictureInfo));
						HashMap<String, Object> saveHeadPort = new HashMap<String, Object>();
						saveHeadPort.put("Picture", JSON.toJSONString(pictureInfo));
						// Uploads the Picture as JSON under task 1002138. SaveHeadCallback gets
						// the large picture's FID, the same key that cropToPortrait used for the
						// cache.
						BeldeLinService.getData(new Task(1002138, saveHeadPort), new SaveHeadCallback(this, bigHeadPicFID));
					}
				}

				// The new FID goes into userHome and is drawn at once, and the server is told only
				// when that FID is non-empty.
				if (resultCode == 21) {
					skipRefresh = false;
					String BkImgFID = data.getStringExtra("BkImgFID");
					String BkImgID = data.getStringExtra("BkImgID");
					userHome.setBkImgFID(BkImgFID);
					refreshUserInfo(userHome);

					if (!StringUtils.isEmpty(BkImgFID)) {
						HashMap<String, Object> changeBackgroundMap = new HashMap<String, Object>();
						changeBackgroundMap.put("BKImgType", 0);
						changeBackgroundMap.put("BkImgID", BkImgID);
						changeBackgroundMap.put("BkImgFID", BkImgFID);
						BeldeLinService.getData(new Task(1002139, changeBackgroundMap), new BackgroundSavedCallback(this));
					}
				}

				// Only reads and logs the returned Constant; nothing on the page changes.
				if (requestCode == 106 && resultCode == 206) {
					skipRefresh = false;
					Constant constant = (Constant) data.getSerializableExtra("CONSTANT");// 获取返回的信息
					Logger.info("BELDELIN", "CommonConstantActivity.REQUEST_CODE_DEGREE:" + JSON.toJSONString(constant));
				}
				// Reached only for a non-cancel result that carries an Intent, and never after the
				// early return above.
				super.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	/**
	 * 拍摄完毕后，调用系统裁剪图片， 返回为Ok，在onActivityResult（）最后返回的data中的data值就有数据了
	 */
	private void startCrop(Uri uri) {
		// Needs an installed app that handles the com.android.camera.action.CROP action; the
		// extras ask for a square 960×960 JPEG.
		Intent it = new Intent("com.android.camera.action.CROP");
		it.setDataAndType(uri, "image/*");
		it.putExtra("crop", "true");
		it.putExtra("aspectX", 1);// 宽高比
		it.putExtra("aspectY", 1);
		it.putExtra("outputX", 960);// 输出宽度
		it.putExtra("outputY", 960);// 输出高度
		it.putExtra("scale", true);// 保持比例
		// Output goes back to the input Uri, so the cropped image replaces the source file.
		it.putExtra(MediaStore.EXTRA_OUTPUT, uri);// 输出
		it.putExtra("return-data", false);// 不以二进制返回
		it.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		it.putExtra("noFaceDetection", true);
		startActivityForResult(it, 3);// 再次处理data.数据
	}

	private void showApplyJobStatePopup(View v) {
		// Built once. After a selection, onItemClick sets the field to null, so the next show
		// rebuilds it with the new selected row.
		if (applyJobStatePopup == null) {
			LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = layoutInflater.inflate(R.layout.common_applyjobstate_popupwindow, null);
			View layoutView = view.findViewById(R.id.linel_Common_ApplyJobState_Popupwindow);
			view.setOnTouchListener(new PersonalFirstPopupTouchListener(this, layoutView));
			ListView listView = (ListView) view.findViewById(R.id.lsv_PopupWindow_ApplyJobState);
			listView.setOnItemClickListener(this);
			TextView cancelButton = (TextView) view.findViewById(R.id.txtv_ApplyJobStateCancel);
			cancelButton.setOnClickListener(this);
			List<HashMap<String, Object>> listData = new ArrayList<HashMap<String, Object>>();
			// Adds one row per entry of R.array.MyPage_ApplyJobState, keyed by the row's text view
			// ID; the row position later becomes the JobStatus sent to the server.
			for (int index = 0; index < this.getResources().getStringArray(R.array.MyPage_ApplyJobState).length; index++) {
				HashMap<String, Object> mapData = new HashMap<String, Object>();
				mapData.put("txtv_popup_ApplyJobState", this.getResources().getStringArray(R.array.MyPage_ApplyJobState)[index]);
				listData.add(mapData);
			}
			ApplyJobStateAdapter listAdapter = new ApplyJobStateAdapter(this, listData);
			// JobStatus is used directly as a row index to mark the current status.
			if (userHome != null) {
				listAdapter.setSelectedIndex(userHome.getJobStatus());
			}
			listView.setAdapter(listAdapter);

			// Constructed focusable, so the popup takes touches and Back before the page does.
			applyJobStatePopup = new PopupWindow(view, WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
		}
		applyJobStatePopup.setFocusable(true);
		applyJobStatePopup.setOutsideTouchable(true);
		// An empty background drawable together with outside-touchable lets a tap outside the
		// content dismiss the popup.
		applyJobStatePopup.setBackgroundDrawable(new BitmapDrawable());
		// xPos is only logged; the popup is shown centred with offset 0,0 instead.
		int xPos = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 2
				- applyJobStatePopup.getWidth() / 2;
		Logger.info("BELDELIN", "xPos:" + xPos);
		// -1 is the MATCH_PARENT value, so the popup covers the whole window whatever size it was
		// constructed with.
		applyJobStatePopup.setWidth(-1);
		applyJobStatePopup.setHeight(-1);
		applyJobStatePopup.showAtLocation(v, Gravity.CENTER, 0, 0);
	}

	private void showHeadPicPopup(View v) {
		// The three buttons route back to onClick, which starts the camera, starts the gallery or
		// dismisses the popup.
		if (headPicPopup == null) {
			LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = layoutInflater.inflate(R.layout.common_headpicture_popupwindow, null);
			View layoutView = view.findViewById(R.id.linel_Common_HeadPic_Popupwindow);
			view.setOnTouchListener(new PersonalSecondPopupTouchListener(this, layoutView));

			TextView takePhotoButton = (TextView) view.findViewById(R.id.txtv_SelectFromTakePhoto);
			takePhotoButton.setOnClickListener(this);

			TextView selectFromPhotoAlbumButton = (TextView) view.findViewById(R.id.txtv_SelectFromPhotoAlbum);
			selectFromPhotoAlbumButton.setOnClickListener(this);

			TextView cancelButton = (TextView) view.findViewById(R.id.txtv_HeadPicCancel);
			cancelButton.setOnClickListener(this);

			// Not constructed focusable, unlike the job-status popup; setFocusable below turns
			// that on before each show.
			headPicPopup = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
		}
		headPicPopup.setFocusable(true);
		headPicPopup.setOutsideTouchable(true);
		headPicPopup.setBackgroundDrawable(new BitmapDrawable());
		int xPos = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 2
				- headPicPopup.getWidth() / 2;
		Logger.info("BELDELIN", "xPos:" + xPos);

		headPicPopup.setWidth(-1);
		headPicPopup.setHeight(-1);
		headPicPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// Only the job-status list is handled, recognised by its parent view ID.
		switch (parent.getId()) {
		case R.id.lsv_PopupWindow_ApplyJobState:
			Logger.info("BELDELIN", "case R.id.lsv_PopupWindow_ApplyJobState:测试后面的代码是否会继续执行");
			// Without a network the tap is ignored and the popup stays open.
			if (AppUtils.checkNetwork(this, true)) {
				// The page is updated before the server answers, and JobStatusCallback receives
				// the same position.
				userHome.setJobStatus(position);
				refreshUserInfo(userHome);
				HashMap<String, Object> jobStatusMap = new HashMap<String, Object>();
				jobStatusMap.put("JobStatus", position);
				// Task 1002140 carries the list position as JobStatus.
				BeldeLinService.getData(new Task(1002140, jobStatusMap), new JobStatusCallback(this, position));
				applyJobStatePopup.dismiss();
				// Dropping the popup forces a rebuild, so the next opening marks the newly chosen
				// row.
				applyJobStatePopup = null;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * The cropped picture at uri becomes the portrait's Picture: the picture itself and its
	 * thumbnail are written under TEMP_DIR, the thumbnail is cached and shown in headView. Null
	 * when the crop can't be read.
	 */
	static Picture cropToPortrait(Activity activity, Uri uri, ImageView headView) {
		Bitmap bitmap = null;
		InputStream in = null;
		// openInputStream may throw FileNotFoundException; it is caught, bitmap stays null, and
		// the toast below follows.
		try {
			in = activity.getContentResolver().openInputStream(uri);
			bitmap = BitmapFactory.decodeStream(in);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		if (bitmap == null) {
			Toast.makeText(activity.getApplicationContext(), "裁剪失败", 2000).show();
			return null;
		}

		// The large picture is re-encoded as JPEG at quality 70, and its bytes are both written to
		// disk and hashed.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);

		// Fixed file name under TEMP_DIR, so each new portrait overwrites the last one.
		String bigHeadPicPath = StoragePaths.TEMP_DIR + "/bigHeadPic.jpg";

		// 图片信息保存到temp目录待发送
		FileUtils.prepareParentDirectory(bigHeadPicPath);
		FileUtils.writeBytesToFile(bigHeadPicPath, out);
		Picture pictureInfo = new Picture();
		// The MD5 of the encoded bytes serves as the file ID and equals the PCPicFID set below,
		// because both hash the same buffer contents.
		String bigHeadPicFID = Md5Utils.bytesMd5(out.toByteArray());
		pictureInfo.setPicType(3);
		pictureInfo.setMediaType(1);
		// Times are in seconds since the epoch; each setter reads the clock separately.
		pictureInfo.setPCCTime(System.currentTimeMillis() / 1000);
		pictureInfo.setDelOnSucc(1);
		pictureInfo.setPCPicFID(Md5Utils.bytesMd5(out.toByteArray()));
		pictureInfo.setPCPicSize(out.toByteArray().length);
		pictureInfo.setPCHeight(bitmap.getHeight());
		pictureInfo.setPCWidth(bitmap.getWidth());
		pictureInfo.setPCMTime(System.currentTimeMillis() / 1000);
		pictureInfo.setPCLocalFile(bigHeadPicPath);
		pictureInfo.setMIME("image/jpeg");

		// The thumbnail is decoded from the file just written with 128 by 128 as the bounds, then
		// re-encoded at quality 100.
		Bitmap usedPic = BitmapUtils.decodeThumbnail(bigHeadPicPath, 128, 128);
		ByteArrayOutputStream smallPicByte = new ByteArrayOutputStream();
		usedPic.compress(Bitmap.CompressFormat.JPEG, 100, smallPicByte);
		String headLocalPath = StoragePaths.TEMP_DIR + "/smallHeadPic.jpg";
		// FID, FileSize, Height, Width and LocalFile describe the thumbnail, while the PC-prefixed
		// fields describe the large picture.
		pictureInfo.setFID(Md5Utils.bytesMd5(smallPicByte.toByteArray()));
		pictureInfo.setCTime(System.currentTimeMillis() / 1000);
		pictureInfo.setFileSize(smallPicByte.toByteArray().length);
		pictureInfo.setHeight(usedPic.getHeight());
		pictureInfo.setWidth(usedPic.getWidth());
		pictureInfo.setMTime(System.currentTimeMillis() / 1000);
		pictureInfo.setLocalFile(headLocalPath);
		// Written after the Picture is filled; LocalFile already names this path.
		FileUtils.writeBytesToFile(headLocalPath, smallPicByte);

		// The thumbnail goes into the cache under the large picture's FID and is
		// shown at once. The save callback receives the same FID (PCPicFID).
		ImageManager.getInstance(activity.getApplicationContext()).addToCache(bigHeadPicFID, 0, usedPic);
		headView.setImageBitmap(usedPic);
		// The caller uploads this description; nothing is sent to the server from here.
		return pictureInfo;
	}
}
