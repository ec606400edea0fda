/*
 * Fills the comment section of the company record screen. When UCCmtList is present, the parsed
 * comments are appended to the activity's comments, the comment layout is shown and the header
 * shows TotalNum. Otherwise, and after a failed request, the no-comment layout is shown instead.
 * The scroll view returns to the top on every path.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.UserComment;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

class CompanyRecordCommentsCallback implements BeldeLinService.GetDataCallback {
	final CompanyRecordActivity activity;
	
	CompanyRecordCommentsCallback(CompanyRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	@SuppressWarnings({ "unchecked", "unchecked" })
	public void onDataLoaded(int taskId, String json, int requestCode) {
		if (taskId >= 0 && !StringUtils.isBlank(json)) {
			Map<String, Object> jsonAll = new HashMap<String, Object>();
			jsonAll = JSON.parseObject(json,
					new CompanyRecordCommentsTypeRef(this));
			if (jsonAll.get("UCCmtList") != null) {
				this.activity.noCommentLayout.setVisibility(View.GONE);
				this.activity.haveCommentLayout.setVisibility(View.VISIBLE);
				this.activity.comments.addAll(JSON.parseArray(jsonAll.get(
						"UCCmtList").toString(), UserComment.class));
				this.activity.commentAdapter.notifyDataSetChanged();

				// TotalNum drives both the header and the view-all link, not the number of parsed
				// comments; a missing TotalNum counts as 0.
				int totalNum = 0;
				if (jsonAll.get("TotalNum") != null) {
					totalNum = Integer.valueOf(jsonAll.get("TotalNum")
							.toString());
				}
				this.activity.commentNum.setText("(已有" + totalNum + "条评论)");
				// The link appears only above three comments: TotalNum 3 hides it and TotalNum 4
				// shows it.
				if (totalNum > 3) {
					this.activity.viewAllComment.setVisibility(View.VISIBLE);
				} else {
					this.activity.viewAllComment.setVisibility(View.GONE);
				}
			} else {
				this.activity.noCommentLayout.setVisibility(View.VISIBLE);
				this.activity.haveCommentLayout.setVisibility(View.GONE);
			}
		} else {
			this.activity.noCommentLayout.setVisibility(View.VISIBLE);
			this.activity.haveCommentLayout.setVisibility(View.GONE);
			Logger.info("BELDELIN", "RecordPreviewActivity的TASK_JNI_GET_UC_CMTLIST获取数据为空");
		}

		// Runs after either layout has been chosen, so the screen is shown from its top.
		this.activity.scrollView.scrollTo(0, 0);
	}

}
