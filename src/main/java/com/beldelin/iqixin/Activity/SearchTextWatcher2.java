/*
 * Attached to SearchCompanyActivity's searchInput, it reacts after each edit. The test is on the
 * raw length, so a box holding only spaces keeps its drop-down open.
 */
package com.beldelin.iqixin.Activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * SearchCompanyActivity's search box: once it is emptied, the history drop-down is closed.
 */
class SearchTextWatcher2 implements TextWatcher {
    final SearchCompanyActivity activity;

    SearchTextWatcher2(SearchCompanyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() == 0) {
            activity.searchInput.dismissDropDown();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
