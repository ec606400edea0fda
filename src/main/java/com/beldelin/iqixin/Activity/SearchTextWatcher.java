package com.beldelin.iqixin.Activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

/**
 * The keyword box of the map screens (AMapActivity, MarkerTOGetMapActivity): the search icon is
 * lit while a keyword is typed.
 */
class SearchTextWatcher implements TextWatcher {
    private final ImageView searchIcon;

    SearchTextWatcher(AMapActivity activity) {
        this.searchIcon = activity.searchIcon;
    }

    SearchTextWatcher(MarkerTOGetMapActivity activity) {
        this.searchIcon = activity.searchIcon;
    }

    @Override
    public void afterTextChanged(Editable s) {
        searchIcon.setSelected(s.toString().trim().length() > 0);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
