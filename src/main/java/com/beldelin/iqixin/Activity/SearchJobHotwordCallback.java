/*
 * Fills SearchJobActivity's hot-word area from the service's hot-word reply. History entries
 * parsed from JobHotwordList are added to historyList. hotWordLayout is then emptied and refilled
 * with one styled AutoNewLineTextView per historyList entry, each using the activity as its click
 * listener. A failed request, a missing or non-positive CurNum, or a parse error leaves the layout
 * unchanged.
 */
package com.beldelin.iqixin.Activity;

import android.view.Gravity;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.R;
import com.beldelin.iqixin.bean.History;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.AutoNewLineTextView;

import java.util.HashMap;
import java.util.Map;

// 收到回调消息
class SearchJobHotwordCallback implements BeldeLinService.GetDataCallback {
    final SearchJobActivity activity;
    private final boolean isReset;
    private final int pageIndex;

    SearchJobHotwordCallback(SearchJobActivity activity, boolean isReset, int pageIndex) {
        this.activity = activity;
        this.isReset = isReset;
        this.pageIndex = pageIndex;
    }


    @Override
    public void onDataLoaded(int taskType, String json, int dataref) {

        Logger.info(
                "logName",
                "1.(status >= 0)" + (taskType >= 0)
                        + "(!StringUtils.isBlank(json))"
                        + (!StringUtils.isBlank(json)) + "   "
                        + json);
        if (taskType >= 0 && !StringUtils.isBlank(json)) {
            try {
                Map<String, Object> hotmap = new HashMap<String, Object>();
                hotmap = JSON.parseObject(
                        json,
                        new SearchJobHotwordTypeRef(
                                this));

                Logger.info("BELDELIN",
                        "TASK_JNI_GET_USER_SEARCHJOBHOTWORDLIST:hotmap==>"
                                + JSON.toJSONString(hotmap));

                // An empty reply falls into this empty branch, so the hot words already shown stay
                // on screen.
                if ((hotmap.get("CurNum") == null)
                        || (Integer.valueOf(hotmap.get("CurNum")
                        .toString()) <= 0)) {

                } else {
                    // Reset clears historyList only. hotWordLayout is rebuilt from it below.
                    if (isReset) {
                        activity.historyList
                                .removeAll(activity.historyList);
                    }

                    activity.historyList.addAll(JSON.parseArray(
                            hotmap.get("JobHotwordList").toString(),
                            History.class));
                    Logger.info(
                            "BELDELIN",
                            "hotList====>"
                                    + JSON.toJSONString(activity.historyList));
                    // Views are removed before rebuilding so each entry appears once, including
                    // entries kept from earlier replies when isReset is false.
                    activity.hotWordLayout.removeAllViews();
                    for (int i = 0; i < activity.historyList
                            .size(); i++) {
                        AutoNewLineTextView textView = new AutoNewLineTextView(
                                activity);
                        // The tag is the entry's index in historyList, so the third word gets tag
                        // 2, which pairs the view with historyList element 2.
                        textView.setTag(Integer.valueOf(i));
                        textView.setBackgroundResource(R.drawable.common_txtv_newline_selector1);
                        textView.setTextColor(R.drawable.search_jobinfo_dis_selector2);
                        // The text colours come from a state list that the activity builds from
                        // two colour resources.
                        textView.setTextColor(activity.createColorStateList(
                                activity.getResources().getColor(
                                        R.color.jobinfo_jobname_black),
                                activity.getResources()
                                        .getColor(
                                                R.color.common_orange_Text)));
                        textView.setonTextViewClickListener(activity);
                        textView.setGravity(Gravity.CENTER);
                        // Padding is in pixels: 30 on the left and right, 15 on the top and
                        // bottom.
                        textView.setPadding(30, 15, 30, 15);
                        // The view's id comes from its own hashCode rather than from a resource
                        // id.
                        textView.setId(textView.hashCode());
                        textView.setText(activity.historyList.get(i)
                                .getKeyWord());
                        // This gravity replaces the CENTER set above, so the text is centred
                        // horizontally only.
                        textView.setGravity(Gravity.CENTER_HORIZONTAL);

                        activity.hotWordLayout.addView(textView);
                    }

                }

            } catch (Exception e) {
                // Errors are only printed. If parsing failed after a reset, historyList may
                // already be empty while the old views remain.
                e.printStackTrace();
            }

        }

    }


}
