/*
 * Holds a clip's duration in milliseconds and an optional tag; AudioRecordEncoder.stop returns one
 * built from elapsed time, with a null tag.
 */
package com.beldelin.iqixin.opus;

import com.beldelin.iqixin.utils.Logger;

public class AudioInfo {
    private long time;
    private String tag;

    /**
     * Leaves time at 0 and tag null.
     */
    public AudioInfo() {

    }

    public AudioInfo(long audioTime, String audioTag) {
        this.time = audioTime;
        this.tag = audioTag;
        Logger.info("RecordAndEncodeToFile1", "传进来的audioTime=" + audioTime + "audioTime=" + time);
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getTag() {
        return tag;
    }

}
