/*
 * Adds a loaded page of company comments to the record preview screen. On a non-negative code with
 * a non-empty body it parses the body as a map, turns its UCCmtList entry into UserComment items,
 * appends them to the activity's list, redraws the adapter, shows the TotalNum count in the
 * view-all text and scrolls back to the top.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.UserComment;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

class RecordCommentsCallback implements BeldeLinService.GetDataCallback {
    final RecordPreviewActivity activity;

    RecordCommentsCallback(RecordPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(int code, String value, int cfmtype) {
        if ((code >= 0) && (!StringUtils.isEmpty(value))) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map = JSON.parseObject(value,
                    new RecordCommentTypeReference(this));
            if (map.get("UCCmtList") != null) {
                List<UserComment> items = JSON.parseArray(map.get("UCCmtList")
                                .toString(),
                        UserComment.class);
                // Items are appended rather than replaced, so each load adds to what earlier loads
                // put in the list.
                activity.companyCommentItems.addAll(items);
                activity.companyCommentAdapter.notifyDataSetChanged();
                // TotalNum must be present whenever UCCmtList is; a total of 12, for example,
                // shows as 查看所有评论(12).
                activity.viewAllCommentText.setText("查看所有评论(" + map.get("TotalNum").toString() + ")");
                activity.scrollView.scrollTo(0, 0);
            }

        } else {
            Logger.info("APPLOG",
                    "RecordPreviewActivity的TASK_JNI_GET_UC_CMTLIST获取数据为空");
        }
    }
}
