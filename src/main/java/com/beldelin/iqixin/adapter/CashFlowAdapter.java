/*
 * Shows a list of CashFlow records in mywallet_lsv_item rows, each wrapped in a
 * CashFlowViewHolder. The three overrides supply AbstractListAdapter with the row layout, the
 * holder and the binding step.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.view.View;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.CashFlow;

import java.util.List;

public class CashFlowAdapter extends AbstractListAdapter<CashFlow> {

	public CashFlowAdapter(Context context, List<CashFlow> list) {
		super(context, list);
	}

	@Override
	protected int getItemLayout(int position) {
		return R.layout.mywallet_lsv_item;
	}

	@Override
	protected BaseViewHolder createViewHolder(int position, View convertView) {
		return new CashFlowViewHolder(this, convertView);
	}

	@Override
	protected void bindViewHolder(BaseViewHolder baseHolder, CashFlow item,
			int position) {
	}
}
