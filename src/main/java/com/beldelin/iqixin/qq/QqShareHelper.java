/*
 * Shares a ShareInfo to QQ through the Tencent SDK. It first checks that the QQ package is
 * installed, and if not it shows a toast and stops. It then fills a Bundle from the ShareInfo,
 * with defaults for empty fields, and passes it to shareToQQ with a QqShareListener.
 */
package com.beldelin.iqixin.qq;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import com.beldelin.iqixin.utils.StringUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QqShareHelper
{
  public static void shareToQq(Context context, ShareInfo shareInfo)
  {
    // Sharing needs the QQ app to be installed
    try
    {
      context.getPackageManager().getPackageInfo("com.tencent.mobileqq",
        16384);
    } catch (PackageManager.NameNotFoundException e) {
      Toast.makeText(context, "您还没有安装QQ,请先下载安装QQ", 2000).show();
      e.printStackTrace();

      return;
    }

    Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
    Bundle params = new Bundle();
    if (!StringUtils.isEmpty(shareInfo.getTargetUrl())) {
      params.putString("targetUrl", shareInfo.getTargetUrl());
    } else {
      long jobId = shareInfo.getId();
      params.putString("targetUrl", "www.jobs.example/info/item/" + jobId + 
        ".html");
    }

    if (!StringUtils.isEmpty(shareInfo.getTitle())) {
      params.putString("title", shareInfo.getTitle());
    } else {
      params.putString("title", "来自优才招聘");
    }

    params.putString("imageUrl", shareInfo.getImageUrl());

    if (!StringUtils.isEmpty(shareInfo.getSummary())) {
      params.putString("summary", shareInfo.getSummary());
    } else {
      params.putString("summary", "来自优才招聘");
    }

    params.putString("appName", shareInfo.getAppName());
    params.putString("site", shareInfo.getAppName() + "YOUR_QQ_APP_ID");
    IUiListener listener = new QqShareListener(context);
    // The context must be an Activity, otherwise the cast throws ClassCastException.
    tencent.shareToQQ((Activity)context, params, listener);
  }
}
