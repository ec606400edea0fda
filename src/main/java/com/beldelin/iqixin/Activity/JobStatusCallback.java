/*
 * Handles the server reply to a job-status change. On success it writes the new status into the
 * activity's user home record, redraws the profile and shows a success toast. Otherwise it shows a
 * failure toast.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;

class JobStatusCallback implements GetDataCallback
{
    final PersonalActivity activity;
    private final int jobStatus;

    JobStatusCallback(final PersonalActivity activity, final int jobStatus)
    {
        this.activity = activity;
        this.jobStatus = jobStatus;
    }

    @Override
    public void onDataLoaded(final int err, final String data, final int fromCache)
    {
        if ((err >= 0) && (!StringUtils.isEmpty(data)))
        {
            // userHome can be null, since UserHomeCallback only assigns it after a usable reply.
            // In that case only the toast appears.
            if (this.activity.userHome != null)
            {
                this.activity.userHome.setJobStatus(this.jobStatus);
                this.activity.refreshUserInfo(this.activity.userHome);
            }
            Toast.makeText(this.activity, "修改成功", 2000).show();
        }
        else
        {
            Toast.makeText(this.activity, "修改失败", 2000).show();
        }
    }
}
