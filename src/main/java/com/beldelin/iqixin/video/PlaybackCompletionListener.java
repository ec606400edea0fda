/*
 * Callback told when playback ends for the view with the given tag.
 */
package com.beldelin.iqixin.video;

public interface PlaybackCompletionListener
{

    public abstract void onPlaybackCompleted(int i);
}
