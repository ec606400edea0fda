/*
 * Lets the user report a piece of content by choosing one of ten reasons and optionally adding
 * text. init reads the reported object's Cid, UCid and type from the launching Intent. Ticking any
 * reason radio enables the submit button. Submitting builds a UserReport, sends it as JSON and at
 * once shows a confirmation dialog. selectedReasonCode and buildReportJson read the radio states
 * at submit time, so the report reflects what is checked at that moment.
 */
package com.beldelin.iqixin.Activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.UserReport;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.lifecycle.Refreshable;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 举报
 */
public class ExposeActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
		Refreshable
{
	//标题栏
	private CommonTitleBar titleBar;
	//色情
	private RadioButton bawdyPornographyRadio;
	//敏感信息
	private RadioButton sensitiveInfoRadio;
	//垃圾广告
	private RadioButton garbageAdvertRadio;
	//反动言论
	private RadioButton reactionWordsRadio;
	//虚假信息
	private RadioButton mendacityInfoRadio;
	//内容复制
	private RadioButton contentCopyRadio;
	//人身攻击
	private RadioButton personalAttackRadio;
	//骚扰信息
	private RadioButton harassInfoRadio;
	//隐瞒泄密
	private RadioButton concealLeakRadio;
	//欺诈信息
	private RadioButton defraudInfoRadio;
	//举报说明
	private EditText feedbackEdit;
	//提交按钮
	Button submitButton;
	//被举报对象Cid
	private long reportedCid = 0L;
	//被举报对象UCid
	private long reportedUCid = 0L;
	//被举报对象类型
	private int reportedObjType = 0;

	/**
	 * 判断是否选择了任何一项
	 * @return
	 */
	final boolean hasReasonChecked()
	{
		// True when at least one of the ten reason radios is checked; it tests the same set as
		// selectedReasonCode.
		if (bawdyPornographyRadio.isChecked() || sensitiveInfoRadio.isChecked() || garbageAdvertRadio.isChecked()
				|| reactionWordsRadio.isChecked() || mendacityInfoRadio.isChecked() || contentCopyRadio.isChecked()
				|| personalAttackRadio.isChecked() || harassInfoRadio.isChecked() || concealLeakRadio.isChecked()
				|| defraudInfoRadio.isChecked())
		{
			return true;
		}
		return false;
	}

	/**
	 * 用户举报
	 */
	private UserReport userReport;

	/**
	 * 生成举报JSON数据
	 * @return
	 */
	private String buildReportJson()
	{
		//填充举报信息
		userReport.setCid(reportedCid);
		// The single UserReport created in init is reused and overwritten on each submit.
		userReport.setUCid(reportedUCid);
		userReport.setObjType(reportedObjType);
		userReport.setExpBody(feedbackEdit.getText().toString());
		// The report time is in whole seconds; for example, 1,700,000,000,123 ms becomes
		// 1,700,000,000.
		userReport.setExpTime(System.currentTimeMillis() / 1000L);
		userReport.setExpReason(selectedReasonCode());
		String ret = JSON.toJSONString(userReport);
		return ret;
	}

	/**
	 * 获取举报原因编码
	 * @return
	 */
	private int selectedReasonCode()
	{
		// Checks the radios in a fixed order and returns the code of the first checked one, from 1
		// for the first radio to 10 for the last. If several are checked, the earliest wins; with
		// none checked, the result is 0.
		if (bawdyPornographyRadio.isChecked())
		{
			//色情
			return 1;
		}
		else if (sensitiveInfoRadio.isChecked())
		{
			//敏感信息
			return 2;
		}
		else if (garbageAdvertRadio.isChecked())
		{
			//垃圾广告
			return 3;
		}
		else if (reactionWordsRadio.isChecked())
		{
			//反动言论
			return 4;
		}
		else if (mendacityInfoRadio.isChecked())
		{
			//虚假信息
			return 5;
		}
		else if (contentCopyRadio.isChecked())
		{
			//内容复制
			return 6;
		}
		else if (personalAttackRadio.isChecked())
		{
			//人身攻击
			return 7;
		}
		else if (harassInfoRadio.isChecked())
		{
			//骚扰信息
			return 8;
		}
		else if (concealLeakRadio.isChecked())
		{
			//隐瞒泄密
			return 9;
		}
		else if (defraudInfoRadio.isChecked())
		{
			//欺诈信息
			return 10;
		}
		return 0;
	}

	@Override
	public void init()
	{
		ActivityStack.getInstance().addActivity(this);
		titleBar = new CommonTitleBar(this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);
		titleBar.setCenterText("举报");
		submitButton = (Button)findViewById(R.id.btn_SubmitInfo);
		submitButton.setOnClickListener(this);
		bawdyPornographyRadio = (RadioButton)findViewById(R.id.radb_BawdyPornography);
		bawdyPornographyRadio.setOnCheckedChangeListener(this);
		sensitiveInfoRadio = (RadioButton)findViewById(R.id.radb_SensitiveInfo);
		sensitiveInfoRadio.setOnCheckedChangeListener(this);
		garbageAdvertRadio = (RadioButton)findViewById(R.id.radb_GarbageAdvert);
		garbageAdvertRadio.setOnCheckedChangeListener(this);
		reactionWordsRadio = (RadioButton)findViewById(R.id.radb_ReactionWords);
		reactionWordsRadio.setOnCheckedChangeListener(this);
		mendacityInfoRadio = (RadioButton)findViewById(R.id.radb_MendacityInfo);
		mendacityInfoRadio.setOnCheckedChangeListener(this);
		contentCopyRadio = (RadioButton)findViewById(R.id.radb_ContentCopy);
		contentCopyRadio.setOnCheckedChangeListener(this);
		personalAttackRadio = (RadioButton)findViewById(R.id.radb_PersonalAttack);
		personalAttackRadio.setOnCheckedChangeListener(this);
		harassInfoRadio = (RadioButton)findViewById(R.id.radb_HarassInfo);
		harassInfoRadio.setOnCheckedChangeListener(this);
		concealLeakRadio = (RadioButton)findViewById(R.id.radb_ConcealLeak);
		concealLeakRadio.setOnCheckedChangeListener(this);
		defraudInfoRadio = (RadioButton)findViewById(R.id.radb_DefraudInfo);
		defraudInfoRadio.setOnCheckedChangeListener(this);
		// Missing extras default to 0 for Cid, UCid and MType.
		reportedCid = getIntent().getLongExtra("Cid", 0L);
		reportedUCid = getIntent().getLongExtra("UCid", 0L);
		reportedObjType = getIntent().getIntExtra("MType", 0);
		feedbackEdit = (EditText)findViewById(R.id.edit_FeedbackInfo);
		// FeedbackTextWatcher is given this activity and reacts to edits of the report text.
		feedbackEdit.addTextChangedListener(new FeedbackTextWatcher(this));
		// The report object has to exist before any submit, since buildReportJson writes into it
		// without a null check.
		userReport = new UserReport();
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked)
	{
		// Any change on a reason radio enables submit, whether it became checked or unchecked;
		// nothing here disables the button again.
		switch (button.getId())
		{
		case R.id.radb_BawdyPornography:
			submitButton.setEnabled(true);
			break;
		case R.id.radb_SensitiveInfo:
			submitButton.setEnabled(true);
			break;
		case R.id.radb_GarbageAdvert:
			submitButton.setEnabled(true);
			break;
		case R.id.radb_ReactionWords:
			submitButton.setEnabled(true);
			break;
		case R.id.radb_MendacityInfo:
			submitButton.setEnabled(true);
			break;
		case R.id.radb_ContentCopy:
			submitButton.setEnabled(true);
			break;
		case R.id.radb_PersonalAttack:
			submitButton.setEnabled(true);
			break;
		case R.id.radb_HarassInfo:
			submitButton.setEnabled(true);
			break;
		case R.id.radb_ConcealLeak:
			submitButton.setEnabled(true);
			break;
		case R.id.radb_DefraudInfo:
			submitButton.setEnabled(true);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View view)
	{
		Map<String, Object> parameters;
		switch (view.getId())
		{
		// The title bar's back icon closes the screen through ActivityStack.
		case R.id.imgv_LeftInfo:
			ActivityStack.getInstance().finishActivity(this);
			break;
		case R.id.btn_SubmitInfo:
			//提交举报信息
			parameters = new HashMap<String, Object>();
			// The report is sent as one JSON string under "UserReport", and ExposeSubmitCallback
			// handles the reply.
			parameters.put("UserReport", buildReportJson());
			BeldeLinService.getData(new Task(1002158, parameters), new ExposeSubmitCallback(this));
			// The confirmation dialog is shown right after the request is issued, without waiting
			// for the reply. ExposeConfirmListener receives this activity and the dialog.
			CustomDialog dialog = CustomDialog.getInstance((Context)this);
			Effectstype effect = Effectstype.Fall;
			dialog.setHeaderText("举报已提交").setTitleColor("#555555").setDividerColor("#11000000")
					.setMessage("感谢您的举报，我们会尽快确认举报内容并进行相应处理。").setMessageColor("#555555").setBackgroundColor("#fbfbfb")
					.setIcon(getResources().getDrawable(R.drawable.icon)).setTouchDismissible(true).setDuration(200)
					.setEffect(effect).setPositiveButton("确定").setPositiveClickListener(new ExposeConfirmListener(this, dialog))
					.show();
			break;
		default:
			break;
		}
	}

	@Override
	public void refresh(Object... params)
	{
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Android requires requestWindowFeature to be called before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_expose);
		init();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		ActivityStack.getInstance().finishActivity(this);
	}

}
