/*
 * Plain data for a WeChat webpage share: link, title, description, thumbnail path and id.
 * WeChatShare substitutes defaults for any empty text field.
 */
package com.beldelin.iqixin.share;

public class InfoItem2 {
    /**
     * WeChatShare builds the page link from this id when url is empty.
     */
    private long id;
    private String url;
    private String title;
    private String description;
    private String thumbPath;
    /**
     * 表示希望分享到的目标场景，SendMessageToWX.Req.WXSceneSession 为聊天界面；
     */
    private int scene;

    public InfoItem2() {
    }

    public String getUrl() {
        return url;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public long getId() {
        return id;
    }
}
