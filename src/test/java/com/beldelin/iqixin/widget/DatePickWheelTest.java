/*
 * Drives the date dialog's year, month and day wheels under Robolectric and checks that the day
 * wheel's length and selection follow the month and year, whether set in code or dragged. Wheel
 * indices start at 0, while the dialog's month and day arguments start at 1. getSelectedDate gives
 * year.month.day without padding.
 */
package com.beldelin.iqixin.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The date dialog's wheels: the day wheel follows the month and year picked on the others. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DatePickWheelTest {

    /**
     * Opens the dialog over a fresh activity and idles the main looper, so its layout and posted
     * work have run before the wheels are read.
     */
    private DatePickDialog show(int year, int month, int day) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DatePickDialog dialog = new DatePickDialog(activity, 0, year, month, day, 0, null);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void changingMonthOrYearResizesTheDayWheel() {
        DatePickDialog dialog = show(2001, 1, 31);
        assertEquals(31, dialog.dayWheel.getAdapter().getItemCount());
        assertEquals("31日", dialog.dayWheel.getAdapter().getItem(30));
        assertEquals(30, dialog.dayWheel.getCurrentItem());

        // Index 1 is February, and 2001 is not a leap year, so the month has 28 days.
        dialog.monthWheel.setCurrentItem(1);
        assertEquals(28, dialog.dayWheel.getAdapter().getItemCount());
        // The 31st does not exist in February: the day moves to the last one.
        assertEquals(27, dialog.dayWheel.getCurrentItem());

        // The year wheel's index is the year minus startYear. Leap year 2000 gives February 29
        // days, but the day stays on index 27, the 28th.
        dialog.yearWheel.setCurrentItem(2000 - DatePickDialog.startYear);
        assertEquals(29, dialog.dayWheel.getAdapter().getItemCount());
        assertEquals("2000.2.28", dialog.getSelectedDate());

        // The wheels are cyclic: one before January is December.
        dialog.monthWheel.setCurrentItem(-1);
        assertEquals(11, dialog.monthWheel.getCurrentItem());
    }

    @Test
    public void draggingTheMonthWheelUpByTwoItemsReportsMarch() {
        DatePickDialog dialog = show(2001, 1, 1);
        WheelView wheel = dialog.monthWheel;
        // Each move lifts the finger by one item height, so the two moves travel two items: from
        // index 0, January, to index 2, March, which has 31 days.
        int step = wheel.getItemHeight();
        long t = SystemClock.uptimeMillis();
        float x = 10;
        float y = 5 * step;
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, y - step, 0));
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_MOVE, x, y - 2 * step, 0));
        // Released still, long after the last move: no fling.
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_UP, x, y - 2 * step, 0));
        // Idling lets any settling scroll finish before the index is read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(2, wheel.getCurrentItem());
        assertEquals(31, dialog.dayWheel.getAdapter().getItemCount());
        assertEquals("2001.3.1", dialog.getSelectedDate());
    }
}
