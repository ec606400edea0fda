/*
 * Parses the service's JSON reply into Picture beans. It stores them on the activity and attaches
 * the list and its count to the pending info item. It then calls submitInfo, which runs whether or
 * not parsing succeeded.
 */
package com.beldelin.iqixin.Activity;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.Picture;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;

class SendInfoPicListCallback implements BeldeLinService.GetDataCallback {
    final SendInfoActivity activity;

    SendInfoPicListCallback(SendInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(int errorCode, String result, int flag) {
        // The raw reply is logged before parsing so a failed parse can be traced.
        Logger.info("BELDELIN", "得到的数据为：" + result);

        // Any exception, including a null list from empty input, is only logged. The item is
        // submitted afterwards either way.
        try {
            activity.pictures = JSON.parseArray(result, Picture.class);
            activity.infoItem.setPicList(activity.pictures);
            // The count comes from the same parsed list, so picNum matches the list set just
            // above. If the list is null, this line throws after setPicList has already stored
            // null.
            activity.infoItem.setPicNum(activity.pictures.size());
        } catch (Exception e) {
            Logger.debug("BELDELIN", "解析转换picList失败" + e.toString());
        }

        activity.submitInfo();
    }

}
