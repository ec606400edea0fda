/*
 * Loads the user's work experience list into WorkExperienceListActivity. The reply's JobRecList
 * array replaces the activity's workExperiences and the adapter is redrawn. Failed, empty or
 * listless replies keep whatever rows are already there and only decide whether the empty image
 * shows. Parse errors are logged and leave the screen unchanged.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.WorkExperience;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.List;
import java.util.Map;

/**
 * 工作经历列表回调.
 *
 */
class WorkExperienceListCallback implements BeldeLinService.GetDataCallback {

    final WorkExperienceListActivity activity;

    WorkExperienceListCallback(WorkExperienceListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onDataLoaded(int code, String data, int error) {
        if (code < 0 || StringUtils.isEmpty(data)) {
            // The empty image tracks the rows already shown, so a failed reload after a good one
            // keeps the list visible.
            if (activity.workExperiences.size() > 0) {
                activity.emptyImageView.setVisibility(View.GONE);
            } else {
                activity.emptyImageView.setVisibility(View.VISIBLE);
            }
            return;
        }
        try {
            Map<String, Object> jsonMap = JSON.parseObject(data, new WorkExperienceListTypeRef(this));
            if (jsonMap.get("JobRecList") != null) {
                List<WorkExperience> workExperiences = JSON.parseArray(jsonMap.get("JobRecList").toString(), WorkExperience.class);
                // Only a non-empty array replaces the rows; an empty JobRecList keeps the previous
                // entries, so a list that became empty on the server is not cleared here.
                if (workExperiences != null && workExperiences.size() > 0) {
                    activity.emptyImageView.setVisibility(View.GONE);
                    // Removing and re-adding in place keeps the same list object the adapter
                    // already holds, and notifyDataSetChanged then redraws from it.
                    activity.workExperiences.removeAll(activity.workExperiences);
                    activity.workExperiences.addAll(workExperiences);
                    activity.adapter.notifyDataSetChanged();
                } else if (activity.workExperiences.size() > 0) {
                    activity.emptyImageView.setVisibility(View.GONE);
                } else {
                    activity.emptyImageView.setVisibility(View.VISIBLE);
                }
            } else {
                if (activity.workExperiences.size() > 0) {
                    activity.emptyImageView.setVisibility(View.GONE);
                } else {
                    activity.emptyImageView.setVisibility(View.VISIBLE);
                }
                Logger.info("BELDELIN", "JobRecList为空");
            }
        } catch (Exception e) {
            Logger.debug("BELDELIN", e.toString());
            e.printStackTrace();
        }

    }
}
