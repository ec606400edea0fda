/*
 * Mutable holder for what QqShareHelper puts into a QQ share request, which reads targetUrl,
 * title, summary, imageUrl, appName and id from it.
 */
package com.beldelin.iqixin.qq;

public class ShareInfo
{
  /**
   * If empty, QqShareHelper builds the link from id instead.
   */
  private String targetUrl;
  /**
   * An empty title or summary falls back to a fixed default text in QqShareHelper.
   */
  private String title;
  private String summary;
  private String imageUrl;
  /**
   * Also used, with the app id string appended, as the share's site value.
   */
  private String appName;
  private long id;
  private int type;
  private String pageUrl;

  public String getTargetUrl()
  {
    return this.targetUrl;
  }

  public void setType(int type) {
    this.type = type;
  }

  public void setId(long id) {
    this.id = id;
  }

  public void setTargetUrl(String targetUrl) {
    this.targetUrl = targetUrl;
  }

  public String getTitle()
  {
    return this.title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getSummary() {
    return this.summary;
  }

  public void setSummary(String summary) {
    this.summary = summary;
  }

  public String getImageUrl() {
    return this.imageUrl;
  }

  public void setPageUrl(String pageUrl) {
    this.pageUrl = pageUrl;
  }

  public String getAppName() {
    return this.appName;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public long getId() {
    return this.id;
  }

  public void setAppName(String appName) {
    this.appName = appName;
  }
}
