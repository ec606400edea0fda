/*
 * Opens the company record screen for a company tapped in the companies list, sending its id,
 * display name and portrait file id.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beldelin.iqixin.utils.StringUtils;

    class CompanyRecommendClickListener implements AdapterView.OnItemClickListener {
        final CompanyActivity activity;

        CompanyRecommendClickListener(CompanyActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            // The list position is two ahead of the companies index, so position 2 reads item 0
            // and position 5 reads item 3.
            arg2 = arg2 - 2;
            Intent intent = new Intent();
            intent.setClass(activity, CompanyRecordActivity.class);
            intent.putExtra("CurrentCorpCorpid", activity.companies.get(arg2).getCorpid());
            // The nick name is preferred, and the full name is sent instead when it is empty.
            if (!StringUtils.isEmpty(activity.companies.get(arg2).getNickName()))
                intent.putExtra("CurrentCorpNickName", activity.companies.get(arg2).getNickName());
            else
                intent.putExtra("CurrentCorpNickName", activity.companies.get(arg2).getFullName());
            intent.putExtra("CurrentCorpHeadpictureFid", activity.companies.get(arg2).getPortraitFID());
            activity.startActivity(intent);
        }
    }
