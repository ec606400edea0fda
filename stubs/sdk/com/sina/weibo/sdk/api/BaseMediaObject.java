// Stand-in for com.sina.weibo.sdk.api.BaseMediaObject of the old Weibo share SDK: shared content.
package com.sina.weibo.sdk.api;

public abstract class BaseMediaObject {

    public String actionUrl;
    public String title;
    public String description;
}
