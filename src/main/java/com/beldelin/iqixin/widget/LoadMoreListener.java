/*
 * Implementers get onStartNewJob with the raw search text, which may be empty.
 */
package com.beldelin.iqixin.widget;

/**
 * FKHead的回调: 点"我的悬赏招聘"打开悬赏列表, 点搜索图标带着搜索框的文字发起新职位
 */
public interface LoadMoreListener {

    void openRewardList();

    void onStartNewJob(String text);
}
