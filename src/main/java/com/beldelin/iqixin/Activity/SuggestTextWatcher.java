package com.beldelin.iqixin.Activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * SearchJobActivity's search box: while text is typed, the saved keywords are offered in the
 * drop-down (when there are any).
 */
class SuggestTextWatcher implements TextWatcher {
    final SearchJobActivity activity;

    SuggestTextWatcher(SearchJobActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > 0 && !activity.suggestions.isEmpty()
                && activity.searchInput.getWindowToken() != null) {
            activity.searchInput.showDropDown();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
