/*
 * Handles the response for a single education record. The parsed map is kept on the activity as
 * params, and the first EduBkList entry becomes activity.education and is displayed. Failed
 * requests, empty bodies, a missing key or an empty array leave the screen unchanged, and
 * exceptions are only logged.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.EducationBackground;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.List;

class EducationLoadCallback implements BeldeLinService.GetDataCallback {
    final EducationBackgroundActivity activity;
    EducationLoadCallback(EducationBackgroundActivity educationBackgroundActivity) {
        activity = educationBackgroundActivity;
    }

    @Override
    public void onDataLoaded(int taskType, String result, int errorCode) {
        if (taskType >= 0 && !StringUtils.isEmpty(result)){
            try {
                // Assigned before the key check, so params holds the latest parsed response even
                // when it has no EduBkList.
                activity.params = JSON.parseObject(result, new EducationMapTypeRef(this));

                if (activity.params.get("EduBkList") != null){
                    List<EducationBackground> educationBackgrounds = JSON.parseArray(activity.params.get("EduBkList").toString(), EducationBackground.class);

                    //赋值
                    if (educationBackgrounds != null && educationBackgrounds.size() > 0){
                        // Only index 0 is used, and any further entries are ignored.
                        activity.education = educationBackgrounds.get(0);
                        activity.showEducation(activity.education);
                    }
                }
                else{
                    Logger.info("BELDELIN", "EduBkList为空");
                }
            }
            catch (Exception ex){
                Logger.error("BELDELIN", ex.toString());
            }
        }
    }
}
