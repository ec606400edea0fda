/*
 * Splits a located place string on single spaces into province, city and district, passes the
 * parts to AppUtils.setLocationIds, and logs both the parts and the raw string.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.location.LocationCallback2;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.Logger;

/**
 * 捕获区域名称
 */
class LocationResultHandler implements LocationCallback2 {
    final RJApplication application;

    LocationResultHandler(RJApplication application) {
        this.application = application;
    }

    @Override
    public void onLocated(String location) {
        String province = null;
        String city = null;
        String distrct = null;
        // Missing parts stay null: "A B" gives province A, city B and a null district. Four or
        // more parts match no branch, so all three stay null. A double space yields an empty part,
        // so "A  B" counts as three parts with an empty city.
        String[] str = location.split(" ");
        if (str.length == 3) {
            province = str[0];
            city = str[1];
            distrct = str[2];
        } else if (str.length == 2) {
            province = str[0];
            city = str[1];
        } else if (str.length == 1) {
            province = str[0];
        }
        Logger.info("RJApplication", "province=" + province + "city=" + city + "distrct=" + distrct);
        AppUtils.setLocationIds(province, city, distrct);
        Logger.info("RJApplication", "location=" + location);
    }
}
