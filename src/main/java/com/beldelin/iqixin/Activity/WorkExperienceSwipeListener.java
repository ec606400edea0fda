/*
 * Reacts to the swipe menu's delete item by logging the row and item index, then deleting the row
 * through the activity.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.widget.OnMenuItemClickListener;
import com.beldelin.iqixin.widget.SwipeMenu;

/**
 * 删除工作经历.
 *
 */
class WorkExperienceSwipeListener implements OnMenuItemClickListener {

    final WorkExperienceListActivity activity;

    WorkExperienceSwipeListener(WorkExperienceListActivity activity){
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        Logger.info("BELDELIN", "删除时position为：" + position + "index为" + index);
        // The position is passed unchanged, unlike the long-press path, which subtracts one; index
        // is only logged, since the menu holds one item.
        activity.deleteWorkExperience(position);
    }
}
