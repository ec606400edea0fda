/*
 * Handles the job-assessment question reply for BefitActivity1. The body is parsed into a map and
 * its JobAssessList entries are appended to activity.questions. Each question then gets its option
 * texts collected into a list, and the pager is built with its views, indicators and adapter. A
 * CurNum of zero or less shows a toast instead, parse errors are printed and swallowed, and the
 * loading indicator is hidden after every reply.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.adapter.AssessPagerAdapter;
import com.beldelin.iqixin.bean.JobQuestion;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class JobQuestionLoadCallback implements BeldeLinService.GetDataCallback {
    final BefitActivity1 activity;

    JobQuestionLoadCallback(BefitActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(int resultCode, String response, int errorCode) {
        Logger.info("logName", "list.question" + "(status >= 0)" + (resultCode >= 0) + "(!StringUtils.isBlank(json))" + !StringUtils.isBlank(response) + "  b  " + response);
        if (resultCode >= 0 && !StringUtils.isBlank(response)) {
            try {
                Map map = JSON.parseObject(response, new JobQuestionTypeRef(this));

                // CurNum is read through toString and Integer.valueOf, so both a number and a
                // numeric string are accepted. A non-numeric value throws into the catch below.
                if (map.get("CurNum") != null && (Integer.valueOf(map.get("CurNum").toString()).intValue() > 0)) {

                    activity.questions.addAll(JSON.parseArray(map.get("JobAssessList").toString(), JobQuestion.class));
                    // The loop walks the whole list, including questions added by earlier replies,
                    // so their answer lists are rebuilt too.
                    for (int i = 0; i < activity.questions.size(); i++) {
                        Logger.info("logName", "list.size" + activity.questions.size());

                        ArrayList<String> temp = new ArrayList<String>();
                        // Option texts are taken in order up to getOptionNum, capped at six
                        // because only option1 to option6 exist. For example, OptionNum 3 gives
                        // [option1, option2, option3], and OptionNum 8 still gives six entries.
                        for (int j = 0; j < activity.questions.get(i).getOptionNum(); j++) {

                            if (j == 0) {
                                temp.add(activity.questions.get(i).getOption1());
                            } else if (j == 1) {
                                temp.add(activity.questions.get(i).getOption2());
                            } else if (j == 2) {
                                temp.add(activity.questions.get(i).getOption3());
                            } else if (j == 3) {
                                temp.add(activity.questions.get(i).getOption4());
                            } else if (j == 4) {
                                temp.add(activity.questions.get(i).getOption5());
                            } else if (j == 5) {
                                temp.add(activity.questions.get(i).getOption6());
                            }
                        }
                        activity.questions.get(i).setArrayAnswer(temp);
                    }

                    activity.nextButton.setVisibility(View.VISIBLE);

                    // Views and indicators are built before the adapter, which is handed
                    // pageViews. setupViewPager runs last, after the adapter has its corp and duty
                    // IDs.
                    activity.buildQuestionViews(activity.questions);
                    activity.addPageIndicators();
                    activity.pagerAdapter = new AssessPagerAdapter(activity.pageViews, activity.questions, activity, activity.dutyName, activity.jobUrl, activity.jobPosition);

                    activity.pagerAdapter.buildAssessPut().setCorpID(activity.corpId);
                    activity.pagerAdapter.buildAssessPut().setDutyID(activity.dutyId);
                    activity.setupViewPager();


                } else {
                    Toast.makeText(activity, "该职位暂时没有适合的评估题目，请查看其他职位", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();

            }

        }
        activity.titleBar.setLoadingVisibility(View.GONE);
    }
}
