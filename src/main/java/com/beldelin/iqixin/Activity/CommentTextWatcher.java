/*
 * After every edit it counts the words in the whole box with StringUtils.countWords and writes the
 * number into the activity's word count view. The other two watcher hooks do nothing.
 */
package com.beldelin.iqixin.Activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.beldelin.iqixin.utils.StringUtils;

/**
 * WriteCommentActivity's comment box: shows how many words are written (at most 1280 are sent).
 */
class CommentTextWatcher implements TextWatcher {
    final WriteCommentActivity activity;

    CommentTextWatcher(WriteCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counting the full text each time gives the same result for typing, pasting or deleting.
        activity.wordCountView.setText(String.valueOf(StringUtils.countWords(s.toString())));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
