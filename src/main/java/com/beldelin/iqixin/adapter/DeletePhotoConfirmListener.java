/*
 * Runs when the delete dialog is confirmed: it closes the dialog, removes the photo from the
 * adapter's list, refreshes the grid and sends the delete request for the photo's FID.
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

class DeletePhotoConfirmListener implements View.OnClickListener {

	final CompanyPhotoAdapter adapter;
	private final CustomDialog dialog;
	private final CorpMedia media;
	private final int position;

	DeletePhotoConfirmListener(CompanyPhotoAdapter companyPhotoAdapter, CustomDialog dialog2, CorpMedia corpMedia,int position) {
		adapter = companyPhotoAdapter;
		dialog = dialog2;
		media = corpMedia;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
		Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put("MediaFid", media.getFID());
		Logger.info("BELDELIN", "删除文件的fid corpMedia.getFID():"+ media.getFID());
		// position is the index captured when the dialog opened. The entry leaves the list and the
		// grid redraws before the server replies; the reply only produces a toast.
		adapter.mediaList.remove(position);
		adapter.notifyDataSetChanged();
		// Command 1002172 carries the FID under the key MediaFid.
		Task task = new Task(1002172, parameters);
		BeldeLinService.getData(task, new DeletePhotoCallback( this));
	}
}
