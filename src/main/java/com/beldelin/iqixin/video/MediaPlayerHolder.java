/*
 * Creates and keeps a private MediaPlayer as soon as it is constructed.
 */
package com.beldelin.iqixin.video;

import android.media.MediaPlayer;

public class MediaPlayerHolder
{

    private MediaPlayer player;

    public MediaPlayerHolder()
    {
        player = new MediaPlayer();
    }
}
