/*
 * Shows one of the user's reward records from the rmd_detail_base extra and drives the commit
 * button from the reward's status. onCreate builds the RewardModule with RewardDetailCallback
 * before init, because init ends in populateDetails. populateDetails fills the header texts and
 * fires the reward-info and event-list requests. updateCommitButton maps a status number to the
 * button's text, color, background and click handling. onClick launches GetJobIdentify only when
 * the button reads 提交入职证明, and a result code of 500 from that screen reloads the events and locks
 * the button.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.BaseActivity;
import com.beldelin.iqixin.Activity.JobInfoActivity1;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Activity.reward.bean.MyRewardListItem;
import com.beldelin.iqixin.Activity.reward.bean.RewardDetailInfo;
import com.beldelin.iqixin.Module.RewardModule;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonTitleBar;

/**
 * @ClassName RewardDetail
 * @Description 悬赏详情，可以查看自我推荐或推荐信息，提交入职证明。
 */

public class RewardDetail extends BaseActivity implements View.OnClickListener {

    private TextView jobNameView;
    private TextView rewardFeeView;
    private TextView locEndDateView;
    private TextView corpSalaryView;
    private TextView descView;
    
    private Button commitButton;
    /**
     * Background for states where the button is inert; activeBackground is for states that accept
     * taps. Both are loaded once in init.
     */
    private Drawable expiredBackground;
    private Drawable activeBackground;

    
    LinearLayout eventContainer;
    RewardModule rewardModule;
    JobPosition jobPosition;
    /**
     * Gates every click that reads jobPosition or rewardDetailInfo, so both must be set whenever
     * this is true.
     */
    boolean ready;
    RewardDetailInfo rewardDetailInfo;

    // 推荐类型，1 为自荐
    int recmdType = -1;

    /**
     * Every path returns a non-empty string, and amounts of 1000 or more are shown in thousands
     * using integer division. Examples: 0 and 0 give 面议; 0 and 8500 give 8k/月; 500 and 800 give
     * 500-800元/月; 500 and 5000 give 1千元以下-5k/月; 3000 and 800 take the float branch and give
     * 3.0-0.8k/月; 5000 and 8000 give 5-8k/月.
     */
    private String formatSalary(MyRewardListItem item) {
        if (item.getMinsalary() == 0 && item.getMaxsalary() == 0) {
            return "面议";
        } else if (item.getMinsalary() == 0) {
            if (item.getMaxsalary() < 1000) {
                return item.getMaxsalary() + "元/月";
            } else {
                return item.getMaxsalary() / 1000 + "k/月";
            }
        } else if (item.getMaxsalary() == 0) {
            if (item.getMinsalary() < 1000) {
                return item.getMinsalary() + "元/月";
            } else {
                return item.getMinsalary() / 1000 + "k/月";
            }
        } else {
            if (item.getMinsalary() < 1000 && item.getMaxsalary() < 1000) {
                return item.getMinsalary() + "-" + item.getMaxsalary() + "元/月";
            } else if (item.getMinsalary() < 1000) {
                return "1千元以下-" + item.getMaxsalary() / 1000 + "k/月";
            } else {
                if (item.getMaxsalary() < 1000) {
                    return (float) (item.getMinsalary()) / 1000 + "-" + (float) (item.getMaxsalary()) / 1000 + "k/月";
                } else {
                    return item.getMinsalary() / 1000 + "-" + (item.getMaxsalary() / 1000) + "k/月";
                }
            }
        }
    }

    /**
     * formatSalary never returns an empty string, so the result is the salary alone when the
     * company name is empty and "name | salary" otherwise. The salary is formatted again for each
     * use.
     */
    private String formatNameAndSalary(MyRewardListItem item) {
        if (StringUtils.isEmpty(item.getFullname())) {
            if (!StringUtils.isEmpty(formatSalary(item))) {
                return formatSalary(item);
            } else {
                return item.getFullname();
            }
        } else {
            if (!StringUtils.isEmpty(formatSalary(item))) {
                return item.getFullname() + " | " + formatSalary(item);
            } else {
                return item.getFullname();
            }
        }
    }

