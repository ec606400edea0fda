/*
 * Applies a loaded project-experience list to the list screen. A non-negative code with a
 * non-empty body is parsed into a map, and its ProjList entry is parsed into ProjectExperience
 * items, which replace the activity's list contents before the adapter redraws. If ProjList is
 * absent or the call fails, the existing items stay and only the empty-state image is set from
 * their count. Exceptions are caught and logged.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.ProjectExperience;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.List;
import java.util.Map;

class ProjectListLoadCallback implements BeldeLinService.GetDataCallback {
    final ProjectExperienceListActivity activity;

    ProjectListLoadCallback(ProjectExperienceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(int code, String value, int cfmtype) {
        if ((code >= 0) && (!StringUtils.isEmpty(value))) {
            try {

                // ProjectMapTypeReference supplies the Map<String, Object> type, so ProjList stays
                // a nested JSON value that is turned back into text and parsed again below.
                Map<String, Object> map = JSON.parseObject(value,
                        new ProjectMapTypeReference(this));
                if (map.get("ProjList") != null) {
                    List<ProjectExperience> experiences = JSON.parseArray(map.get("ProjList").toString(),
                            ProjectExperience.class);
                    if (experiences != null) {

                        // Visibility follows the new list's size: three items hide the empty
                        // image, zero items show it.
                        activity.emptyImage.setVisibility(experiences.size() > 0 ? View.GONE : View.VISIBLE);

                        // The list is cleared and refilled in place rather than replaced, so the
                        // adapter keeps the same list object. An empty ProjList clears the old
                        // items and shows the empty image.
                        activity.experiences.removeAll(activity.experiences);
                        activity.experiences.addAll(experiences);
                        activity.adapter.notifyDataSetChanged();

                    }
                } else {
                    // Without ProjList the list is not touched, so the image reflects whatever
                    // earlier loads left in it.
                    if (activity.experiences.size() > 0) {
                        activity.emptyImage.setVisibility(View.GONE);
                    } else {
                        activity.emptyImage.setVisibility(View.VISIBLE);
                    }
                    Logger.info("APPLOG", "ProjList为空");
                }

            } catch (Exception e) {
                Logger.debug("APPLOG", e.toString());
                e.printStackTrace();
            }

        } else {
            if (activity.experiences.size() > 0) {
                activity.emptyImage.setVisibility(View.GONE);
            } else {
                activity.emptyImage.setVisibility(View.VISIBLE);
            }
        }
    }
}
