/*
 * Receives one event in the same shape as JniCallback: a numeric type, text content and status.
 */
package com.beldelin.iqixin.jni;

public interface JniEventHandler {
    void onEvent(int type, String content, int status);
}
