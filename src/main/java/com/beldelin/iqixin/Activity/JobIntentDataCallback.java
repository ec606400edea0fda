/*
 * Handles the loaded job-intent response by parsing the JSON into the activity's jobIntent and
 * filling the form with it. When the saved job location is empty, it also starts a LocationHelper,
 * whose JobLocationCallback writes the located city back into the form.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.JobIntent;
import com.beldelin.iqixin.location.LocationHelper;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

class JobIntentDataCallback implements GetDataCallback {

	JobIntentDataCallback(ApplyJobIntentActivity applyJobIntentActivity) {
		activity=applyJobIntentActivity;
	}
	final ApplyJobIntentActivity activity;
	@Override
	public void onDataLoaded(int ret, String data, int method) {

		// A negative ret or empty data leaves the form and jobIntent unchanged.
		if(ret >= 0 && !StringUtils.isEmpty(data)){
			try {
				activity.jobIntent = JSON.parseObject(data.toString(),JobIntent.class);
				if (activity.jobIntent!=null) {
					activity.fillForm(activity.jobIntent);
					// On devices that report exactly this CPU model string, the location lookup is
					// skipped and only a log line is written.
					if (AppUtils.readCpuModel().equals("ARMv7 Processor rev 1 (v7l)")) {
						Logger.info("BELDELIN", "求职意向不进行定位");
					}else {
						if (StringUtils.isEmpty(activity.jobIntent.getJobLoc())) {
							activity.localStore=new LocationHelper(activity);
							activity.localStore.setCallback(new JobLocationCallback(this));
						}
					}
				}
			}catch (Exception e) {
				Logger.debug("BELDELIN", e.toString());
			}
		}
	
	}

}
