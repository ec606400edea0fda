/*
 * Runs a ViewPager questionnaire in which each page before the last shows one JobQuestion with two
 * to six answer buttons, and the page after the questions holds a result button. instantiateItem
 * fills a page's texts, highlights the answer whose number equals the question's choiceNo, and
 * tags every button with the page index. onClick reads that tag, stores the tapped answer number
 * into the shared questions list and calls notifyDataSetChanged so pages are rebound. The result
 * button turns all choices into a JobAssessPut through buildAssessPut, starts AssessResultActivity
 * with it and asks ActivityStack to finish the hosting activity, so the context must be an
 * Activity.
 */
package com.beldelin.iqixin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.beldelin.iqixin.Activity.AssessResultActivity;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.JobAssessPut;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.bean.JobQuestion;
import com.beldelin.iqixin.bean.QuestionAnswer;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.utils.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is its own click listener for every button it binds, so one onClick switch on view
 * id serves all page layouts.
 */
public class AssessPagerAdapter extends PagerAdapter implements OnClickListener {
    /**
     * Page views in display order. Index i shows questions.get(i) while i < questions.size(), and
     * any later index is treated as the result page. This list therefore needs at least
     * questions.size() + 1 entries for the result button to be wired.
     */
    private List<View> pages;
    /**
     * Shared, mutable answer state. onClick writes choiceNo into these objects, instantiateItem
     * reads it back to pick the highlighted button, and buildAssessPut copies it out. The list is
     * held by reference, so the caller's JobQuestion objects see the same updates.
     */
    private List<JobQuestion> questions;
    /**
     * Created once in the constructor and reused. Every buildAssessPut call overwrites its answer
     * list and count instead of making a new object.
     */
    private JobAssessPut assessPut;
    /**
     * Used for toasts and for the result Intent, and cast to Activity when the result button is
     * tapped, so it must be an Activity or that cast throws ClassCastException.
     */
    private Context context;
    /**
     * corpDutyName, jobUrl and position are read only when they are forwarded unchanged as extras
     * to AssessResultActivity.
     */
    private String corpDutyName;
    private String jobUrl;
    private JobPosition position;


    public AssessPagerAdapter(List<View> pages,List<JobQuestion> questions,Context context, String corpDutyName,String jobUrl,JobPosition position) {
        this.pages = pages;
        this.questions = questions;
        // assessPut is the only object the adapter creates itself; all other state comes from the
        // caller.
        assessPut=new JobAssessPut();
        this.context=context;
        this.corpDutyName = corpDutyName;
        this.jobUrl = jobUrl;
        this.position = position;
    }




    /**
     * The page count comes from the view list rather than the question list, which leaves room for
     * the trailing result page.
     */
    @Override
    public int getCount() {
        //大家应该很熟悉吧，有多少个页面数
        return this.pages.size();
    }

    /**
     * Detaches the view but keeps it in pages, so the same View object is added back and rebound
     * by instantiateItem later. arg2 is not needed because the view is found by position.
     */
    @Override
    public void destroyItem(View arg0, int arg1, Object arg2) {
        ((ViewPager) arg0).removeView(this.pages.get(arg1));
    }


