/*
 * Lays out a SwipeMenuListView of three rows in an activity and drags one row leftward. It checks
 * that the row's menu opens, and that a click on a menu item reports the row's data position, the
 * item's index and the menu's size. It also checks that the click closes the menu.
 */
package com.beldelin.iqixin.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** A left swipe opens a row's menu, and a click on a menu item reaches the listener with that row and item. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SwipeMenuListViewTest {

    @Test
    public void swipeOpensTheRowMenuAndItsClickNamesRowAndItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final SwipeMenuListView list = new SwipeMenuListView(activity, null);
        // Every row's menu gets two weighted, titled items, so menu view children 0 and 1 are
        // items 0 and 1.
        list.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                for (int i = 0; i < 2; i++) {
                    SwipeMenuItem item = new SwipeMenuItem(menu.getContext());
                    item.setBackground(new ColorDrawable(0xffff0000));
                    item.setTitle("item" + i);
                    item.setWeight(60);
                    menu.addMenuItem(item);
                }
            }
        });
        // Each click is recorded as data position, item index and the menu's item count.
        final List<int[]> clicks = new ArrayList<int[]>();
        list.setOnMenuItemClickListener(new OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu, int index) {
                clicks.add(new int[] {position, index, menu.getMenuItems().size()});
            }
        });
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                new String[] {"a", "b", "c"}));
        activity.setContentView(list);
        // Idling lets the list lay out its children, so rows can be found and touched.
        shadowOf(Looper.getMainLooper()).idle();

        // Data row 1 is list position 2, after the pull-to-refresh header.
        SwipeMenuLayout row = (SwipeMenuLayout) list.getChildAt(2 - list.getFirstVisiblePosition());
        // Touches go through the list at the row's vertical middle, so the list routes the swipe
        // to that row.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The finger moves left by 50 and then 100 pixels, 150 in all, within 30 ms.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 250, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 150, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 150, y, 0));
        assertTrue(row.isOpen());

        row.getMenuView().getChildAt(1).performClick();
        assertEquals(1, clicks.size());
        // Position 1 is the data row: list position 2 less the header.
        assertEquals(1, clicks.get(0)[0]);
        assertEquals(1, clicks.get(0)[1]);
        assertEquals(2, clicks.get(0)[2]);
        // The click closes the menu; a closed menu passes no clicks on.
        assertFalse(row.isOpen());
        row.getMenuView().getChildAt(0).performClick();
        assertEquals(1, clicks.size());
    }
}
