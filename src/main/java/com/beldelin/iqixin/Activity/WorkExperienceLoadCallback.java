/*
 * Fills WorkExperienceActivity with a stored work record. The reply is parsed into a map through
 * WorkExperienceTypeRef, and a present, non-empty JobRecList supplies the record that replaces
 * activity.workExperience and is passed to fillFields. A negative code, an empty reply, a missing
 * key or an empty list leaves the current record as it was, and parse errors are only logged.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.EducationBackground;
import com.beldelin.iqixin.bean.WorkExperience;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.List;
import java.util.Map;

class WorkExperienceLoadCallback implements BeldeLinService.GetDataCallback {
  final WorkExperienceActivity activity;

  WorkExperienceLoadCallback(WorkExperienceActivity activity) {
    this.activity = activity;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void onDataLoaded(int resultCode, String jsonString, int flag) {
    if (resultCode >= 0 && !StringUtils.isEmpty(jsonString)) {
      try {
        Map jsonMap = JSON.parseObject(jsonString, new WorkExperienceTypeRef(this));
        // The list is parsed as WorkExperience records. When it is non-empty, its first
        // record is used as the WorkExperience.
        if (jsonMap.get("JobRecList") != null) {
          List recordList = JSON.parseArray(jsonMap.get("JobRecList").toString(), WorkExperience.class);
          if (recordList != null && recordList.size() > 0) {
            // The record is assigned before fillFields, so a later date confirm in
            // WorkExperienceDateCallback edits the loaded record.
            this.activity.workExperience = (WorkExperience) recordList.get(0);
            this.activity.fillFields(this.activity.workExperience);
          }
        }
      } catch (Exception e) {
        Logger.debug("BELDELIN", e.toString());
      }
    }

  }
}
