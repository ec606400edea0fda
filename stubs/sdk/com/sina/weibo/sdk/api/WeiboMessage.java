// Stand-in for com.sina.weibo.sdk.api.WeiboMessage of the old Weibo share SDK: the message Weibo posts.
package com.sina.weibo.sdk.api;

public class WeiboMessage {

    public BaseMediaObject mediaObject;
}
