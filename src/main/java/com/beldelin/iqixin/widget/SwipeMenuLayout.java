/*
 * Hosts one list row as two children side by side: the content fills the width and the menu sits
 * just past its right edge, so sliding both left by up to the menu width reveals the menu. The
 * owning list passes touch events to onSwipe, which measures the horizontal drag from the down
 * point and lays both children out again through swipe. On release it starts one of two Scrollers,
 * and computeScroll steps the children along the running one until it finishes. smoothOpenMenu and
 * smoothCloseMenu set state before they animate, because state decides which scroller
 * computeScroll reads.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * 列表的一行: 内容在左, 菜单藏在右边, 左滑时拉出菜单
 */
public class SwipeMenuLayout extends FrameLayout {

    private static final int STATE_CLOSE = 0;
    private static final int STATE_OPEN = 1;

    private View contentView;
    private SwipeMenuView menuView;
    /**
     * X of the last ACTION_DOWN in this layout's coordinates; MOVE and UP measure the drag from
     * it.
     */
    private int downX;
    private int state = STATE_CLOSE;
    private GestureDetector gestureDetector;
    private Scroller openScroller;
    private Scroller closeScroller;
    /**
     * Slide distance at the moment the close animation started; computeScroll subtracts the close
     * scroller's progress from it.
     */
    private int baseX;
    private int position;

    /**
     * Set by SwipeMenuLayoutGestureListener when the current gesture is a quick leftward swipe.
     */
    boolean isFling;
    int minFling;
    /**
     * Negative: a fling counts only when its x velocity is below this (leftward).
     */
    int maxVelocityX;

    /**
     * Builds the row in code: takes the given content and menu, links the menu back to this
     * layout, then adds both as children through init.
     */
    public SwipeMenuLayout(View contentView, SwipeMenuView menuView) {
        super(contentView.getContext());
        this.contentView = contentView;
        this.menuView = menuView;
        menuView.setLayout(this);
        init();
    }

    /**
     * XML form: the children and gesture objects are picked up later, in onFinishInflate.
     */
    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflated form: the first child is the content, the second the menu.
        if (contentView == null && getChildCount() >= 2 && getChildAt(1) instanceof SwipeMenuView) {
            contentView = getChildAt(0);
            menuView = (SwipeMenuView) getChildAt(1);
            menuView.setLayout(this);
            // Only this branch creates the gesture detector and scrollers for an inflated row.
            initGesture();
        }
    }

    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getContext().getResources().getDisplayMetrics());
    }

    private void initGesture() {
        minFling = dp2px(15);
        maxVelocityX = -dp2px(500);
        gestureDetector = new GestureDetector(getContext(), new SwipeMenuLayoutGestureListener(this));
        openScroller = new Scroller(getContext());
        closeScroller = new Scroller(getContext());
    }

    private void init() {
        // The row uses AbsListView.LayoutParams because a list receives it as an item view; the
        // menu wraps its content, so its width is that of its item cells.
        setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        initGesture();
        contentView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        menuView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        addView(contentView);
        addView(menuView);
    }

    public View getContentView() {
        return contentView;
    }

    public SwipeMenuView getMenuView() {
        return menuView;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Also passes the row index to the menu, so its clicks can be matched to this row.
     */
    public void setPosition(int position) {
        this.position = position;
        menuView.setPosition(position);
    }

    public boolean isOpen() {
        return state == STATE_OPEN;
    }

    /**
     * 处理列表转来的触摸事件, 返回false表示菜单已收起
     */
    public boolean onSwipe(MotionEvent event) {
        // The detector sees every event first, so a fling it spots is already recorded when
        // ACTION_UP reads isFling.
        gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                // Each new gesture starts out as not a fling.
                isFling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A leftward drag gives a positive distance; when the menu is already open its
                // width is added so the drag continues from the open position. Example: down at
                // 300, now at 220, with an open menu 200 wide: 80 + 200 = 280, which swipe clamps
                // to 200.
                int dis = (int) (downX - event.getX());
                if (state == STATE_OPEN) {
                    dis += menuView.getWidth();
                }
                swipe(dis);
                break;
            case MotionEvent.ACTION_UP:
                // A fling, or a drag past half the menu width, opens it; anything else closes it.
                if (isFling || (downX - event.getX()) > (menuView.getWidth() / 2)) {
                    smoothOpenMenu();
                } else {
                    smoothCloseMenu();
                    // false tells the list that this row's menu is closing.
                    return false;
                }
                break;
        }
        return true;
    }

    /**
     * Clamps dis to the range 0 to the menu width, then shifts the content left by dis with the
     * menu directly behind it. With a 200 px menu, dis 250 becomes 200, and the menu's right edge
     * lands on the content width, flush with the row's right edge.
     */
    private void swipe(int dis) {
        if (dis > menuView.getWidth()) {
            dis = menuView.getWidth();
        }
        if (dis < 0) {
            dis = 0;
        }
        contentView.layout(-dis, contentView.getTop(), contentView.getWidth() - dis, getMeasuredHeight());
        menuView.layout(contentView.getWidth() - dis, menuView.getTop(),
                contentView.getWidth() + menuView.getWidth() - dis, menuView.getBottom());
    }

    @Override
    public void computeScroll() {
        // state picks the scroller. The open scroller reports the slide distance itself, while the
        // close one counts up from 0 to baseX, so baseX minus its value runs down to 0: with baseX
        // 120, progress 30 gives a distance of 90. postInvalidate makes the next frame call this
        // again until the scroller finishes.
        if (state == STATE_OPEN) {
            if (openScroller.computeScrollOffset()) {
                swipe(openScroller.getCurrX());
                postInvalidate();
            }
        } else {
            if (closeScroller.computeScrollOffset()) {
                swipe(baseX - closeScroller.getCurrX());
                postInvalidate();
            }
        }
    }

    public void smoothCloseMenu() {
        state = STATE_CLOSE;
        // This is the distance revealed right now, since the content sits at minus that distance.
        baseX = -contentView.getLeft();
        closeScroller.startScroll(0, 0, baseX, 0, 350);
        postInvalidate();
    }

    public void smoothOpenMenu() {
        state = STATE_OPEN;
        int from = -contentView.getLeft();
        // Animates from the current distance up to the menu width over 350 ms; starting at 60 with
        // a 200 px menu, the scroll covers 140.
        openScroller.startScroll(from, 0, menuView.getWidth() - from, 0, 350);
        postInvalidate();
    }

    /**
     * 立即收起菜单
     */
    public void closeMenu() {
        // Stops any close animation first, so computeScroll does not move the row after the jump;
        // a row already marked closed is left where it is.
        if (closeScroller.computeScrollOffset()) {
            closeScroller.abortAnimation();
        }
        if (state == STATE_OPEN) {
            state = STATE_CLOSE;
            swipe(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The menu gets unlimited width, so it takes the sum of its cells, and exactly the row's
        // measured height.
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Lays out the resting position: content at 0 and the menu just past the right edge, out
        // of sight.
        contentView.layout(0, 0, getMeasuredWidth(), contentView.getMeasuredHeight());
        menuView.layout(getMeasuredWidth(), 0, getMeasuredWidth() + menuView.getMeasuredWidth(),
                contentView.getMeasuredHeight());
    }
}
