package com.beldelin.iqixin.opus;

/**
 * Called after the file is complete and its header written, on the encoding thread.
 */
public interface RecordCallback {
    /**
     * 录音结果通知监听
     *
     * @param info 录音信息
     */
    void onRecorded(AudioInfo info);
}
