/*
 * Deletes the comment whose position is stored in the anchor view's tag. It first lowers the
 * comment count and updates the list locally. It then sends the deletion request and closes the
 * operation popup.
 */
package com.beldelin.iqixin.adapter;

import android.view.View;

import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;

import java.util.HashMap;
import java.util.Map;

class CommentDeleteClickListener implements View.OnClickListener {

	final CommentListAdapter adapter;
	private final View view;

	CommentDeleteClickListener(CommentListAdapter adapter, View view) {
		this.adapter = adapter;
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		// The tag must hold an Integer; any other tag fails this cast, and a null tag fails
		// unboxing.
		int position = (Integer) view.getTag();
		Map<String, String> taskParams = new HashMap<String, String>();
		taskParams.put("Cid", String.valueOf(adapter.infoItem.getCID())); // 当前操作的信件编号作为Cid
		// Both ids are read before the comment is removed; afterwards the index would point to the
		// next comment.
		taskParams.put("CmtId", String.valueOf(adapter.comments.get(position).getCmtID())); // 根据位置来确定评论编号作为CmtId
		Logger.info("BELDELIN", "1==============》mInfoItem.getCmtNum()" + adapter.infoItem.getCmtNum());
		adapter.infoItem.setCmtNum(adapter.infoItem.getCmtNum() - 1);
		Logger.info("BELDELIN", "2==============》mInfoItem.getCmtNum()" + adapter.infoItem.getCmtNum());

		adapter.comments.remove(position);
		adapter.notifyDataSetChanged();
		// setData re-renders the info item so the lowered comment count shows.
		adapter.setData(adapter.infoItem);
		BeldeLinService.getData(new Task(1002136, taskParams), new CommentDeleteCallback(this));
		adapter.operatePopupWindow.dismiss();
	}

}
