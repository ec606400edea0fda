/*
 * A timer task that gets the input method manager from the wrapped edit text's context and asks it
 * to show the soft keyboard for that inner field, with no flags.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class InputMethodShowTask extends TimerTask {
    final CommonResumeEditText editText;

    InputMethodShowTask(CommonResumeEditText editText) {
        this.editText = editText;
    }

    @Override
    public void run() {
        InputMethodManager inputManager = (InputMethodManager) editText.editText.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText.editText, 0);
    }
}
