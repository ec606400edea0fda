/*
 * Runnable that loads the emoji list into the FaceConversionUtil singleton, passing the
 * Application rather than the activity as context.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.emoji.FaceConversionUtil;

class EmojiInitRunnable implements Runnable {
    final MessageActivity activity;

    EmojiInitRunnable(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public void run() {
        FaceConversionUtil.getInstance().loadEmojiList(this.activity.getApplication());
    }
}
