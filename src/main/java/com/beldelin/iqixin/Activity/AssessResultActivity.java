/*
 * Shows the result of a job-fit assessment. On open it sums the answer scores and submits the
 * JobAssessPut from the extras as task 1003106; the four score-band layouts start hidden. The
 * apply, retake and share buttons each require login first and then a network check. Apply sends
 * task 1003104 unless the position was applied to before. Retake reopens BefitActivity1 with the
 * same company and duty ids. Share opens a popup offering WeChat chat, WeChat timeline, Weibo, QQ,
 * or task 1002174 for email.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.utils.Logger;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.bean.EmailNotice;
import com.beldelin.iqixin.bean.JobApply;
import com.beldelin.iqixin.bean.JobApplyList;
import com.beldelin.iqixin.bean.JobAssessPut;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.bean.QuestionAnswer;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.qq.QqShareHelper;
import com.beldelin.iqixin.qq.ShareInfo;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.share.InfoItem2;
import com.beldelin.iqixin.share.WeChatShare;
import com.beldelin.iqixin.weibo.WeiboShare;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class AssessResultActivity extends BaseActivity implements OnClickListener {

	CommonTitleBar titleBar;
	private LinearLayout applyLayout;
	private LinearLayout againLayout;
	private LinearLayout shareLayout;
	LinearLayout excellentLayout;
	LinearLayout fineLayout;
	LinearLayout middleLayout;
	LinearLayout badLayout;
	/**
	 * Assessment answers from the caller, or an empty bean when the extra is absent; also the
	 * source of the company and duty ids used to apply.
	 */
	private JobAssessPut assessPut;
	PopupWindow sharePopup;
	private long corpId;
	private int totalScore;
	private int dutyId;
	private String jobUrl;//申请职位的职位详情链接
	private String corpDutyName;//分享的时候显示的标题
	int score;//评估总分
	private JobPosition position;
	private void submitAssess() {
        // A missing put or answer list skips the sum. Each element is cast to QuestionAnswer, so
        // scores 3, 5 and 2 add 10. init calls this once, so the sum starts from 0.
        if(assessPut!=null&&assessPut.getAssessPutList()!=null){
        	for (int i = 0; i < assessPut.getAssessPutList().size(); i++) {
        		totalScore+=((QuestionAnswer) assessPut.getAssessPutList().get(i)).getScore();
        	}
        }
        Logger.debug("logName", "totalScore："+totalScore);
		Map<String, Object> params = new HashMap<String, Object>();
		// The whole put, answers included, is sent as JSON under "JobAssessPut".
		params.put("JobAssessPut", JSON.toJSONString(assessPut));
		Logger.debug("logName", "JobAssessPut："+JSON.toJSONString(assessPut));
		BeldeLinService.getData(new Task(1003106,params),new AssessScoreCallback(this));
	}
	private void showSharePopup(View root) {

		// The popup and its listeners are built on first use and reused afterwards.
		if (sharePopup == null) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View contentView = inflater.inflate(R.layout.common_share_popupwindow2, null);
			View linel=contentView.findViewById(R.id.linel_Common_Share_Popupwindow);
			contentView.setOnTouchListener(new OutsideTouchDismissListener(this, linel));
			
			TextView shareToWeChat = (TextView) contentView.findViewById(R.id.txtv_ShareToWeiXin);
			shareToWeChat.setOnClickListener(this);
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

			sharePopup = new PopupWindow(contentView,
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT);
		}

		sharePopup.setFocusable(true);
		sharePopup.setOutsideTouchable(true);
		// PopupWindow needs a background drawable for outside touches to reach it.
		sharePopup.setBackgroundDrawable(new BitmapDrawable());
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int screenWidth = wm.getDefaultDisplay().getWidth();
		int xPos = screenWidth / 2 - sharePopup.getWidth() / 2;
		Logger.debug("APP_LOG", "xPos:" + xPos);
		// The popup fills the screen and is centered, so its content view covers the whole window.
		sharePopup.setWidth(LayoutParams.MATCH_PARENT);
		sharePopup.setHeight(LayoutParams.MATCH_PARENT);
		sharePopup.showAtLocation(root, Gravity.CENTER, 0, 0);
	}
	/**
	 * 投递简历申请工作功能
	 */
	private void applyForJob(){
		Map<String, Object> params = new HashMap<String, Object>();
		// The service reads the job under "JobApplyList", as a JobApplyList in JSON.
		JobApply jobApply = new JobApply();
		jobApply.setCorpID(assessPut.getCorpID());
		jobApply.setDutyID(assessPut.getDutyID());
		JobApplyList applyList = new JobApplyList();
		// CurNum is 1 to match the one-entry list.
		applyList.setCurNum(1);
		applyList.setJobApplyList(Collections.singletonList(jobApply));
		params.put("JobApplyList", JSON.toJSONString(applyList));
		
		BeldeLinService.getData(new Task(1003104,params),new ApplyJobResultCallback(this));
	
	}

	@Override
	public void init() {
		super.init();
		ActivityStack.getInstance().addActivity(this);
		titleBar = new CommonTitleBar(this);
		titleBar.setCenterTextRes(R.string.detail_befitMe);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		applyLayout = (LinearLayout) findViewById(R.id.ll_result_apply);
		againLayout = (LinearLayout) findViewById(R.id.ll_result_again);
		shareLayout = (LinearLayout) findViewById(R.id.ll_result_share);
		excellentLayout = (LinearLayout) findViewById(R.id.ll_excellent);
		fineLayout = (LinearLayout) findViewById(R.id.ll_fine);
		middleLayout = (LinearLayout) findViewById(R.id.ll_middle);
		badLayout = (LinearLayout) findViewById(R.id.ll_bad);
		excellentLayout.setVisibility(View.GONE);
		fineLayout.setVisibility(View.GONE);
		middleLayout.setVisibility(View.GONE);
		badLayout.setVisibility(View.GONE);
		applyLayout.setOnClickListener(this);
		againLayout.setOnClickListener(this);
		shareLayout.setOnClickListener(this);
		titleBar.setLeftImageClickListener(this);
		
		Bundle bundle = getIntent().getExtras();

		// Company and duty ids stay 0 when no assessment is passed in.
		if (bundle != null && bundle.getSerializable("JobAssessPut")!=null) {
			assessPut = (JobAssessPut) bundle.getSerializable("JobAssessPut");
			corpId=assessPut.getCorpID();
			dutyId=assessPut.getDutyID();
		} else {
			assessPut = new JobAssessPut();
		}
		
		// getStringExtra returns null for a missing extra, so the share title and link may be
		// null.
		jobUrl=getIntent().getStringExtra("jobUrl");
		corpDutyName=getIntent().getStringExtra("CurrentCorpDutyName");
		// The apply handler reads getApplyBefore() from this position.
		position=(JobPosition) getIntent().getSerializableExtra("position");
		
		// Runs last in init so the put and its ids are already in place.
		submitAssess();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_result_apply:
			// Logged-out users get the login screen; otherwise checkNetwork(this, true) must pass
			// before any action.
			if (!LoginManager.getInstance().isLoggedIn()) {
				LoginManager.getInstance().showLoginActivity(this);
			} else {
				if(AppUtils.checkNetwork(this,true)){
					//在这儿判断是否存在已申请过的记录，如果存在则只提示用户不能重复申请该职位
					if(position.getApplyBefore()==1){
						Toast.makeText(AssessResultActivity.this, "职位只能申请一次，不能重复申请", 2000).show();
					}else{
						applyForJob();//执行申请职位操作
					}
				}
			}
			break;
		case R.id.ll_result_again:
			if (!LoginManager.getInstance().isLoggedIn()) {
				LoginManager.getInstance().showLoginActivity(this);
			} else {
				if(AppUtils.checkNetwork(this,true)){
					Intent in = new Intent();
					in.setClass(AssessResultActivity.this, BefitActivity1.class);
					in.putExtra("CurrentCorpCorpid",corpId);
					in.putExtra("CurrentCorpDutyid",dutyId);
					in.putExtra("jobUrl", jobUrl);
					startActivity(in);
					// This result screen is finished so that going back from the new assessment
					// does not return to it.
					ActivityStack.getInstance().finishActivity(AssessResultActivity.this);
				}
			}
			break;
		case R.id.ll_result_share:
			if (!LoginManager.getInstance().isLoggedIn()) {
				LoginManager.getInstance().showLoginActivity(this);
			} else {
				if(AppUtils.checkNetwork(this,true)){
					showSharePopup(v);
				}
			}
			break;
		case R.id.txtv_ShareToWeiXin:
			// Each share target dismisses the popup first, then sends the score text with jobUrl
			// as the link and corpDutyName as the title.
			sharePopup.dismiss();
			InfoItem2 info2=new InfoItem2();
			info2.setDescription("我在这个职位中得了"+score+"分，点击查看详情");
			info2.setThumbPath("");
			info2.setId(0L);
			info2.setScene(0);
			info2.setUrl(jobUrl);
			info2.setTitle(corpDutyName);
			// Session sharing goes to a single WeChat chat, while the next case posts the same
			// content to the timeline.
			WeChatShare.shareToSession(this,info2);
			Logger.debug("APP_LOG","txtv_ShareToWeiXin发送信息到微信好友完成");
			break;
		case R.id.txtv_ShareToFriends:
			sharePopup.dismiss();
			InfoItem2 info21=new InfoItem2();
			info21.setDescription("我在这个职位中得了"+score+"分，点击查看详情");
			info21.setThumbPath("");
			info21.setId(0L);
			info21.setUrl(jobUrl);
			info21.setScene(0);
			info21.setTitle(corpDutyName);
			WeChatShare.shareToTimeline(this,info21);
			Logger.debug("APP_LOG","txtv_ShareToWeiXin发送信息到朋友圈完成");
			break;
		case R.id.txtv_ShareToSinaWeibo:
			sharePopup.dismiss();
			InfoItem2 info22=new InfoItem2();
			info22.setDescription("我在这个职位中得了"+score+"分，点击查看详情");
			info22.setThumbPath("");
			info22.setId(0L);
			info22.setScene(0);
			info22.setUrl(jobUrl);
			info22.setTitle(corpDutyName);
			WeiboShare.share(this,info22);
			break;
		case R.id.txtv_ShareToQQ:
			sharePopup.dismiss();
			ShareInfo shareInfo=new ShareInfo();
			shareInfo.setAppName("示例应用");
			shareInfo.setPageUrl("");
			shareInfo.setImageUrl("");
			shareInfo.setId(0L);
			shareInfo.setType(0);
			shareInfo.setSummary("我在这个职位中得了"+score+"分，点击查看详情");
			shareInfo.setTargetUrl(jobUrl);
			shareInfo.setTitle(corpDutyName);
			QqShareHelper.shareToQq(this,shareInfo);
			break;
		case R.id.txtv_ShareToEmail:
			sharePopup.dismiss();
			Map<String, Object> map = new HashMap<String, Object>();
			
			EmailNotice emailNotice = new EmailNotice();
			emailNotice.setEmail("someone@mail.example");
			emailNotice.setEmailTitle("邮件邮件");
			emailNotice.setEmailBody("哈哈哈，这个是邮件测试，测试测试，快来测试！");
			// The EmailNotice object itself, not a JSON string, is put under "EmailNotice".
			map.put("EmailNotice", emailNotice);
			
			BeldeLinService.getData(new Task(1002174,map),new SendMailResultCallback(this));
			break;
		case R.id.txtv_ShareCancel:
			sharePopup.dismiss();
			break;
		case R.id.imgv_LeftInfo:
			ActivityStack.getInstance().finishActivity(this);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_befit_result_one);
		init();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with addActivity in init, so the stack no longer holds this screen.
		ActivityStack.getInstance().removeActivity(this);
	}

}
