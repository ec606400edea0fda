/*
 * A password field with a right-hand checkbox icon that mirrors a "remember" setting held by the
 * LoginManager singleton. Three paths change it. updateIcon sets checked or unchecked from whether
 * the text is empty. A finger lift in the rightmost 100 pixels toggles rememberChecked.
 * setIsRememberP sets the flag directly. A PasswordTextWatcher built with this field is attached
 * to text changes in init. Each path updates LoginManager and the icon together.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.login.LoginManager;

public class PasswordEditText extends EditText {
    private Context context;

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    public PasswordEditText(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private Drawable uncheckedDrawable;
    private Drawable checkedDrawable;
    /**
     * A tap on the icon zone or setIsRememberP sets this flag. updateIcon changes
     * LoginManager and the icon but not the flag, so a later tap toggles from the flag, not from
     * what is shown.
     */
    private boolean rememberChecked = false;
    /**
     * Passed as the left icon by the tap and setIsRememberP paths, while updateIcon passes null
     * for the left icon instead.
     */
    private Drawable leftDrawable;

    @SuppressWarnings("deprecation")
    private void init() {
        checkedDrawable = context.getResources().getDrawable(
                R.drawable.infoflow_checked_bg_on);
        uncheckedDrawable = context.getResources().getDrawable(
                R.drawable.infoflow_checked_bg_off);

        // Registered once per constructor call, so every text change reaches this watcher.
        this.addTextChangedListener(new PasswordTextWatcher(this));
    }

    final void updateIcon() {
        // Typing the first character gives a length of 1, which turns remembering on with the
        // checked icon; deleting the last character turns it off.
        if (this.length() < 1) {
            LoginManager.getInstance().setRemembered(false);
            this.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    uncheckedDrawable, null);
        } else {
            LoginManager.getInstance().setRemembered(true);
            this.setCompoundDrawablesWithIntrinsicBounds(null, null, checkedDrawable, null);
        }
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is tested against the icon zone; down and move events fall to the final
        // else branch.
        if (uncheckedDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
            int eventX = (int) event.getRawX();
            int eventY = (int) event.getRawY();
            Rect rect = new Rect();
            this.getGlobalVisibleRect(rect);
            // The zone is the rightmost 100 raw pixels; a field whose right edge is at 700 has its
            // zone from 600 to 700.
            rect.left = rect.right - 100;
            if (rect.contains(eventX, eventY)) {
                // The field becomes non-focusable for this tap; the next touch outside the zone
                // makes it focusable again.
                this.setFocusable(false);
                // Example: with the flag false, a tap sets it true, tells LoginManager true and
                // shows the checked icon; the next tap reverses all three.
                if (rememberChecked == false) {
                    rememberChecked = true;
                    LoginManager.getInstance().setRemembered(true);
                    this.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null,
                            checkedDrawable, null);
                } else {
                    LoginManager.getInstance().setRemembered(false);
                    rememberChecked = false;
                    this.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null,
                            uncheckedDrawable, null);
                }
                // The in-zone tap is still handed to the superclass after toggling.
                return super.onTouchEvent(event);
            } else {
                this.setFocusable(true);
                this.setFocusableInTouchMode(true);
                this.requestFocus();
            }
        } else {
            // A press in the zone first arrives here as ACTION_DOWN and requests focus, before the
            // ACTION_UP above clears focusability.
            this.setFocusable(true);
            this.requestFocus();
            this.setFocusableInTouchMode(true);
        }
        return super.onTouchEvent(event);
    }

    @SuppressWarnings("deprecation")
    public void setIsRememberP(boolean isRemember) {
        // Sets the flag together with LoginManager and the icon, so a later tap toggles from this
        // value.
        rememberChecked = isRemember;
        if (isRemember) {
            LoginManager.getInstance().setRemembered(true);
            this.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null,
                    checkedDrawable, null);
        } else {
            LoginManager.getInstance().setRemembered(false);
            this.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null,
                    uncheckedDrawable, null);
        }
    }
}
