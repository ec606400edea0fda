/*
 * A Runnable that calls ChatActivity.resetVolumeIcon, ready to be posted on a handler or thread.
 */
package com.beldelin.iqixin.Activity;

class ChatUpdateTask implements Runnable {
    final ChatActivity activity;

    ChatUpdateTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.resetVolumeIcon();
    }
}
