/*
 * Shows a read-only resume preview for the user whose Ucid and nickname arrive in the starting
 * Intent. init looks up every view, blanks the text fields and gives each of the four lists an
 * empty ArrayList and adapter. It then starts the head-picture lookup and two BeldeLinService
 * requests, one for the first page of comments and one for the preview data, each with a callback
 * given this activity. When the viewed Ucid equals the logged-in uid, the bottom bar and the
 * comment section are hidden. onDestroy stops any audio playback and finishes the activity through
 * ActivityStack.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.beldelin.iqixin.adapter.CommentListAdapter2;
import com.beldelin.iqixin.adapter.EducationAdapter;
import com.beldelin.iqixin.adapter.ProjectExperienceAdapter2;
import com.beldelin.iqixin.adapter.WorkHistoryAdapter;
import com.beldelin.iqixin.bean.EduList;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.UserComment;
import com.beldelin.iqixin.bean.UserInfo;
import com.beldelin.iqixin.bean.UserProject;
import com.beldelin.iqixin.bean.WorkHistory;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.lifecycle.Refreshable;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.opus.DecodePlayer;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecordPreviewActivity extends BaseActivity implements OnClickListener, Refreshable
{
	// 播放音频对象
	private DecodePlayer opusController = new DecodePlayer();
	
	// 通用标题栏
	CommonTitleBar titleBar;
	
	// 进度条
	ProgressBar progressBar;
	
	// 等待动画
	AnimationDrawable loadingAnimation;
	
	// 记录预览
	ScrollView scrollView;
	
	// 底部
	private View bottomBar;
	
	// 名片信息
	private View personalCard;
	
	// 联系方式
	private View contactModeSection;
	
	// 用户我的电话
	private View telephoneRow;
	
	// 用户我的邮箱
	private View emailRow;
	
	// 用户联系地址
	private View contactAddressRow;
	
	// 求职意向
	private View jobIntentionSection;
	
	// 期望工作性质
	private View expectWorkNatureRow;
	
	// 期望工作地点
	private View expectWorkAddressRow;
	
	// 期望从事职业
	private View expectProfessionRow;
	
	// 期望薪资
	private View expectSalaryRow;
	
	// 目前状态
	private View applyJobStateRow;
	
	// 教育经历
	View educationSection;
	
	// 工作经历
	View workHistorySection;
	
	// 项目经验
	View projectSection;
	
	// 公司评论
	private View userCommentSection;
	
	// 数据Map
	Map<String, Object> dataMap;
	
	// 教育经历适配器
	EducationAdapter educationAdapter;
	
	// 项目经验适配器
	ProjectExperienceAdapter2 projectAdapter;
	
	// 工作经历适配器
	WorkHistoryAdapter workHistoryAdapter;
	
	// 公司评论适配器
	CommentListAdapter2 companyCommentAdapter;
	
	// 教育经历项目列表
	List<EduList> educationItems;
	
	// 项目经验列表
	List<UserProject> projectItems;
	
	// 工作经历列表
	List<WorkHistory> workHistoryItems;
	
	// 公司评论列表
	List<UserComment> companyCommentItems;
	
	// 用户基本信息
	UserInfo userInfo;
	
	// 头像
	ImageView headPictureView;
	
	// 头像路径
	private String headPicturePath = "";
	
	// 基本信息
	TextView userPositionText;
	/**
	 * Views declared without private, like this one, are visible to every class in this package.
	 */
	TextView applyJobStateText;
	private TextView fansText;
	private TextView browseCountText;
	TextView extraText;
	TextView userNameText;
	TextView userNameSecondaryText;
	TextView nickNameText;
	private TextView audioText;
	private TextView videoText;
	private TextView attentionText;
	TextView birthdayText;
	TextView marriedText;
	TextView sexText;
	TextView professionText;
	TextView telephoneText;
	TextView emailText;
	TextView workYearText;
	TextView contactAddressText;
	TextView qqText;
	TextView expectWorkNatureText;
	TextView expectWorkAddressText;
	TextView expectProfessionText;
	TextView expectIndustryText;
	TextView expectSalaryText;
	TextView expectApplyJobStateText;
	TextView expectExtraText;
	TextView viewAllCommentText;
	TextView descriptionText;
	private ListView educationList;
	private ListView workHistoryList;
	private ListView projectList;
	private ListView companyCommentList;
	
	/**
	 * Ucid of the resume being viewed, read from the CurrentUcUcid extra and 0 when that extra is
	 * missing. It drives the comments request, the own-resume check in init and the extra passed
	 * to the all-comments screen.
	 */
	private long ucUcid = 0L;
	
	/**
	 * getStringExtra gives null when CurrentUserNickName is absent, so init checks it with
	 * StringUtils.isEmpty before showing it.
	 */
	private String nickName = "";
	
	private Handler handler = new RecordPlaybackHandler(this);
	
	// 获取简历预览数据
	private void loadPreviewData()
	{
		Map<String, Object> recordCommentsDataMap = new HashMap<String, Object>();
		// Comments are fetched for the viewed resume's Ucid, first page only: StartIndex 0,
		// GetNum 3, DutyId 0.
		recordCommentsDataMap.put("Ucid", ucUcid);
		recordCommentsDataMap.put("DutyId", 0);
		recordCommentsDataMap.put("StartIndex", 0);
		recordCommentsDataMap.put("GetNum", 3);
		// The comments request and the preview request go out back to back, with no wait between
		// them, so nothing here fixes the order in which their callbacks run.
		final Task recordCommentsTask = new Task(1002159, recordCommentsDataMap);
		BeldeLinService.getData(recordCommentsTask, new RecordCommentsCallback(this));
		
		// The preview request sends a null data map, so the viewed Ucid is not part of it.
		final Task recordPreviewDataTask = new Task(1002118, null);
		BeldeLinService.getData(recordPreviewDataTask, new RecordPreviewDataCallback(RecordPreviewActivity.this));
	}
	
	// 加载头像
	final void loadHeadPicture(String fid)
	{
		// An empty fid sets the default picture at once. Otherwise the path is looked up through
		// BeldeLinService, and the fid is handed to HeadPicFilePathCallback with the request. init
		// calls this while headPicturePath is still "".
		if (!StringUtils.isEmpty(fid))
		{
			BeldeLinService.getFilePath(fid, 1, new HeadPicFilePathCallback(RecordPreviewActivity.this, fid));
		}
		else
		{
			headPictureView.setImageResource(R.drawable.common_headpicture_imgv_default);
		}
	}
	
	// 添加/取消关注
	private void toggleAttention()
	{
		
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void init() 
	{
		// 加入Activity Stack
		ActivityStack.getInstance().addActivity(this);
		
		// 自定义标题栏
		titleBar = new CommonTitleBar(RecordPreviewActivity.this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);
		titleBar.setCenterText("简历预览");
		
		// 记录预览
		scrollView = (ScrollView)findViewById(R.id.srcov_RecordPreview);
		// Starts the preview scrolled to the top.
		scrollView.smoothScrollTo(0, 0);
		
		// 简历完整度
		progressBar = (ProgressBar)findViewById(R.id.progb_ResumeCompleteDegree);
		extraText = (TextView)findViewById(R.id.txtv_ResumeCompleteDegree);
		
		// 底部
		bottomBar = findViewById(R.id.relel_Bottom_One);
		
		// 公司评论
		userCommentSection = findViewById(R.id.relel_UserComment);
		
		// 名片信息
		personalCard = findViewById(R.id.relel_recordpreview_personalcard);
		
		// 联系方式
		contactModeSection = findViewById(R.id.linel_recordpreview_contactmode);
		
		// 我的电话
		telephoneRow = findViewById(R.id.relel_MyTelephone);
		
		// 我的邮箱
		emailRow = findViewById(R.id.relel_MyEmail);
			
		// 联系地址
		contactAddressRow = findViewById(R.id.relel_MyContactAddress);
		
		// 求职意向
		jobIntentionSection = findViewById(R.id.linel_recordpreview_jobintention);
		
		// 期望工作性质
		expectWorkNatureRow = findViewById(R.id.relel_ExpectWorkNature);
		
		// 期望工作地点
		expectWorkAddressRow = findViewById(R.id.relel_ExpectWorkAddress);
		
		// 期望从事职业
		expectProfessionRow = findViewById(R.id.relel_ExpectProfession);
		
		// 期望薪资
		expectSalaryRow = findViewById(R.id.relel_ExpectSalary);
		
		// 目前状态
		applyJobStateRow = findViewById(R.id.relel_ApplyJobState);
		
		// 教育经历
		educationSection = findViewById(R.id.linel_recordpreview_education);
		
		// 工作经历
		workHistorySection = findViewById(R.id.linel_recordpreview_workhistory);
		
		// 项目经验
		projectSection = findViewById(R.id.linel_recordpreview_projectexperience);
		
		// 基本信息
		headPictureView = (ImageView)findViewById(R.id.imgv_UserHeadPicture);
		userPositionText = (TextView)findViewById(R.id.txtv_UserPosition);
		userNameText = (TextView)findViewById(R.id.txtv_UserName);
		applyJobStateText = (TextView)findViewById(R.id.txtv_ApplyJobState);
		fansText = (TextView)findViewById(R.id.txtv_UserFans);
		browseCountText = (TextView)findViewById(R.id.txtv_WasBrowse);
		audioText = (TextView)findViewById(R.id.txtv_UserAudio);
		videoText = (TextView)findViewById(R.id.txtv_UserVideo);
		attentionText = (TextView)findViewById(R.id.txtv_AttentionOrNot);
		// Apart from the title bar's back image, only the attention text and the view-all-comments
		// text get click listeners.
		attentionText.setOnClickListener(this);
		userNameSecondaryText = (TextView)findViewById(R.id.txtv_UserName1);
		nickNameText = (TextView)findViewById(R.id.txtv_NickName);
		sexText = (TextView)findViewById(R.id.txtv_Sex);
		birthdayText = (TextView)findViewById(R.id.txtv_Birthday);
		marriedText = (TextView)findViewById(R.id.txtv_IsMarried);
		professionText = (TextView)findViewById(R.id.txtv_Profession);
		workYearText = (TextView)findViewById(R.id.txtv_WorkYear);
		telephoneText = (TextView)findViewById(R.id.txtv_MyTelephone);
		emailText = (TextView)findViewById(R.id.txtv_MyEmail);
		qqText = (TextView)findViewById(R.id.txtv_QQNum);
		contactAddressText = (TextView)findViewById(R.id.txtv_MyContactAddress);
		expectWorkNatureText = (TextView)findViewById(R.id.txtv_ExpectWorkNature);
		expectWorkAddressText = (TextView)findViewById(R.id.txtv_ExpectWorkAddress);
		expectIndustryText = (TextView)findViewById(R.id.txtv_ExpectIndustry);
		expectProfessionText = (TextView)findViewById(R.id.txtv_ExpectProfession);
		expectSalaryText = (TextView)findViewById(R.id.txtv_ExpectSalary);
		expectApplyJobStateText = (TextView)findViewById(R.id.txtv_ExpectApplyJobState);
		viewAllCommentText = (TextView)findViewById(R.id.txtv_ViewAllComment);
		viewAllCommentText.setOnClickListener(this);
		descriptionText = (TextView)findViewById(R.id.txtv_MyDescription);
		
		// Clears whatever text the layout holds so every field stays blank until something fills
		// it.
		userPositionText.setText("");
		userNameText.setText("");
		applyJobStateText.setText("");
		fansText.setText("");
		browseCountText.setText("");
		userNameSecondaryText.setText("");
		nickNameText.setText("");
		sexText.setText("");
		birthdayText.setText("");
		marriedText.setText("");
		professionText.setText("");
		workYearText.setText("");
		telephoneText.setText("");
		emailText.setText("");
		qqText.setText("");
		contactAddressText.setText("");
		expectWorkNatureText.setText("");
		expectWorkAddressText.setText("");
		expectProfessionText.setText("");
		expectSalaryText.setText("");
		expectApplyJobStateText.setText("");
		descriptionText.setText("");
		
		// 教育经历列表
		educationList = (ListView)findViewById(R.id.lsv_recordpreview_education);
		// Each of the four lists starts empty, and its adapter is built on that same list object.
		educationItems = new ArrayList<EduList>();
		educationAdapter = new EducationAdapter(RecordPreviewActivity.this, educationItems);
		educationList.setAdapter(educationAdapter);
		
		// 工作经历列表
		workHistoryList = (ListView)findViewById(R.id.lsv_recordpreview_workhistory);
		workHistoryItems = new ArrayList<WorkHistory>();
		workHistoryAdapter = new WorkHistoryAdapter(RecordPreviewActivity.this, workHistoryItems);
		workHistoryList.setAdapter(workHistoryAdapter);
		
		// 项目经验列表
		projectList = (ListView)findViewById(R.id.lsv_recordpreview_projectexperience);
		projectItems = new ArrayList<UserProject>();
		projectAdapter = new ProjectExperienceAdapter2(RecordPreviewActivity.this, projectItems);
		projectList.setAdapter(projectAdapter);
		
		// 公司评论列表
		companyCommentList = (ListView)findViewById(R.id.lsv_CompanyComment);
		companyCommentItems = new ArrayList<UserComment>();
		companyCommentAdapter = new CommentListAdapter2(RecordPreviewActivity.this, companyCommentItems);
		companyCommentList.setAdapter(companyCommentAdapter);
		
		// 获取用户Ucid和昵称
		nickName = this.getIntent().getStringExtra("CurrentUserNickName");
		ucUcid = this.getIntent().getLongExtra("CurrentUcUcid", 0L);
		// An empty nickname leaves both name fields blank.
		if (!StringUtils.isEmpty(nickName))
		{
			userNameText.setText(nickName);
			userNameSecondaryText.setText(nickName);
		}
		else
		{
			userNameText.setText("");
			userNameSecondaryText.setText("");
		}
		
		// Own-resume check: if the logged-in uid and ucUcid are both 1001, the bottom bar and the
		// comment section are hidden; any mismatch shows them. The comments request in
		// loadPreviewData is sent in both cases.
		if (LoginManager.getInstance().getUid() == ucUcid)
		{
			this.bottomBar.setVisibility(View.GONE);
			userCommentSection.setVisibility(View.GONE);
		}
		else
		{
			this.bottomBar.setVisibility(View.VISIBLE);
			userCommentSection.setVisibility(View.VISIBLE);
		}
		
		// 加载头像
		loadHeadPicture(headPicturePath);
		
		// The title-bar loading indicator is turned on just before the requests go out.
		titleBar.setLoadingVisibility(View.VISIBLE);
		
		// 加载简历预览数据
		loadPreviewData();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, because Android throws if a window
		// feature is requested after the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_recordpreview);
		init();
	}

	@Override
	public void refresh(Object... param) 
	{
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// Playback is stopped only when it is running; the reference is dropped either way.
		if (this.opusController.isPlaying()) 
		{
			this.opusController.stop();
		}
		this.opusController = null;
		
		// Teardown goes through finishActivity, whereas the questionnaire screens call
		// removeActivity here.
		ActivityStack.getInstance().finishActivity(this);
	}

	@Override
	public void onClick(View v) 
	{
		Intent intent = null;
		
		switch (v.getId()) 
		{
			case R.id.txtv_AttentionOrNot:
				toggleAttention();
				break;
				
			case R.id.txtv_ViewAllComment:
				intent = new Intent();
				intent.setClass(this, CompanyCommentActivity.class);
				// CompanyCommentActivity receives the viewed resume's ucUcid as CurrentUcUcid.
				intent.putExtra("CurrentUcUcid", ucUcid);
				startActivity(intent);
				break;
				
			case R.id.imgv_LeftInfo:
				// The back image closes this screen through ActivityStack instead of calling
				// finish directly.
				ActivityStack.getInstance().finishActivity(this);
				break;

			default:
				break;
		}
	}
}
