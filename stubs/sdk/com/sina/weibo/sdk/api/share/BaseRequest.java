// Stand-in for com.sina.weibo.sdk.api.share.BaseRequest of the old Weibo share SDK: a request to Weibo.
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {

    public String transaction;
}
