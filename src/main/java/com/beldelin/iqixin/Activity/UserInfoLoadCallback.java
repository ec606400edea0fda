/*
 * Loads the user's profile reply into BasicInfoActivity. The JSON becomes activity.userInfo and
 * the form is filled from it. When the residence is blank, a LocationHelper is started whose
 * ResidenceCallback writes the found place into the form. The location lookup is skipped for one
 * specific CPU model string.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.UserInfo;
import com.beldelin.iqixin.location.LocationHelper;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

class UserInfoLoadCallback implements BeldeLinService.GetDataCallback {
    final BasicInfoActivity activity;

    UserInfoLoadCallback(BasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(int resultCode, String response, int errorCode) {
        if (resultCode >= 0 && !StringUtils.isBlank(response)) {
            activity.userInfo = JSON.parseObject(response.toString(), UserInfo.class);
            Logger.info("BELDELIN", "BasicInfoActivity 得到的Json为：" + response);
            // parseObject can yield null, for example for a body that is the JSON literal null,
            // and that case only logs.
            if (activity.userInfo != null) {
                activity.fillForm(activity.userInfo);
                String cpuModel = AppUtils.readCpuModel();
                // This is an exact string match, so any other model text, including a different
                // revision, goes on to the residence check.
                if (cpuModel.equals("ARMv7 Processor rev 1 (v7l)")) {
                    Logger.info("BELDELIN", "基本信息不进行定位");
                } else if (StringUtils.isBlank(activity.userInfo.getResidence())) {
                    activity.userInfoHolder = new LocationHelper(activity);
                    activity.userInfoHolder.setCallback(new ResidenceCallback(this));
                }
            } else {
                Logger.info("BELDELIN", "PersonalActivity获取数据失败");
            }
        }
    }
}
