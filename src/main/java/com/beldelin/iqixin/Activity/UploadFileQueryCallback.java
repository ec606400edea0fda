/*
 * Applies the reply to a media-list query to the upload screen. When the parsed CurNum is above
 * zero, the MediaFileList entries are added to the activity's mediaList, and every list entry is
 * sent by MType to the picture, audio, video or document slot. Each slot stores the media and its
 * file id, shows a non-empty name in both labels and sets its visibility from the sync flag. A
 * failed reply or parse is only logged.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.MediaFile;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.List;
import java.util.Map;

class UploadFileQueryCallback implements GetDataCallback {
	final UploadFileActivity activity;
	/**
	 * When true, the current list is emptied before the new entries are added; when false, they
	 * are appended.
	 */
	private final boolean replaceExisting;

	UploadFileQueryCallback(
			UploadFileActivity activity, final boolean replaceExisting) {
		this.activity = activity;
		this.replaceExisting = replaceExisting;
	}

	@Override
	public void onDataLoaded(final int ret, final String result, final int funId) {
		if (ret >= 0 && !StringUtils.isEmpty(result)) {
			
			//下面开始解析数据
			try {
				final Map<String, Object> map = JSON.parseObject(result,
						new MediaListTypeReference(this));

				// A missing or zero CurNum leaves the list and the screen as they were; a
				// non-integer CurNum throws and is logged below.
				if (map.get("CurNum") != null
						&& Integer.valueOf(map.get("CurNum").toString()) > 0) {

					if (this.replaceExisting) {
						// Calling removeAll with the list itself empties it, the same as clear().
						this.activity.mediaList.removeAll(this.activity.mediaList);
					}

					// A null MediaFileList makes toString() throw; the catch logs it, and the list
					// stays emptied if replaceExisting cleared it.
					final List<MediaFile> tempList = JSON.parseArray(
							map.get("MediaFileList").toString(), MediaFile.class);
					
					this.activity.mediaList.addAll(tempList);
					
					// MType: 1 picture, 2 audio, 3 video, 4 document
					for(int i=0; i<this.activity.mediaList.size(); i++){
						// The loop covers the whole list, so later entries overwrite earlier ones
						// of the same type (for example, two pictures leave picMedia on the
						// second), and entries already on screen are applied again.
						if(this.activity.mediaList.get(i).getMType()==1){
							
							this.activity.picMedia = this.activity.mediaList.get(i);
							this.activity.picFid = this.activity.mediaList.get(i).getFID();
							
							// An empty name keeps whatever text the labels showed before.
							if(!(StringUtils.isEmpty(this.activity.picMedia.getMediaName()))){
								
								this.activity.picUploadingText.setText(this.activity.picMedia.getMediaName());
								this.activity.picNameText.setText(this.activity.picMedia.getMediaName());
							}
							
							this.activity.setPicVisibility(this.activity.picMedia.getSyncFlag());
							
						}else if(this.activity.mediaList.get(i).getMType() == 2){
							
							this.activity.audioMedia = this.activity.mediaList.get(i);
							this.activity.audioFid = this.activity.mediaList.get(i).getFID();
							
							if(!(StringUtils.isEmpty(this.activity.audioMedia.getMediaName()))){
								
								this.activity.audioUploadingText.setText(this.activity.audioMedia.getMediaName());
								this.activity.audioNameText.setText(this.activity.audioMedia.getMediaName());
							}
							
							this.activity.setAudioVisibility2(this.activity.audioMedia.getSyncFlag());
							
						}else if(this.activity.mediaList.get(i).getMType() == 3){
							
							this.activity.videoMedia = this.activity.mediaList.get(i);
							this.activity.videoFid = this.activity.mediaList.get(i).getFID();
							
							if(!(StringUtils.isEmpty(this.activity.videoMedia.getMediaName()))){
								
								this.activity.videoUploadingText.setText(this.activity.videoMedia.getMediaName());
								this.activity.videoNameText.setText(this.activity.videoMedia.getMediaName());
							}
							
							this.activity.setVideoVisibility(this.activity.videoMedia.getSyncFlag());
							
						}else if(this.activity.mediaList.get(i).getMType() == 4){
							
							this.activity.docMedia = this.activity.mediaList.get(i);
							this.activity.docFid = this.activity.mediaList.get(i).getFID();
							
							if(!(StringUtils.isEmpty(this.activity.docMedia.getMediaName()))){
								
								this.activity.docUploadingText.setText(this.activity.docMedia.getMediaName());
								this.activity.docNameText.setText(this.activity.docMedia.getMediaName());
							}
							
							this.activity.setDocVisibility(this.activity.docMedia.getSyncFlag());
							
						}
					}
				}
			} catch (Exception e) {
				Logger.debug("AppLog", e.toString());
			}
		} else {
			Logger.info("AppLog",
			"ApplyJobRecordActivity  TASK_JNI_GET_USER_APPLYJOBLIST  获取数据失败");
		}
	}	
}
