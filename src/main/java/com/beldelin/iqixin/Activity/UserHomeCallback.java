/*
 * Receives the user's home data and logs the raw reply. A usable reply is parsed with fastjson
 * into a UserHome, stored on PersonalActivity, and used to redraw the profile.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.UserHome;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

class UserHomeCallback implements GetDataCallback
{
    final PersonalActivity activity;

    UserHomeCallback(final PersonalActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(final int err, final String data, final int fromCache)
    {
        // Logging happens before the error check, so failed and empty replies are logged too.
        Logger.info("BELDELIN", "TASK_JNI_GET_USER_MYHOME 第一个我的数据终于来了" + data);
        if ((err >= 0) && (!StringUtils.isEmpty(data)))
        {
            // userHome is replaced on every usable reply, and JobStatusCallback later edits this
            // same record. If parsing yields null, the profile is not redrawn.
            this.activity.userHome = JSON.parseObject(data, UserHome.class);
            if (this.activity.userHome != null)
            {
                this.activity.refreshUserInfo(this.activity.userHome);
            }
        }
    }
}
