/*
 * On a successful upload reply, fills the CV fields of EditResumeActivity's resumeHome from the
 * local file that was uploaded and rebinds the view. Any other reply shows a failure toast and
 * leaves resumeHome alone.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.FileUtils;
import com.beldelin.iqixin.utils.Md5Utils;
import com.beldelin.iqixin.utils.StringUtils;

import java.io.File;

class ResumeAttachmentUploadCallback implements BeldeLinService.GetDataCallback {
	private final File file;
	private final String fileName;
	final EditResumeActivity activity;
	
	ResumeAttachmentUploadCallback(EditResumeActivity activity, 
			File file,
			String fileName) {
		this.activity = activity;
		this.file = file;
		this.fileName = fileName;
	}

	@Override
	public void onDataLoaded(int result, String json, int seq) {
		
		if(result>=0&&!StringUtils.isEmpty(json)){
			
				Toast.makeText(activity.getApplicationContext(), '简'+"历附件上传成功", 2000).show();
				activity.resumeHome.setCVMime(FileUtils.getMimeType(file));
				activity.resumeHome.setCVFileSize(file.length());
				// The CV file id is the MD5 of the local file's bytes, not a value read from the
				// reply body, which this method never parses.
				activity.resumeHome.setCVFid(Md5Utils.fileMd5(file));
				activity.resumeHome.setCVTitle(FileUtils.getFileName(fileName));

				 // Rebinding comes after all four setters, so the view shows the new type, size,
				 // id and title together.
				 activity.bindResume(activity.resumeHome);			
				
		}else{
			
			Toast.makeText(activity.getApplicationContext(), '简'+"历附件上传失败", 2000).show();
			
		}
	}

}