    /**
     * Adds the prebuilt page view for position arg1 and returns that same View as the page key,
     * which is what lets isViewFromObject compare by identity. The page is rebound on every call,
     * so its highlight always reflects the current choiceNo.
     */
    @Override
    public Object instantiateItem(View arg0, int arg1) {
        //这个方法用来实例化页卡
        ((ViewPager) arg0).addView(this.pages.get(arg1));
        View view = pages.get(arg1);
        // Positions past the last question take the result-page branch. For example, with 5
        // questions and 6 pages, index 5 binds tv_testResult.
        if (arg1 < questions.size()) {
            JobQuestion question = questions.get(arg1);
            // The view ids are chosen by answer count, so the page view at this index must contain
            // the ids for that count (tv_problemTwo_* for 2 answers through tv_problemSix_* for
            // 6); otherwise findViewById returns null. A count outside 2 to 6 matches no case and
            // leaves the page as it was built.
            switch (question.getArrayAnswer().size()) {
                case 2:
                    TextView title2 = (TextView) view.findViewById(R.id.tv_problemTwo_Working);
                    String a2 = questions.get(arg1).getQuestion();
                    if (questions != null) {
                        title2.setText(a2);
                    }

                    TextView problemTwo_answerOne = (TextView) view.findViewById(R.id.tv_problemTwo_answerOne);
                    problemTwo_answerOne.setOnClickListener(this);
                    // Answers are placed in list order, so answer button k shows
                    // getArrayAnswer().get(k - 1), and tapping it stores choiceNo k.
                    problemTwo_answerOne.setText(questions.get(arg1).getArrayAnswer().get(0));
                    TextView problemTwo_answerTwo = (TextView) view.findViewById(R.id.tv_problemTwo_answerTwo);
                    problemTwo_answerTwo.setOnClickListener(this);
                    problemTwo_answerTwo.setText(questions.get(arg1).getArrayAnswer().get(1));
                    // Both buttons are reset to the off background before at most one is turned
                    // on. The same view is rebound after each tap and would otherwise keep the
                    // previous highlight. A choiceNo other than 1 or 2, such as 0, leaves both
                    // off.
                    problemTwo_answerTwo.setBackgroundResource(R.drawable.common_recommend_question_btn_off);
                    problemTwo_answerOne.setBackgroundResource(R.drawable.common_recommend_question_btn_off);
                    if (questions.get(arg1).getChoiceNo() == 1) {
                        problemTwo_answerOne.setBackgroundResource(R.drawable.common_recommend_question_btn_on);

                    } else if (questions.get(arg1).getChoiceNo() == 2) {
                        problemTwo_answerTwo.setBackgroundResource(R.drawable.common_recommend_question_btn_on);

                    }
                    // The tag carries the question index to onClick. Pages with the same answer
                    // count share these button ids, so the id alone cannot tell which question was
                    // answered.
                    problemTwo_answerOne.setTag(Integer.valueOf(arg1));
                    problemTwo_answerTwo.setTag(Integer.valueOf(arg1));
                    break;
                case 3:
                    TextView title3 = (TextView) view.findViewById(R.id.tv_problemThree_sex);
                    String a3 = questions.get(arg1).getQuestion();
                    if (questions != null) {
                        title3.setText(a3);
                    }

                    TextView problemThree_answerOne = (TextView) view.findViewById(R.id.tv_problemThree_answerOne);
                    problemThree_answerOne.setOnClickListener(this);
                    problemThree_answerOne.setText(questions.get(arg1).getArrayAnswer().get(0));
                    TextView problemThree_answerTwo = (TextView) view.findViewById(R.id.tv_problemThree_answerTwo);
                    problemThree_answerTwo.setOnClickListener(this);
                    problemThree_answerTwo.setText(questions.get(arg1).getArrayAnswer().get(1));
                    TextView problemThree_answerThree = (TextView) view.findViewById(R.id.tv_problemThree_answerThree);
                    problemThree_answerThree.setOnClickListener(this);
                    problemThree_answerThree.setText(questions.get(arg1).getArrayAnswer().get(2));
                    // Same pattern as two answers: clear all three, then light the one whose
                    // number equals choiceNo. For example, choiceNo 3 lights
                    // tv_problemThree_answerThree and leaves the other two off.
                    problemThree_answerThree.setBackgroundResource(R.drawable.common_recommend_question_btn_off);
                    problemThree_answerTwo.setBackgroundResource(R.drawable.common_recommend_question_btn_off);
                    problemThree_answerOne.setBackgroundResource(R.drawable.common_recommend_question_btn_off);
                    if (questions.get(arg1).getChoiceNo() == 1) {
                        problemThree_answerOne.setBackgroundResource(R.drawable.common_recommend_question_btn_on);

                    } else if (questions.get(arg1).getChoiceNo() == 2) {
                        problemThree_answerTwo.setBackgroundResource(R.drawable.common_recommend_question_btn_on);
                    } else if (questions.get(arg1).getChoiceNo() == 3) {
                        problemThree_answerThree.setBackgroundResource(R.drawable.common_recommend_question_btn_on);
                    }
                    problemThree_answerOne.setTag(Integer.valueOf(arg1));
                    problemThree_answerTwo.setTag(Integer.valueOf(arg1));
                    problemThree_answerThree.setTag(Integer.valueOf(arg1));
                    break;
                case 4:
                    TextView problemFour_Development = (TextView) view.findViewById(R.id.tv_problemFour_Development);
                    String  a4 = questions.get(arg1).getQuestion();
                    if (questions != null) {
                        problemFour_Development.setText(a4);
                    }
                    TextView problemFour_answerOne = (TextView) view.findViewById(R.id.tv_problemFour_answerOne);
                    problemFour_answerOne.setOnClickListener(this);
                    problemFour_answerOne.setText(questions.get(arg1).getArrayAnswer().get(0));
                    TextView problemFour_answerTwo = (TextView) view.findViewById(R.id.tv_problemFour_answerTwo);
                    problemFour_answerTwo.setOnClickListener(this);
                    problemFour_answerTwo.setText(questions.get(arg1).getArrayAnswer().get(1));
                    TextView problemFour_answerThree = (TextView) view.findViewById(R.id.tv_problemFour_answerThree);
                    problemFour_answerThree.setOnClickListener(this);
                    problemFour_answerThree.setText(questions.get(arg1).getArrayAnswer().get(2));
                    TextView problemFour_answerFour = (TextView) view.findViewById(R.id.tv_problemFour_answerFour);
                    problemFour_answerFour.setOnClickListener(this);
                    problemFour_answerFour.setText(questions.get(arg1).getArrayAnswer().get(3));
                    problemFour_answerFour.setBackgroundResource(R.drawable.common_recommend_question_btn_off);
                    problemFour_answerThree.setBackgroundResource(R.drawable.common_recommend_question_btn_off);
                    problemFour_answerTwo.setBackgroundResource(R.drawable.common_recommend_question_btn_off);
                    problemFour_answerOne.setBackgroundResource(R.drawable.common_recommend_question_btn_off);
                    // With four answers, choiceNo 1 to 4 maps in order to answerOne through
                    // answerFour; any other value, including 0, lights none.
                    if (questions.get(arg1).getChoiceNo() == 1) {
                        problemFour_answerOne.setBackgroundResource(R.drawable.common_recommend_question_btn_on);
                    } else if (questions.get(arg1).getChoiceNo() == 2) {
                        problemFour_answerTwo.setBackgroundResource(R.drawable.common_recommend_question_btn_on);
                    } else if (questions.get(arg1).getChoiceNo() == 3) {
                        problemFour_answerThree.setBackgroundResource(R.drawable.common_recommend_question_btn_on);
                    } else if (questions.get(arg1).getChoiceNo() == 4) {
                        problemFour_answerFour.setBackgroundResource(R.drawable.common_recommend_question_btn_on);
                    }
                    problemFour_answerOne.setTag(Integer.valueOf(arg1));
                    problemFour_answerTwo.setTag(Integer.valueOf(arg1));
                    problemFour_answerThree.setTag(Integer.valueOf(arg1));
                    problemFour_answerFour.setTag(Integer.valueOf(arg1));
                    break;
                // Five answers follow the same binding. Each text is filled from its list slot,
                // every button is cleared, and one is lit from choiceNo 1 to 5.
                case 5:
                    TextView problemFive_Condition = (TextView) view.findViewById(R.id.tv_problemFive_Condition);
                    String  a5 = questions.get(arg1).getQuestion();
                    if (questions != null) {
                        problemFive_Condition.setText(a5);
                    }
                    TextView problemFive_answerOne = (TextView) view.findViewById(R.id.tv_problemFive_answerOne);
                    problemFive_answerOne.setOnClickListener(this);
                    problemFive_answerOne.setText(questions.get(arg1).getArrayAnswer().get(0));
                    TextView problemFive_answerTwo = (TextView) view.findViewById(R.id.tv_problemFive_answerTwo);
                    problemFive_answerTwo.setOnClickListener(this);
                    problemFive_answerTwo.setText(questions.get(arg1).getArrayAnswer().get(1));
                    TextView problemFive_answerThree = (TextView) view.findViewById(R.id.tv_problemFive_answerThree);
                    problemFive_answerThree.setOnClickListener(this);
                    problemFive_answerThree.setText(questions.get(arg1).getArrayAnswer().get(2));
                    TextView problemFive_answerFour = (TextView) view.findViewById(R.id.tv_problemFive_answerFour);
                    problemFive_answerFour.setOnClickListener(this);
                    problemFive_answerFour.setText(questions.get(arg1).getArrayAnswer().get(3));
                    TextView problemFive_answerFive = (TextView) view.findViewById(R.id.tv_problemFive_answerFive);
                    problemFive_answerFive.setOnClickListener(this);
                    problemFive_answerFive.setText(questions.get(arg1).getArrayAnswer().get(4));
                    problemFive_answerFive.setBackgroundResource(R.drawable.common_recommend_question_btn_off);
                    problemFive_answerFour.setBackgroundResource(R.drawable.common_recommend_question_btn_off);
                    problemFive_answerThree.setBackgroundResource(R.drawable.common_recommend_question_btn_off);
                    problemFive_answerTwo.setBackgroundResource(R.drawable.common_recommend_question_btn_off);
                    problemFive_answerOne.setBackgroundResource(R.drawable.common_recommend_question_btn_off);
                    // choiceNo picks the single lit button; only values 1 to 5 light one here.
                    if (questions.get(arg1).getChoiceNo() == 1) {
                        problemFive_answerOne.setBackgroundResource(R.drawable.common_recommend_question_btn_on);
                    } else if (questions.get(arg1).getChoiceNo() == 2) {
                        problemFive_answerTwo.setBackgroundResource(R.drawable.common_recommend_question_btn_on);
                    } else if (questions.get(arg1).getChoiceNo() == 3) {
                        problemFive_answerThree.setBackgroundResource(R.drawable.common_recommend_question_btn_on);
                    } else if (questions.get(arg1).getChoiceNo() == 4) {
                        problemFive_answerFour.setBackgroundResource(R.drawable.common_recommend_question_btn_on);
                    } else if (questions.get(arg1).getChoiceNo() == 5) {
                        problemFive_answerFive.setBackgroundResource(R.drawable.common_recommend_question_btn_on);
                    }
                    problemFive_answerOne.setTag(Integer.valueOf(arg1));
                    problemFive_answerTwo.setTag(Integer.valueOf(arg1));
                    problemFive_answerThree.setTag(Integer.valueOf(arg1));
                    problemFive_answerFour.setTag(Integer.valueOf(arg1));
                    problemFive_answerFive.setTag(Integer.valueOf(arg1));
                    break;
                // Six answers read indices 0 to 5 of getArrayAnswer, so the list must hold exactly
                // the six entries the switch counted.
                case 6:
                    TextView problemSix_Salary = (TextView) view.findViewById(R.id.tv_problemSix_Salary);
                    problemSix_Salary.setText(questions.get(arg1).getQuestion());
                    TextView problemSix_answerOne = (TextView) view.findViewById(R.id.tv_problemSix_answerOne);
                    problemSix_answerOne.setOnClickListener(this);
                    problemSix_answerOne.setText(questions.get(arg1).getArrayAnswer().get(0));
                    TextView problemSix_answerTwo = (TextView) view.findViewById(R.id.tv_problemSix_answerTwo);
                    problemSix_answerTwo.setOnClickListener(this);
                    problemSix_answerTwo.setText(questions.get(arg1).getArrayAnswer().get(1));
                    TextView problemSix_answerThree = (TextView) view.findViewById(R.id.tv_problemSix_answerThree);
                    problemSix_answerThree.setOnClickListener(this);
                    problemSix_answerThree.setText(questions.get(arg1).getArrayAnswer().get(2));
                    TextView problemSix_answerFour = (TextView) view.findViewById(R.id.tv_problemSix_answerFour);
                    problemSix_answerFour.setOnClickListener(this);
                    problemSix_answerFour.setText(questions.get(arg1).getArrayAnswer().get(3));
                    TextView problemSix_answerFive = (TextView) view.findViewById(R.id.tv_problemSix_answerFive);
                    problemSix_answerFive.setOnClickListener(this);
                    problemSix_answerFive.setText(questions.get(arg1).getArrayAnswer().get(4));
                    TextView problemSix_answerSix = (TextView) view.findViewById(R.id.tv_problemSix_answerSix);
                    problemSix_answerSix.setOnClickListener(this);
                    problemSix_answerSix.setText(questions.get(arg1).getArrayAnswer().get(5));
                    Logger.info("logName","所有的TextView设置默认背景");
                    problemSix_answerSix.setBackgroundResource(R.drawable.common_recommend_question_btn_off);
                    Logger.info("logName","tv_problemSix_answerOne");

                    problemSix_answerFive.setBackgroundResource(R.drawable.common_recommend_question_btn_off);
                    problemSix_answerFour.setBackgroundResource(R.drawable.common_recommend_question_btn_off);
                    problemSix_answerThree.setBackgroundResource(R.drawable.common_recommend_question_btn_off);
                    problemSix_answerTwo.setBackgroundResource(R.drawable.common_recommend_question_btn_off);
                    problemSix_answerOne.setBackgroundResource(R.drawable.common_recommend_question_btn_off);
                    // At most one of the six is turned on, for choiceNo 1 to 6, after all were
                    // cleared above.
                    if (questions.get(arg1).getChoiceNo() == 1) {
                        problemSix_answerOne.setBackgroundResource(R.drawable.common_recommend_question_btn_on);
                        Logger.info("logName","get(position).getChoiceNo() == 1");
                    } else if (questions.get(arg1).getChoiceNo() == 2) {
                        problemSix_answerTwo.setBackgroundResource(R.drawable.common_recommend_question_btn_on);
                        Logger.info("logName","get(position).getChoiceNo() == 2");
                    } else if (questions.get(arg1).getChoiceNo() == 3) {
                        problemSix_answerThree.setBackgroundResource(R.drawable.common_recommend_question_btn_on);
                    } else if (questions.get(arg1).getChoiceNo() == 4) {
                        problemSix_answerFour.setBackgroundResource(R.drawable.common_recommend_question_btn_on);
                    } else if (questions.get(arg1).getChoiceNo() == 5) {
                        problemSix_answerFive.setBackgroundResource(R.drawable.common_recommend_question_btn_on);
                    } else if (questions.get(arg1).getChoiceNo() == 6) {
                        problemSix_answerSix.setBackgroundResource(R.drawable.common_recommend_question_btn_on);
                    }

                    // All six share the page index as their tag, like the smaller layouts.
                    problemSix_answerOne.setTag(Integer.valueOf(arg1));
                    problemSix_answerTwo.setTag(Integer.valueOf(arg1));
                    problemSix_answerThree.setTag(Integer.valueOf(arg1));
                    problemSix_answerFour.setTag(Integer.valueOf(arg1));
                    problemSix_answerFive.setTag(Integer.valueOf(arg1));
                    problemSix_answerSix.setTag(Integer.valueOf(arg1));
                    break;
            }
        } else {
            // Result page: only the test-result button is wired. onClick unboxes every tag to int
            // before switching on the id, so this button needs an Integer tag too, even though its
            // case never uses the index.
            TextView testResult = (TextView) view.findViewById(R.id.tv_testResult);
            testResult.setOnClickListener(this);
            testResult.setTag(Integer.valueOf(arg1));
        }
        return view;
    }

