/*
 * Records the uploaded audio's file id in EditResumeActivity's resumeHome when the reply succeeds,
 * with a toast either way. Unlike the attachment callbacks it does not call bindResume, so the
 * view shows the new id only after a later bind.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.bean.Audio;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class ResumeAudioUploadCallback implements BeldeLinService.GetDataCallback {
	private final Audio audio;
	final EditResumeActivity activity;
	
	ResumeAudioUploadCallback(EditResumeActivity activity, Audio audio) {
		this.activity = activity;
		this.audio = audio;
	}

	@Override
	public void onDataLoaded(int result, String json, int seq) {


		if(result>=0&&!StringUtils.isEmpty(json)){
				activity.resumeHome.setAudioFid(audio.getFID());
				Toast.makeText(activity.getApplicationContext(), '音'+"频简介上传成功", 2000).show();
			
		}else{
			Toast.makeText(activity.getApplicationContext(), '音'+"频简介上传失败", 2000).show();
		}
	}

}
