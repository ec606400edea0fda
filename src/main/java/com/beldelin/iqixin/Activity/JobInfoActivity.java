/*
 * Shows one job position's details and lets the user apply for it or claim its bounty, take its
 * assessment, comment on it, open the company or its location, and share it. onCreate sets the
 * layout and calls init. init binds the views and builds a JobPosition from the launching Intent,
 * taken either as a whole JobPosition extra or from separate id and name extras. It renders that
 * data at once with fillPosition and requests the first comments. Each onStart then calls
 * loadPosition, which asks BeldeLinService for the full record; the reply goes to
 * JobInfoDetailCallback. All handlers share position, corpId and dutyId, so init must run before
 * any click or request uses them.
 */
package com.beldelin.iqixin.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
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
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.Activity.reward.SelectWayTOGetMoney;
import com.beldelin.iqixin.adapter.CommentListAdapter2;
import com.beldelin.iqixin.bean.EmailNotice;
import com.beldelin.iqixin.bean.JobApply;
import com.beldelin.iqixin.bean.JobApplyList;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.UserComment;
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

public class JobInfoActivity extends BaseActivity implements View.OnClickListener {
	
	LinearLayout ratingLayout, bottomLayout;
	private LinearLayout jobBefitLayout, reviewLayout, shareLayout, companyLayout, positionLayout, matchLayout;
	private MyScrollListView commentListView;
	/**
	 * Copied from position in init. These ids key the comment, apply, review and company requests,
	 * and they refill position's ids before a bounty claim.
	 */
	private int dutyId;
	private long corpId;
	/**
	 * Passed on to the company record screen. companyName prefers the position's full name and
	 * falls back to its nickname.
	 */
	private String dutyName = "", companyName = "", placeholderText = "", portraitFid = "";
	/**
	 * Read from the "RewdFlag" and "isMatch" extras. They choose the title and which layouts are
	 * visible, and isReward also picks the bounty path or the plain apply path in onClick.
	 */
	private boolean isReward = false, isMatch = false;
	/**
	 * Read from the "match" extra, which is 0 when absent, and drawn on the rating bar by
	 * fillPosition.
	 */
	private float matchScore;

	/**
	 * Gates the bounty flow in onClick. It starts false and has package visibility, so the claim
	 * screen opens only once other code in this package has set it.
	 */
	boolean rewardEnabled = false;

	ScrollView scrollView;
	private TextView jobNameView, companyNameView, sendTimeView, applyCountView, educationView,
						experienceView, recruitmentView, natureView, salaryView, jobPlaceView,
						describeLabel, describeView, requireLabel, requireView, rewardMoneyView,
						otherLabel, otherView, befitView;
	TextView applyBountyView;
	private ImageView companyMainImage, befitImage;

	private RatingBar ratingBar;
	private LinearLayout rewardLayout;
	
	TextView viewAllCommentButton, companyCommentView;
	ImageView commentLineImage;
	
	/**
	 * The job currently shown. init replaces it, loadPosition sends its ids, and applyForJob and
	 * onActivityResult change it locally.
	 */
	JobPosition position;
	private JobApplyList jobApplyList;
	private List<JobApply> applyList;
	/**
	 * Created on the first showSharePopup call and then reused. The share cases in onClick dismiss
	 * it, so they rely on it having been shown.
	 */
	PopupWindow sharePopup;
	
	/**
	 * Backing list for commentAdapter. A comment returned by the write screen is inserted at index
	 * 0 so it is listed first.
	 */
	List<UserComment> comments;
	CommentListAdapter2 commentAdapter;

	CommonTitleBar titleBar;
	
	/**
	 * Requests the first page of comments for this company and duty: StartIndex 0 with GetNum 3
	 * asks for up to three items. corpId and dutyId must already be set, which init does before it
	 * calls this.
	 */
	private void loadComments(){
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("Ucid", corpId);
		param.put("DutyId", dutyId);
		//从第好几条开始
		param.put("StartIndex", 0);
		//一次向网络请求几条数据
		param.put("GetNum", 3);
		// The reply is handled by JobInfoCommentsCallback, which is given this activity.
		Task task = new Task(1002159, param);
		BeldeLinService.getData(task, new JobInfoCommentsCallback(JobInfoActivity.this));
	}
	
