/*
 * Stores the vibration preference when its switch changes. It writes isShark as the inverse of the
 * switch state and commits at once.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.widget.OnSwitchStateChangeListener;

// 振动设置
class NewMessageSharkListener implements OnSwitchStateChangeListener
{
    final NewMessageTipsActivity activity;

    NewMessageSharkListener(final NewMessageTipsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(final boolean switchState)
    {
        if (switchState)
        {
            this.activity.editor.putBoolean("isShark", false);
        }
        else
        {
            this.activity.editor.putBoolean("isShark", true);
        }
        // commit writes synchronously, so the value is persisted before the callback returns.
        this.activity.editor.commit();
    }
}
