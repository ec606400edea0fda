/*
 * Reports with a toast whether a suggestion was submitted. A negative error code or an empty reply
 * counts as failure; anything else counts as success.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class SendInfoSuggestCallback implements BeldeLinService.GetDataCallback {
        final SendInfoActivity activity;

        SendInfoSuggestCallback(SendInfoActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDataLoaded(int errorCode, String result, int flag) {
            // Both conditions are checked, so error code 0 with empty text is still reported as a
            // failure.
            if(errorCode < 0 || StringUtils.isEmpty(result)) {
                Toast.makeText(activity.getApplicationContext(), "提交建议失败", 2000).show();
            } else {
                Toast.makeText(activity.getApplicationContext(), "提交建议成功", 2000).show();
            }
        }
    }