	/**
	 * Opens the share sheet over the whole screen. The popup view is inflated only on the first
	 * call. Later calls reuse it with the same listeners, and every item routes back to onClick.
	 */
	private void showSharePopup(View parent){
		
		if (sharePopup == null) {
			LayoutInflater layoutInflater 
				= (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View popupView = layoutInflater.inflate(R.layout.common_share_popupwindow2, null);
			View shareLayout = popupView.findViewById(R.id.linel_Common_Share_Popupwindow);
			// Touches on the popup's root view go to JobInfoDismissTouchListener, which is also
			// given the inner share panel.
			popupView.setOnTouchListener(new JobInfoDismissTouchListener(this, shareLayout));
			
			TextView shareWeiXinTextView = (TextView) popupView.findViewById(R.id.txtv_ShareToWeiXin);
			shareWeiXinTextView.setOnClickListener(this);
			
			TextView shareFriendsTextView = (TextView) popupView.findViewById(R.id.txtv_ShareToFriends);
			shareFriendsTextView.setOnClickListener(this);
			
			TextView shareSinaTextView = (TextView) popupView.findViewById(R.id.txtv_ShareToSinaWeibo);
			shareSinaTextView.setOnClickListener(this);
			
			TextView shareQQTextView = (TextView) popupView.findViewById(R.id.txtv_ShareToQQ);
			shareQQTextView.setOnClickListener(this);
			
			TextView shareEmailTextView = (TextView) popupView.findViewById(R.id.txtv_ShareToEmail);
			shareEmailTextView.setOnClickListener(this);
			
			TextView shareCancelTextView = (TextView) popupView.findViewById(R.id.txtv_ShareCancel);
			shareCancelTextView.setOnClickListener(this);
			
			
			//创建一个PopupWindow
			sharePopup = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			
		}
		// Making the popup focusable and outside-touchable, with a non-null background, lets the
		// back key or a touch outside it close it. These settings are reapplied on every show.
		sharePopup.setFocusable(true);
		sharePopup.setOutsideTouchable(true);
		sharePopup.setBackgroundDrawable(new BitmapDrawable());

		WindowManager windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		int xPos = windowManager.getDefaultDisplay().getWidth() / 2 - sharePopup.getWidth() / 2;
		Logger.info("JOBAPP", "xPos:" + xPos);
		// Width and height are set to fill the parent just before showing, and the popup is
		// centred on the window that holds the tapped view.
		sharePopup.setWidth(LayoutParams.FILL_PARENT);
		sharePopup.setHeight(LayoutParams.FILL_PARENT);
		sharePopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
			
	}

	/**
	 * Shows the title bar's loading indicator and hides the apply button until the reply arrives.
	 * Only the corp and duty ids of the given position are sent.
	 */
	private void loadPosition(JobPosition position){
		titleBar.setLoadingVisibility(View.VISIBLE);
		applyBountyView.setVisibility(View.GONE);

		Map<String, Object> param = new HashMap<String, Object>();
		param.put("corpId", position.getCorpID());
		param.put("dutyId", position.getDutyID());
		Logger.info("logName", ".我传的" + JSON.toJSONString(position));
		Task task = new Task(1003102, param);
		// The reply is handled by JobInfoDetailCallback.
		BeldeLinService.getData(task, new JobInfoDetailCallback(this));
	}

	/**
	 * Sends an application unless one was made within the last seven days. Times are epoch
	 * seconds, and 604800 is 7 × 24 × 3600. Example: applyTime 1,000,000 and now 1,500,000 give a
	 * gap of 500,000, which is ≤ 604800, so only the toast shows. At now 1,700,000 the gap is
	 * 700,000 and the request is sent.
	 */
	private void applyForJob(){
		if (position.getApplyBefore() == 1 && System.currentTimeMillis() / 1000
				- position.getApplyTime() <= 604800) {
			Toast.makeText(this, "该职位您申请了还不到7天，请7天后再尝试申请",
					Toast.LENGTH_SHORT).show();
		} else {
			// The position is marked as applied now, before the server answers. A second tap
			// within seven days is therefore refused here whatever the reply.
			position.setApplyBefore(1);
			position.setApplyTime(System.currentTimeMillis() / 1000);
			// The body is a list of one JobApply with CurNum 1, serialized to a JSON string and
			// put under "JobApplyList".
			jobApplyList = new JobApplyList();
			applyList = new ArrayList<JobApply>();
			JobApply jobApply = new JobApply();

			jobApply.setCorpID(corpId);
			jobApply.setDutyID(dutyId);
			applyList.add(jobApply);
			jobApplyList.setCurNum(1);
			jobApplyList.setJobApplyList(applyList);

			Map<String, Object> map = new HashMap<String, Object>();
			map.put("JobApplyList", JSON.toJSONString(jobApplyList));

			Logger.info("JOBAPP", JSON.toJSONString(jobApplyList));
			
			// 申请执行网络查询
			Task task = new Task(1003104, map);
			// The reply is handled by JobInfoApplyCallback.
			BeldeLinService.getData(task, new JobInfoApplyCallback(this));
		}
	}
	
	/**
	 * Renders position into the views. It may get only the partial data built from the Intent, so
	 * text fields fall back to empty or a default. The description, requirement and other sections
	 * are hidden when their text is empty. matchScore must be set before this is called.
	 */
	final void fillPosition(JobPosition position) {
		ratingBar.setRating(matchScore);
		
		applyCountView.setText(position.getApplyCount() + "人已申请");
		educationView.setText(ConstantDataUtil.getInstance().getStrByConstNum(
				this, NormalConstCategory.EDUCATION1, position.getDipLoma()));

		natureView.setText(ConstantDataUtil.getInstance().getStrByConstNum(
				this, NormalConstCategory.JOB_TYPE, position.getJobType()));

		// The fee is divided by 100 for display, so a fee of 5000 is shown as 50元.
		rewardMoneyView.setText(position.getRewardFee() / 100 + "元");

		// A JobYear of 1 is shown as no limit, and other values are looked up in the JOB_EXPRIENCE
		// constants. A head count of 0 is also shown as no limit.
		if (position.getJobYear() == 1) {
			experienceView.setText("不限");
		} else {
			experienceView
					.setText(ConstantDataUtil.getInstance().getStrByConstNum(
							this, NormalConstCategory.JOB_EXPRIENCE,
							position.getJobYear()));
		}

		if (position.getHeadCount() != 0) {
			recruitmentView.setText(position.getHeadCount() + "人");
		} else {
			recruitmentView.setText("不限");
		}

		if (StringUtils.isEmpty(position.getDutyTitle()) != true) {
			jobNameView.setText(position.getDutyTitle());
		} else {
			jobNameView.setText("");
		}

		// The name falls back from the full name to the nickname, then to empty.
		if(StringUtils.isEmpty(position.getFullName()) != true){
			companyNameView.setText(position.getFullName());
		}else if(StringUtils.isEmpty(position.getNickName()) != true){
			companyNameView.setText(position.getNickName());
		}else{
			companyNameView.setText("");
		}

		if (StringUtils.isEmpty(position.getJobLoc()) != true) {
			jobPlaceView.setText(position.getJobLoc());
		} else {
			jobPlaceView.setText("");
		}

		if (StringUtils.isEmpty(position.getDutyDesc()) != true) {
			describeLabel.setVisibility(View.VISIBLE);
			describeView.setVisibility(View.VISIBLE);
			describeView.setText(position.getDutyDesc().trim());
		} else {
			describeLabel.setVisibility(View.GONE);
			describeView.setVisibility(View.GONE);
		}

		if (StringUtils.isEmpty(position.getDutyRequire()) != true) {
			requireLabel.setVisibility(View.VISIBLE);
			requireView.setVisibility(View.VISIBLE);
			requireView.setText(position.getDutyRequire().trim());
		} else {
			requireLabel.setVisibility(View.GONE);
			requireView.setVisibility(View.GONE);
		}

		// A salary of 0 and 0 is shown as negotiable. Any other pair is shown as a monthly range,
		// so 3000 and 5000 give "3000-5000元/月".
		if (position.getMinSalary() == 0 && position.getMaxSalary() == 0) {
			salaryView.setText("面议");
		} else {
			salaryView.setText(position.getMinSalary() + "-"
					+ position.getMaxSalary() + "元/月");
		}

		if (StringUtils.isEmpty(position.getOtherDesc()) != true) {
			otherLabel.setVisibility(View.VISIBLE);
			otherView.setVisibility(View.VISIBLE);
			otherView.setText(position.getOtherDesc());
		} else {
			otherLabel.setVisibility(View.GONE);
			otherView.setVisibility(View.GONE);
		}
		
		// AssessFlag 0 and 2 disable the assessment icon and grey its label, and 2 also relabels
		// it as already assessed. Any other value leaves both views as they were.
		if (position.getAssessFlag() == 0) {
			befitImage.setEnabled(false);
			befitView.setTextColor(Color.rgb(225, 225, 225));
		} else if (position.getAssessFlag() == 1) {
			befitImage.setEnabled(true);
			befitView.setTextColor(Color.rgb(141, 141, 141));
		} else if (position.getAssessFlag() == 2) {
			befitImage.setEnabled(false);
			befitView.setTextColor(Color.rgb(225, 225, 225));
			befitView.setText("已评估");
		}

		//判断是否为赏金职位,并且是否已申请,过七天为未申请状态
		if (position.getRewardFlag() == 0) {
			// For a plain job, an application older than 604800 seconds shows the apply label
			// again, matching the check in applyForJob. Example: applyTime 1,000,000 and now
			// 1,700,000 give 700,000, which is over the limit, so the label reads "申请".
			if (position.getApplyBefore() == 1) {
				applyBountyView.setText("已申请");
				long currentTime = System.currentTimeMillis() / 1000;
				if (currentTime - position.getApplyTime() > 604800) {
					applyBountyView.setText("申请");
				} else {
					applyBountyView.setText("已申请");
				}
			} else {
				applyBountyView.setText("申请");
			}
			sendTimeView.setText(DateUtils.formatDate(position.getUpdateDate()));
		} else if (position.getRewardFlag() == 1) {
			applyBountyView.setText("拿赏金");
			sendTimeView.setText("截止日期："
					+ DateUtils.formatDate(position.getRewardEnd()));
		}
		
	}

	/**
	 * Called from onCreate after setContentView, so every findViewById here resolves against
	 * activity_jobinfo. It registers the activity with ActivityStack, and onDestroy removes it
	 * again.
	 */
	@Override
	public void init() {
		super.init();
		ActivityStack.getInstance().addActivity(this);
		
		dutyName = getIntent().getStringExtra("CurrentCorpDutyName");

		titleBar = new CommonTitleBar(this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		
		companyMainImage = (ImageView) findViewById(R.id.iv_detail_companyMain);
		commentLineImage = (ImageView) findViewById(R.id.iv_CompanyCommentLine);
		befitImage = (ImageView) findViewById(R.id.iv_befit);
		
		positionLayout = (LinearLayout) findViewById(R.id.ll_detail_position);

		jobNameView = (TextView) findViewById(R.id.tv_detail_jobName);
		applyCountView = (TextView) findViewById(R.id.tv_detail_apply);
		educationView = (TextView) findViewById(R.id.tv_detail_education);
		experienceView = (TextView) findViewById(R.id.tv_detail_experienceIs);
		jobPlaceView = (TextView) findViewById(R.id.tv_detail_jobPlaceIs);
		natureView = (TextView) findViewById(R.id.tv_detail_natureIs);
		recruitmentView = (TextView) findViewById(R.id.tv_detail_recruitmentIs);
		requireLabel = (TextView) findViewById(R.id.tv_detail_require);
		requireView = (TextView) findViewById(R.id.tv_detail_requireIs);
		describeLabel = (TextView) findViewById(R.id.tv_detail_describe);
		describeView = (TextView) findViewById(R.id.tv_detail_describeIs);
		salaryView = (TextView) findViewById(R.id.tv_detail_salaryIs);
		sendTimeView = (TextView) findViewById(R.id.tv_detail_sendTime);
		companyNameView = (TextView) findViewById(R.id.tv_detail_companyName);
		otherLabel = (TextView) findViewById(R.id.tv_detail_other);
		otherView = (TextView) findViewById(R.id.tv_detail_otherIs);
		rewardMoneyView = (TextView) findViewById(R.id.tv_rewardMoney);
		viewAllCommentButton = (TextView) findViewById(R.id.tv_ViewAllComment);
		companyCommentView = (TextView) findViewById(R.id.tv_CompanyComment);
		befitView = (TextView) findViewById(R.id.tv_befit);
		applyBountyView = (TextView) findViewById(R.id.tv_apply_bounty);
		
		ratingBar = (RatingBar) findViewById(R.id.rb_recommendOne_stars);
		
		rewardLayout = (LinearLayout) findViewById(R.id.ll_reward);
		rewardLayout.setVisibility(View.GONE);

		jobBefitLayout = (LinearLayout) findViewById(R.id.ll_detail_jobBefit);
		reviewLayout = (LinearLayout) findViewById(R.id.ll_detail_review);
		shareLayout = (LinearLayout) findViewById(R.id.ll_detail_share);
		companyLayout = (LinearLayout) findViewById(R.id.ll_companyDetail);
		matchLayout = (LinearLayout) findViewById(R.id.ll_matchLayout);
		
		commentListView = (MyScrollListView) findViewById(R.id.slv_CompanyComment);

		scrollView = (ScrollView) findViewById(R.id.sv_detail_jobTwo);
		scrollView.smoothScrollTo(0, 0);
		
		titleBar.setLeftImageClickListener(this);
		companyMainImage.setOnClickListener(this);
		positionLayout.setOnClickListener(this);
		jobBefitLayout.setOnClickListener(this);
		reviewLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		companyLayout.setOnClickListener(this);
		viewAllCommentButton.setOnClickListener(this);
		applyBountyView.setOnClickListener(this);

		// Scroll touches are passed to JobInfoTouchListener, which is given this activity.
		scrollView.setOnTouchListener(new JobInfoTouchListener(this));
		
		comments = new ArrayList<UserComment>();
		commentAdapter = new CommentListAdapter2(this, comments);
		commentListView.setAdapter(commentAdapter);
		
		position = new JobPosition();
		
		// The reward layout and the title text depend only on this extra, not on the position's
		// own RewardFlag.
		isReward = getIntent().getBooleanExtra("RewdFlag", false);
		if(isReward){
			rewardLayout.setVisibility(View.VISIBLE);
			titleBar.setCenterText("悬赏职位详情");
		}else{
			rewardLayout.setVisibility(View.GONE);
			titleBar.setCenterText("职位详情");
		}
		isMatch = getIntent().getBooleanExtra("isMatch", false);
		if(isMatch){
			matchLayout.setVisibility(View.VISIBLE);
		}else{
			matchLayout.setVisibility(View.GONE);
		}
		Logger.info("logName", "(getIntent)" + (getIntent().getExtras() != null ? getIntent().getExtras().get("position") : null));
		// A JobPosition extra takes priority, and the "position" key is only logged. Without it, a
		// position is assembled from the separate CurrentCorp* extras, whose ids default to 0.
		if (getIntent().getExtras() != null
				&& getIntent().getExtras().get("JobPosition") != null) {
			position = (JobPosition) getIntent().getExtras().get("JobPosition"); 
	
			corpId = position.getCorpID();
			dutyId = position.getDutyID();
			dutyName = position.getDutyTitle();
			if(!StringUtils.isEmpty(position.getFullName())){
				companyName = position.getFullName();
			}else{
				companyName = position.getNickName();
			}
			portraitFid = position.getPortraitFID();
		} else {
			position = new JobPosition();
			position.setDutyID(getIntent().getIntExtra("CurrentCorpDutyid", 0));
			position.setCorpID(getIntent().getLongExtra("CurrentCorpCorpid", 0L));
			position.setNickName(getIntent().getStringExtra("CurrentCorpNickName"));
			position.setDutyTitle(getIntent().getStringExtra("CurrentCorpDutyName"));
			position.setPortraitFID(getIntent().getStringExtra("CurrentCorpHeadpictureFid"));
			corpId = position.getCorpID();
			dutyId = position.getDutyID();
			dutyName = position.getDutyTitle();
			companyName = position.getNickName();
			portraitFid = position.getPortraitFID();
			Logger.info("JOBAPP", "JobActivity得到的corpid为" + getIntent().getLongExtra("CurrentCorpCorpid", 0L));
		}
		
		//load前先填充部分信息
		matchScore = getIntent().getFloatExtra("match", 0);
		Logger.info("logName", "rb_recommendOne_stars：" + matchScore);
		// fillPosition reads matchScore, so the extra is read first. The screen shows only what
		// the Intent supplied until the detail request answers.
		fillPosition(position);

		loadComments();
		
		// The scroll view is reset to the top again here, after the content has been filled in.
		scrollView.smoothScrollTo(0, 0);
	}
	
	/**
	 * Only results that carry data are handled. Request code 10 comes from the write-comment
	 * screen started in onClick: the returned "UserCmt" is put at the top of the list and the
	 * adapter is refreshed without a new request. The result-code check is separate from the
	 * request-code check, so a bounty result is caught whatever request code came back.
	 */
	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		Logger.info("JOBAPP", "已经进入了onActivityResult");
		if (data != null) {
			if (requestCode == 10) {

				//获得新发表的UserComment对象
				UserComment infocmt = (UserComment) data.getExtras().get(
						"UserCmt");
				if (infocmt != null) {
					comments.add(0, infocmt);
					Logger.info("JOBAPP", "data.getExtras().get(InfoCmt)"
							+ JSON.toJSONString(infocmt));
					// 并不是网络查询后的结果，故不需要回调用函数设置
					commentAdapter.notifyDataSetChanged();
					
				} else {
					Logger.info("JOBAPP", "infocmt为空");
				}

			}
			//赏金申请
			if(resultCode == SelectWayTOGetMoney.RETCODE_RECMD_FLAG)
			{
				// A missing "recmdself" extra gives -1, and in that case position's recommend flag
				// is left unchanged.
				int recmdself = data.getIntExtra("recmdself", -1);
				if (recmdself != -1) {
					position.setRecmdFlag(recmdself);
				}
			}
		}
	}


	/**
	 * One dispatcher for the screen's views and the share popup items. Actions that need the
	 * server first check login, which opens the login screen when needed, and then check the
	 * network.
	 */
	@Override
	public void onClick(View view) {

		switch (view.getId()) {

		case R.id.ll_companyDetail: {
			Intent intent = new Intent();
			intent.setClass(this, CompanyRecordActivity.class);
			intent.putExtra("CurrentCorpCorpid", corpId);
			intent.putExtra("CurrentCorpNickName", companyName);
			intent.putExtra("CurrentCorpHeadpictureFid", portraitFid);
			startActivity(intent);
			break;
		}
		case R.id.ll_detail_position:{

			Intent intent = new Intent(this, CompanyLocationActivity.class);
			intent.putExtra("fullName", position.getFullName());
			intent.putExtra("jobLoc", position.getJobLoc());
			// Dividing by PI/180 turns a radian value into degrees. Example: 0.5236 / 0.017453 ≈
			// 30.0.
			intent.putExtra("longitude", position.getLongitude() / (Math.PI / 180));
			intent.putExtra("latitude", position.getLatitude() / (Math.PI / 180));
			Logger.info("logName", "LatLng" + position.getLongitude() + "   " + position.getLatitude() + " jobloc为：" + position.getJobLoc());
			startActivity(intent);
			break;
		}
		case R.id.tv_ViewAllComment: {

			Intent intent = new Intent();
			intent.setClass(getApplicationContext(),
					CompanyCommentActivity.class);
			intent.putExtra("CurrentUcUcid", corpId);
			intent.putExtra("CurrentCorpDutyid", dutyId);
			startActivity(intent);
			break;
		}
		// A reward job opens the claim screen, but only when rewardEnabled is true. Any other job
		// is applied for directly through applyForJob.
		case R.id.tv_apply_bounty:{
			Logger.info("logName", "isReward：" + isReward);
			if(isReward){
				if(!LoginManager.getInstance().isConnected()){
					LoginManager.getInstance().showLoginActivity(this);
				}else if (AppUtils.checkNetwork(this, true) && rewardEnabled) {

					Intent rwdIntent = new Intent();
					rwdIntent.setClass(this, SelectWayTOGetMoney.class);
					// Ids of 0 or below, as left by the Intent fallback, are refilled from corpId
					// and dutyId before position is handed to the claim screen.
					if(position.getDutyID() <= 0){
						
						position.setDutyID(dutyId);
					}
					if(position.getCorpID() <= 0){
						position.setCorpID(corpId);
					}
					rwdIntent.putExtra("job", position);
					Logger.info("logName", "job" + position + ",corpid: " + position.getCorpID());
					// The choice comes back with result code SelectWayTOGetMoney.RETCODE_RECMD_FLAG.
					startActivityForResult(rwdIntent, 11);
				}
				
			}else{
				
				if(!LoginManager.getInstance().isConnected()){
					LoginManager.getInstance().showLoginActivity(this);
				}else if (AppUtils.checkNetwork(this, true)) {
					// 申请执行
					applyForJob();
				}
			}
			break;
		}
		// AssessFlag 0 shows only a toast. Flags 1 and 2 open BefitActivity1 with identical
		// extras, and any other value does nothing.
		case R.id.ll_detail_jobBefit:{

			if(!LoginManager.getInstance().isConnected()){
				LoginManager.getInstance().showLoginActivity(this);
			}else if (AppUtils.checkNetwork(this, true)) {
				Logger.info("logName", "AssessFlag：" + position.getAssessFlag());
				if (position.getAssessFlag() == 0) {
					Toast.makeText(JobInfoActivity.this, "这个职位没有提供评测题目",
							Toast.LENGTH_SHORT).show();
				} else if (position.getAssessFlag() == 1) {
					Intent intent = new Intent();
					intent.putExtra("CurrentCorpCorpid", corpId);
					intent.putExtra("CurrentCorpDutyid", dutyId);
					intent.putExtra("jobUrl", position.getJobURL());
					intent.putExtra("dutyTitle", position.getDutyTitle());
					intent.putExtra("position", position);
					Logger.info("logUtil", "job" + position);

					intent.setClass(this, BefitActivity1.class);
					startActivity(intent);

				} else if (position.getAssessFlag() == 2) {
					Intent intent = new Intent();
					intent.putExtra("CurrentCorpCorpid", corpId);
					intent.putExtra("CurrentCorpDutyid", dutyId);
					intent.putExtra("jobUrl", position.getJobURL());
					intent.putExtra("dutyTitle", position.getDutyTitle());
					intent.putExtra("position", position);
					Logger.info("logUtil", "job" + position);

					intent.setClass(this, BefitActivity1.class);
					startActivity(intent);
					
				}
			}

			break;
		}
		// Started with request code 10 so that onActivityResult can add the new comment to the
		// list.
		case R.id.ll_detail_review: {

			if(!LoginManager.getInstance().isConnected()){
				LoginManager.getInstance().showLoginActivity(this);
			}else if (AppUtils.checkNetwork(this, true)) {

				Intent intent = new Intent();
				intent.setClass(this, WriteCommentActivity.class);
				intent.putExtra("CurrentUcUcid", corpId);
				intent.putExtra("CurrentCorpDutyid", dutyId);
				startActivityForResult(intent, 10);
			}
			break;
		}
		case R.id.ll_detail_share: {
			
			//提供微信好友和微信朋友圈进行分享、新浪微博分享及email分享
			if(!LoginManager.getInstance().isConnected()){
				LoginManager.getInstance().showLoginActivity(this);
			}else if (AppUtils.checkNetwork(this, true)) {
				
				showSharePopup(view);
			}
			break;
		}
		// Each share item dismisses the popup first. It then builds the payload from position's
		// description, URL and title, with id 0 and scene 0. The WeChat friend, WeChat timeline
		// and Weibo items differ only in the share call they make.
		case R.id.txtv_ShareToWeiXin:{
			sharePopup.dismiss();
			InfoItem2 infoItem = new InfoItem2();
			infoItem.setDescription(position.getDutyDesc());
			infoItem.setThumbPath("");
			infoItem.setId(0L);
			infoItem.setScene(0);
			infoItem.setUrl(position.getJobURL());
			infoItem.setTitle(position.getDutyTitle());
			WeChatShare.shareToSession(this, infoItem);
			Logger.info("JOBAPP",
					"txtv_ShareToWeiXin发送信息到微信好友完成");
			break;
		}
		case R.id.txtv_ShareToFriends:{
			sharePopup.dismiss();
			InfoItem2 infoItem = new InfoItem2();
			infoItem.setDescription(position.getDutyDesc());
			infoItem.setThumbPath("");
			infoItem.setId(0L);
			infoItem.setScene(0);
			infoItem.setUrl(position.getJobURL());
			infoItem.setTitle(position.getDutyTitle());
			WeChatShare.shareToTimeline(this, infoItem);
			Logger.info("JOBAPP",
					"txtv_ShareToWeiXin发送信息到朋友圈完成");
			break;
		}
		case R.id.txtv_ShareToSinaWeibo:{
			sharePopup.dismiss();
			InfoItem2 infoItem = new InfoItem2();
			infoItem.setDescription(position.getDutyDesc());
			infoItem.setThumbPath("");
			infoItem.setId(0L);
			infoItem.setScene(0);
			infoItem.setUrl(position.getJobURL());
			infoItem.setTitle(position.getDutyTitle());
			WeiboShare.shareToWeibo(this, infoItem);
			break;
		}
		// The QQ payload uses ShareInfo instead: the description goes in as the summary and the
		// job URL as the target.
		case R.id.txtv_ShareToQQ:{
			sharePopup.dismiss();
			ShareInfo shareInfo = new ShareInfo();
			shareInfo.setAppName("示例平台");
			shareInfo.setPageUrl("");
			shareInfo.setImageUrl("");
			shareInfo.setId(0L);
			shareInfo.setType(0);
			shareInfo.setSummary(position.getDutyDesc());
			shareInfo.setTargetUrl(position.getJobURL());
			shareInfo.setTitle(position.getDutyTitle());
			QqShareHelper.shareToQq(this, shareInfo);
			break;
		}
		// Builds an EmailNotice, puts it under "EmailNotice" in a service task and sends it. The
		// reply goes to JobInfoMailToastCallback.
		case R.id.txtv_ShareToEmail:{
			sharePopup.dismiss();
			
			Map<String, Object> param = new HashMap<String, Object>();
			//设定邮件消息,测试，填的数据是hardcoding
			EmailNotice emailNotice = new EmailNotice();
			emailNotice.setEmail("tester@mail.example");
			emailNotice.setEmailTitle("邮件邮件");
			emailNotice.setEmailBody("哈哈哈，这个是邮件测试，测试测试，快来测试！");
			param.put("EmailNotice", emailNotice);
			Task task = new Task(1002174, param); 

			BeldeLinService.getData(task, new JobInfoMailToastCallback(JobInfoActivity.this));
			break;
		}
		case R.id.txtv_ShareCancel:
			sharePopup.dismiss();
			break;
		// The title bar's back image closes this screen through ActivityStack, which also keeps
		// the stack's records current.
		case R.id.imgv_LeftInfo:
			ActivityStack.getInstance().finishActivity(this);
			break;
		default:
			break;
		}
	}
	

	/**
	 * The layout must be set before init, because init looks up every view by id.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jobinfo);
		init();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}
	/**
	 * The detail request is sent again on every start, including each return from screens opened
	 * here. It uses the position init built, with any changes made by applyForJob or
	 * onActivityResult.
	 */
	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onStart() {
		super.onStart();
		loadPosition(position);
	}

}
