/*
 * Makes a back button in the picture screen act like the system back key by calling onBackPressed.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

    class ChatPicBackClickListener implements View.OnClickListener {
        final ChatPicActivity activity;

        ChatPicBackClickListener(ChatPicActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.onBackPressed();
        }

    }
