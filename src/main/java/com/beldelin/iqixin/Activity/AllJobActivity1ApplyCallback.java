/*
 * Handles the server reply to a job application made from AllJobActivity1. On a non-negative code
 * with a non-empty body it parses the body, unchecks every job in the activity's list and redraws
 * it. Any other reply only shows a failure toast.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.Map;

class AllJobActivity1ApplyCallback implements BeldeLinService.GetDataCallback {

  final AllJobActivity1 activity;

  AllJobActivity1ApplyCallback(AllJobActivity1 activity) {
    this.activity = activity;
  }

  @Override
  public void onDataLoaded(int code, String data, int extra) {
    if (code >= 0 && !StringUtils.isEmpty(data)) {
      Map<String, Object> jsonMap = JSON.parseObject(data, new MapTypeReference(this));
      // Clearing each item's checked flag empties the multi-selection, so the next application
      // starts with no jobs ticked.
      for (int i = 0; i < activity.jobList.size(); i++) {
        activity.jobList.get(i).setIsChecked(false);
      }
      activity.jobAdapter.notifyDataSetChanged();
      Toast.makeText(activity.getApplicationContext(), "申请职位成功", 2000).show();
    } else {
      Toast.makeText(activity.getApplicationContext(), "申请职位失败", 2000).show();
    }
  }
}
