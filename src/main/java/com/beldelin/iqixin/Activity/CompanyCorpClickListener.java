/*
 * Opens the company record screen for a company tapped in the recommended list, sending its id,
 * display name and portrait file id.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beldelin.iqixin.utils.StringUtils;

    class CompanyCorpClickListener implements AdapterView.OnItemClickListener {
        final CompanyActivity activity;

        CompanyCorpClickListener(CompanyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                long arg3) {
            Intent intent = new Intent();
            intent.setClass(activity, CompanyRecordActivity.class);
            // The tapped position is used as the index into recommendCorps directly, with no
            // offset.
            intent.putExtra("CurrentCorpCorpid", activity.recommendCorps.get(arg2)
                    .getCorpid());
            // The nick name is preferred. When StringUtils reports it empty, the full name is sent
            // under the same key instead.
            if (!StringUtils.isEmpty(activity.recommendCorps.get(arg2).getNickName()))
                intent.putExtra("CurrentCorpNickName", activity.recommendCorps.get(arg2)
                        .getNickName());
            else
                intent.putExtra("CurrentCorpNickName", activity.recommendCorps.get(arg2)
                        .getFullName());
            intent.putExtra("CurrentCorpHeadpictureFid", activity.recommendCorps
                    .get(arg2).getPortraitFID());
            activity.startActivity(intent);
        }
    }
