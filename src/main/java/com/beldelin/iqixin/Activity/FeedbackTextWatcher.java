package com.beldelin.iqixin.Activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * ExposeActivity's explanation box: a report can be submitted once it has an explanation or a
 * reason is checked.
 */
class FeedbackTextWatcher implements TextWatcher {
    final ExposeActivity activity;

    FeedbackTextWatcher(ExposeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.submitButton.setEnabled(s.toString().trim().length() > 0
                || activity.hasReasonChecked());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
