/*
 * Applies a page of recommended companies, parsed from JSON, to the activity's allCorps list and
 * then asks the activity to show a new batch. A refresh clears the list only when the new page has
 * companies. An empty page leaves the list as it was.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.CorpInfo;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.List;
import java.util.Map;

    class CompanyRecommendDataCallback implements GetDataCallback {
        final CompanyActivity activity;
		private final boolean refresh;
		private final int pageIndex;
		private final int emptyToastResId;

		CompanyRecommendDataCallback(CompanyActivity activity, boolean refresh, int pageIndex, int emptyToastResId) {
			this.activity = activity;
			this.refresh = refresh;
			this.pageIndex = pageIndex;
			this.emptyToastResId = emptyToastResId;
		}

        @Override
		public void onDataLoaded(int result, String json, int exJsonLength) {
			// The title bar's loading indicator is hidden first, so it goes away on every outcome.
			this.activity.titleBar.setLoadingVisibility(View.GONE);
			
			// StringUtils.isEmpty guards the JSON here, so a failed result or empty text only
			// logs.
			if ((result >= 0)&&(!StringUtils.isEmpty(json))) {
				try {
					Map<String, Object> data = JSON.parseObject(json,new CompanyRecommendTypeReference(this));

					 if ((data.get("CurNum") != null) && Integer.valueOf(data.get("CurNum").toString())> 0) {
						 
						 if (this.refresh) {
							 this.activity.allCorps.removeAll(this.activity.allCorps);
						 }
						 
						 List<CorpInfo> cur = JSON.parseArray(data.get("CorpRecmdList").toString(), CorpInfo.class);
						 this.activity.allCorps.addAll(cur);
						 
						 // startIndex grows by the size of the page just added. If it starts at 0,
						 // a page of 10 gives 10, and a second page of 10 gives 10 + 10 = 20.
						 this.activity.startIndex = (this.activity.startIndex + cur.size());
						 // The activity's own pageIndex is reset to 0 before changeRecommendBatch
						 // runs, after startIndex has moved past the new rows.
						 this.activity.pageIndex = 0;
						 
						 this.activity.changeRecommendBatch();
					 }else{
						
						 if ((this.activity.allCorps == null)||((this.activity.allCorps != null)&&(this.activity.allCorps.size() == 0))) {
						        // The toast shows only when no companies are held, for the first
						        // page, and not during a refresh.
						        if((this.pageIndex == 0)&&(!this.refresh)){
						        	 Toast.makeText(this.activity,this.emptyToastResId, 2000).show();  
						        }
						 }
					 }
				} catch (Exception e) {
					Logger.debug("BELDELIN", e.toString());
				}
			} else {
				Logger.info("BELDELIN",
						"ApplyJobRecordActivity  TASK_JNI_GET_USER_APPLYJOBLIST  获取数据失败");
			}
		}
	}
