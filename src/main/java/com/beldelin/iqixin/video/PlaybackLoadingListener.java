/*
 * Callback told before a clip is loaded into the view with the given tag.
 */
package com.beldelin.iqixin.video;

public interface PlaybackLoadingListener
{

    public abstract void onPlaybackStarting(int i);
}
