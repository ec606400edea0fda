/*
 * Opens the project detail screen for a tapped list row, passing the selected ProjectExperience as
 * a serializable extra under the key "Project".
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class ProjectItemClickListener implements AdapterView.OnItemClickListener {
    final ProjectExperienceListActivity activity;

    ProjectItemClickListener(ProjectExperienceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        Intent i = new Intent();
        // Row positions are one ahead of list indexes, so tapping position 1 opens experiences
        // index 0; position 0 would ask for index -1 and throw IndexOutOfBoundsException.
        i.putExtra("Project", (Serializable) activity.experiences.get(position - 1));
        i.setClass(activity, ProjectExperienceActivity.class);
        activity.startActivity(i);
    }
}
