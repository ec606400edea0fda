/*
 * Records the uploaded video's file id in EditResumeActivity's resumeHome when the reply succeeds,
 * with a toast either way. It does not call bindResume, so the view shows the change only after a
 * later bind.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.bean.Video;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class ResumeVideoUploadCallback implements BeldeLinService.GetDataCallback {
	private final Video video;
	final EditResumeActivity activity;
	
	ResumeVideoUploadCallback(EditResumeActivity activity, Video video) {
		this.activity = activity;
		this.video = video;
	}

	@Override
	public void onDataLoaded(int result, String json, int seq) {


		if(result>=0&&!StringUtils.isEmpty(json)){
				activity.resumeHome.setVideoFid(video.getFID());
				Toast.makeText(activity.getApplicationContext(), '视'+"频简介上传成功", 2000).show();
			
		}else{
			Toast.makeText(activity.getApplicationContext(), '视'+"频简介上传失败", 2000).show();
		}
	}

}
