/*
 * Offers four ways to tell a friend about a job: SMS, email, WeChat friend and QQ. init reads the
 * extras (from_where, ojbuid, DutyTitle, RewardFee, shareurl), formats shareText from a string
 * template and wires the buttons. onCreate makes emailModule, runs init, then restores or creates
 * the "D1" address dialog and sets its listeners. Back goes through handleBack: 888 reopens
 * SelectWayTOGetMoney with flag 999, 889 finishes with result 889.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.BaseActivity;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Module.RewardModule;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.EditDialogFragment;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SelectWayToTellFriend extends BaseActivity implements OnClickListener {

	RelativeLayout textButton, emailButton, qqButton, weixinButton;

	String templateText;

	EditDialogFragment emailDialog;

	RewardModule emailModule;

	private int fromWhere;

	private boolean hasObjUid;

	private String shareUrl;

	RewardModule shareModule;

	String shareText;

	final void handleBack() {
		// Any other value, including the default -1, does nothing, so back leaves the user on this
		// screen.
		switch (fromWhere) {

		case 888:
			openRecommendSelect();
			break;
		case 889:
			finishWithResult();
			break;
		}
	}

	private void finishWithResult() {
		setResult(889);
		finish();
	}

	private void openRecommendSelect() {
		Intent intent = new Intent(this, SelectWayTOGetMoney.class);
		JobPosition jobPosition = new JobPosition();
		// A new JobPosition carries only the flag 999, which SelectWayTOGetMoney reads in onCreate
		// and returns on back.
		jobPosition.setRecmdFlag(999);
		intent.putExtra("job", jobPosition);
		startActivity(intent);
		finish();
	}

	@Override
	public void init() {
		super.init();
		fromWhere = getIntent().getIntExtra("from_where", -1);
		// True when the "ojbuid" extra is non-zero.
		hasObjUid = getIntent().getIntExtra("ojbuid", 0) != 0;
		templateText = getResources().getString(
				R.string.tell_friend_by_text_template);

		// The template takes the DutyTitle and RewardFee extras as its two arguments.
		shareText = String.format(templateText, getIntent()
				.getStringExtra("DutyTitle"), getIntent().getStringExtra(
				"RewardFee"));
		shareUrl = getIntent().getStringExtra("shareurl");
		shareModule = new RewardModule(this);
		shareModule.setCallBack(new FriendEmailCallBack(this));

		CommonTitleBar titlebar = new CommonTitleBar(this);
		titlebar.setCenterTextRes(R.string.select_way_notify);
		titlebar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titlebar.setLeftImageClickListener(this);
		textButton = (RelativeLayout) findViewById(R.id.text);
		emailButton = (RelativeLayout) findViewById(R.id.email);
		weixinButton = (RelativeLayout) findViewById(R.id.weixin);
		qqButton = (RelativeLayout) findViewById(R.id.qq);

		textButton.setOnClickListener(this);
		emailButton.setOnClickListener(this);
		weixinButton.setOnClickListener(this);
		qqButton.setOnClickListener(this);

		TextView tellView = (TextView) findViewById(R.id.tell);
		TextView cancel = (TextView) findViewById(R.id.cancel);

		cancel.getViewTreeObserver().addOnGlobalLayoutListener(
				new HeightSyncLayoutListener(this, tellView, cancel));
		findViewById(R.id.cancel).setOnClickListener(
				new TellFriendClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.warn("dev_user", "onActivityResult");
		switch (requestCode) {
		case 100:
			Logger.warn("dev_user", "text return ");
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		handleBack();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgv_LeftInfo:
			onBackPressed();
			break;
		case R.id.text:
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("sms:"
					+ getIntent().getStringExtra("Phone")));
			intent.putExtra("sms_body", String.format(templateText, getIntent()
					.getStringExtra("DutyTitle"), getIntent().getStringExtra(
					"RewardFee")));
			// Opens the SMS app for the "Phone" extra with the filled template as its body, with
			// request code 0.
			startActivityForResult(intent, 0);
			break;
		case R.id.email:
			String email = getIntent().getStringExtra("Email");
			// With no "Email" extra the user is asked for an address in dialog "D1"; otherwise the
			// mail is sent at once.
			if (StringUtils.isEmpty(email)) {
				emailDialog.show(getSupportFragmentManager(), "D1");
			} else {
				Map<String, Object> jsonMap = new HashMap<String, Object>();
				jsonMap.put("ObjUCID", 0);
				jsonMap.put("StaffID", 0);
				jsonMap.put("Email", email);
				jsonMap.put("EmailTitle", getIntent().getStringExtra(
						"DutyTitle"));
				jsonMap.put("EmailBody", shareText);
				// The map becomes a JSON object, with ObjUCID and StaffID 0, the job title as
				// subject and shareText as body.
				emailModule.tellFriendEmail(new JSONObject(jsonMap).toString());
			}
			break;
		case R.id.weixin:
			// WeChat and QQ shares use the same chain: shareText and shareUrl, empty title and
			// image, id and type 0.
			ShareProvider
					.create(this, ShareChannel.WX_FRIEND)
					.setDescription(shareText)
					.setImageUrl("").setId(0).setType(0).setUrl(shareUrl)
					.setTitle("").share();
			break;
		case R.id.qq:
			ShareProvider
					.create(this, ShareChannel.QQ)
					.setDescription(shareText)
					.setImageUrl("").setId(0).setType(0).setUrl(shareUrl)
					.setTitle("").share();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_way_tell_friend);
		emailModule = new RewardModule(this);
		// emailModule and shareModule are separate RewardModules, each given its own
		// FriendEmailCallBack.
		emailModule.setCallBack(new FriendEmailCallBack(this));
		init();
		// After a rotation the system has restored the showing dialog; it gets the listeners again.
		emailDialog = (EditDialogFragment) getSupportFragmentManager().findFragmentByTag("D1");
		if (emailDialog == null) {
			emailDialog = EditDialogFragment.newInstance(
					"请输入邮件地址");
		}
		// Listeners are set on both a restored and a new dialog, since a restored one would not
		// have them.
		emailDialog.setCancelListener(new FriendShareClickListener(this));
		emailDialog.setOkListener(new EmailSendClickListener(this));
	}
}
