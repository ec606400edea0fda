/*
 * Shows a read-only preview of one recommended candidate, taken from the CandidateInfo extra. Each
 * field is drawn as a gray label, two spacer characters and a black value. init loads resources
 * and extras, sets up the title bar and views, then bindCandidateInfo fills every field through
 * setLabeledText and setStyledText, which pick the label by view id. The edit button opens
 * RecommendOthersIntroduce for a result, passing on from_where, the candidate and the job extra.
 * onActivityResult closes this screen on result codes 702 or 889.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.BaseActivity;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Activity.reward.bean.CandidateInfo;
import com.beldelin.iqixin.Module.RewardModule;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonTitleBar;

public class RecommendPersonPreview extends BaseActivity implements View.OnClickListener {

    private TextView recommendNameView;// 推荐人姓名
    private TextView phoneView;// 推荐人电话
    private TextView emailView;// 推荐人邮箱
    private TextView statusView;// 推荐人求职状态
    private TextView recentJobView;// 推荐人最近就职公司和职位
    private TextView describeView;// 推荐评语
    private TextView resumeView;// 简历附件

    private RewardModule rewardModule;
    private Resources resources;

    /**
     * Cast from the CandidateInfo extra; init and bindCandidateInfo dereference it, so a launch
     * without the extra fails.
     */
    private CandidateInfo candidateInfo;
    /**
     * Read from the from_where extra, -1 when absent, and only forwarded to the edit screen.
     */
    public int fromWhere;

    /**
     * Each setter skips empty values, so those views keep whatever text the layout gives them.
     */
    private void bindCandidateInfo() {
        setLabeledText(recommendNameView, candidateInfo.getUserName());
        setLabeledText(phoneView, candidateInfo.getPhoneNumber());
        setLabeledText(emailView, candidateInfo.getEmial());
        setLabeledText(statusView, candidateInfo.getJobStatus());
        setLabeledText(recentJobView, candidateInfo.getRecentJob());
        setLabeledText(describeView, candidateInfo.getRecommendDesc());
        setLabeledText(resumeView, candidateInfo.getCvtitle());
        Logger.warn("zhangsan", "uid" + LoginManager.getInstance().getUid() + ",objid:" + candidateInfo.getCndUid());
        // 当前用户就是被推荐人时，隐藏提交区域
        if (LoginManager.getInstance().getUid() == candidateInfo.getCndUid()) {
            findViewById(R.id.submit_container).setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 702 is passed on to this screen's caller before closing; 889 closes without setting a
        // result; any other code keeps the preview open.
        if (resultCode == 702) {
            setResult(702);
            finish();
            return;
        } else if (resultCode == 889) {
            finish();
            return;
        }
    }

    /**
     * Color 0 tells setStyledText to use its default black span for the value.
     */
    private void setLabeledText(TextView textView, String string) {
        setStyledText(textView, string, 0x00);
    }

    /**
     * A null view or an empty value leaves the view untouched. A view whose id matches none of the
     * seven cases also gets no text, because stringBuilder stays null.
     */
    private void setStyledText(TextView textView, String string, int color) {
        if (null == textView)
            return;
        if (StringUtils.isEmpty(string))
            return;
        StringBuilder stringBuilder = null;
        ForegroundColorSpan bSpan = new ForegroundColorSpan(resources.getColor(R.color.common_alpha));
        ForegroundColorSpan gSpan = new ForegroundColorSpan(resources.getColor(R.color.common_CenterGray_Text));
        ForegroundColorSpan bkSpan = new ForegroundColorSpan(resources.getColor(R.color.common_black));
        switch (textView.getId()) {
        case R.id.recommend_name:
            stringBuilder = new StringBuilder(resources.getString(R.string.recommender_name));
            break;
        case R.id.phone:
            stringBuilder = new StringBuilder(resources.getString(R.string.recommender_phone));
            break;
        case R.id.email:
            stringBuilder = new StringBuilder(resources.getString(R.string.recommender_email));
            break;
        case R.id.stauts:
            stringBuilder = new StringBuilder(resources.getString(R.string.recommender_stauts));
            break;
        case R.id.recent_job:
            stringBuilder = new StringBuilder(resources.getString(R.string.recommender_recent_job));
            break;
        case R.id.describe:
            stringBuilder = new StringBuilder(resources.getString(R.string.recommender_describe));
            break;
        case R.id.upload_resume:
            stringBuilder = new StringBuilder(resources.getString(R.string.resume_attachment));
            break;
        }
        if (null != stringBuilder) {
            // Example: a 4-character label gives firstEnd 4, the spacers sit at 4 and 5, and the
            // value starts at 6. The label is gray over 0–4, the spacers take common_alpha over
            // 4–6, and the value is colored from 6 to the end.
            int firstEnd = stringBuilder.length();
            stringBuilder.append("\u551f").append("\u551f");
            stringBuilder.append(string);
            SpannableStringBuilder builder = new SpannableStringBuilder(stringBuilder);
            // start is found by searching rather than taken from firstEnd; the two agree as long
            // as the label itself holds no spacer character.
            int start = stringBuilder.indexOf("\u551f");
            int end = start + 2;
            builder.setSpan(bSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            builder.setSpan(gSpan, 0, firstEnd, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            // A nonzero color replaces the default black span on the value.
            if (0x00 != color)
                builder.setSpan(new ForegroundColorSpan(color), stringBuilder.indexOf(string), stringBuilder.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            else {
                builder.setSpan(bkSpan, stringBuilder.indexOf(string), stringBuilder.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            textView.setText(builder);
        }
    }

    @Override
    public void init() {
        super.init();
        // Must be set before bindCandidateInfo, since setStyledText reads colors and label strings
        // from it.
        resources = getResources();
        rewardModule = new RewardModule(this);
        rewardModule.setCallBack(new CandidateDeleteCallback(this));
        fromWhere = getIntent().getIntExtra("from_where", -1);
        candidateInfo = (CandidateInfo) getIntent().getSerializableExtra("CandidateInfo");
        CommonTitleBar titleBar = new CommonTitleBar(this);
        StringBuilder centerText = new StringBuilder();
        // The title is the candidate's name plus a fixed suffix, so candidateInfo must already be
        // non-null here.
        centerText.append(candidateInfo.getUserName()).append("的推荐说明");
        titleBar.setCenterText(centerText.toString());
        titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
        titleBar.setLeftImageClickListener(this);
        titleBar.setLoadingVisibility(View.INVISIBLE);

        recommendNameView = (TextView) findViewById(R.id.recommend_name);
        phoneView = (TextView) findViewById(R.id.phone);
        emailView = (TextView) findViewById(R.id.email);
        statusView = (TextView) findViewById(R.id.stauts);
        recentJobView = (TextView) findViewById(R.id.recent_job);
        describeView = (TextView) findViewById(R.id.describe);
        resumeView = (TextView) findViewById(R.id.upload_resume);
        findViewById(R.id.edit).setOnClickListener(this);
        // Runs last because it writes into the views looked up above.
        bindCandidateInfo();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.imgv_LeftInfo:
            onBackPressed();
            break;
        case R.id.edit:
            // 跳转到修改页面
            Intent intent = new Intent(this, RecommendOthersIntroduce.class);
            // The job extra is read from this screen's own intent and forwarded unchanged. Request
            // code 0 routes the edit screen's result back to onActivityResult.
            JobPosition jobPosition = (JobPosition) getIntent().getSerializableExtra("jobinformation");
            intent.putExtra("from_where", fromWhere);
            intent.putExtra("CandidateInfo", candidateInfo);
            intent.putExtra("jobinformation", jobPosition);
            startActivityForResult(intent, 0);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, which looks views up by id.
        setContentView(R.layout.recommend_person_preview);
        init();
    }

}
