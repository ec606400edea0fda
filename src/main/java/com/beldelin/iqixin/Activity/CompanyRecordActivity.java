/*
 * Shows one company's profile page. It takes the company id, nickname and portrait file id from
 * the launching Intent, fills the views once from a blank CorpInfo, then sends two service tasks:
 * one for the profile and one for the first three comments, each handed a callback that holds this
 * activity. The fields corpInfo, headPictureFid and nickName are shared by fillCorpInfo,
 * toggleFollow and onClick, so every tap acts on whatever those fields hold at that moment. A
 * single onClick handles the title bar, body, bottom bar and share popup, since all of them
 * register this activity. A comment written in WriteCommentActivity comes back through
 * onActivityResult and is added to the top of the list.
 */
package com.beldelin.iqixin.Activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;
import com.beldelin.iqixin.adapter.CompanyCommentAdapter;
import com.beldelin.iqixin.bean.CorpInfo;
import com.beldelin.iqixin.bean.EmailNotice;
import com.beldelin.iqixin.bean.PhotoAlbum;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.UCFollow;
import com.beldelin.iqixin.bean.UserComment;
import com.beldelin.iqixin.bean.Video;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.qq.QqShareHelper;
import com.beldelin.iqixin.qq.ShareInfo;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.share.InfoItem2;
import com.beldelin.iqixin.share.WeChatShare;
import com.beldelin.iqixin.weibo.WeiboShare;
import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.utils.ConstantDataUtil.DBConstCategory;
import com.beldelin.iqixin.utils.ConstantDataUtil.NormalConstCategory;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonBottomBar;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 企业档案ACTIVITY
public class CompanyRecordActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * This field and the other fields without private access can be reached by other classes in
	 * this package; init builds the bar, and loadData shows its right-hand view.
	 */
	CommonTitleBar titleBar;
	private CommonBottomBar bottomBar;
	ScrollView scrollView;

	ImageView headPictureView; // 企业头像
	private ImageView onlineStateView; // 在线状态
	private ImageView addressIcon;

	private TextView companyName; // 企业名称
	private TextView industryTop; // 所属行业(在头部)
	/**
	 * init sets this button to GONE and nothing in this class shows it again, but fillCorpInfo
	 * still keeps its text, colour and background in step with the follow state.
	 */
	TextView attentionButton; // 关注按钮
	private TextView fansCount; // 粉丝数量
	private TextView viewCount; // 浏览数量
	private TextView praiseCount; // 赞数量
	private TextView jobButton; // 职位按钮
	private TextView infoButton; // 信息按钮
	private TextView mediaButton; // 展示按钮
	private TextView editButton; // 编辑按钮
	private TextView foundedTime; // 成立时间
	private TextView scale; // 企业规模
	private TextView property; // 企业性质
	private TextView industry; // 所在行业
	private TextView location; // 所在地区
	private TextView contactNumber; // 联系号码
	private TextView email; // 电子邮箱
	private TextView webSite; // 企业网站
	private TextView address; // 寄递地址
	private TextView fax; // 传真号码
	private TextView postCode; // 邮政编码
	private TextView briefIntro; // 企业简介
	TextView viewAllComment; // 查看全部评论
	TextView commentNum; // 最新评论数量
	private TextView oneWordIntro; // 一句话简介
	private TextView videoDuration; // 视频时长

	/**
	 * In this class only onActivityResult switches these two: adding a comment hides the empty
	 * state and shows the list.
	 */
	View noCommentLayout; // 没有评论
	View haveCommentLayout; // 有评论

	private View foundedTimeLayout; // 成立时间
	private View scaleLayout; // 企业规模
	private View propertyLayout; // 企业性质
	private View industryLayout; // 所在行业
	private View locationLayout; // 所在地区
	private View contactLayout; // 联系号码
	private View emailLayout; // 电子邮箱
	private View websiteLayout; // 企业网站
	private View addressLayout; // 寄递地址
	private View faxLayout; // 传真号码
	private View postCodeLayout; // 邮政编码
	/**
	 * fillCorpInfo shows or hides this row, and it is also the click target handled as
	 * relel_Bottom_Two_Two in onClick.
	 */
	private View videoLayout; // 视频

	/**
	 * Falls back to 0L when the Intent lacks the extra; it is sent as CorpId and Ucid in both
	 * requests and passed to every screen opened from here.
	 */
	private long corpId = 0L;
	/**
	 * Starts blank in init; toggleFollow and onClick read its flags, ids, URLs and coordinates
	 * from whatever object this field holds when the tap happens.
	 */
	CorpInfo corpInfo;
	ProgressDialog progressDialog;
	/**
	 * Set from the Intent; fillCorpInfo overwrites it with a non-empty portrait FID, and a
	 * head-picture tap may take a 32-character one from corpInfo.
	 */
	String headPictureFid = "";
	String nickName = "";

	private ListView commentListView;
	/**
	 * Backing list shared with commentAdapter, so it is changed in place and the adapter is then
	 * notified, as onActivityResult does.
	 */
	List<UserComment> comments;
	CompanyCommentAdapter commentAdapter;

	View sharePopupLayout;
	/**
	 * Built on the first share tap and reused; the share cases in onClick can dismiss it because
	 * their views exist only inside this popup.
	 */
	PopupWindow sharePopup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout must be set before init, because init looks up every view by id.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_companyrecord);
		init();
	}

	@Override
	@SuppressLint("ResourceAsColor")
	public void init() {
		super.init();
		// Registered here and removed in onDestroy; the back button also finishes this activity
		// through the same stack.
		ActivityStack.getInstance().addActivity(this);
		// 初始化标题栏
		titleBar = new CommonTitleBar(this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setClickListener(this);

		// 初始化视图
		headPictureView = (ImageView) findViewById(R.id.imgv_CompanyHeadPicture);
		headPictureView.setOnClickListener(this);
		onlineStateView = (ImageView) findViewById(R.id.imgv_CompanyOnLineState);
		addressIcon = (ImageView) findViewById(R.id.imgv_CompanyAddress);
		addressIcon.setOnClickListener(this);
		noCommentLayout = findViewById(R.id.linel_NoComment);
		haveCommentLayout = findViewById(R.id.linel_HaveComment);

		companyName = (TextView) findViewById(R.id.txtv_CompanyName);
		industryTop = (TextView) findViewById(R.id.txtv_BelongIndustryTop);
		attentionButton = (TextView) findViewById(R.id.txtv_AttentionOrNot);
		attentionButton.setOnClickListener(this);
		fansCount = (TextView) findViewById(R.id.txtv_CompanyFans);
		viewCount = (TextView) findViewById(R.id.txtv_CompanyViewNum);
		praiseCount = (TextView) findViewById(R.id.txtv_CompanyPraise);
		jobButton = (TextView) findViewById(R.id.txtv_CompanyLeft);
		jobButton.setOnClickListener(this);
		infoButton = (TextView) findViewById(R.id.txtv_CompanyCenter);
		infoButton.setOnClickListener(this);
		mediaButton = (TextView) findViewById(R.id.txtv_CompanyRight);
		mediaButton.setOnClickListener(this);
		editButton = (TextView) findViewById(R.id.txtv_CompanyEdit);
		editButton.setOnClickListener(this);
		foundedTime = (TextView) findViewById(R.id.txtv_FoundedTime);
		scale = (TextView) findViewById(R.id.txtv_CompanyScale);
		property = (TextView) findViewById(R.id.txtv_CompanyProperty);
		industry = (TextView) findViewById(R.id.txtv_BelongIndustry);
		location = (TextView) findViewById(R.id.txtv_CompanyLocation);
		contactNumber = (TextView) findViewById(R.id.txtv_ContactNumber);
		contactNumber.setOnClickListener(this);
		email = (TextView) findViewById(R.id.txtv_CompanyEmail);
		webSite = (TextView) findViewById(R.id.txtv_CompanyWebSite);
		webSite.setOnClickListener(this);
		address = (TextView) findViewById(R.id.txtv_CompanyAddress);
		fax = (TextView) findViewById(R.id.txtv_CompanyFax);
		postCode = (TextView) findViewById(R.id.txtv_CompanyPostCode);
		briefIntro = (TextView) findViewById(R.id.txtv_CompanyBriefIntroduction);
		viewAllComment = (TextView) findViewById(R.id.txtv_ViewAllComment);
		viewAllComment.setVisibility(View.GONE);
		viewAllComment.setOnClickListener(this);
		commentNum = (TextView) findViewById(R.id.txtv_CompanyCommentNum);
		oneWordIntro = (TextView) findViewById(R.id.txtv_OneWordIntroduction);
		scrollView = (ScrollView) findViewById(R.id.srcov_CompanyRecord);
		// Starts the page scrolled to the top.
		scrollView.smoothScrollTo(0, 0);

		// 初始化底部操作条
		bottomBar = new CommonBottomBar(this);
		bottomBar.setLeftOneClickListener(this);
		bottomBar.setLeftTwoClickListener(this);
		bottomBar.setRightTwoClickListener(this);
		bottomBar.setLeftOneClickListener(this);

		// 隐藏关注按钮
		attentionButton.setVisibility(View.GONE);
		videoLayout = findViewById(R.id.relel_Bottom_Two_Two);
		videoLayout.setOnClickListener(this);
		videoDuration = (TextView) findViewById(R.id.txtv_CompanyVideoDuration);

		foundedTimeLayout = findViewById(R.id.linel_FoundedTime);
		scaleLayout = findViewById(R.id.linel_CompanyScale);
		propertyLayout = findViewById(R.id.linel_CompanyProperty);
		industryLayout = findViewById(R.id.linel_BelongIndustry);
		locationLayout = findViewById(R.id.linel_CompanyLocation);
		contactLayout = findViewById(R.id.linel_ContactNumber);
		emailLayout = findViewById(R.id.linel_CompanyEmail);
		websiteLayout = findViewById(R.id.linel_CompanyWebSite);
		addressLayout = findViewById(R.id.linel_CompanyAddress);
		faxLayout = findViewById(R.id.linel_CompanyFax);
		postCodeLayout = findViewById(R.id.linel_CompanyPostCode);

		// 初始化评论列表
		commentListView = (ListView) findViewById(R.id.lsv_CompanyComment);
		comments = new ArrayList<UserComment>();
		commentAdapter = new CompanyCommentAdapter(this, comments);
		commentListView.setAdapter(commentAdapter);

		// 获取传递过来的数据
		corpId = this.getIntent().getLongExtra("CurrentCorpCorpid", 0L);
		nickName = this.getIntent().getStringExtra("CurrentCorpNickName");
		headPictureFid = this.getIntent().getStringExtra(
				"CurrentCorpHeadpictureFid");
		// The title uses the nickname from the Intent, not a name from the loaded profile.
		titleBar.setCenterText(nickName);
		corpInfo = new CorpInfo();
		// Runs after the views and extras are bound, so the header already shows the Intent's
		// portrait and nickname and the empty optional rows are hidden before any reply arrives.
		fillCorpInfo(corpInfo);
		// Created after fillCorpInfo but before loadData, which is the first place that shows it.
		progressDialog = new ProgressDialog(this);
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setMessage("正在加载...");

		videoLayout.setVisibility(View.GONE);
		jobButton.setText("在招职位");
		infoButton.setText("信息动态");
		mediaButton.setText("展示空间");
		editButton.setVisibility(View.GONE);

		bottomBar.setLeftOneText("评论");
		bottomBar.setLeftOneIcon(R.drawable.common_operation_comment_icon2);
		bottomBar.setLeftTwoText("对话");
		bottomBar.setLeftTwoIcon(R.drawable.common_operation_chat_icon2);
		// 传入的是颜色资源 id
		bottomBar.setTextColor(R.color.common_orange_Text);

		// 加载数据
		loadData();
	}

	// 加载数据
	private void loadData() {
		// Shows the title bar's right view, whose id imgv_RightInfo opens the share popup in
		// onClick.
		titleBar.setRightVisibility(View.VISIBLE);

		// 显示等待框
		progressDialog.show();
		// 加载公司信息
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("CorpId", corpId);
		Logger.info("BELDELIN", "即将获取企业主页,上传的CorpId 为：" + corpId);
		// A Task pairs a numeric request code with its parameter map; the service reports the
		// result to the callback, which is given this activity.
		Task task = new Task(1002401, params);

		BeldeLinService.getData(task, new CompanyRecordInfoCallback(this));

		// 加载评论信息
		Map<String, Object> commentParams = new HashMap<String, Object>();
		commentParams.put("Ucid", corpId);
		commentParams.put("DutyId", 0);
		commentParams.put("StartIndex", 0);
		// StartIndex 0 with GetNum 3 asks for the newest page of at most three comments as a
		// preview.
		commentParams.put("GetNum", 3);

		Task commentTask = new Task(1002159, commentParams);
		BeldeLinService.getData(commentTask, new CompanyRecordCommentsCallback(
				this));
	}

	// 初始化公司档案显示数据
	void fillCorpInfo(CorpInfo corpInfo) {
		// Writes every value of the given CorpInfo into the views, and sets each optional row to
		// GONE when its value is empty so the layout collapses; a portrait FID found here replaces
		// headPictureFid.
		if (!StringUtils.isEmpty(corpInfo.getPortraitFID())) {
			headPictureFid = corpInfo.getPortraitFID();
		}
		// 加载公司图片
		if (!StringUtils.isEmpty(headPictureFid)) {
			BeldeLinService.getFilePath(headPictureFid, 0,
					new CompanyRecordFilePathCallback(this));
		} else {
			headPictureView
					.setImageResource(R.drawable.common_headpicture_imgv_company);
		}
		// 加载公司在线状态
		if (corpInfo.getOnlineState() == 1) {
			onlineStateView
					.setImageResource(R.drawable.common_state_online_icon);
		} else {
			onlineStateView
					.setImageResource(R.drawable.common_state_offline_icon);
		}
		// 加载公司名称
		if (!StringUtils.isEmpty(corpInfo.getFullName())) {
			companyName.setText(corpInfo.getFullName());
		} else if (!StringUtils.isEmpty(nickName)) {
			companyName.setText(nickName);
		} else if (!StringUtils.isEmpty(corpInfo.getNickName())) {
			companyName.setText(corpInfo.getNickName());
		} else if (!StringUtils.isEmpty(corpInfo.getCorpName())) {
			companyName.setText(corpInfo.getCorpName());
		} else {
			companyName.setText("");
		}
		// 加载所属行业
		industryTop.setText(ConstantDataUtil.getInstance().getConsVal(
				DBConstCategory.BIZCLASS, corpInfo.getBizClass()));
		// 加载关注人数
		if (corpInfo.getFansCount() > 0L) {
			fansCount.setText(StringUtils.formatCount(corpInfo.getFansCount()));
		}
		// 加载浏览人数
		if (corpInfo.getViewCount() > 0) {
			viewCount.setText(StringUtils.formatCount(corpInfo.getViewCount()));
		}
		// 加载赞数量
		praiseCount.setText(StringUtils.formatCount(corpInfo.getApproveNum()));
		// 加载关注按钮
		if (corpInfo.getFollowMe() == 1 && corpInfo.getFollowState() == 1) {
			attentionButton.setText("已关注");
			attentionButton.setTextColor(this.getResources().getColor(
					R.color.common_CenterGray_Text));
			attentionButton
					.setBackgroundResource(R.drawable.common_attention_not);
		} else if (corpInfo.getFollowMe() == 0 && corpInfo.getFollowState() == 1) {
			attentionButton.setTextColor(this.getResources().getColor(
					R.color.common_CenterGray_Text));
			attentionButton.setText("已关注");
			attentionButton
					.setBackgroundResource(R.drawable.common_attention_not);
		} else {
			attentionButton.setTextColor(this.getResources().getColor(
					R.color.common_orange_Text));
			attentionButton.setText("关注");
			attentionButton
					.setBackgroundResource(R.drawable.common_attention_have);
		}
		// 加载成立时间
		if (corpInfo.getRegdate() != null && corpInfo.getRegdate().length() > 3) {
			foundedTime.setText(StringUtils.formatDate(corpInfo.getRegdate()));
			foundedTimeLayout.setVisibility(View.VISIBLE);
		} else {
			foundedTimeLayout.setVisibility(View.GONE);
		}
		// 加载企业规模
		String strScale = ConstantDataUtil.getInstance().getStrByConstNum(this,
				NormalConstCategory.CORP_PERSON_NUM, corpInfo.getHeadCount());
		if (!StringUtils.isEmpty(strScale)) {
			scale.setText(strScale);
			scaleLayout.setVisibility(View.VISIBLE);
		} else {
			scale.setText("");
			scaleLayout.setVisibility(View.GONE);
		}
		// 加载企业性质
		String strProperty = ConstantDataUtil.getInstance().getStrByConstNum(
				this, NormalConstCategory.CORP_TYPE, corpInfo.getBizType());
		if (!StringUtils.isEmpty(strProperty)) {
			property.setText(strProperty);
			propertyLayout.setVisibility(View.VISIBLE);
		} else {
			property.setText("");
			propertyLayout.setVisibility(View.GONE);
		}
		// 加载所在行业
		String strIndustry = ConstantDataUtil.getInstance().getConsVal(
				DBConstCategory.BIZCLASS, corpInfo.getBizClass());
		if (!StringUtils.isEmpty(strIndustry)) {
			industry.setText(strIndustry);
			industryLayout.setVisibility(View.VISIBLE);
		} else {
			industry.setText("");
			industryLayout.setVisibility(View.GONE);
		}
		// 加载所在地区
		String strLocation = ConstantDataUtil.getInstance().getConsVal(
				DBConstCategory.LOCATION, corpInfo.getCountyID());
		if (!StringUtils.isEmpty(strLocation)) {
			location.setText(strLocation);
			locationLayout.setVisibility(View.VISIBLE);
		} else {
			location.setText("");
			locationLayout.setVisibility(View.GONE);
		}
		// 加载联系方式
		if (!StringUtils.isEmpty(corpInfo.getBizPhone())) {
			contactNumber.setText(corpInfo.getBizPhone());
			contactLayout.setVisibility(View.VISIBLE);
		} else if (!StringUtils.isEmpty(corpInfo.getFixPhone())) {
			contactNumber.setText(corpInfo.getFixPhone());
			contactLayout.setVisibility(View.VISIBLE);
		} else {
			contactNumber.setText("");
			contactLayout.setVisibility(View.GONE);
		}
		// 加载电子邮箱
		if (!StringUtils.isEmpty(corpInfo.getEmail())) {
			email.setText(corpInfo.getEmail());
			emailLayout.setVisibility(View.VISIBLE);
		} else {
			email.setText("");
			emailLayout.setVisibility(View.GONE);
		}
		// 加载企业网站
		if (!StringUtils.isEmpty(corpInfo.getWebHome())) {
			// Html.fromHtml wraps the URL in an anchor while the visible text stays the URL
			// itself, which the website tap turns back into a Uri through toString.
			webSite.setText(Html.fromHtml("<a href=\"" + corpInfo.getWebHome()
					+ "\">" + corpInfo.getWebHome() + "</a>"));
			websiteLayout.setVisibility(View.VISIBLE);
		} else {
			webSite.setText("");
			websiteLayout.setVisibility(View.GONE);
		}
		// 加载寄递地址
		if (!StringUtils.isEmpty(corpInfo.getAddress())) {
			address.setText(corpInfo.getAddress());
			addressLayout.setVisibility(View.VISIBLE);
		} else {
			address.setText("");
			addressLayout.setVisibility(View.GONE);
		}
		// 加载传真
		if (!StringUtils.isEmpty(corpInfo.getFax())) {
			fax.setText(corpInfo.getFax());
			faxLayout.setVisibility(View.VISIBLE);
		} else {
			fax.setText("");
			faxLayout.setVisibility(View.GONE);
		}
		// 加载邮政编码
		if (!StringUtils.isEmpty(corpInfo.getPostCode())) {
			postCode.setText(corpInfo.getPostCode());
			postCodeLayout.setVisibility(View.VISIBLE);
		} else {
			postCode.setText("");
			postCodeLayout.setVisibility(View.GONE);
		}
		// 加载企业简介
		if (!StringUtils.isEmpty(corpInfo.getCorpIntro())) {
			// The two intro blocks hide the TextView itself, since they have no wrapper layout.
			briefIntro.setText(corpInfo.getCorpIntro());
			briefIntro.setVisibility(View.VISIBLE);
		} else {
			briefIntro.setText("");
			briefIntro.setVisibility(View.GONE);
		}
		// 加载一句话简介
		if (!StringUtils.isEmpty(corpInfo.getBriefIntro())) {
			oneWordIntro.setText(corpInfo.getBriefIntro());
			oneWordIntro.setVisibility(View.VISIBLE);
		} else {
			// Hides the view without clearing its earlier text.
			oneWordIntro.setVisibility(View.GONE);
		}
		// 加载三个选项按钮
		if (corpInfo.getHasJob() == 1) {
			jobButton.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.common_resume_job_icon2, 0, 0, 0);
		} else {
			jobButton.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.common_resume_job_dis_icon2, 0, 0, 0);
		}
		if (corpInfo.getHasinfo() == 1) {
			infoButton.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.personal_message_icon2, 0, 0, 0);
		} else {
			infoButton.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.personal_message_dis_icon2, 0, 0, 0);
		}
		if (corpInfo.getHasMedia() == 1) {
			mediaButton.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.common_resume_space_icon2, 0, 0, 0);
		} else {
			mediaButton.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.common_resume_space_dis_icon2, 0, 0, 0);
		}
		// 加载视频
		if (!StringUtils.isEmpty(corpInfo.getVideoFID())
				&& !StringUtils.isEmpty(corpInfo.getPlayUrl())) {
			videoLayout.setVisibility(View.VISIBLE);
			videoDuration.setText("企业影像 "
					+ StringUtils.formatDuration(corpInfo.getVDuration() / 1000L));
			videoDuration.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.common_company_video_dis_icon2, 0, 0, 0);
		} else {
			videoDuration.setCompoundDrawablesWithIntrinsicBounds(
					R.drawable.common_company_video_dis_icon, 0, 0, 0);
			videoLayout.setVisibility(View.GONE);
		}
	}

	// 关注操作
	private void toggleFollow() {
		// With FollowState 1, the unfollow request is left to the confirm button's listener;
		// otherwise the follow request goes out at once, without a dialog.
		if (corpInfo.getFollowState() == 1) { // 已经关注执行取消关注
			// The dialog comes from CustomDialog.getInstance and is set up in one builder chain;
			// its negative listener only dismisses it.
			CustomDialog customDialog = CustomDialog.getInstance(this);
			Effectstype effect = Effectstype.Fall;
			customDialog
					.setHeaderText("取消关注")
					.setTitleColor("#555555")
					.setDividerColor("#11000000")
					.setMessage("取消关注之后,将接收不到对方发送的数据,是否取消关注?")
					.setMessageColor("#555555")
					.setBackgroundColor("#fbfbfb")
					.setIcon(getResources().getDrawable(R.drawable.icon))
					.setTouchDismissible(true)
					.setDuration(200)
					.setEffect(effect)
					.setPositiveButton("确定")
					.setNegativeButton("取消")
					.setPositiveClickListener(
							new CompanyRecordCancelFollowClickListener(this,
									customDialog))
					.setNegativeClickListener(
							new DialogDismissClickListener(this, customDialog))
					.show();
		} else { // 没有关注执行关注
			// The follow request carries a UCFollow snapshot serialized to a JSON string by
			// fastjson. FollowState is preset to 1 as the new state, and the portrait and nickname
			// come from this activity's fields, not from corpInfo.
			Map<String, Object> params = new HashMap<String, Object>();
			params.put("CorpId", corpInfo.getCorpid());
			UCFollow ucFollow = new UCFollow();
			ucFollow.setPortraitFID(headPictureFid);
			ucFollow.setNickName(nickName);
			ucFollow.setBizClass(corpInfo.getBizClass());
			ucFollow.setBizIndustry(corpInfo.getBizIndustry());
			ucFollow.setFollowMe(corpInfo.getFollowMe());
			ucFollow.setFollowState(1);

			String strFollowInfo = JSON.toJSONString(ucFollow);
			params.put("UCFollow", strFollowInfo);
			// AppUIid is the hashCode of the current millisecond time as a string, an int that
			// usually differs between taps.
			params.put("AppUIid", String.valueOf(System.currentTimeMillis())
					.hashCode());

			Task task = new Task(1002132, params);
			BeldeLinService.getData(task, new CompanyRecordFollowCallback(this));
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.imgv_LeftInfo: // 左上角的返回按钮
			ActivityStack.getInstance().finishActivity(this);
			break;
		case R.id.imgv_RightInfo: // 右上角的分享按钮
			showSharePopup(v);
			break;
		case R.id.imgv_CompanyHeadPicture: // 查看头像大图
			// An empty headPictureFid is replaced by the profile's portrait FID only when that FID
			// has exactly 32 characters; otherwise the break leaves the switch and nothing opens.
			if (StringUtils.isEmpty(headPictureFid)) {
				// FID 为32位
				if(corpInfo.getPortraitFID() != null 
						&& corpInfo.getPortraitFID().length() == 32) {
					headPictureFid = corpInfo.getPortraitFID();
				}
				// 如果没有头像不处理
				else {
					break;
				}
			}

			// The viewer receives a one-item list at position 0; the cast is needed because
			// putSerializable takes a Serializable, which the List type is not, while ArrayList
			// implements it.
			intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putInt("Position", 0);

			List<PhotoAlbum> albums = new ArrayList<PhotoAlbum>();
			PhotoAlbum album = new PhotoAlbum();
			album.setFID(headPictureFid);
			albums.add(album);
			bundle.putSerializable("ListData", (Serializable) albums);
			intent.putExtras(bundle);
			intent.setClass(this, ShowLargePictureActivity.class);
			this.startActivity(intent);
			break;
		case R.id.txtv_AttentionOrNot: // 关注按钮
			// Following needs a logged-in user; otherwise the login screen opens and no request is
			// sent.
			if (LoginManager.getInstance().isConnected()) {
				toggleFollow();
			} else {
				LoginManager.getInstance().showLoginActivity(this);
			}
			break;
		case R.id.txtv_CompanyLeft: // 查看公司职位
			// Only a flag of 0 shows the toast; any other value opens the screen.
			if (corpInfo.getHasJob() == 0) {
				Toast.makeText(this.getApplicationContext(), "该企业还没有发布任何职位",
						2000).show();
			} else {
				intent = new Intent();
				intent.setClass(this, CompanyJobActivity.class);
				// The job screen gets the same two extras this activity received, while the info
				// and media screens get the id under CurrentUcUcid.
				intent.putExtra("CurrentCorpCorpid", corpId);
				intent.putExtra("CurrentCorpNickName", nickName);
				startActivity(intent);
			}
			break;
		case R.id.txtv_CompanyCenter: // 查看公司动态
			if (corpInfo.getHasinfo() == 0) {
				Toast.makeText(this.getApplicationContext(), "该企业还没有发布任何信息动态",
						2000).show();
			} else {
				intent = new Intent();
				intent.setClass(this, InfoFlowActivity.class);
				intent.putExtra("CurrentUcUcid", corpId);
				startActivity(intent);
			}
			break;
		case R.id.txtv_CompanyRight: // 查看公司相册
			if (corpInfo.getHasMedia() == 0) {
				Toast.makeText(this.getApplicationContext(), "该企业还没有上传任何东西",
						2000).show();
			} else {
				intent = new Intent();
				intent.setClass(this, CompanyShowCenterActivity.class);
				intent.putExtra("CurrentUcUcid", corpId);
				startActivity(intent);
			}
			break;
		case R.id.relel_Bottom_Two_Two: // 视频
			// Passes the profile's video FID and play URL as a Video extra; the row can only be
			// tapped while visible, and fillCorpInfo shows it only when both values are present.
			intent = new Intent();
			intent.setClass(this.getApplicationContext(),
					VideoPlayerActivity.class);

			Video video = new Video();
			video.setFID(corpInfo.getVideoFID());
			video.setLocalFile(corpInfo.getPlayUrl());
			intent.putExtra("Video", video);
			startActivity(intent);
			break;
		case R.id.txtv_ContactNumber: // 企业电话号码
			intent = new Intent();
			// ACTION_DIAL opens the dialer with the number filled in and leaves placing the call
			// to the user; the number is read back from the view, so it is whichever phone
			// fillCorpInfo chose.
			intent.setAction("android.intent.action.DIAL");
			intent.setData(Uri.parse("tel:" + contactNumber.getText().toString()));
			startActivity(intent);
			break;
		case R.id.txtv_CompanyWebSite: // 企业网址
			// First targets the stock browser by component name; if that activity is missing,
			// ActivityNotFoundException is caught, the component is cleared and the system
			// resolves any app that can VIEW the URL.
			intent = new Intent("android.intent.action.VIEW", Uri.parse(webSite
					.getText().toString()));
			intent.setClassName("com.android.browser",
					"com.android.browser.BrowserActivity");
			try {
				this.startActivity(intent);
			} catch (ActivityNotFoundException e) {
				intent.setComponent(null);
				this.startActivity(intent);
			}
			break;
		case R.id.imgv_CompanyAddress: // 点击地址进入地图
			intent = new Intent();
			intent.setClass(this, CompanyLocationActivity.class);
			// The divisor is π/180, so each coordinate is converted from radians to degrees; for
			// example 0.5236 becomes about 30.0.
			intent.putExtra("longitude",
					corpInfo.getLongitude()
							/ 0.017453292519943295);
			intent.putExtra("latitude",
					corpInfo.getLatitude()
							/ 0.017453292519943295);
			// The map screen gets the Intent's nickname as fullName and the profile address as
			// jobLoc.
			intent.putExtra("fullName", nickName);
			intent.putExtra("jobLoc", corpInfo.getAddress());
			this.startActivity(intent);
			break;
		case R.id.txtv_ViewAllComment: // 查看全部评论
			intent = new Intent();
			intent.setClass(this, CompanyCommentActivity.class);
			intent.putExtra("CurrentUcUcid", corpId);
			startActivity(intent);
			break;
		case R.id.linel_LeftOne: // 底部评论条
			// Writing a comment needs a login; it is started with request code 201, but
			// onActivityResult switches on the result code 220.
			if (LoginManager.getInstance().isConnected()) {
				intent = new Intent();
				intent.putExtra("CurrentUcUcid", corpId);
				intent.setClass(this.getApplicationContext(),
						WriteCommentActivity.class);
				this.startActivityForResult(intent, 201);
			} else {
				LoginManager.getInstance().showLoginActivity(this);
			}
			break;
		case R.id.linel_LeftTwo: // 底部对话条
			if (LoginManager.getInstance().isConnected()) {
				// The chat screen gets the same three extras this activity was opened with.
				intent = new Intent();
				intent.putExtra("CurrentCorpCorpid", corpId);
				intent.putExtra("CurrentCorpHeadpictureFid", headPictureFid);
				intent.putExtra("CurrentCorpNickName", nickName);
				intent.setClass(this, ChatActivity.class);
				startActivity(intent);
			} else {
				LoginManager.getInstance().showLoginActivity(this);
			}
			break;
		case R.id.txtv_ShareToWeiXin: // 分享到微信
			// Each share case dismisses the popup first. The WeChat friend, WeChat timeline and
			// Weibo cases build the same InfoItem2 from the intro, portrait FID, CorpURL and a
			// nickname title, and differ only in the call that sends it.
			sharePopup.dismiss();
			
			InfoItem2 shareInfo1 = new InfoItem2();
			shareInfo1.setDescription(corpInfo.getCorpIntro());
			shareInfo1.setThumbPath(headPictureFid);
			shareInfo1.setId(0L);
			shareInfo1.setScene(0);
			shareInfo1.setUrl(corpInfo.getCorpURL());
			shareInfo1.setTitle(nickName + "\n" + "--来自人杰招聘");
			WeChatShare.shareToSession(this, shareInfo1);
			Logger.info("BELDELIN", "txtv_ShareToWeiXin发送信息到微信好友完成");
			break;
		case R.id.txtv_ShareToFriends: // 分享到朋友圈
			sharePopup.dismiss();
			
			InfoItem2 shareInfo2 = new InfoItem2();
			shareInfo2.setDescription(corpInfo.getCorpIntro());
			shareInfo2.setThumbPath(headPictureFid);
			shareInfo2.setId(0L);
			shareInfo2.setScene(0);
			shareInfo2.setUrl(corpInfo.getCorpURL());
			shareInfo2.setTitle(nickName + "\n" + "--来自人杰招聘");
			WeChatShare.shareToTimeline(this, shareInfo2);
			Logger.info("BELDELIN", "txtv_ShareToWeiXin发送信息到朋友圈完成");
			break;
		case R.id.txtv_ShareToSinaWeibo: // 分享到新浪微博
			sharePopup.dismiss();
			InfoItem2 shareInfo4 = new InfoItem2();
			shareInfo4.setDescription(corpInfo.getCorpIntro());
			shareInfo4.setThumbPath(headPictureFid);
			shareInfo4.setId(0L);
			shareInfo4.setScene(0);
			shareInfo4.setUrl(corpInfo.getCorpURL());
			shareInfo4.setTitle(nickName + "\n" + "--来自人杰招聘");
			WeiboShare.share(this, shareInfo4);
			break;
		case R.id.txtv_ShareToQQ: // 分享到QQ
			sharePopup.dismiss();
			
			// QQ uses a ShareInfo instead: the summary is the intro, the target URL is CorpURL,
			// and the image URL is empty.
			ShareInfo shareInfo5 = new ShareInfo();
			shareInfo5.setAppName("人杰招聘");
			shareInfo5.setPageUrl(headPictureFid);
			shareInfo5.setImageUrl("");
			shareInfo5.setId(0L);
			shareInfo5.setType(0);
			shareInfo5.setSummary(corpInfo.getCorpIntro());
			shareInfo5.setTargetUrl(corpInfo.getCorpURL());
			shareInfo5.setTitle(nickName + "\n" + "--来自人杰招聘");
			QqShareHelper.shareToQq(this, shareInfo5);
			break;
		case R.id.txtv_ShareToEmail: // 分享到邮箱
			sharePopup.dismiss();
			// 发送邮件
			Map<String, Object> params1 = new HashMap<String, Object>();
			EmailNotice bean = new EmailNotice();
			bean.setEmail("user@mail.example");
			bean.setEmailTitle("邮件邮件");
			bean.setEmailBody("哈哈哈，这个是邮件测试，测试测试，快来测试！");
			params1.put("EmailNotice", bean);
			Task task1 = new Task(1002174, params1);
			BeldeLinService.getData(task1, new CompanyRecordEmailCallback(this));
			break;
		case R.id.txtv_ShareCancel: // 取消分享
			sharePopup.dismiss();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.info("BELDELIN", "已经进入了onActivityResult");
		// Nothing is handled without a returned Intent.
		if (data == null) {
			return;
		}

		// Result code 220 carries a UserComment under UserCmt; it goes in at index 0 so it shows
		// above the three preloaded comments.
		switch (resultCode) {
		case 220: // 发送评论
			UserComment userComment = (UserComment) data.getExtras().get(
					"UserCmt");
			if (userComment != null) {
				comments.add(0, userComment);
				Logger.info("BELDELIN", "data.getExtras().get(InfoCmt)"
						+ JSON.toJSONString(userComment));
				noCommentLayout.setVisibility(View.GONE);
				haveCommentLayout.setVisibility(View.VISIBLE);
				// Needed because the adapter shares the comments list and only redraws when
				// notified.
				commentAdapter.notifyDataSetChanged();
			} else {
				Logger.info("BELDELIN", "infocmt为空");
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the addActivity call in init.
		ActivityStack.getInstance().removeActivity(this);
	}

	// 显示分享弹出窗口
	private void showSharePopup(View v) {
		// The content is inflated once, each item is wired to onClick, and later calls reuse the
		// same popup.
		if (sharePopup == null) {
			LayoutInflater inflater = (LayoutInflater) this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View view = inflater.inflate(
					R.layout.common_share_popupwindow2, null);
			sharePopupLayout = view.findViewById(R.id.linel_Common_Share_Popupwindow);
			// The listener sits on the inflated root, which the MATCH_PARENT size set below
			// stretches over the whole window.
			view.setOnTouchListener(new CompanyRecordOutsideTouchListener(this));

			TextView weixinFriendTv = (TextView) view
					.findViewById(R.id.txtv_ShareToWeiXin);
			weixinFriendTv.setOnClickListener(this);
			TextView weixinCircleTv = (TextView) view
					.findViewById(R.id.txtv_ShareToFriends);
			weixinCircleTv.setOnClickListener(this);
			TextView sinaWeiboTv = (TextView) view
					.findViewById(R.id.txtv_ShareToSinaWeibo);
			sinaWeiboTv.setOnClickListener(this);
			TextView qqTv = (TextView) view.findViewById(R.id.txtv_ShareToQQ);
			qqTv.setOnClickListener(this);
			TextView emailTv = (TextView) view
					.findViewById(R.id.txtv_ShareToEmail);
			emailTv.setOnClickListener(this);
			TextView cancelTv = (TextView) view
					.findViewById(R.id.txtv_ShareCancel);
			cancelTv.setOnClickListener(this);

			sharePopup = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
		}

		// Set on every show: a focusable, outside-touchable popup with a non-null background
		// drawable can be dismissed by outside touches and the back key on older Android versions.
		sharePopup.setFocusable(true);
		sharePopup.setOutsideTouchable(true);
		sharePopup.setBackgroundDrawable(new BitmapDrawable());

		WindowManager wm = (WindowManager)this.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();

		// xPos is only logged; the popup is then stretched to MATCH_PARENT both ways and shown
		// centred over v's window at offset 0,0.
		int xPos = width/2 - sharePopup.getWidth()/2;
		Logger.info("BELDELIN", "xPos:" + xPos);
		sharePopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
		sharePopup.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
		sharePopup.showAtLocation(v, Gravity.CENTER, 0,
				0);
	}
}
