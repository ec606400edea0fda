/*
 * Click handler that passes the click to the share screen's handleBack, so that screen decides
 * what back does.
 */
package com.beldelin.iqixin.Activity.reward;

import android.view.View;

class TellFriendClickListener implements View.OnClickListener {
    final SelectWayToTellFriend friend;

    TellFriendClickListener(SelectWayToTellFriend friend) {
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        friend.handleBack();
    }
}
