/*
 * First step of a three-question recommendation flow, offering six answer TextViews for a salary
 * level. Tapping an answer writes a fixed value under "CurrentUserSalary" in the user preferences
 * and lights that answer through highlightAnswer. Next opens RecomQuestionTwoActivity, while the
 * title bar's left and right images open AMapActivity and SearchJobActivity. The three step
 * indicators are set once, with the first on. The activity is added to ActivityStack in init and
 * removed in onDestroy.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.widget.CommonTitleBar;

public class RecomQuestionOneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Built in init with a center title, a left image and a right image; only the two images get
     * click listeners.
     */
    private CommonTitleBar titleBar;

    // the six selective answers:
    private TextView answerOneText;
    private TextView answerTwoText;
    private TextView answerThreeText;
    private TextView answerFourText;
    private TextView answerFiveText;
    private TextView answerSixText;

    // the next button to navigate to the next step.
    private TextView nextButton;

    // the indicator for question id.
    private TextView questionOneIndicator;
    /**
     * Set once in init: the first is on, the second and third off; nothing here changes them
     * afterwards.
     */
    private TextView questionTwoIndicator;
    private TextView questionThreeIndicator;

    /**
     * Treats index as 1 to 6. The matching answer gets the on background and white text, and every
     * other answer the off background and gray text. Any other value, such as 0, turns all six
     * off. Because each answer is restyled on every call, a call leaves at most one answer lit
     * without tracking the previous choice.
     */
    private void highlightAnswer(int index){
        // Answer one.
        if( index == 1 ){
            answerOneText.setBackgroundResource(R.drawable.common_recommend_question_btn_on);
            answerOneText.setTextColor(this.getResources().getColor(R.color.common_white));
        } else {
            // The off style is reapplied even to answers already off.
            answerOneText.setBackgroundResource(R.drawable.common_recommend_question_btn_off);
            answerOneText.setTextColor(this.getResources().getColor(R.color.common_gray_Text));
        }

        if( index == 2 ){
            answerTwoText.setBackgroundResource(R.drawable.common_recommend_question_btn_on);
            answerTwoText.setTextColor(this.getResources().getColor(R.color.common_white));
        } else {
            answerTwoText.setBackgroundResource(R.drawable.common_recommend_question_btn_off);
            answerTwoText.setTextColor(this.getResources().getColor(R.color.common_gray_Text));
        }

        if( index == 3 ){
            answerThreeText.setBackgroundResource(R.drawable.common_recommend_question_btn_on);
            answerThreeText.setTextColor(this.getResources().getColor(R.color.common_white));
        } else {
            answerThreeText.setBackgroundResource(R.drawable.common_recommend_question_btn_off);
            answerThreeText.setTextColor(this.getResources().getColor(R.color.common_gray_Text));
        }

        if( index == 4 ){
            answerFourText.setBackgroundResource(R.drawable.common_recommend_question_btn_on);
            answerFourText.setTextColor(this.getResources().getColor(R.color.common_white));
        } else {
            answerFourText.setBackgroundResource(R.drawable.common_recommend_question_btn_off);
            answerFourText.setTextColor(this.getResources().getColor(R.color.common_gray_Text));
        }

        if( index == 5 ){
            answerFiveText.setBackgroundResource(R.drawable.common_recommend_question_btn_on);
            answerFiveText.setTextColor(this.getResources().getColor(R.color.common_white));
        } else {
            answerFiveText.setBackgroundResource(R.drawable.common_recommend_question_btn_off);
            answerFiveText.setTextColor(this.getResources().getColor(R.color.common_gray_Text));
        }

        if( index == 6 ){
            answerSixText.setBackgroundResource(R.drawable.common_recommend_question_btn_on);
            answerSixText.setTextColor(this.getResources().getColor(R.color.common_white));
        } else {
            answerSixText.setBackgroundResource(R.drawable.common_recommend_question_btn_off);
            answerSixText.setTextColor(this.getResources().getColor(R.color.common_gray_Text));
        }
    }


    @Override
    public void init() {
        super.init();
        ActivityStack.getInstance().addActivity(this);

        titleBar = new CommonTitleBar(this);
        titleBar.setCenterTextRes(R.string.search_activity_recommend);
        titleBar.setLeftImage(R.drawable.common_titlebar_map_icon);
        titleBar.setRightImage(R.drawable.common_titlebar_search_icon);


        this.answerOneText = (TextView)this.findViewById(R.id.tv_recommend_problemOne_answerOne);
        this.answerTwoText = (TextView)this.findViewById(R.id.tv_recommend_problemOne_answerTwo);
        this.answerThreeText = (TextView)this.findViewById(R.id.tv_recommend_problemOne_answerThree);
        this.answerFourText = (TextView)this.findViewById(R.id.tv_recommend_problemOne_answerFour);
        this.answerFiveText = (TextView)this.findViewById(R.id.tv_recommend_problemOne_answerFive);
        this.answerSixText = (TextView)this.findViewById(R.id.tv_recommend_problemOne_answerSix);

        this.nextButton = (TextView)this.findViewById(R.id.tv_recommend_questionOne_next);

        this.questionOneIndicator = (TextView)this.findViewById(R.id.tv_qid_one);
        this.questionTwoIndicator = (TextView)this.findViewById(R.id.tv_qid_two);
        this.questionThreeIndicator = (TextView)this.findViewById(R.id.tv_qid_three);

        // Marks this screen as the first of the three steps.
        this.questionOneIndicator.setBackgroundResource(R.drawable.common_resume_procedure_on_bg);
        this.questionTwoIndicator.setBackgroundResource(R.drawable.common_resume_procedure_off_bg);
        this.questionThreeIndicator.setBackgroundResource(R.drawable.common_resume_procedure_off_bg);

        // All six answers, the Next button and both title bar images route to this activity's
        // onClick.
        this.answerOneText.setOnClickListener(this);
        this.answerTwoText.setOnClickListener(this);
        this.answerThreeText.setOnClickListener(this);
        this.answerFourText.setOnClickListener(this);
        this.answerFiveText.setOnClickListener(this);
        this.answerSixText.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);

        this.titleBar.setLeftImageClickListener(this);
        this.titleBar.setRightImageClickListener(this);
    }


    @Override
    public void onClick(View v) {
        Intent intent;
        switch(v.getId()){
            case R.id.tv_recommend_problemOne_answerOne:
                // commit writes synchronously and overwrites any earlier choice, so the last tap
                // wins. The six answers store 3000, 5000, 8000, 10000, 15000 and 20000.
                AppUtils.getUserPrefs(this).edit().putInt("CurrentUserSalary", 3000).commit();
                highlightAnswer(1);
                break;

            case R.id.tv_recommend_problemOne_answerTwo:
                AppUtils.getUserPrefs(this).edit().putInt("CurrentUserSalary", 5000).commit();
                highlightAnswer(2);
                break;

            case R.id.tv_recommend_problemOne_answerThree:
                AppUtils.getUserPrefs(this).edit().putInt("CurrentUserSalary", 8000).commit();
                highlightAnswer(3);
                break;

            case R.id.tv_recommend_problemOne_answerFour:
                AppUtils.getUserPrefs(this).edit().putInt("CurrentUserSalary", 10000).commit();
                highlightAnswer(4);
                break;

            case R.id.tv_recommend_problemOne_answerFive:
                AppUtils.getUserPrefs(this).edit().putInt("CurrentUserSalary", 15000).commit();
                highlightAnswer(5);
                break;

            case R.id.tv_recommend_problemOne_answerSix:
                AppUtils.getUserPrefs(this).edit().putInt("CurrentUserSalary", 20000).commit();
                highlightAnswer(6);
                break;

            // Next opens step two whether or not an answer was tapped; whatever CurrentUserSalary
            // already holds stays in preferences.
            case R.id.tv_recommend_questionOne_next:
                intent = new Intent();
                intent.setClass(RecomQuestionOneActivity.this, RecomQuestionTwoActivity.class);
                this.startActivity(intent);
                break;

            // These ids belong to the title bar images registered in init. Nothing here finishes
            // this activity, so it stays on the stack beneath the one opened.
            case R.id.imgv_LeftInfo:
                intent = new Intent();
                intent.setClass(RecomQuestionOneActivity.this, AMapActivity.class);
                this.startActivity(intent);
                break;

            case R.id.imgv_RightInfo:
                intent = new Intent();
                intent.setClass(RecomQuestionOneActivity.this, SearchJobActivity.class);
                this.startActivity(intent);
                break;


            default:
                break;
        }
    }

        @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_question_one);

        // init comes after setContentView, because its findViewById calls need the inflated
        // layout.
        this.init();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with addActivity in init, so ActivityStack stops tracking this instance once it is
        // destroyed.
        ActivityStack.getInstance().removeActivity(this);
    }

}
