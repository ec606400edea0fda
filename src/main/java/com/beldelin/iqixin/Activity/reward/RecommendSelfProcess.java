/*
 * Shows the job behind a self-recommendation and the entry point to the user's self-recommendation
 * reason. init loads a template string and registers RecommendDetailCallback on a RewardModule. It
 * then measures a sample city text, sets up the title bar and views, and adds a
 * SubmitIdentifyFragment. Finally bindRewardItem fills the job views from the rmd_detail_base
 * extra and requests the reward info by recommendation id. The job-info and reason rows act only
 * while loaded is true, and then read jobPosition and myRewardInfo, which are package-visible and
 * not assigned in this class.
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
import com.beldelin.iqixin.Activity.reward.bean.MyRewardInfo;
import com.beldelin.iqixin.Activity.reward.bean.MyRewardListItem;
import com.beldelin.iqixin.Activity.reward.process2.SubmitIdentifyFragment;
import com.beldelin.iqixin.Module.RewardModule;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.ListRewardTriangle;

/**
 * @ClassName RecommendSelfProcess
 * @Description 推荐自己的流程，给出该推荐的职位信息和填写自我推荐说明的入口。
 */

public class RecommendSelfProcess extends BaseActivity implements View.OnClickListener {

    private TextView jobNameView;
    private TextView corpNameView;
    private TextView cityView;
    private TextView diplomaView;
    private TextView salaryView;
    private TextView timesView;
    private TextView goToReasonView;

    private ListRewardTriangle rewardTriangle;
    /**
     * Pixel width of a sample city-district text at the small font size, measured once in init.
     */
    private int maxCityFieldWidth;
    RewardModule rewardModule;
    MyRewardInfo myRewardInfo;
    JobPosition jobPosition;
    int rewardStatus;

    /**
     * Gates both row clicks; those clicks dereference jobPosition, so it must be set whenever this
     * is true.
     */
    boolean loaded;
    private String progressTemplate;

    /**
     * Returns 0 while jobPosition is null, so callers get a value before the job is known.
     */
    public long getCorpId() {
        return jobPosition == null ? 0 : jobPosition.getCorpID();
    }

    /**
     * Same null rule as getCorpId.
     */
    public int getDutyId() {
        return jobPosition == null ? 0 : jobPosition.getDutyID();
    }

    private void bindRewardItem() {
        // The extra is required; without it the first setText throws.
        MyRewardListItem item = (MyRewardListItem) getIntent().getSerializableExtra("rmd_detail_base");
        jobNameView.setText(item.getDutyTitle());
        corpNameView.setText(item.getFullname());
        cityView.setText(item.getJobloc());
        diplomaView.setText(item.getDiploma());
        salaryView.setText(item.getSalaryRange());
        timesView.setText(item.getRewardEndFormat());
        rewardTriangle.setRewardNum(item.getRewardFee());
        // Asynchronous request answered through the callback registered in init, which is why init
        // registers it before calling this method.
        rewardModule.getRewardInfo(item.getRecmdid());
    }

    @Override
    public void init() {
        super.init();
        progressTemplate = getResources().getString(R.string.reward_progress_template);

        rewardModule = new RewardModule(this);
        rewardModule.setCallBack(new RecommendDetailCallback(this));
        Paint paint = new Paint();
        // getDimension returns pixels, so the measured width is in pixels too.
        paint.setTextSize(getResources().getDimension(R.dimen.common_fontsize_sp_Small));
        maxCityFieldWidth = (int) paint.measureText("北京市-海淀区");
        Logger.warn("zhangsan", "maxCityfieldWidth:" + maxCityFieldWidth);

        CommonTitleBar titleBar = new CommonTitleBar(this);
        titleBar.setCenterTextRes(R.string.detail_information);
        titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
        titleBar.setLeftImageClickListener(this);
        titleBar.setRightImageClickListener(this);
        titleBar.setLoadingVisibility(View.INVISIBLE);

        rewardTriangle = (ListRewardTriangle) findViewById(R.id.reward_money);
        jobNameView = (TextView) findViewById(R.id.job_name);
        corpNameView = (TextView) findViewById(R.id.corp_name);
        cityView = (TextView) findViewById(R.id.city);
        diplomaView = (TextView) findViewById(R.id.loma);
        salaryView = (TextView) findViewById(R.id.salary);
        timesView = (TextView) findViewById(R.id.times);
        findViewById(R.id.base_info).setOnClickListener(this);
        goToReasonView = (TextView) findViewById(R.id.go_to_reason);
        goToReasonView.setText("我的自荐理由");
        findViewById(R.id.reward_reason).setOnClickListener(this);

        SubmitIdentifyFragment submitFragment = new SubmitIdentifyFragment();
        // Added under tag p1 so it can be found again by tag. commit() is asynchronous, so the
        // fragment may not be attached yet when bindRewardItem runs.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, submitFragment, "p1").commit();
        bindRewardItem();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.base_info:
            if (loaded) {
                Intent i1 = new Intent(this, JobInfoActivity.class);
                // Uses the same extra keys as RewardDetail's job-info launch.
                i1.putExtra("CurrentCorpCorpid", jobPosition.getCorpID());
                i1.putExtra("CurrentCorpDutyid", jobPosition.getDutyID());
                i1.putExtra("CurrentCorpDutyName", jobPosition.getDutyTitle());
                i1.putExtra("RewdFlag", true);
                startActivity(i1);
            }
            break;
        case R.id.reward_reason:
            if (loaded) {
                // Opens the self-introduce screen with the loaded reward info and job; no result
                // is expected back.
                Intent i = new Intent(this, RecommandSelfIntroduce.class);
                i.putExtra("myinfo", myRewardInfo);
                i.putExtra("jobinformation", jobPosition);
                startActivity(i);

            }
            break;
        case R.id.imgv_LeftInfo:
            onBackPressed();
            break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activty_reward_base);
        // Hidden before init; nothing in this class shows it again.
        findViewById(R.id.choose_way_reward).setVisibility(View.GONE);
        init();
    }

}
