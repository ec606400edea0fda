package com.beldelin.iqixin.Activity.reward;

/**
 * The places a share can go, with the name shown to the user (e.g. in the not-installed toast).
 */
public enum ShareChannel {
    WX_FRIEND("微信"),
    WEIBO("微博"),
    QQ("QQ");

    private final String displayName;

    ShareChannel(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
