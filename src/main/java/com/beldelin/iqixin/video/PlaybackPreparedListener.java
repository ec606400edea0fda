/*
 * Callback told once a clip is prepared and playing in a tagged view.
 */
package com.beldelin.iqixin.video;

public interface PlaybackPreparedListener
{

    public abstract void onVideoPrepared(int i);
}
