/*
 * Opens the education detail screen for a tapped row, passing the matching EducationBackground as
 * the "Education" extra.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class EducationItemClickListener implements AdapterView.OnItemClickListener {
    final EducationBackgroundListActivity activity;
    EducationItemClickListener(EducationBackgroundListActivity educationBackgroundListActivity) {
        activity = educationBackgroundListActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1,
                            int position, long arg3) {
        Intent intent = new Intent();
        // Row positions are one ahead of educations indexes, so row 1 maps to educations.get(0).
        // The cast requires the element to be Serializable, or putExtra is never reached.
        intent.putExtra("Education", (Serializable) activity.educations.get(position - 1));
        intent.setClass(activity, EducationBackgroundActivity.class);
        activity.startActivity(intent);
    }
}
