/*
 * Turns the JSON location result into the head view's state: locateState -1 with a failure hint,
 * or 0 with the bean and description stored and the description shown.
 */
package com.beldelin.iqixin.widget;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beldelin.iqixin.location.LocationCallback;
import com.beldelin.iqixin.utils.StringUtils;

/**
 * 定位结果写进LocateHeadView: result是 {"desc":"省-市-区","bean":[{"key":..,"value":..},..]}, 定位失败为null
 */
class LocateCallback implements LocationCallback {
    final LocateHeadView headView;

    LocateCallback(LocateHeadView headView) {
        this.headView = headView;
    }

    @Override
    public void onResult(String result) {
        String desc = null;
        String bean = null;
        // A null result skips parsing and leaves desc null, which takes the failure branch below.
        if (result != null) {
            JSONObject object = JSON.parseObject(result);
            desc = object.getString("desc");
            // bean is kept as the raw JSON text of the array, not parsed further here.
            bean = object.getString("bean");
        }
        // A result that matched no known place counts as a failure too.
        if (StringUtils.isEmpty(desc)) {
            headView.locateState = -1;
            headView.hintView.setText("定位失败");
            return;
        }
        headView.locateState = 0;
        headView.setLocBean(bean);
        headView.setLocDescrible(desc);
        headView.hintView.setText("当前定位");
        headView.textView.setText(desc);
    }
}
