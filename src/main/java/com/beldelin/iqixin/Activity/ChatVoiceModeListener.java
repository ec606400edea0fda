/*
 * Keeps the chat input area in step with the keyboard state changes reported by the custom widget.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.beldelin.iqixin.widget.KeyboardStateListener;

        class ChatVoiceModeListener implements KeyboardStateListener {
            final ChatActivity activity;

            ChatVoiceModeListener(ChatActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onKeyboardStateChanged(int w, int h, boolean empty) {
                // When empty is true, the keyboard and face panels are hidden and the input-type
                // button switches to its audio drawable.
                if (empty) { //说明切换到语音模式了
                    activity.keyboardView.setVisibility(View.GONE);
                    activity.faceLayout.setVisibility(View.GONE);
                    activity.turnInputTypeButton
                            .setBackgroundResource(R.drawable.message_chat_audio_selector);
                    // Both branches scroll to the end of the list, so the newest message stays in
                    // view after any keyboard state change.
                    activity.chatListView.setSelection(activity.chatRecordAdapter.getCount());
                } else {
                    activity.chatListView.setSelection(activity.chatRecordAdapter.getCount());
                }

            }
        }
