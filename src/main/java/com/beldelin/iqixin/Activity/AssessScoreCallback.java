/*
 * Reads an assessment score from the server response and makes one of four result layouts on
 * AssessResultActivity visible, chosen by the score's range. The score is stored on the activity
 * before a layout is chosen. The loading indicator is hidden on every path, including parse
 * failures.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.utils.Logger;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

class AssessScoreCallback implements BeldeLinService.GetDataCallback {
    final AssessResultActivity activity;

    AssessScoreCallback(AssessResultActivity activity1) {
        activity = activity1;
    }

    public void onDataLoaded(int i, String s, int j) {
        // 0 and 8 are the values of View.VISIBLE and View.GONE; both changes happen within this
        // one call.
        activity.titleBar.setLoadingVisibility(0);
        if (i >= 0 && !StringUtils.isBlank(s)) {
            try {
                HashMap hashmap = new HashMap();
                Map map = JSON.parseObject(s, new AssessScoreTypeReference(this));
                // Without a score entry no layout is shown and activity.score keeps its previous
                // value.
                if (map.get("score") != null) {
                    AssessResultActivity assessresultactivity = activity;
                    int k = Integer.valueOf(map.get("score").toString()).intValue();
                    assessresultactivity.score = k;
                    Logger.debug("logName", (new StringBuilder("score\uFF1A")).append(activity.score).toString());
                    // Buckets: 0 bad, 1–49 middle, 50–99 fine, exactly 100 excellent; e.g. 72
                    // shows fineLayout, while a negative value or one above 100 shows nothing.
                    if (activity.score == 0) {
                        activity.badLayout.setVisibility(View.VISIBLE);
                    } else if (activity.score < 50 && activity.score > 0) {
                        activity.middleLayout.setVisibility(View.VISIBLE);
                    } else if (activity.score >= 50 && activity.score < 100) {
                        activity.fineLayout.setVisibility(View.VISIBLE);
                    } else if (activity.score == 100) {
                        activity.excellentLayout.setVisibility(View.VISIBLE);
                    }
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        activity.titleBar.setLoadingVisibility(8);
    }
}
