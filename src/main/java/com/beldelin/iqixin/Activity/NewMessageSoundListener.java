/*
 * Stores the sound preference when its switch changes. It writes isSound as the inverse of the
 * switch state and commits immediately.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.widget.OnSwitchStateChangeListener;

// 声音设置
class NewMessageSoundListener implements OnSwitchStateChangeListener
{
    final NewMessageTipsActivity activity;

    NewMessageSoundListener(final NewMessageTipsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(final boolean switchState)
    {
        if (switchState)
        {
            this.activity.editor.putBoolean("isSound", false);
        }
        else
        {
            this.activity.editor.putBoolean("isSound", true);
        }
        // commit is synchronous, so later reads of isSound see the new value.
        this.activity.editor.commit();
    }
}
