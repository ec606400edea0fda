/*
 * Shows a short toast with the outcome of the request sent by ReportClickListener: the success
 * text when operateType is non-negative and the description non-empty, the failure text otherwise.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;

class ReportResultCallback implements GetDataCallback {

	final ReportClickListener clickListener;

	ReportResultCallback(ReportClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onDataLoaded(int operateType, String resultDesp, int resultCode) {
		if (operateType >= 0 && !StringUtils.isEmpty(resultDesp)) {
			Toast.makeText(clickListener.adapter.context, "转载成功", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(clickListener.adapter.context, "转载失败", Toast.LENGTH_SHORT).show();
		}
	}
}
