/*
 * Receives one event as a numeric type, a text content and a status code.
 */
package com.beldelin.iqixin.jni;

public interface JniCallback {
    void onEvent(int type, String content, int status);
}
