/*
 * Shows a toast on WithdrawActivity saying whether its submitted request went through. Success
 * needs only a non-negative code and a non-empty reply; the reply content is not read.
 */
package com.beldelin.iqixin.Activity;

import android.widget.Toast;

import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;

class WithdrawCallback implements BeldeLinService.GetDataCallback {
  final WithdrawActivity activity;

  WithdrawCallback(WithdrawActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDataLoaded(int resultCode, String jsonString, int flag) {
    if (resultCode >= 0 && !StringUtils.isEmpty(jsonString)) {
      Toast.makeText(this.activity, "申请提交成功,请耐心等待", 2000).show();
    } else {
      Toast.makeText(this.activity, "申请提交失败", 2000).show();
    }

  }
}
