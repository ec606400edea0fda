/*
 * Opens the expose screen for the current chat peer when the view is tapped.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.view.View;

        class ChatExposeClickListener implements View.OnClickListener {
            final ChatActivity activity;

            ChatExposeClickListener(ChatActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onClick(View arg0) {
                Intent intent_new = new Intent();
                // The peer id is read from the static corpId at tap time, so it is whichever chat
                // is open then; MType is passed as 2.
                intent_new.putExtra("UCid", ChatActivity.corpId);
                intent_new.putExtra("MType", 2);
                intent_new.setClass(activity, ExposeActivity.class);
                activity.startActivity(intent_new);
            }
        }
