/*
 * Handles clicks in the project list's swipe menu by passing the tapped row straight to the
 * activity's delete method.
 */
package com.beldelin.iqixin.Activity;

import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.widget.OnMenuItemClickListener;
import com.beldelin.iqixin.widget.SwipeMenu;

class ProjectDeleteListener implements OnMenuItemClickListener {
    final ProjectExperienceListActivity activity;

    ProjectDeleteListener(ProjectExperienceListActivity activity) {
        this.activity = activity;
    }

    // Menu点击事件监听器
    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        Logger.info("APPLOG", "删除时position为：" + position + "index为" + index);
        // The position is passed without a shift, whereas DeleteConfirmListener subtracts one from
        // its list position before making the same call.
        activity.deleteExperience(position);
    }
}
