/*
 * Receives one system notice as a numeric type, info text and state.
 */
package com.beldelin.iqixin.jni;

public interface SystemNoticeListener {
    void NoticeSystem(int type, String info, int state);
}
