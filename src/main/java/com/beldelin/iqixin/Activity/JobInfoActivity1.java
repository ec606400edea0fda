/*
 * Displays one job posting and lets the user apply to it, review it, open the company's page or
 * map, and share the posting. The activity builds its starting JobPosition from the launch intent
 * and fills the views through bindPosition. It then requests the first comments, and each time it
 * becomes visible it asks the server for the full posting. Clicks from the screen and from the
 * lazily built share popup all go to the single onClick, which usually checks login and then the
 * network before acting. The position field is shared state: it is bound to the views, changed
 * locally when the user applies, and read by the share actions.
 */
package com.beldelin.iqixin.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;
import com.beldelin.iqixin.adapter.CompanyCommentAdapter;
import com.beldelin.iqixin.bean.EmailNotice;
import com.beldelin.iqixin.bean.JobApply;
import com.beldelin.iqixin.bean.JobApplyList;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.UserComment;
import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.qq.QqShareHelper;
import com.beldelin.iqixin.qq.ShareInfo;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.utils.ConstantDataUtil.NormalConstCategory;
import com.beldelin.iqixin.utils.DateUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.share.InfoItem2;
import com.beldelin.iqixin.share.WeChatShare;
import com.beldelin.iqixin.weibo.WeiboShare;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.MyScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JobInfoActivity1 extends BaseActivity implements View.OnClickListener {

	/**
	 * Views filled by bindPosition; they are looked up in init, so none of them may be used before
	 * init has run.
	 */
	private TextView jobNameView,moneyView,sendTimeView,companyNameView,
	      companyMainView,educationView,headCountView,
	      experienceView,natureView,placeView,locationView,jobDescriptionView,requirementView,
	      othersView,applyButtonView,befitView;
	
	/**
	 * Link to the full comment list and the comment count label, both read from the layout in
	 * init.
	 */
	TextView viewAllCommentView, reviewCountView;
	
	private ImageView befitIcon, applyIcon, urgentIcon;

	/**
	 * Section containers that bindPosition shows or hides together with the text views inside
	 * them.
	 */
	private LinearLayout reviewEntry, applyLayout, descriptionLayout, requireLayout, otherDescLayout;
	
	ScrollView scrollView;
	
	// 公司评论列表控件
	private MyScrollListView commentListView;

	/**
	 * Backing list that the comment adapter holds, so it is changed in place and followed by
	 * notifyDataSetChanged rather than being replaced.
	 */
	List<UserComment> comments;

	// 公司评论适配器
	CompanyCommentAdapter commentAdapter;

	private boolean isCommentsLoaded = false;

	/**
	 * Built in code in init; its left and right images report clicks as imgv_LeftInfo and
	 * imgv_RightInfo in onClick.
	 */
	CommonTitleBar titleBar;
	private AlertDialog.Builder dialogBuilder;
	/**
	 * Created on the first showPopupWindow call and reused after that; the share cases in onClick
	 * dismiss it.
	 */
	PopupWindow sharePopupWindow;

	// 公司id
	private long corpId;

	// 职位id
	private int dutyId;

	/**
	 * Current posting, first built from the intent and later updated by the apply flow and by
	 * onActivityResult; its fields drive bindPosition and the share content.
	 */
	JobPosition position;

	/**
	 * Request body for an application; rebuilt with a single entry on each accepted apply.
	 */
	private JobApplyList jobApplyList;
	private List<JobApply> jobApplies;

	/**
	 * Cached from the posting in init so they can be passed to the comment, company and other
	 * screens without reading position again.
	 */
	private String dutyTitle = "";
	private String companyName = "";

	/**
	 * Portrait file id passed on to the company page as CurrentCorpHeadpictureFid.
	 */
	private String portraitFid = "";

	/**
	 * These two layouts are toggled as a pair: the first for "no reviews yet", the second for the
	 * list of reviews.
	 */
	LinearLayout noReviewLayout;

	LinearLayout reviewLayout;

	private boolean isReward = false;;

	boolean isShareReady = false;

	/**
	 * Requests the first page of comments for this company and job; it relies on corpId and dutyId
	 * having been set by init.
	 */
	private void loadComments() {

		Map<String, Object> map = new HashMap<String, Object>();

		map.put("Ucid", corpId);
		map.put("DutyId", dutyId);
		// StartIndex 0 with GetNum 3 asks for the three newest entries, which is the preview shown
		// on this screen; the full list lives in CompanyCommentActivity.
		map.put("StartIndex", 0);
		map.put("GetNum", 3);

		// 获取该职位的前3条评论
		Task task = new Task(1002159, map);

		// The reply is handled asynchronously by JobInfo1CommentsCallback, which is given this
		// activity.
		BeldeLinService.getData(task, new JobInfo1CommentsCallback(this));
	}

	/**
	 * Reloads the full posting from the server for the posting's company and duty ids; onStart
	 * calls it, so it runs again each time the screen returns to the foreground, for example after
	 * writing a review.
	 */
	private void loadPosition(JobPosition position){
		// The share button in the title bar is revealed as soon as the reload starts.
		titleBar.setRightVisibility(View.VISIBLE);

		Map<String, Object> map = new HashMap<String,Object>();

		map.put("corpId", position.getCorpID());
		map.put("dutyId", position.getDutyID());
		Logger.info("logName",".我传的"+JSON.toJSONString(position));
		Task task = new Task(
				1003102,map);

		// JobInfoLoadCallback receives the response asynchronously, with this activity passed to
		// it.
		BeldeLinService.getData(task, new JobInfoLoadCallback(this));
	}

	/**
	 * One week in seconds: 60 * 60 * 24 * 7 = 604800. Apply times are compared in seconds, so
	 * System.currentTimeMillis() is divided by 1000 before comparing.
	 */
	private static final int NUM_ONE_WEEK = 60 * 60 * 24 * 7;

	/**
	 * Sends an application unless the user already applied within the last week. Example: applied
	 * 3 days ago gives 259200 <= 604800, so only the toast is shown; applied 8 days ago gives
	 * 691200 > 604800, so a new application is sent.
	 */
	private void applyForPosition() {
		if (position.getApplyBefore() == 1 && (System.currentTimeMillis() / 1000 - position.getApplyTime() <= NUM_ONE_WEEK)) {
			Toast.makeText(this, "该职位您申请了还不到7天，请7天后再尝试申请", Toast.LENGTH_SHORT).show();
		}else
		{
			// The posting is marked as applied locally before the request is sent, so it stays
			// marked even if the request then fails, until the next loadPosition replaces it.
			position.setApplyBefore(1);
			position.setApplyTime(System.currentTimeMillis() / 1000);

			jobApplyList = new JobApplyList();

			jobApplies = new ArrayList<JobApply>();

			JobApply jobApply = new JobApply();

			jobApply.setCorpID(corpId);
			jobApply.setDutyID(dutyId);

			jobApplies.add(jobApply);

			// CurNum is set to 1 to match the single JobApply placed in the list.
			jobApplyList.setCurNum(1);
			jobApplyList.setJobApplyList(jobApplies);

			Map<String, Object> map = new HashMap<String, Object>();
			// The whole list is sent as one JSON string under the JobApplyList key, not as nested
			// map entries.
			map.put("JobApplyList", JSON.toJSONString(jobApplyList));

			Logger.info("BELDELIN", JSON.toJSONString(jobApplyList));

			Task task = new Task(1003104, map);
			BeldeLinService.getData(task, new ApplyResultCallback(this));
		}

	}

	/**
	 * Copies a posting into the views, using fallback text when a value is empty or out of range;
	 * it uses views found in init, so it must not run before init.
	 */
	final void bindPosition(JobPosition position) {

		moneyView.setText(position.getMoney(position)); // 工资部分
		// Only education codes 0 to 12 are looked up in the EDUCATION1 table; any other value,
		// negative ones included, is shown as "不限" (no requirement).
		if (position.getDipLoma() < 13
				&& position.getDipLoma() >= 0) {
			educationView.setText(ConstantDataUtil.getInstance()
					.getStrByConstNum(this,
							NormalConstCategory.EDUCATION1,
							position.getDipLoma()));
		} else {
			educationView.setText("不限");
		}

		// Experience code 1 means no requirement; every other value is looked up in the
		// JOB_EXPRIENCE table.
		if (position.getJobYear() == 1) {
			experienceView.setText("不限");
		} else {
			experienceView.setText(ConstantDataUtil.getInstance()
					.getStrByConstNum(this,
							NormalConstCategory.JOB_EXPRIENCE,
							position.getJobYear()));

		}

		// Job type 0 is shown directly as full-time; other types come from the JOB_TYPE table.
		if (position.getJobType() == 0) {
			natureView.setText("全职");
		} else {
			natureView.setText(ConstantDataUtil.getInstance()
					.getStrByConstNum(this, NormalConstCategory.JOB_TYPE,
							position.getJobType()));
		}

		// A head count of 0 means no fixed number and is shown as "不限" rather than "0人".
		if (position.getHeadCount() != 0) {
			headCountView.setText(position.getHeadCount() + "人");
		} else {
			headCountView.setText("不限");
		}

		if (!StringUtils.isEmpty(position.getDutyTitle())) {
			jobNameView.setText(position.getDutyTitle());
		} else {
			jobNameView.setText("");

		}
		
		// Company name falls back from full name to nickname to empty text.
		if (!StringUtils.isEmpty(position.getFullName())) {
			companyNameView.setText(position.getFullName());
		} else if (!StringUtils.isEmpty(position.getNickName())) {
			companyNameView.setText(position.getNickName());
		} else {
			companyNameView.setText("");
		}

		// The location link is shown only when there is a job location or an address to show; with
		// neither, the place reads "-" and the link is hidden.
		if (!StringUtils.isEmpty(position.getJobLoc())) {
			placeView.setText(position.getJobLoc());
			locationView.setVisibility(View.VISIBLE);
		} else if(!StringUtils.isEmpty(position.getAddress())){
			placeView.setText(position.getAddress());
			locationView.setVisibility(View.VISIBLE);
		}else{
			placeView.setText("-");
			locationView.setVisibility(View.GONE);
		}


		if (!StringUtils.isEmpty(position.getDutyDesc())) {
			descriptionLayout.setVisibility(View.VISIBLE);
			jobDescriptionView.setVisibility(View.VISIBLE);
			// Description and requirement text are trimmed before display; the other-description
			// text below is shown as it is.
			jobDescriptionView.setText(position.getDutyDesc().trim());
		} else {
			descriptionLayout.setVisibility(View.GONE);
			jobDescriptionView.setVisibility(View.GONE);
		}
		if (!StringUtils.isEmpty(position.getDutyRequire())) {
			requireLayout.setVisibility(View.VISIBLE);
			requirementView.setVisibility(View.VISIBLE);
			requirementView.setText(position.getDutyRequire().trim());
		} else {
			requireLayout.setVisibility(View.GONE);
			requirementView.setVisibility(View.GONE);
		}

		if (!StringUtils.isEmpty(position.getOtherDesc())) {
			otherDescLayout.setVisibility(View.VISIBLE);
			othersView.setVisibility(View.VISIBLE);
			othersView.setText(position.getOtherDesc());
		} else {
			otherDescLayout.setVisibility(View.GONE);
			othersView.setVisibility(View.GONE);
		}

		// Assess flag 0 and 2 both disable the fit icon and grey the label, and 2 also changes the
		// label to "已评估"; any other value leaves the icon and label as they were.
		if (position.getAssessFlag() == 0) {
			befitIcon.setEnabled(false);
			befitView.setTextColor(Color.rgb(225, 225, 225));
		} else if (position.getAssessFlag() == 1) {
			befitIcon.setEnabled(true);
			befitView.setTextColor(Color.rgb(141, 141, 141));
		} else if (position.getAssessFlag() == 2) {
			befitIcon.setEnabled(false);
			befitView.setTextColor(Color.rgb(225, 225, 225));
			befitView.setText("已评估");
		}

		// The apply button and the publish-time line are only updated when the reward flag is 0;
		// for other values they keep whatever they showed before.
		if(position.getRewardFlag() == 0){
			if (position.getApplyBefore() == 1) {
				applyButtonView.setText("已申请");
				applyLayout.setBackgroundResource(R.drawable.search_position_applied_bg);

				// Re-enables applying once more than 604800 seconds have passed since the stored
				// apply time, the same window that applyForPosition enforces.
				if (System.currentTimeMillis() / 1000 - position.getApplyTime() > NUM_ONE_WEEK) {
					applyButtonView.setText("申请职位");
					applyLayout.setBackgroundResource(R.drawable.search_apply_bg_selector);
				} else {
					applyButtonView.setText("已申请");
					applyLayout.setBackgroundResource(R.drawable.search_position_applied_bg);
				}
			} else {
				applyButtonView.setText("申请职位");
				applyLayout.setBackgroundResource(R.drawable.search_apply_bg_selector);
			}
			// Shows the formatted update date and the number of applicants on a single line.
			sendTimeView.setText("发布时间：" + DateUtils.formatDate(position.getUpdateDate()) + " | " + position.getApplyCount() + "人已申请");
			Logger.info("logName","发布时间："+ DateUtils.formatDate(position.getUpdateDate()));
		}

		// Only the values 0 and 1 change the urgent icon; any other value leaves its current
		// visibility.
		if(position.getIsurgent() == 0){
			urgentIcon.setVisibility(View.GONE);
		}else if(position.getIsurgent() == 1){
			urgentIcon.setVisibility(View.VISIBLE);
		}

	}


	/**
	 * Called from onCreate after setContentView, since every findViewById below needs the inflated
	 * layout.
	 */
	@Override
	public void init() {
		super.init();

		// Registers this screen in the activity stack; onDestroy removes it again, and the back
		// button closes it through the same stack.
		ActivityStack.getInstance().addActivity(this);

		titleBar = new CommonTitleBar(this);
		titleBar.setCenterText("职位详情");

		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setRightImage(R.drawable.search_share_icon1);

		jobNameView = (TextView) findViewById(R.id.tv_detail_jobName);
		moneyView = (TextView) findViewById(R.id.tv_detail_money);
		sendTimeView = (TextView) findViewById(R.id.tv_detail_sendTime);
		companyNameView = (TextView) findViewById(R.id.tv_detail_companyName);
		companyMainView = (TextView) findViewById(R.id.tv_detail_main);
		educationView = (TextView) findViewById(R.id.tv_detail_educationIs);
		headCountView = (TextView) findViewById(R.id.tv_detail_numberOfRecruitmentIs);
		experienceView = (TextView) findViewById(R.id.tv_detail_experienceIs);
		natureView = (TextView) findViewById(R.id.tv_detail_natureIs);
		placeView = (TextView) findViewById(R.id.tv_detail_placeIs);
		locationView = (TextView) findViewById(R.id.tv_detail_location);
		jobDescriptionView = (TextView) findViewById(R.id.tv_detail_jobDescription);
		requirementView = (TextView) findViewById(R.id.tv_detail_positionRequirements);
		othersView = (TextView) findViewById(R.id.tv_detail_others);
		applyButtonView = (TextView) findViewById(R.id.tv_applyPosition);
		befitView = (TextView) findViewById(R.id.tv_befit);
		viewAllCommentView = (TextView) findViewById(R.id.tv_ViewAllComment);
		reviewCountView = (TextView) findViewById(R.id.tv_reviewCount);
		reviewEntry = (LinearLayout) findViewById(R.id.ll_detail_review);
		applyLayout = (LinearLayout) findViewById(R.id.ll_applyPosition);
		descriptionLayout = (LinearLayout) findViewById(R.id.ll_describe);
		requireLayout = (LinearLayout) findViewById(R.id.ll_require);
		otherDescLayout = (LinearLayout) findViewById(R.id.ll_other);
		noReviewLayout = (LinearLayout) findViewById(R.id.ll_review_none);
		reviewLayout = (LinearLayout) findViewById(R.id.ll_review);
		applyIcon = (ImageView) findViewById(R.id.iv_applyPosition);
		befitIcon = (ImageView) findViewById(R.id.iv_befit);
		urgentIcon = (ImageView) findViewById(R.id.iv_isurgent);
		commentListView = (MyScrollListView) findViewById(R.id.slv_CompanyComment);
		scrollView = (ScrollView) findViewById(R.id.sv_detail);

		// The view is scrolled to the top both before and after binding, so content that changes
		// height still starts at the top.
		scrollView.smoothScrollTo(0, 0);

		titleBar.setLeftImageClickListener(this);
		titleBar.setRightImageClickListener(this);
		companyMainView.setOnClickListener(this);
		locationView.setOnClickListener(this);
		viewAllCommentView.setOnClickListener(this);
		applyLayout.setOnClickListener(this);
		reviewEntry.setOnClickListener(this);

		// Assigned here, though it is not read anywhere in this class.
		dialogBuilder = new AlertDialog.Builder(this);
		// The adapter is built on the same list instance that onActivityResult later inserts into.
		comments = new ArrayList<UserComment>();
		commentAdapter = new CompanyCommentAdapter(this, comments);
		commentListView.setAdapter(commentAdapter);
		
		position = new JobPosition();

		if (getIntent().getExtras() != null) {
			Logger.info("logName","(getIntent)"+getIntent().getExtras().get("position"));
		}

		// Two launch forms are accepted: a serialized JobPosition under "JobPosition", or separate
		// CurrentCorp* extras from which a minimal posting is built.
		if (getIntent().getExtras() != null && getIntent().getExtras().get("JobPosition") != null) {
			position = (JobPosition) getIntent().getExtras().get("JobPosition");

			corpId = position.getCorpID();
			dutyId = position.getDutyID();
			dutyTitle = position.getDutyTitle();

			if(!StringUtils.isEmpty(position.getFullName())){
				companyName = position.getFullName();
			}else{
				companyName = position.getNickName();
			}
			portraitFid = position.getPortraitFID();
		} else {
			// Missing id extras default to 0, so loadComments and loadPosition then send ids of 0.
			position = new JobPosition();
			position.setDutyID((int) getIntent().getIntExtra("CurrentCorpDutyid", 0));
			position.setCorpID(getIntent().getLongExtra("CurrentCorpCorpid", 0));
			position.setNickName(getIntent().getStringExtra("CurrentCorpNickName"));
			position.setDutyTitle(getIntent().getStringExtra("CurrentCorpDutyName"));
			position.setPortraitFID(getIntent().getStringExtra("CurrentCorpHeadpictureFid"));

			corpId = position.getCorpID();
			dutyId = position.getDutyID();
			dutyTitle = position.getDutyTitle();
			// In this form only the nickname is known, so it becomes the company name.
			companyName = position.getNickName();
			portraitFid = position.getPortraitFID();

			Logger.info("BELDELIN","JobActivity得到的corpid为"+getIntent().getLongExtra("CurrentCorpCorpid", 0));
		}

		if (position.getLongitude() == (double)0
				&& position.getLatitude() == (double)0
				&& !StringUtils.isEmpty(position.getJobLoc())) {
			locationView.setVisibility(View.VISIBLE);
		}

		// The first bind uses whatever the intent supplied; the server version arrives later
		// through loadPosition in onStart.
		bindPosition(position);

		loadComments();

		scrollView.smoothScrollTo(0, 0);

	}

	/**
	 * Handles results from the write-review screen (request 10) and a recommend flag (result 11);
	 * both checks are independent, and nothing happens when data is null.
	 */
	@Override
	protected void onActivityResult( int requestCode,  int resultCode,  Intent data) {
		Logger.info("BELDELIN", "已经进入了onActivityResult");

		if(data != null){
			if (requestCode == 10) {
				UserComment userComment = (UserComment) data.getSerializableExtra("UserCmt");
				Logger.info("BELDELIN","c,sdfsdfsd");
				if (userComment != null) {
					// The new review is put at index 0 so it appears at the top, and the review
					// section is switched from its empty state to the list.
					comments.add(0,userComment);
					Logger.info("BELDELIN","data.getExtras().get(InfoCmt)"+JSON.toJSONString(userComment));

					reviewLayout.setVisibility(View.VISIBLE);
					noReviewLayout.setVisibility(View.GONE);

					commentAdapter.notifyDataSetChanged();
				}else{
					Logger.info("BELDELIN","infocmt为空");
				}
			}

			if (resultCode == 11) {
				int result = data.getIntExtra("recmdself", -1);
				// -1 is the default used when "recmdself" is absent, so only a value that was
				// really sent updates the flag.
				if (result != -1) {
					position.setRecmdFlag(result);
				}
			}
		}
	}

	/**
	 * Single click handler for the screen, the title bar and the share popup; most actions send a
	 * signed-out user to login first and then require a network check before going on.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Viewing all comments needs neither a login nor a network check.
			case R.id.tv_ViewAllComment: {
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), CompanyCommentActivity.class);
				intent.putExtra("CurrentUcUcid", corpId);
				intent.putExtra("CurrentCorpDutyid",dutyId);

				startActivity(intent);

				break;
			}
			case R.id.ll_detail_review: {
				if (!LoginManager.getInstance().isConnected()) {
					LoginManager.getInstance().showLoginActivity(this);
				} else if (AppUtils.checkNetwork(this, true)) {
					Intent intent = new Intent();
					intent.setClass(this, WriteCommentActivity.class);
					intent.putExtra("CurrentUcUcid", corpId);
					intent.putExtra("CurrentCorpDutyid", dutyId);
					intent.putExtra("CurrentCorpDutyName", dutyTitle);
					// Started for a result with request code 10, which onActivityResult uses to
					// recognise a new review.
					startActivityForResult(intent, 10);
				}
				break;
			}
			// 公司主页
			case R.id.tv_detail_main: {
				if (!LoginManager.getInstance().isConnected()) {
					LoginManager.getInstance().showLoginActivity(this);
				}else if (AppUtils.checkNetwork(this, true)) {
					Intent it = new Intent();
					it.setClass(this, CompanyRecordActivity.class);
					it.putExtra("CurrentCorpCorpid",corpId);
					// The cached companyName is passed when it is set; otherwise the posting's
					// full name is used.
					if(!StringUtils.isEmpty(companyName)){
						it.putExtra("CurrentCorpNickName",companyName );
					}else{
						it.putExtra("CurrentCorpNickName",position.getFullName() );
					}
					it.putExtra("CurrentCorpHeadpictureFid",portraitFid );

					startActivity(it);
				}
				break;
			}
			// 公司位置
			case R.id.tv_detail_location: {
				if(!LoginManager.getInstance().isConnected()){
					LoginManager.getInstance().showLoginActivity(this);
				}else if (AppUtils.checkNetwork(this, true)) {
					Intent intent = new Intent(this, CompanyLocationActivity.class);
					intent.putExtra("fullName", position.getFullName());
					intent.putExtra("jobLoc", position.getJobLoc());
					// Dividing by 0.017453292519943295 (π/180) turns the stored coordinates from
					// radians into degrees before they are handed to the map screen.
					intent.putExtra("longitude", position.getLongitude()/0.017453292519943295);
					intent.putExtra("latitude", position.getLatitude()/0.017453292519943295);

					Logger.info("logName","LatLng"+position.getLongitude()+"   "+position.getLatitude()+" jobloc为："+position.getJobLoc());

					startActivity(intent);
				}
				break;
			}
			case R.id.ll_applyPosition: {
				Logger.info("logName","执行了：");
				Logger.info("logName","isReward："+isReward);

				if (!LoginManager.getInstance().isConnected()) {
					LoginManager.getInstance().showLoginActivity(this);

				} else if (AppUtils.checkNetwork(this, true)) {
					// The native check is given the current user id; a result above 0 allows the
					// apply flow, and any other result shows the dialog that asks the user to
					// finish the resume first.
					if (BeldeLinJni.getInstance().RJCanApplyJobPositoin(
							RJApplication.getInstance().getUid())>0) {
						applyForPosition();
					} else {
						CustomDialog dialog = CustomDialog.getInstance(this);
						dialog
								.setHeaderText("申请职位")
								.setTitleColor("#555555")
								.setDividerColor("#11000000")
								.setMessage("简历没有完成必填项不能申请职位")
								.setMessageColor("#555555")
								.setBackgroundColor("#fbfbfb")
								.setIcon(getResources().getDrawable(R.drawable.icon))
								.setTouchDismissible(true)
								.setDuration(200)
								.setEffect(Effectstype.Fall)
								.setPositiveButton("去完善简历")
								.setNegativeButton("取消")
								.setPositiveClickListener(
										new EditResumeClickListener(this,dialog))
								.setNegativeClickListener(
										new DialogDismissListener(this,dialog))
								.show();
					}
				}
				break;
			}
			// The share cases can only fire from buttons inside the popup, so sharePopupWindow
			// already exists when they call dismiss.
			case R.id.txtv_ShareToWeiXin:{
				sharePopupWindow.dismiss();

				InfoItem2 infoItem = new InfoItem2();

				infoItem.setDescription(position.getDutyDesc());
				infoItem.setThumbPath("");
				infoItem.setId(0L);
				infoItem.setScene(0);
				infoItem.setUrl(position.getJobURL());
				infoItem.setTitle(position.getDutyTitle());

				// Shares to a WeChat chat session; the next case sends the same item to the
				// timeline instead.
				WeChatShare.shareToSession(this,infoItem);
				Logger.info("BELDELIN","txtv_ShareToWeiXin发送信息到微信好友完成");

				break;
			}
			case R.id.txtv_ShareToFriends:{
				sharePopupWindow.dismiss();

				InfoItem2 infoItem = new InfoItem2();

				infoItem.setDescription(position.getDutyDesc());
				infoItem.setThumbPath("");
				infoItem.setId(0L);
				infoItem.setScene(0);
				infoItem.setUrl(position.getJobURL());
				infoItem.setTitle(position.getDutyTitle());

				WeChatShare.shareToTimeline(this,infoItem);
				Logger.info("BELDELIN","txtv_ShareToWeiXin发送信息到朋友圈完成");

				break;
			}
			// Weibo gets the same description, URL and title as the WeChat items.
			case R.id.txtv_ShareToSinaWeibo:{
				sharePopupWindow.dismiss();

				InfoItem2 infoItem = new InfoItem2();

				infoItem.setDescription(position.getDutyDesc());
				infoItem.setThumbPath("");
				infoItem.setId(0L);
				infoItem.setScene(0);
				infoItem.setUrl(position.getJobURL());
				infoItem.setTitle(position.getDutyTitle());

				WeiboShare.share(this,infoItem);

				break;
			}
			// QQ uses its own ShareInfo type, with the job URL as the target and the description
			// as the summary.
			case R.id.txtv_ShareToQQ:{
				sharePopupWindow.dismiss();

				ShareInfo shareInfo = new ShareInfo();

				shareInfo.setAppName("人杰招聘");
				shareInfo.setPageUrl("");
				shareInfo.setImageUrl("");
				shareInfo.setId(0L);
				shareInfo.setType(0);
				shareInfo.setSummary(position.getDutyDesc());
				shareInfo.setTargetUrl(position.getJobURL());
				shareInfo.setTitle(position.getDutyTitle());

				QqShareHelper.shareToQq(this,shareInfo);

				break;
			}
			case R.id.txtv_ShareToEmail:{
				sharePopupWindow.dismiss();

				Map<String, Object> map = new HashMap<String, Object>();
				EmailNotice emailNotice = new EmailNotice();

				emailNotice.setEmail("test.user@mail.example");
				emailNotice.setEmailTitle("邮件邮件");
				emailNotice.setEmailBody("哈哈哈，这个是邮件测试，测试测试，快来测试！");

				map.put("EmailNotice", emailNotice);

				Task task = new Task(
						1002174,
						map);

				BeldeLinService.getData(task, new MailSendCallback(this));
				break;
			}
			case R.id.txtv_ShareCancel:{
				sharePopupWindow.dismiss();
				break;
			}
			// Back closes this screen through the activity stack instead of calling finish
			// directly.
			case R.id.imgv_LeftInfo:
				ActivityStack.getInstance().finishActivity(this);
				break;
			// Opens the share popup anchored to the clicked title-bar image, once login and
			// network checks pass.
			case R.id.imgv_RightInfo: {
				if(!LoginManager.getInstance().isConnected()){
					LoginManager.getInstance().showLoginActivity(this);
				}else if (AppUtils.checkNetwork(this, true)) {
					showPopupWindow(v);
				}
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before init, because init looks up every view in it.
		setContentView(R.layout.activity_jobinfo1);
		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the addActivity call in init.
		ActivityStack.getInstance().removeActivity(this);
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onStart() {
		super.onStart();

		// Runs on every start, not only the first, so the posting is refreshed whenever the screen
		// becomes visible again.
		loadPosition(position);
	}

	/**
	 * Shows the share menu as a popup over the screen, building it only on the first call.
	 */
	public void showPopupWindow(View view){
		// Inflation and listener wiring happen once; later calls reuse the same popup and views.
		if(sharePopupWindow == null){
			View contentView;

			LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
			
			contentView = layoutInflater.inflate(R.layout.common_share_popupwindow2,null);
			
			View subView = contentView.findViewById(R.id.linel_Common_Share_Popupwindow);

			contentView.setOnTouchListener(new OutsideTouchListener2(this,subView));

			TextView shareToWeiChat = (TextView) contentView.findViewById(R.id.txtv_ShareToWeiXin);
			// Each share button reports to this activity's onClick, where its id picks the share
			// target.
			shareToWeiChat.setOnClickListener(this);

			TextView shareToFriends = (TextView) contentView.findViewById(R.id.txtv_ShareToFriends);
			shareToFriends.setOnClickListener(this);

			TextView shareToSinaWeibo = (TextView) contentView.findViewById(R.id.txtv_ShareToSinaWeibo);
			shareToSinaWeibo.setOnClickListener(this);

			TextView shareToQQ = (TextView) contentView.findViewById(R.id.txtv_ShareToQQ);
			shareToQQ.setOnClickListener(this);

			TextView shareToEmail = (TextView) contentView.findViewById(R.id.txtv_ShareToEmail);
			shareToEmail.setOnClickListener(this);

			TextView shareCancel = (TextView) contentView.findViewById(R.id.txtv_ShareCancel);
			shareCancel.setOnClickListener(this);

			// The popup is first created at wrap-content size and resized to fill the screen
			// further down.
			sharePopupWindow = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		}

		// These settings are applied on every show, so they also hold for a reused popup.
		sharePopupWindow.setFocusable(true);

		sharePopupWindow.setOutsideTouchable(true);

		// On older Android versions a PopupWindow only closes on an outside touch if it has a
		// background drawable, so an empty one is set.
		sharePopupWindow.setBackgroundDrawable(new BitmapDrawable());

		WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);

		int xPos = manager.getDefaultDisplay().getWidth() / 2 - sharePopupWindow.getWidth()/2;
		Logger.info("BELDELIN","xPos:" + xPos);

		// Matching the parent in both directions makes the popup cover the whole window, and it is
		// then centred with no offset.
		sharePopupWindow.setWidth(LayoutParams.MATCH_PARENT);
		sharePopupWindow.setHeight(LayoutParams.MATCH_PARENT);

		sharePopupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
	}
}
