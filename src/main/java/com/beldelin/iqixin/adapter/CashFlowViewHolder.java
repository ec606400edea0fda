/*
 * Caches the operation-time and operation-detail text views of one wallet row, found by id once so
 * the adapter need not search again.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

class CashFlowViewHolder extends BaseViewHolder {
    TextView timeView;
    TextView detailView;
	
	public CashFlowViewHolder(CashFlowAdapter adapter, View convertView) {
		super(adapter, convertView);
		timeView = (TextView) convertView.findViewById(R.id.txtv_OperateTime);
		detailView = (TextView) convertView.findViewById(R.id.txtv_OperateDetail);
	}
}
