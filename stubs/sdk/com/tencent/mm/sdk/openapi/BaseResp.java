// Stand-in for com.tencent.mm.sdk.openapi.BaseResp of the old WeChat SDK: WeChat's answer to a request.
package com.tencent.mm.sdk.openapi;

public abstract class BaseResp {

    public static final int ERR_OK = 0;
    public static final int ERR_USER_CANCEL = -2;

    public int errCode;
    public String transaction;

    public abstract int getType();
}
