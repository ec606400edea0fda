/*
 * Receives the list position of each file once its playback ends or is stopped.
 */
package com.beldelin.iqixin.opus;

public interface PlaybackListener {
    void onStopped(int position);
}
