/*
 * Confirms a document delete: it closes the dialog, removes the row from the adapter's list and
 * refreshes it at once, then sends the media FID in a BeldeLinService task whose reply
 * DeleteConfirmCallback turns into a toast.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.bean.CorpMedia;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;

import java.util.HashMap;
import java.util.Map;

class DeleteConfirmListener implements View.OnClickListener {

	final CompanyAudioAdapter2 owner;
	private final CustomDialog dialog;
	private final CorpMedia media;
	private final int position;

	DeleteConfirmListener(CompanyAudioAdapter2 companyAudioAdapter,
			CustomDialog dialog, CorpMedia media, int position) {
		owner = companyAudioAdapter;
		this.dialog = dialog;
		this.media = media;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Map<String, String> params = new HashMap<String, String>();
		params.put("MediaFid", media.getFID());
		Logger.info("BELDELIN",
				"删除文件的fid corpMedia.getFID():" + media.getFID());
		// The row goes before the request is sent, so the list changes whatever the server
		// answers; position was captured when the dialog opened and must still match the item.
		owner.items.remove(position);
		// Redraws the list so the shifted rows are rebound with new position tags.
		owner.notifyDataSetChanged();
		BeldeLinService.getData(new Task(1002172, params),
				new DeleteConfirmCallback(DeleteConfirmListener.this));
	}
}
