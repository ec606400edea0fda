// Stand-in for com.sina.weibo.sdk.api.WebpageObject of the old Weibo share SDK: a web page to share.
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {

    /** The text of the post when the page is shown as a link. */
    public String defaultText;
}
