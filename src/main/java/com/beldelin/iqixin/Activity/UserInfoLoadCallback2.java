/*
 * Loads the user's info into ContactModeActivity: it parses the reply into a UserInfo, stores it
 * on the activity and fills the form. Unless the CPU model matches the excluded one, a user with a
 * non-empty residence gets a LocationHelper. That helper's callback, ResidenceAddressCallback,
 * writes the located address into locationText. An exception while parsing, filling or setting up
 * the helper is logged and goes no further.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.UserInfo;
import com.beldelin.iqixin.location.LocationHelper;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

class UserInfoLoadCallback2 implements BeldeLinService.GetDataCallback {
	final ContactModeActivity activity;
	
	UserInfoLoadCallback2(ContactModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDataLoaded(int result, String json, int seq) {

		if (result >= 0 && !StringUtils.isEmpty(json)) {
			try {
				activity.userInfo = JSON.parseObject(json, UserInfo.class);

				if (activity.userInfo != null) {
					activity.fillForm(activity.userInfo);

					String model = AppUtils.readCpuModel();
					// no location lookup on this CPU model
					if (model.equals("ARMv7 Processor rev 1 (v7l)")) {
						Logger.info("BELDELIN", "联系方式不进行定位");

					} else {

						// An empty residence skips the lookup, so locationText keeps whatever
						// fillForm put there.
						if (!StringUtils.isEmpty(activity.userInfo
								.getResidence())) {
							LocationHelper helper = new LocationHelper(
									activity);
							helper.setCallback(new ResidenceAddressCallback(this));
						}

					}

				}

			} catch (Exception e) {
				Logger.debug("BELDELIN", e.toString());
			}

		}
	}
}
