/*
 * Extends CommonListView so that a row can be slid sideways to show its menu. setAdapter wraps the
 * caller's adapter in SwipeMenuListAdapter, which is given this list. For each gesture,
 * onTouchEvent decides whether the drag is horizontal or vertical: horizontal moves go to the
 * touched SwipeMenuLayout's onSwipe and reach the list only as cancels, while vertical ones are
 * left to the list. Between gestures, touchView and touchPosition remember a row whose menu is
 * open, so the next touch either keeps moving it or closes it, and menuStateListener hears each
 * open or close decided here.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;

/**
 * 带下拉刷新/加载更多的列表, 每行可左滑拉出菜单
 */
public class SwipeMenuListView extends CommonListView {

    /**
     * NONE until a drag passes a threshold, then X (row swipe) or Y (list scroll) for the rest of
     * the gesture.
     */
    private static final int TOUCH_STATE_NONE = 0;
    private static final int TOUCH_STATE_X = 1;
    private static final int TOUCH_STATE_Y = 2;

    /**
     * Thresholds are in dp here; init converts them to pixels in place, so it must run only once.
     */
    private int maxY = 5;
    private int maxX = 3;
    private float downX;
    private float downY;
    private int touchState;
    /**
     * Adapter position under the last ACTION_DOWN, or -1 once a menu has closed on release.
     */
    private int touchPosition;

    /**
     * The row whose menu the current or last gesture moved.
     */
    SwipeMenuLayout touchView;
    SwipeMenuCreator menuCreator;
    OnMenuItemClickListener menuItemClickListener;
    private OnMenuStateListener menuStateListener;

    public SwipeMenuListView(Context context) {
        super(context);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        maxX = dp2px(maxX);
        maxY = dp2px(maxY);
        touchState = TOUCH_STATE_NONE;
    }

    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getContext().getResources().getDisplayMetrics());
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The list always works with the wrapper, never with the adapter passed in.
        super.setAdapter(new SwipeMenuListAdapter(this, getContext(), adapter));
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnMenuStateListener listener) {
        this.menuStateListener = listener;
    }

    /**
     * 收起当前打开的菜单
     */
    public void closeMenu() {
        // Only starts the close animation; touchView stays set and no menu state listener is
        // called.
        if (touchView != null && touchView.isOpen()) {
            touchView.smoothCloseMenu();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // With no row tracked there is nothing to route, so only a new ACTION_DOWN is examined;
        // this also guarantees that the X branches below have a touchView.
        if (ev.getAction() != MotionEvent.ACTION_DOWN && touchView == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Kept to compare with the new position and to report which row closed.
                int oldPos = touchPosition;
                downX = ev.getX();
                downY = ev.getY();
                touchState = TOUCH_STATE_NONE;
                touchPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                // A touch on the row that is open keeps moving its menu.
                if (touchPosition == oldPos && touchView != null && touchView.isOpen()) {
                    touchState = TOUCH_STATE_X;
                    touchView.onSwipe(ev);
                    return true;
                }
                View view = getChildAt(touchPosition - getFirstVisiblePosition());
                // A touch elsewhere closes the open menu and is used up.
                if (touchView != null && touchView.isOpen()) {
                    touchView.smoothCloseMenu();
                    touchView = null;
                    if (menuStateListener != null) {
                        menuStateListener.onMenuClose(oldPos);
                    }
                    return true;
                }
                // Rows that are not a SwipeMenuLayout leave touchView null, so the rest of the
                // gesture goes straight to the list.
                touchView = view instanceof SwipeMenuLayout ? (SwipeMenuLayout) view : null;
                if (touchView != null) {
                    touchView.onSwipe(ev);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Unsigned distances from the down point.
                float dy = Math.abs(ev.getY() - downY);
                float dx = Math.abs(ev.getX() - downX);
                if (touchState == TOUCH_STATE_X) {
                    touchView.onSwipe(ev);
                    // The list itself must not scroll or click while a menu moves.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(ev);
                    return true;
                } else if (touchState == TOUCH_STATE_NONE) {
                    // Vertical is checked first, so a drag past both thresholds scrolls the list.
                    // At density 2 the thresholds are 10 px vertically and 6 px horizontally.
                    if (dy > maxY) {
                        touchState = TOUCH_STATE_Y;
                    } else if (dx > maxX) {
                        touchState = TOUCH_STATE_X;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchState == TOUCH_STATE_X) {
                    // Comparing the open state before and after the release tells whether the
                    // swipe changed the menu, so the listener is called once per actual change.
                    boolean wasOpen = touchView.isOpen();
                    touchView.onSwipe(ev);
                    boolean isOpen = touchView.isOpen();
                    if (wasOpen != isOpen && menuStateListener != null) {
                        if (isOpen) {
                            menuStateListener.onMenuOpen(touchPosition);
                        } else {
                            menuStateListener.onMenuClose(touchPosition);
                        }
                    }
                    // A closed row is forgotten; an open one stays tracked so the next touch can
                    // continue moving it or close it.
                    if (!isOpen) {
                        touchPosition = -1;
                        touchView = null;
                    }
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(ev);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
