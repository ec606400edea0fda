/*
 * Screen for choosing how to take a reward for a job. onCreate hides three sections of the shared
 * layout, measures the widest city text, runs init, then reads the JobPosition passed as "job" for
 * its recommend flag. init sets up the title bar and adds RecommendSelfFragment under tag "p1".
 * Back returns that flag under RECOMMEND_FLAG with result code 700. setJobInfo fills the job card
 * from a JobPosition converted through JSON into a SimpleJobInfo, and corpId, dutyId and the flag
 * are held in fields with getters and setters.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.Activity.BaseActivity;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Module.ModuleJsonUtils;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.bean.SimpleJobInfo;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.ListRewardTriangle;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectWayTOGetMoney extends BaseActivity implements OnClickListener {

	private static final String SAMPLE_TEXT = "北京市-海淀区";

	private int maxCityfieldWidth;

	public static final String EXTRA_TAG_JOB = "job";

	public static final int RETCODE_RECMD_FLAG = 700;

	public static final String RECOMMEND_FLAG = "recmdself";

	private int mRecmdFlag;

	private int dutyId;

	private long corpId;

	private void setJobInfo(JobPosition position) throws JSONException {
		// toLowerCase acts on the whole JSON string, so values are lowercased as well as keys
		// before ModuleJsonUtils reads them.
		JSONObject jsonObj = new JSONObject(JSON.toJSONString(position)
				.toLowerCase());
		String jsntr = ModuleJsonUtils.CrtCodeAndTrimJsonStr(this, jsonObj);
		SimpleJobInfo simpleJobInfo = ModuleJsonUtils.getInstance(
				new JSONObject(jsntr), SimpleJobInfo.class);

		TextView job_name = (TextView) findViewById(R.id.job_name);
		TextView corp_name = (TextView) findViewById(R.id.corp_name);
		TextView city = (TextView) findViewById(R.id.city);
		TextView loma = (TextView) findViewById(R.id.loma);
		TextView salary = (TextView) findViewById(R.id.salary);
		TextView times = (TextView) findViewById(R.id.times);
		ListRewardTriangle reward = (ListRewardTriangle) findViewById(R.id.reward_money);

		job_name.setText(simpleJobInfo.getDutyTitle());
		corp_name.setText(simpleJobInfo.getFullName());
		city.setText(simpleJobInfo.getJobLoc());

		// Locations longer than 8 chars are cut to one line no wider than the sample text and end
		// in an ellipsis.
		if (simpleJobInfo.getJobLoc().length() > 8) {
			city.setSingleLine(true);
			city.setMaxWidth(maxCityfieldWidth);
			city.setEllipsize(TextUtils.TruncateAt.END);
		}

		loma.setText(simpleJobInfo.getDipLoma());
		salary.setText(simpleJobInfo.getSalaryRange());
		times.setText(simpleJobInfo.getRewardEndFormat());

		reward.setRewardNum(simpleJobInfo.getRewardFee());
	}

	public long getCorpId() {
		return corpId;
	}

	public int getDutyId() {
		return dutyId;
	}

	public int getmRecmdFlag() {
		return mRecmdFlag;
	}

	@Override
	public void init() {
		super.init();
		CommonTitleBar commonTitleBar = new CommonTitleBar(this);
		commonTitleBar.setCenterTextRes(R.string.recommend_select_way);
		commonTitleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		commonTitleBar.setRightButtonClickListener(this);
		commonTitleBar.setLeftImageClickListener(this);
		commonTitleBar.setRightImageClickListener(this);
		commonTitleBar.setLoadingVisibility(View.INVISIBLE);
		// A fragment restored after recreation is kept, not added a second time.
		if (getSupportFragmentManager().findFragmentByTag("p1") != null) {
			// No back stack entry is added, so back ends the activity directly instead of popping
			// the fragment.
			return;
		}
		// 初始化FM对象
		RecommendSelfFragment fm1 = new RecommendSelfFragment();
		getSupportFragmentManager().beginTransaction().add(R.id.choose_way_reward,
				fm1, "p1").commit();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		// The result is set before super.onBackPressed finishes the activity, so the caller
		// receives the flag.
		intent.putExtra(RECOMMEND_FLAG, mRecmdFlag);
		setResult(RETCODE_RECMD_FLAG, intent);
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the left image id is handled; the right button and image share this listener but
		// hit default.
		case R.id.imgv_LeftInfo:
			onBackPressed();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activty_reward_base);
		// Hides the three sections of the shared layout that this screen does not use.
		findViewById(R.id.reward_reason).setVisibility(View.GONE);
		findViewById(R.id.fragment_container).setVisibility(View.GONE);
		findViewById(R.id.base_info).setVisibility(View.GONE);
		Paint paint = new Paint();
		paint.setTextSize(getResources().getDimension(
				R.dimen.common_fontsize_sp_Small));
		// Pixel width of "北京市-海淀区" at the small font size, used as the city field's cap; measured
		// before init and setJobInfo need it.
		maxCityfieldWidth = (int) paint.measureText(SAMPLE_TEXT);
		init();
		JobPosition job = (JobPosition) getIntent().getSerializableExtra(
				EXTRA_TAG_JOB);
		// getSerializableExtra returns null when the extra is absent, so callers must always pass
		// a JobPosition under "job".
		mRecmdFlag = job.getRecmdFlag();
	}

	public void setCorpId(long corpId) {
		this.corpId = corpId;
	}

	public void setDutyId(int dutyId) {
		this.dutyId = dutyId;
	}

	public void setmRecmdFlag(int mRecmdFlag) {
		this.mRecmdFlag = mRecmdFlag;
	}
}
