/*
 * Receives chat broadcasts and routes each one into the activity by its action. Message events
 * carry a 'what' code, upload progress updates one file's row, and a completion event scrolls the
 * chat list to its end.
 */
package com.beldelin.iqixin.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.beldelin.iqixin.utils.Logger;

    class ChatEventReceiver extends BroadcastReceiver {
        final ChatActivity activity;

        ChatEventReceiver(ChatActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context arg0, Intent intent) {
            String action = intent.getAction();

            if ("com.BeldeLin.action.MESSAGE_EVENT".equals(action)) {
                int para = intent.getIntExtra("what", 0);

                // A missing 'what' extra defaults to 0 and is ignored, as is any negative code or
                // any code other than the two below.
                if (para > 0) {
                    switch (para) {
                        //广播
                        case 768:
                            Logger.info("ChatActivityNew", "收到广播");
                            activity.handleBroadcastIntent(intent);
                            break;

                        // 769 reloads the list with as many records as are loaded.
                        case 769:
                            activity.loadChatRecords(activity.index);

                            break;

                        default:
                            break;
                    }
                }
            } else if ("CommonFileUploadAction".equals(action)) {
                String FILEFID = intent.getStringExtra("CommonFileTransferFilefid");
                int PROGRESS = intent.getIntExtra("CommonFileTransferProgress", 0);
                // Progress defaults to 0 when the extra is absent, and the adapter finds the row
                // to update by the file id.
                activity.chatRecordAdapter.updateProgress(FILEFID, PROGRESS);
                Logger.info("ChatActivityNew", "FILEFID=" + FILEFID + "PROGRESS=" + (PROGRESS));
            } else if ("com.BeldeLin.action.chat.event".equals(action)) {
                Logger.info("CHATEVENT", "收到了完成的广播");
                // Selecting the index equal to the adapter's count moves the list to its last row,
                // so the completed item is in view.
                activity.chatListView.setSelection(activity.chatRecordAdapter.getCount());

            }
        }

    }
