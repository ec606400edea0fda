package com.beldelin.iqixin.Activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * InfoFlowActivity's search box: the search icon shows only while there is a keyword to search.
 */
class InfoSearchWatcher implements TextWatcher {
    final InfoFlowActivity activity;

    InfoSearchWatcher(InfoFlowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.inlineSearchIcon.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
