/*
 * Finishes a resume file download for EditResumeActivity. It stops the download animation and
 * copies the downloaded local file to the activity's downloadPath. On success it switches
 * downloadActionText to the done icon and a blue label, then opens the copy. If either the
 * download or the copy fails, the button goes back to its download icon and green label, and a
 * failure toast shows.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.FileUtils;

class ResumeFileDownloadCallback implements BeldeLinService.GetFilePathCallback {
	final EditResumeActivity activity;
	
	ResumeFileDownloadCallback(EditResumeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDataLoaded(boolean success, 
			String tempFile, String localFile) {
		
		// The animation may never have been created, hence the null check. It is stopped before
		// any branch, so it halts on every outcome.
		if(activity.downloadAnimation!=null){
			activity.downloadAnimation.stop();
		}
		
		if (success) {
			// The file later opened is the copy at downloadPath, not localFile, so a failed copy
			// is treated like a failed download.
			boolean copySuccess = FileUtils.copyFile(localFile, activity.downloadPath);
			 if (copySuccess) {
				 Toast.makeText(activity.getApplicationContext(), '文'+"件下载成功,路径为："+activity.downloadPath, 2000).show();
				 activity.downloadActionText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.common_resume_file_download_done, 0, 0);
					activity. downloadActionText.setText("查看");
					activity.downloadActionText.setTextColor(activity.getResources().getColor(R.color.common_blue_Text));
					activity.openFile(activity.downloadPath);
			 } else{
					
					activity. downloadActionText.setText("下载");
					activity.downloadActionText.setTextColor(activity. getResources().getColor(R.color.common_green_Text));
					activity. downloadActionText
							.setCompoundDrawablesWithIntrinsicBounds(0,
									R.drawable.common_resume_file_download, 0, 0);
					
					Toast.makeText(activity.getApplicationContext(), '文'+"件下载失败", 2000).show();
				}
			
		} else {
			activity.downloadActionText.setText("下载");
			activity.downloadActionText.setTextColor(activity. getResources().getColor(R.color.common_green_Text));
			activity.downloadActionText
					.setCompoundDrawablesWithIntrinsicBounds(0,
							R.drawable.common_resume_file_download, 0, 0);
			
			Toast.makeText(activity.getApplicationContext(), '文'+"件下载失败", 2000).show();
		}

	}
}
