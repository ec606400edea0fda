// Stand-in for com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest of the old Weibo share SDK.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMessage;

public class SendMessageToWeiboRequest extends BaseRequest {

    public WeiboMessage message;
}
