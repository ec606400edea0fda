/*
 * Receives the recorder's pending-frame count on each encoder pass, delivered through
 * RecordHandler.
 */
package com.beldelin.iqixin.opus;

/**
 * 采集进度监听
 */
public interface ProgressListener {
    void onProgress(int val);
}
