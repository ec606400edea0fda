/*
 * Holds the five step labels of a resume progress indicator in an activity's layout and lets
 * callers restyle each one through a background resource. The labels are looked up once in the
 * constructor, so the activity's content view must already be set. Nothing changes until a setter
 * runs. Each setter swaps only one label's background and leaves its text and the other steps
 * untouched.
 */
package com.beldelin.iqixin.widget;

import android.app.Activity;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

/**
 * 简历步骤
 */
public class ProgressStepIndicator {
    private Activity activity;
    private TextView personalText;
    private TextView contactText;
    private TextView intentText;
    private TextView educationText;
    private TextView workText;

    private ProgressStepIndicator() {

    }

    public ProgressStepIndicator(Activity activity) {
        this.activity = activity;
        personalText = (TextView) this.activity.findViewById(R.id.txtv_Progress_Personal);
        contactText = (TextView) this.activity.findViewById(R.id.txtv_Progress_Contact);
        intentText = (TextView) this.activity.findViewById(R.id.txtv_Progress_Intent);
        educationText = (TextView) this.activity.findViewById(R.id.txtv_Progress_Education);
        workText = (TextView) this.activity.findViewById(R.id.txtv_Progress_Work);
    }

    public void setPersonalBackground(int resourceId) {
        personalText.setBackgroundResource(resourceId);
    }

    public void setContactBackground(int resourceId) {
        contactText.setBackgroundResource(resourceId);
    }

    public void setIntentBackground(int resourceId) {
        intentText.setBackgroundResource(resourceId);
    }

    public void setEducationBackground(int resourceId) {
        educationText.setBackgroundResource(resourceId);
    }

    public void setWorkBackground(int resourceId) {
        workText.setBackgroundResource(resourceId);
    }
}
