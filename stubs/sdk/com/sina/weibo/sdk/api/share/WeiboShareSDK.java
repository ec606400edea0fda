// Stand-in for com.sina.weibo.sdk.api.share.WeiboShareSDK of the old Weibo share SDK.
package com.sina.weibo.sdk.api.share;

import android.content.Context;

public final class WeiboShareSDK {

    private WeiboShareSDK() {
    }

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new WeiboShareStandIn(context, appKey);
    }
}
