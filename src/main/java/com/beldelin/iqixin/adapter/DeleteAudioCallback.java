/*
 * Shows whether the audio delete issued by DeleteAudioClick succeeded, using the context of that
 * click handler's adapter.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class DeleteAudioCallback implements BeldeLinService.GetDataCallback {

	final DeleteAudioClick owner;

	DeleteAudioCallback(DeleteAudioClick deleteAudioClick) {
		owner = deleteAudioClick;
	}

	@Override
	public void onDataLoaded(int id, String jsonStr, int pageIndex) {
		// Success requires a non-negative id and a non-empty response; otherwise the failure
		// message appears.
		if (id >= 0 && !StringUtils.isEmpty(jsonStr)) {
			Toast.makeText(owner.adapter.context, "刪除音频成功", 2000).show();
		} else {
			Toast.makeText(owner.adapter.context, "刪除音频失败", 2000).show();
		}

	}

}
