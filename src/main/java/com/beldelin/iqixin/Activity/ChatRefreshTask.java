/*
 * Redraws ChatActivity's volume icon from volumeLevel and posts activity.volumePollTask on
 * delayHandler 300 ms later, so the icon is refreshed about every 300 ms while that cycle runs.
 */
package com.beldelin.iqixin.Activity;

class ChatRefreshTask implements Runnable {
    final ChatActivity activity;

    ChatRefreshTask(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.updateVolumeIcon(activity.volumeLevel);
        activity.delayHandler.postDelayed(activity.volumePollTask, 300);
    }
}
