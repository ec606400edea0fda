/*
 * Shows the result of a collect request sent by CollectClickListener as a toast, reaching the
 * context through that listener's adapter.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class CollectCallback implements BeldeLinService.GetDataCallback {

	final CollectClickListener owner;

	CollectCallback(CollectClickListener companyAudioAdapter) {
		owner = companyAudioAdapter;
	}

	@Override
	public void onDataLoaded(int id, String jsonStr, int pageIndex) {
		// Success needs both a non-negative id and a non-empty response body; anything else shows
		// the failure message.
		if (id >= 0 && !StringUtils.isEmpty(jsonStr)) {
			Toast.makeText(owner.owner.context, "转藏成功", 2000).show();
		} else {
			Toast.makeText(owner.owner.context, "转藏失败", 2000).show();
		}

	}

}