    /**
     * Example: loc 北京 with deadline X gives 北京 | 截止日期: X, and an empty loc gives 截止日期: X. With an
     * empty deadline, loc is returned as is, which may itself be empty or null.
     */
    private String formatLocAndDeadline(MyRewardListItem item) {
        if (StringUtils.isEmpty(item.getJobloc())) {
            if (!StringUtils.isEmpty(item.getRewardEndFormat())) {
                return "截止日期: " + item.getRewardEndFormat();
            } else {
                return item.getJobloc();
            }
        } else {
            if (!StringUtils.isEmpty(item.getRewardEndFormat())) {
                return item.getJobloc() + " | 截止日期: " + item.getRewardEndFormat();
            } else {
                return item.getJobloc();
            }
        }
    }

    private void populateDetails() {
        // The extra is required; every field below reads from it.
        MyRewardListItem item = (MyRewardListItem) getIntent().getSerializableExtra("rmd_detail_base");
        jobNameView.setText(item.getDutyTitle());
        rewardFeeView.setText(item.getRewardFeeFormat());
        locEndDateView.setText(formatLocAndDeadline(item));
        corpSalaryView.setText(formatNameAndSalary(item));
        // Kept in the field, although onClick reads the type from the extra again.
        recmdType = item.getRecmdType();
        if (item.getRecmdType() == 1) {
            descView.setText(R.string.recommend_self_reason);
        } else {
            // For anything other than a self-recommendation: if the recommended user is the
            // current user, show who recommended them, falling back to 有人 when the name is null.
            // Otherwise the current user is the recommender.
            if (item.getObjuid() == LoginManager.getInstance().getUid()) {
                descView.setText(String.format("%s 推荐了我",
                        item.getRecmdName() == null ? "有人" : item.getRecmdName()));
            } else {
                descView.setText(String.format("我 推荐了%s", item.getObjUName()));
            }
        }
        // Both requests are asynchronous and answered through the callback set in onCreate.
        // rewardId is -1 when the intent lacks myRewardListId.
        rewardModule.getRewardInfo(item.getRecmdid());
        int rewardId = getIntent().getIntExtra("myRewardListId", -1);
        rewardModule.getRewardEventList(rewardId);
    }

    private void openRecommendPreview() {
        Intent intent = new Intent(this, RecommendPersonPreview.class);
        // The preview forwards this value as from_where to its edit screen.
        intent.putExtra("from_where", 889);
        // The preview needs a named candidate; with an empty name nothing is opened.
        if (!StringUtils.isEmpty(rewardDetailInfo.getCandidateInfo().getUserName())) {
            intent.putExtra("CandidateInfo", rewardDetailInfo.getCandidateInfo());
            intent.putExtra("jobinformation", jobPosition);
            startActivity(intent);
        }
    }

    /**
     * Self-recommendation counterpart of openRecommendPreview; it has no name check.
     */
    private void openSelfIntroduce() {
        Intent intent = new Intent(this, RecommandSelfIntroduce.class);
        intent.putExtra("myinfo", rewardDetailInfo.getMyRwdInfo());
        intent.putExtra("jobinformation", jobPosition);
        startActivity(intent);
    }

