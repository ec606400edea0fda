/*
 * Confirm handler of a collect dialog for CompanyAudioAdapter: it closes the dialog, stamps the
 * media with the adapter's current user id and the current time, and sends it as JSON in a task
 * whose reply goes to CollectCallback.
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

class CollectClickListener implements View.OnClickListener {

	final CompanyAudioAdapter owner;
	private final CustomDialog dialog;
	private final CorpMedia media;

	CollectClickListener(CompanyAudioAdapter companyAudioAdapter,
			CustomDialog dialog, CorpMedia media) {
		owner = companyAudioAdapter;
		this.dialog = dialog;
		this.media = media;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Map<String, String> params = new HashMap<String, String>();
		media.setObjID(owner.currentUserId);
		// MTime is kept in whole seconds, so a clock reading of 1500 ms becomes 1.
		media.setMTime(System.currentTimeMillis() / 1000l);
		// Serialising after both setters makes the request carry the updated id and time.
		params.put("Media", JSON.toJSONString(media));
		BeldeLinService.getData(new Task(1002176, params),
				new CollectCallback(CollectClickListener.this));
	}

}
