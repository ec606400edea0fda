/*
 * Handles the reply that lists uploaded pictures. The body is parsed as a Picture array, and a
 * UCMedia record is built from those pictures and the activity's picture path. The activity's
 * picture id and labels are updated, then the record is submitted as task 1002171 with
 * PictureUploadAckCallback. An empty list does nothing, and any parse or UI failure is logged and
 * ends the chain.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.Picture;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.UCMedia;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.FileUtils;
import com.beldelin.iqixin.utils.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PictureUploadCallback implements GetDataCallback {
	final UploadFileActivity activity;
	
	PictureUploadCallback(
			UploadFileActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onDataLoaded(final int ret, final String result,
			final int funId) {
		Logger.info("AppLog", "得到的数据为：" + result);
		
		try {
			final List<Picture> pictureList = JSON.parseArray(result, Picture.class);
			

			if (pictureList.size() > 0) {
				final Map<String, Object> map = new HashMap<String, Object>();
				
				final UCMedia media = new UCMedia();
				// Create, modify and put times are Unix seconds read in separate calls, so they
				// can differ by one second if the clock ticks between them.
				media.setCTime(System.currentTimeMillis() / 1000);
				media.setDelOnSucc(1);
				media.setMIME("image/jpeg");
				media.setMTime(System.currentTimeMillis() / 1000);
				media.setMType(1);
				media.setPutTime(System.currentTimeMillis() / 1000);
				media.setTitle(FileUtils.getFileName(this.activity.picPath));
				
				media.setPicList(pictureList);
				media.setPicNum(pictureList.size());
				
				// Only the first picture's PC file id is kept as the activity's picFid, even when
				// several pictures came back.
				this.activity.picFid = pictureList.get(0).getPCPicFID();
				
				this.activity.picUploadingText.setText(media.getTitle());
				this.activity.picNameText.setText(media.getTitle());
				map.put("Media", JSON.toJSONString(media));
				
				// submit the media record built from the uploaded pictures
				BeldeLinService.getData(new Task(1002171, map), new PictureUploadAckCallback(this));
			}
		} catch (Exception e) {
			Logger.debug("AppLog", "解析转换picList失败" + e.toString());
		}
	}
}
