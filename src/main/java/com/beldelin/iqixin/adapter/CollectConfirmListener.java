/*
 * Confirm handler of the collect dialog built by CompanyAudioAdapter2.confirmCollect: it closes
 * the dialog, stamps the row's CorpMedia with the adapter's objId and the current time, and posts
 * it as JSON through BeldeLinService, with CollectConfirmCallback reporting the outcome.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.bean.CorpMedia;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.service.BeldeLinService;

import java.util.HashMap;
import java.util.Map;

class CollectConfirmListener implements View.OnClickListener {

	final CompanyAudioAdapter2 owner;
	private final CustomDialog dialog;
	private final CorpMedia media;

	CollectConfirmListener(CompanyAudioAdapter2 companyAudioAdapter,
			CustomDialog dialog, CorpMedia media) {
		owner = companyAudioAdapter;
		this.dialog = dialog;
		this.media = media;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Map<String, String> params = new HashMap<String, String>();
		// The media object is the list item itself, so the row keeps this objId and time whether
		// or not the request succeeds.
		media.setObjID(owner.objId);
		// Seconds, not milliseconds: the millisecond clock is divided by 1000.
		media.setMTime(System.currentTimeMillis() / 1000l);
		params.put("Media", JSON.toJSONString(media));
		BeldeLinService.getData(new Task(1002176, params),
				new CollectConfirmCallback(CollectConfirmListener.this));
	}
}
