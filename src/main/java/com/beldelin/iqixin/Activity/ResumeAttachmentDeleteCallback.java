package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

/**
 * Reports the attachment delete result with a toast.
 */
class ResumeAttachmentDeleteCallback implements BeldeLinService.GetDataCallback {
	final EditResumeActivity activity;
	
	ResumeAttachmentDeleteCallback(EditResumeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDataLoaded(int result, String json, int seq) {
		
		if(result>=0&&!StringUtils.isEmpty(json)){
			
			// Clearing the CV file id keeps resumeHome in step with the deleted attachment, and
			// rebinding hides its row.
			activity.resumeHome.setCVFid("");
			activity.bindResume(activity.resumeHome);
			Toast.makeText(activity.getApplicationContext(), "删除简历附件成功", 2000).show();
			
		}else{
			Toast.makeText(activity.getApplicationContext(), "删除简历附件失败", 2000).show();
		}
	}

}
