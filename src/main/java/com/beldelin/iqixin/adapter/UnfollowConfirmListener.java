/*
 * Handles the confirm button of the unfollow dialog. It dismisses the dialog and sends task
 * 1002133 with the company id, and UnfollowCallback applies the result.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.bean.CorpInfo;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.service.BeldeLinService;

import java.util.HashMap;
import java.util.Map;

class UnfollowConfirmListener implements View.OnClickListener {

    private final CustomDialog dialog;
    private final CorpInfo corp;
    final CompanyListAdapter adapter;

    UnfollowConfirmListener(CompanyListAdapter adapter, CustomDialog dialog, CorpInfo corp) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.corp = corp;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();

        Map<String,Object> params = new HashMap<>();
        params.put("CorpId", corp.getCorpid());
        // AppUIid is the hash code of the current time in milliseconds, written as a decimal
        // string, so its int value changes from call to call.
        params.put("AppUIid", String.valueOf(System.currentTimeMillis()).hashCode());
        BeldeLinService.getData(new Task(1002133, params), new UnfollowCallback(this, corp));
    }
}