    @Override
    //    判断是否是由对象生成一个页面
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Identity comparison works because instantiateItem hands back the page View itself as the
        // key object.
        return arg0 == arg1;
    }


    /**
     * -2 is PagerAdapter.POSITION_NONE. Returning it for every object means each refresh destroys
     * and re-instantiates every live page, not just the tapped one.
     */
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are always re-created on refresh
        return -2;
    }

    /**
     * Builds a fresh QuestionAnswer per question, in question order, copying assessID, choiceNo
     * and score as they stand at call time. Questions never tapped are copied with whatever
     * choiceNo they already hold. The list and curNum on the shared assessPut are replaced on each
     * call; for example, 8 questions give a list of 8 and curNum 8, however many were answered.
     */
    public JobAssessPut buildAssessPut() {
        ArrayList<QuestionAnswer> list = new ArrayList<QuestionAnswer>();
        for (int i = 0; i < questions.size(); i++) {
            QuestionAnswer answer = new QuestionAnswer();
            answer.setAssessID(questions.get(i).getAssessID());
            answer.setChoiceNo(questions.get(i).getChoiceNo());
            answer.setScore(questions.get(i).getScore());
            list.add(answer);
        }
        assessPut.setAssessPutList(list);
        assessPut.setCurNum(list.size());

        return assessPut;
    }

    @Override
    public void onClick(View arg0) {
    	// Handles taps from every button bound above. Answer ids set the tapped number as choiceNo
    	// on the tagged question, show a toast with the answer text and refresh the pager. The
    	// result id hands the collected answers to AssessResultActivity.
    	Logger.info("logName", "((Integer) arg0.getTag())" + arg0.getTag());
        // Page index set by instantiateItem(View, int); every answer on a page carries the same tag.
        int postion = (int) arg0.getTag();
        // Because ids are grouped by answer count, the case gives the choice number and the tag
        // gives the question. For example, tapping tv_problemFour_answerThree on page 2 calls
        // questions.get(2).setChoiceNo(3).
        switch (arg0.getId()) {
            case R.id.tv_problemTwo_answerOne:
                TextView answerOne2 = (TextView) arg0;
                // Setting choiceNo replaces any earlier choice, so each question holds at most one
                // answer, and tapping another button simply moves it.
                questions.get(postion).setChoiceNo(1);
                Toast.makeText(context, "您点击了-- " + answerOne2.getText().toString(), Toast.LENGTH_SHORT).show();
                // Only choiceNo changes in this handler. Backgrounds are set only in instantiateItem(View, int),
                // so the highlight updates when the page is bound again.
                notifyDataSetChanged();
                break;
            case R.id.tv_problemTwo_answerTwo:
                TextView answerTwo2 = (TextView) arg0;
                questions.get(postion).setChoiceNo(2);
                Toast.makeText(context, "您点击了-- " + answerTwo2.getText().toString(), Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
                break;
            case R.id.tv_problemThree_answerOne:
                TextView answerOne3 = (TextView) arg0;
                questions.get(postion).setChoiceNo(1);
                Toast.makeText(context, "您点击了-- " + answerOne3.getText().toString(), Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
                break;
            case R.id.tv_problemThree_answerTwo:
                TextView answerTwo3 = (TextView) arg0;
                questions.get(postion).setChoiceNo(2);
                Toast.makeText(context, "您点击了-- " + answerTwo3.getText().toString(), Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
                break;
            case R.id.tv_problemThree_answerThree:
                TextView answerThree3 = (TextView) arg0;
                questions.get(postion).setChoiceNo(3);
                Toast.makeText(context, "您点击了-- " + answerThree3.getText().toString(), Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
                break;
            case R.id.tv_problemFour_answerOne:
                TextView answerOne4 = (TextView) arg0;
                questions.get(postion).setChoiceNo(1);
                Toast.makeText(context, "您点击了-- " + answerOne4.getText().toString(), Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
                break;
            case R.id.tv_problemFour_answerTwo:
                TextView answerTwo4 = (TextView) arg0;
                questions.get(postion).setChoiceNo(2);
                Toast.makeText(context, "您点击了-- " + answerTwo4.getText().toString(), Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
                break;
            case R.id.tv_problemFour_answerThree:
                TextView answerThree4 = (TextView) arg0;
                questions.get(postion).setChoiceNo(3);
                Toast.makeText(context, "您点击了-- " + answerThree4.getText().toString(), Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
                break;
            case R.id.tv_problemFour_answerFour:
                TextView answerFour4 = (TextView) arg0;
                questions.get(postion).setChoiceNo(4);
                Toast.makeText(context, "您点击了-- " + answerFour4.getText().toString(), Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
                break;
            case R.id.tv_problemFive_answerOne:
                TextView answerOne5 = (TextView) arg0;
                questions.get(postion).setChoiceNo(1);
                Toast.makeText(context, "您点击了-- " + answerOne5.getText().toString(), Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
                break;
            case R.id.tv_problemFive_answerTwo:
                TextView answerTwo5 = (TextView) arg0;
                questions.get(postion).setChoiceNo(2);
                Toast.makeText(context, "您点击了-- " + answerTwo5.getText().toString(), Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
                break;
            case R.id.tv_problemFive_answerThree:
                TextView answerThree5 = (TextView) arg0;
                questions.get(postion).setChoiceNo(3);
                Toast.makeText(context, "您点击了-- " + answerThree5.getText().toString(), Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
                break;
            case R.id.tv_problemFive_answerFour:
                TextView answerFour5 = (TextView) arg0;
                questions.get(postion).setChoiceNo(4);
                Toast.makeText(context, "您点击了-- " + answerFour5.getText().toString(), Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
                break;
            case R.id.tv_problemFive_answerFive:
                TextView answerFive5 = (TextView) arg0;
                questions.get(postion).setChoiceNo(5);
                Toast.makeText(context, "您点击了-- " + answerFive5.getText().toString(), Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
                break;
            // The six-answer ids map to choiceNo 1 to 6 in the same order as the buttons were
            // filled.
            case R.id.tv_problemSix_answerOne:
                TextView answerOne6 = (TextView) arg0;
                questions.get(postion).setChoiceNo(1);
                Toast.makeText(context, "您点击了-- " + answerOne6.getText().toString(), Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
                break;
            case R.id.tv_problemSix_answerTwo:
                TextView answerTwo6 = (TextView) arg0;
                questions.get(postion).setChoiceNo(2);
                Toast.makeText(context, "您点击了-- " + answerTwo6.getText().toString(), Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
                break;
            case R.id.tv_problemSix_answerThree:
                TextView answerThree6 = (TextView) arg0;
                questions.get(postion).setChoiceNo(3);
                Toast.makeText(context, "您点击了-- " + answerThree6.getText().toString(), Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
                break;
            case R.id.tv_problemSix_answerFour:
                TextView answerFour6 = (TextView) arg0;
                questions.get(postion).setChoiceNo(4);
                Toast.makeText(context, "您点击了-- " + answerFour6.getText().toString(), Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
                break;
            case R.id.tv_problemSix_answerFive:
                TextView answerFive6 = (TextView) arg0;
                questions.get(postion).setChoiceNo(5);
                Logger.info("logName","get(pos).5"+String.valueOf(questions.get(postion)));
                Toast.makeText(context, "您点击了-- " + answerFive6.getText().toString(), Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
                break;
            case R.id.tv_problemSix_answerSix:
                TextView answerSix6 = (TextView) arg0;
                questions.get(postion).setChoiceNo(6);
                Toast.makeText(context, "您点击了-- " + answerSix6.getText().toString(), Toast.LENGTH_SHORT).show();
                notifyDataSetChanged();
                break;
            // buildAssessPut runs here, at tap time, so the extra reflects every choice made so
            // far.
            case R.id.tv_testResult:
                Intent intent = new Intent();
                intent.setClass(context, AssessResultActivity.class);
                // The JobAssessPut and JobPosition objects go into the Intent as extras, so their
                // types must be ones putExtra accepts, such as Serializable or Parcelable.
                intent.putExtra("JobAssessPut", buildAssessPut());
                intent.putExtra("jobUrl", jobUrl);
                intent.putExtra("CurrentCorpDutyName",corpDutyName);
                intent.putExtra("position",position);
                Logger.info("logName","tv_testResult"+position);
                // Starts the result screen first, then asks ActivityStack to finish the hosting
                // activity, which is reached by casting context.
                context.startActivity(intent);
                ActivityStack.getInstance().finishActivity((Activity)context);
                break;
        }
    }

}