    @Override
    public void init() {
        super.init();
        CommonTitleBar titleBar = new CommonTitleBar(this);
        titleBar.setCenterTextRes(R.string.detail_information);
        titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
        titleBar.setLeftImageClickListener(this);
        titleBar.setRightImageClickListener(this);
        titleBar.setLoadingVisibility(View.INVISIBLE);

        jobNameView = (TextView) findViewById(R.id.job_name);
        rewardFeeView = (TextView) findViewById(R.id.reward_fee);
        locEndDateView = (TextView) findViewById(R.id.loc_enddate);
        corpSalaryView = (TextView) findViewById(R.id.corp_salary);
        eventContainer = (LinearLayout) findViewById(R.id.event_container);
        commitButton = (Button) findViewById(R.id.commit);
        descView = (TextView) findViewById(R.id.desc);
        findViewById(R.id.my_recommend_container).setOnClickListener(this);
        findViewById(R.id.goto_job_info).setOnClickListener(this);
        commitButton.setOnClickListener(this);
        // Hidden until updateCommitButton picks a state, so no label shows before the status is
        // known.
        commitButton.setVisibility(View.INVISIBLE);

        expiredBackground = getResources().getDrawable(R.drawable.reward_states_old);
        activeBackground = getResources().getDrawable(R.drawable.common_btn_bg_orange_border_selector);

        // Runs last because it writes into the views looked up above.
        populateDetails();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.my_recommend_container:
            if (ready) {
                MyRewardListItem item = (MyRewardListItem) getIntent().getSerializableExtra("rmd_detail_base");
                // Type 1 is a self-recommendation, the same test populateDetails uses.
                if (item.getRecmdType() == 1) {
                    openSelfIntroduce();
                } else {
                    openRecommendPreview();
                }
            }
            break;
        case R.id.commit:
            if (ready) {
                TextView textView = (TextView) v;
                // Only the default label launches the proof screen; the 晒赏金 label of status 9 and
                // every disabled label fall through.
                if (!textView.getText().equals("晒赏金") && textView.getText().equals("提交入职证明")) {
                    Intent i = new Intent(this, GetJobIdentify.class);
                    i.putExtra("rewardid", getIntent().getIntExtra("myRewardListId", -1));
                    i.putExtra("corpId", jobPosition.getCorpID());
                    i.putExtra("dutyId", jobPosition.getDutyID());
                    // onActivityResult reacts to result 500 from this screen.
                    startActivityForResult(i, 0);
                }
            }
            break;
        case R.id.goto_job_info:
            // 查看悬赏原职位的信息
            if (ready) {
                Intent i1 = new Intent(this, JobInfoActivity1.class);
                i1.putExtra("CurrentCorpCorpid", jobPosition.getCorpID());
                i1.putExtra("CurrentCorpDutyid", jobPosition.getDutyID());
                i1.putExtra("CurrentCorpDutyName", jobPosition.getDutyTitle());
                i1.putExtra("RewdFlag", true);
                startActivity(i1);
            }
            break;
        case R.id.imgv_LeftInfo:
            onBackPressed();
            break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 500) {
            Logger.warn("zhangsan", "提交成功返回");
            // Reloads events so the new submission shows. The button is then locked by its text,
            // its listener and its clickable flag together.
            int rewardId = getIntent().getIntExtra("myRewardListId", -1);
            rewardModule.getRewardEventList(rewardId);
            commitButton.setText(getResources().getString(R.string.already_submit_ident));
            commitButton.setOnClickListener(null);
            commitButton.setClickable(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward_detail_new);
        // Module and callback must exist before init, because populateDetails, called from init,
        // issues requests.
        rewardModule = new RewardModule(this);
        rewardModule.setCallBack(new RewardDetailCallback(this));
        init();
    }

    /**
     * Status values: 7 expired, 8 taken by someone else, 9 reward received, 10 proof already
     * submitted; any other value shows the submit button. Every branch makes the button visible
     * and sets the listener and clickable flag together, so a disabled state receives no taps.
     */
    void updateCommitButton(int rewardStatus) {
        switch (rewardStatus) {
        case 7:
            // 悬赏过期
            commitButton.setText("职位已经过期");
            commitButton.setTextColor(getResources().getColor(R.color.common_CenterGray));
            commitButton.setClickable(false);
            commitButton.setBackgroundDrawable(expiredBackground);
            commitButton.setOnClickListener(null);
            commitButton.setVisibility(View.VISIBLE);
            break;
        case 8:
            // 悬赏被人拿走
            commitButton.setText("赏金被别人拿走了");
            commitButton.setTextColor(getResources().getColor(R.color.common_CenterGray));
            commitButton.setClickable(false);
            commitButton.setBackgroundDrawable(expiredBackground);
            commitButton.setOnClickListener(null);
            commitButton.setVisibility(View.VISIBLE);
            break;
        case 9:
            // 拿到悬赏
            commitButton.setText("晒赏金");
            commitButton.setTextColor(getResources().getColor(R.color.common_orange_Text));
            // Clickable, but onClick ignores this label, so a tap here starts nothing.
            commitButton.setClickable(true);
            commitButton.setBackgroundDrawable(activeBackground);
            commitButton.setOnClickListener(this);
            commitButton.setVisibility(View.VISIBLE);
            break;
        case 10:
            // 已提交入职证明
            commitButton.setText("已提交入职证明");
            commitButton.setTextColor(getResources().getColor(R.color.common_orange_Text));
            commitButton.setClickable(false);
            commitButton.setBackgroundDrawable(expiredBackground);
            commitButton.setOnClickListener(null);
            commitButton.setVisibility(View.VISIBLE);
            break;

        // Covers every status without its own case, and is the only state whose label onClick acts
        // on.
        default:
            commitButton.setText("提交入职证明");
            commitButton.setTextColor(getResources().getColor(R.color.common_orange_Text));
            commitButton.setClickable(true);
            commitButton.setBackgroundDrawable(activeBackground);
            commitButton.setOnClickListener(this);
            commitButton.setVisibility(View.VISIBLE);
            break;
        }
    }
}
