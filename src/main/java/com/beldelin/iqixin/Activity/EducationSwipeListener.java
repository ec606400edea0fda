package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.widget.OnMenuItemClickListener;
import com.beldelin.iqixin.widget.SwipeMenu;

/**
 * Handles a tap on a row's swipe-menu button by deleting that row's education entry through the
 * list activity.
 */
class EducationSwipeListener implements OnMenuItemClickListener {
    final EducationBackgroundListActivity activity;
    EducationSwipeListener(EducationBackgroundListActivity educationBackgroundListActivity) {
        activity = educationBackgroundListActivity;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        Logger.info("BELDELIN", "position 为" + position);
        // The position is passed through unchanged, unlike the dialog path, which subtracts one.
        // index is not checked because the creator adds only one menu item.
        activity.deleteEducation(position );
    }
}
