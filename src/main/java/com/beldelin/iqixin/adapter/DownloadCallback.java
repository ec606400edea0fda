/*
 * Completes a download started by CompanyAudioAdapter2.startDownload: it stops the button
 * animation, copies the fetched file from the service's path to the temp path, and sets the shared
 * download button to its done or retry state. It must be built right after showDownloadPopup has
 * set the adapter's filePath, since the constructor reads that value.
 */
package com.beldelin.iqixin.adapter;

import android.widget.Toast;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.FileUtils;

class DownloadCallback implements BeldeLinService.GetFilePathCallback {

	final CompanyAudioAdapter2 owner;
	private final String filePath;

	DownloadCallback(CompanyAudioAdapter2 companyAudioAdapter) {
		owner = companyAudioAdapter;
		filePath = companyAudioAdapter.filePath;
	}

	@Override
	public void onDataLoaded(boolean isSuccess, String msg, String startPath) {
		// The null check lets the callback finish even if no animation was ever assigned.
		if (owner.animation != null) {
			owner.animation.stop();
		}
		if (isSuccess) {
			// filePath was taken when this download started, so it names the originating row.
			if (FileUtils.copyFile(startPath, filePath)) {
				Toast.makeText(owner.context,
						"文件下载成功,路径为：" + filePath, 2000).show();
				// The shared button is marked done only while the popup still shows this file.
				if (filePath.equals(owner.filePath)) {
				owner.downloadButton
						.setCompoundDrawablesWithIntrinsicBounds(
								0,
								R.drawable.common_resume_file_download_done,
								0, 0);
				owner.downloadButton
						.setTextColor(owner.context
								.getResources()
								.getColor(R.color.common_blue_Text));
				owner.downloadButton.setText("查看");
				}
				// The file opened is startPath, the service's own copy, not the temp copy just
				// written.
				owner.openFile(startPath);
			} else {
				// A failed copy resets the button to its green download state, whichever row the
				// popup now shows.
				owner.downloadButton
						.setTextColor(owner.context
								.getResources()
								.getColor(R.color.common_green_Text));
				owner.downloadButton.setText("下载");
				owner.downloadButton
						.setCompoundDrawablesWithIntrinsicBounds(0,
								R.drawable.common_resume_file_download, 0,
								0);
				Toast.makeText(owner.context, "文件下载失败", 2000).show();
			}
		} else {
			// A failed fetch resets the button the same way as a failed copy.
			owner.downloadButton.setTextColor(owner.context
					.getResources().getColor(R.color.common_green_Text));
			owner.downloadButton.setText("下载");
			owner.downloadButton.setCompoundDrawablesWithIntrinsicBounds(0,
					R.drawable.common_resume_file_download, 0, 0);
			Toast.makeText(owner.context, "文件下载失败", 2000).show();
		}
	}
}
