package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * Opens the tapped work entry in WorkExperienceActivity. List positions are one ahead of the entries
 * because of the list's header.
 */
class WorkExperienceItemClickListener implements AdapterView.OnItemClickListener {
    final WorkExperienceListActivity activity;

    WorkExperienceItemClickListener(WorkExperienceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent i = new Intent();
        i.putExtra("Work", (Serializable) activity.workExperiences.get(position - 1));
        i.setClass(activity, WorkExperienceActivity.class);
        activity.startActivity(i);
    }
}
