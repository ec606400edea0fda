// Stand-in for com.tencent.mm.sdk.openapi.WXWebpageObject of the old WeChat SDK: a web page to share.
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {

    public String webpageUrl;
}
