/*
 * Handles the education list response. It parses the JSON into a map, reads the EduBkList array
 * into EducationBackground objects, replaces the activity's educations with them and refreshes the
 * adapter. After each outcome, the empty-state image is set from whether the list holds entries.
 * Parse errors are logged and leave the list as it was.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.EducationBackground;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.List;
import java.util.Map;

class EducationListLoadCallback implements BeldeLinService.GetDataCallback {
    final EducationBackgroundListActivity activity;
    EducationListLoadCallback(EducationBackgroundListActivity educationBackgroundListActivity) {
        activity = educationBackgroundListActivity;
    }

    @Override
    public void onDataLoaded(int taskType, String result, int errorCode) {
        // A negative task type or an empty body falls through to the else branch. That branch only
        // syncs the empty image with the current list.
        if (taskType >= 0 && !StringUtils.isEmpty(result)) {

            try {
                Map<String, Object> params = JSON.parseObject(result, new EducationListMapTypeRef(this));

                if (params.get("EduBkList") != null) {

                    // The array is turned back into text with toString and parsed again to get
                    // typed beans.
                    List<EducationBackground> educationBackgroundList = JSON.parseArray(params.get("EduBkList").toString(), EducationBackground.class);

                    //赋值
                    if (educationBackgroundList != null) {
                        activity.emptyImage.setVisibility(educationBackgroundList.size() > 0 ? View.GONE : View.VISIBLE);
                        // removeAll with the list itself clears it, so the response replaces the
                        // entries rather than appending. An empty EduBkList therefore clears
                        // everything and shows the empty image.
                        activity.educations.removeAll(activity.educations);
                        activity.educations.addAll(educationBackgroundList);

                        //刷新
                        activity.adapter.notifyDataSetChanged();
                    }
                } else {
                    // Without an EduBkList key the existing entries are kept, and the image is
                    // chosen from their count.
                    if (activity.educations.size() > 0){
                        activity.emptyImage.setVisibility(View.GONE);
                    }
                    else{
                        activity.emptyImage.setVisibility(View.VISIBLE);
                    }
                    Logger.info("BELDELIN", "EduBkList为空");
                }
            } catch (Exception ex) {
                Logger.error("BELDELIN", ex.toString());
                ex.printStackTrace();
            }
        } else {

            if (activity.educations.size() > 0){
                activity.emptyImage.setVisibility(View.GONE);
            }
            else{
                activity.emptyImage.setVisibility(View.VISIBLE);
            }
        }
    }
}
