/*
 * Applies the result of loading personal info. A non-negative code with a non-empty body is parsed
 * as JSON into UserInfo, stored on the activity and shown. If the user has a residence and the CPU
 * model string differs from one specific value, a LocationHelper is created, and its
 * LocationCallback writes the located name into the activity's location text.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.UserInfo;
import com.beldelin.iqixin.location.LocationHelper;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

class PersonalInfoLoadCallback implements BeldeLinService.GetDataCallback {
    final PersonalInfoActivity activity;

    PersonalInfoLoadCallback(
            PersonalInfoActivity personalInfoActivity) {
        activity = personalInfoActivity;
    }

    @Override
    public void onDataLoaded(int code, String value, int cfmtype) {
        if ((code >= 0) && (!StringUtils.isEmpty(value))) {
            // The parsed result replaces the activity's userInfo even when it is null, so a body
            // that parses to null leaves the field null and reaches the failure log below.
            activity.userInfo = ((UserInfo) JSON.parseObject(value.toString(), UserInfo.class));
            if (activity.userInfo != null) {
                activity.showUserInfo(activity.userInfo);
                if (AppUtils.readCpuModel().equals("ARMv7 Processor rev 1 (v7l)")) {
                    Logger.info("APPLOG", "个人信息不进行定位");
                } else if (!StringUtils.isEmpty(activity.userInfo.getResidence())) {
                    activity.helper = new LocationHelper(activity);
                    activity.helper.setCallback(new LocationCallback(this));
                }
            } else {
                Logger.info("APPLOG", "PersonalActivity获取数据失败");
            }
        }
    }
}
