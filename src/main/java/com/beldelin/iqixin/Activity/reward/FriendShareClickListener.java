/*
 * Click handler that only resets the share screen's email dialog; it sends nothing and reads
 * nothing from the clicked view.
 */
package com.beldelin.iqixin.Activity.reward;

import android.view.View;

class FriendShareClickListener implements View.OnClickListener {
    final SelectWayToTellFriend friend;

    FriendShareClickListener(SelectWayToTellFriend friend) {
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        friend.emailDialog.reset();
    }
}
