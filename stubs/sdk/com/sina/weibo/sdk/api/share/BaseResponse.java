// Stand-in for com.sina.weibo.sdk.api.share.BaseResponse of the old Weibo share SDK: Weibo's answer.
package com.sina.weibo.sdk.api.share;

/** errCode: 0 shared, 1 cancelled, 2 failed (errMsg tells why). */
public class BaseResponse {

    public int errCode;
    public String errMsg;
    public String transaction;
}
