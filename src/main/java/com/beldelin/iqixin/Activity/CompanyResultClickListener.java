/*
 * Opens CompanyRecordActivity for a tapped company search result. It passes the result's corp id,
 * a display name and a portrait file id as intent extras, all read from the owning activity's
 * corpInfos list.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beldelin.iqixin.utils.StringUtils;

class CompanyResultClickListener implements AdapterView.OnItemClickListener {
    final SearchCompanyResultActivity resultActivity;

    CompanyResultClickListener(SearchCompanyResultActivity searchCompanyResultActivity) {
        this.resultActivity = searchCompanyResultActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // List positions are one ahead of corpInfos indexes, so position 1 reads corpInfos element
        // 0.
        int pos = position - 1;

        Intent intent = new Intent();
        intent.setClass(resultActivity, CompanyRecordActivity.class);
        intent.putExtra("CurrentCorpCorpid",
                resultActivity.corpInfos.get(pos).getCorpid());
        // A non-blank nickname is sent, and otherwise the full name fills the same extra, so the
        // record screen receives one name either way.
        if (!StringUtils.isBlank(resultActivity.corpInfos.get(pos)
                .getNickName())) {
            intent.putExtra("CurrentCorpNickName",
                    resultActivity.corpInfos.get(pos).getNickName());
        } else {
            intent.putExtra("CurrentCorpNickName",
                    resultActivity.corpInfos.get(pos).getFullName());
        }

        intent.putExtra("CurrentCorpHeadpictureFid",
                resultActivity.corpInfos.get(pos)
                        .getPortraitFID());
        resultActivity.startActivity(intent);
    }
}
