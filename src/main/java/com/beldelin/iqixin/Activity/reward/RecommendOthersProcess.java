/*
 * Shows the details of one recommendation. fillDetailViews fills the job summary from the
 * MyRewardListItem in the "rmd_detail_base" extra, then asks the RewardModule for full reward
 * info, whose results go to a RecommendDetailCallBack. jobPosition, candidateInfo, infoLoaded and
 * candidateCount are package-visible state. The two detail links stay inactive until infoLoaded is
 * true, after which they open the job info screen or the recommendation preview. A
 * RecommendProcessFragment is placed in the fragment container, and getCorpId, getDutyId and
 * getCandidateCount expose state to other classes.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.BaseActivity;
import com.beldelin.iqixin.Activity.JobInfoActivity;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Activity.reward.process.RecommendProcessFragment;
import com.beldelin.iqixin.Activity.reward.bean.CandidateInfo;
import com.beldelin.iqixin.Activity.reward.bean.MyRewardListItem;
import com.beldelin.iqixin.Module.RewardModule;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.ListRewardTriangle;

public class RecommendOthersProcess extends BaseActivity implements View.OnClickListener {
	RewardModule rewardModule;
	
	private TextView jobNameView;
	private TextView corpNameView;
	private TextView cityView;
	private TextView diplomaView;
	private TextView salaryView;
	private TextView rewardEndView;
	private TextView reasonLinkView;

	private ListRewardTriangle rewardMoneyView;
	
	/**
	 * Loaded in init, then formatted with the recommended person's name for the reason link.
	 */
	private String progressTemplate;
	JobPosition jobPosition;
	CandidateInfo candidateInfo;
	
	/**
	 * Width in pixels of a sample city string drawn at the small font size.
	 */
	private int cityTextWidth;
	/**
	 * Set false in init; the base_info and reward_reason clicks do nothing while it stays false.
	 */
	boolean infoLoaded;
	int candidateCount;
	
	/**
	 * Expects the "rmd_detail_base" extra to be present; every view must already be bound, so this
	 * runs at the end of init.
	 */
	private void fillDetailViews(){
		MyRewardListItem item = (MyRewardListItem) getIntent().getSerializableExtra("rmd_detail_base");
		jobNameView.setText(item.getDutyTitle());
		corpNameView.setText(item.getFullname());
		cityView.setText(item.getJobloc());
		diplomaView.setText(item.getDiploma());
		salaryView.setText(item.getSalaryRange());
		rewardEndView.setText(item.getRewardEndFormat());
	
		rewardMoneyView.setRewardNum(item.getRewardFee());
		reasonLinkView.setText(String.format(progressTemplate, item.getObjUName()));
		
		// Requests the full record for this recmdid; the answer arrives through the callback set
		// in init.
		rewardModule.getRewardInfo(item.getRecmdid());
	}
	
	/**
	 * Returns 0 while no job position has been set; getDutyId does the same.
	 */
	public long getCorpId(){
		return jobPosition != null ? jobPosition.getCorpID() : 0L;
	}
	
	public int getDutyId(){
		return jobPosition != null ? jobPosition.getDutyID() : 0;
	}
	
	public int getCandidateCount(){
		return candidateCount;
	}
	
	@Override
	public void init(){
		super.init();
		progressTemplate = getResources().getString(R.string.reward_progress_template);
		rewardModule = new RewardModule(this);
		rewardModule.setCallBack(new RecommendDetailCallBack(this));
		
		Paint mPaint = new Paint();
        mPaint.setTextSize(getResources().getDimension(R.dimen.common_fontsize_sp_Small));
        cityTextWidth = (int)(mPaint.measureText("北京市-海淀区"));
        Logger.warn("linhaoyu", "maxCityfieldWidth:"+cityTextWidth);
		
		CommonTitleBar ctb = new CommonTitleBar(RecommendOthersProcess.this) ;
		ctb.setCenterTextRes(R.string.detail_information);
		ctb.setLeftImage(R.drawable.common_titlebar_return_icon);
		ctb.setLeftImageClickListener(RecommendOthersProcess.this);
		ctb.setLoadingVisibility(View.INVISIBLE);
		
		rewardMoneyView = (ListRewardTriangle) findViewById(R.id.reward_money);
		jobNameView = (TextView) findViewById(R.id.job_name);
		corpNameView = (TextView) findViewById(R.id.corp_name);
		cityView = (TextView) findViewById(R.id.city);
		diplomaView = (TextView) findViewById(R.id.loma);
		salaryView = (TextView) findViewById(R.id.salary);
		rewardEndView = (TextView) findViewById(R.id.times);
		((TextView) findViewById(R.id.only_use_others)).setText("推荐理由");
		findViewById(R.id.base_info).setOnClickListener(this);
		reasonLinkView = (TextView) findViewById(R.id.go_to_reason);
		findViewById(R.id.reward_reason).setOnClickListener(this);
		
		infoLoaded = false;
		
		// The fragment is added only if none is registered under tag "p1", so a recreated activity
		// does not stack a second copy.
		if (getSupportFragmentManager().findFragmentByTag("p1") == null) {
			RecommendProcessFragment processFragment = new RecommendProcessFragment();
			getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, processFragment, "p1").commit();
		}
		
		fillDetailViews();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.imgv_LeftInfo:
			onBackPressed();
			break;
		case R.id.base_info:
			// Sends the loaded job's corp id, duty id and title to the job info screen along with
			// a reward flag.
			if(infoLoaded){
				Intent intent = new Intent(this, JobInfoActivity.class);
				intent.putExtra("CurrentCorpCorpid", jobPosition.getCorpID());
				intent.putExtra("CurrentCorpDutyid", jobPosition.getDutyID());
				intent.putExtra("CurrentCorpDutyName", jobPosition.getDutyTitle());
				intent.putExtra("RewdFlag", true);
				startActivity(intent);
			}
			break;
		case R.id.reward_reason:
			if(infoLoaded){
				Intent intent = new Intent(RecommendOthersProcess.this, RecommendPersonPreview.class);
				// Opens the preview with from_where 889, and only when the loaded candidate has a
				// non-empty user name.
				intent.putExtra("from_where", 889);
				if(!StringUtils.isEmpty(candidateInfo.getUserName())){
					intent.putExtra("CandidateInfo", candidateInfo);
					intent.putExtra("jobinformation", jobPosition);
					startActivity(intent);
				}
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activty_reward_base);
		init();
	}
}
