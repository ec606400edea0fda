/*
 * Draws a vertical picker of adapter strings, five rows tall, with the current item in the middle
 * band and its neighbours above and below. Touches go to a GestureDetector whose listener is given
 * this view; doScroll shifts scrollingOffset and turns each whole item height passed into a change
 * of currentItem. justify then scrolls the leftover offset to the nearest whole item, and
 * finishScrolling clears it. setNextMessage removes both pending message kinds before posting one.
 * Listeners added with addChangingListener hear every change setCurrentItem makes, including those
 * made from doScroll.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件: 竖直显示adapter的若干项, 中间一项为当前项; 拖动、甩动后对齐到整项
 */
public class WheelView extends View {

    /**
     * Duration in ms of animated scrolls and of justify.
     */
    private static final int SCROLLING_DURATION = 400;
    private static final int MIN_DELTA_FOR_SCROLLING = 1;
    private static final int MESSAGE_SCROLL = 0;
    private static final int MESSAGE_JUSTIFY = 1;
    /**
     * Number of rows shown in the view's height; the item height is the inner height divided by
     * this.
     */
    private static final int VISIBLE_ITEMS = 5;

    /**
     * 文字大小(px), 由使用者直接赋值
     */
    public int textSize = 24;

    WheelAdapter adapter;
    int currentItem = 0;
    boolean isCyclic = false;
    boolean isScrolling;
    /**
     * Pixel offset of the items from their rest position while dragging.
     */
    int scrollingOffset;
    /**
     * Scroller y at the previous step: set to the starting offset in scroll and to 0 in justify.
     */
    int lastScrollY;
    Scroller scroller;
    Handler animationHandler = new WheelViewHandler(this);

    private GestureDetector gestureDetector;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final Paint itemsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();

    public WheelView(Context context) {
        super(context);
        init(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        gestureDetector = new GestureDetector(context, new WheelViewGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        scroller = new Scroller(context);
        itemsPaint.setColor(Color.GRAY);
        itemsPaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(Color.BLACK);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.LTGRAY);
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /**
     * A current item beyond the new adapter's range moves to its last item.
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        // A null or empty adapter leaves currentItem unchanged.
        if (adapter != null && adapter.getItemCount() > 0 && currentItem >= adapter.getItemCount()) {
            currentItem = adapter.getItemCount() - 1;
        }
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public void setInterpolator(Interpolator interpolator) {
        // The running scroll is stopped because its Scroller is replaced.
        scroller.forceFinished(true);
        scroller = new Scroller(getContext(), interpolator);
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    protected void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * An index out of range wraps round on a cyclic wheel and is ignored on another.
     */
    public void setCurrentItem(int index, boolean animated) {
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        int count = adapter.getItemCount();
        if (index < 0 || index >= count) {
            if (isCyclic) {
                // Cyclic wrap: with count 10, index -3 becomes 7 and index 12 becomes 2.
                while (index < 0) {
                    index += count;
                }
                index %= count;
            } else {
                return;
            }
        }
        if (index != currentItem) {
            if (animated) {
                // An animated change only starts a scroll of the item difference; currentItem is
                // not set here.
                scroll(index - currentItem, SCROLLING_DURATION);
            } else {
                int old = currentItem;
                currentItem = index;
                // Listeners hear only real changes, because an equal index skips this block.
                notifyChangingListeners(old, currentItem);
                invalidate();
            }
        }
    }

    /**
     * 滚动若干项
     */
    public void scroll(int itemsToScroll, int time) {
        scroller.forceFinished(true);
        // The scroll starts from the current drag offset so it does not jump; 2 items of 40 px
        // from offset 10 covers 70 px.
        lastScrollY = scrollingOffset;
        int offset = itemsToScroll * getItemHeight();
        scroller.startScroll(0, lastScrollY, 0, offset - lastScrollY, time);
        setNextMessage(MESSAGE_SCROLL);
        startScrolling();
    }

    int getItemHeight() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // An inner height of 250 gives 50 px per item; before layout, with height 0, it falls back
        // to twice textSize, 48 px by default.
        if (height >= VISIBLE_ITEMS) {
            return height / VISIBLE_ITEMS;
        }
        return textSize * 2;
    }

    /**
     * Moves the items by delta pixels; each whole item height passed changes the current item.
     */
    void doScroll(int delta) {
        // Example: item height 50, currentItem 3, offset 0 and delta 120 give count 2 and pos 1,
        // so the current item becomes 1 and the offset keeps the remaining 20.
        scrollingOffset += delta;
        int itemHeight = getItemHeight();
        int count = scrollingOffset / itemHeight;
        int pos = currentItem - count;
        int itemCount = adapter.getItemCount();
        if (isCyclic && itemCount > 0) {
            while (pos < 0) {
                pos += itemCount;
            }
            pos %= itemCount;
        } else if (isScrolling) {
            if (pos < 0) {
                count = currentItem;
                pos = 0;
            } else if (pos >= itemCount) {
                count = currentItem - itemCount + 1;
                pos = itemCount - 1;
            }
        } else {
            // Otherwise pos is clamped but count is not, so the whole distance passed is taken out
            // of the offset.
            pos = Math.max(pos, 0);
            pos = Math.min(pos, itemCount - 1);
        }

        int offset = scrollingOffset;
        if (pos != currentItem) {
            setCurrentItem(pos, false);
        } else {
            invalidate();
        }
        scrollingOffset = offset - count * itemHeight;
        if (scrollingOffset > getHeight()) {
            scrollingOffset = scrollingOffset % getHeight() + getHeight();
        }
    }

    void setNextMessage(int message) {
        // Clearing both kinds first means only one step is queued at a time.
        clearMessages();
        animationHandler.sendEmptyMessage(message);
    }

    void clearMessages() {
        animationHandler.removeMessages(MESSAGE_SCROLL);
        animationHandler.removeMessages(MESSAGE_JUSTIFY);
    }

    /**
     * 对齐: 把剩下的偏移滚到最近的整项
     */
    void justify() {
        if (adapter == null) {
            return;
        }
        // The justify scroll is started from y 0.
        lastScrollY = 0;
        int offset = scrollingOffset;
        int itemHeight = getItemHeight();
        boolean needToIncrease = offset > 0 ? currentItem < adapter.getItemCount() : currentItem > 0;
        // An offset past half an item rounds on to the next item, on a cyclic wheel or when
        // needToIncrease allows it: with item height 50, offset 30 becomes 30 - 51 = -21, while
        // offset 10 stays 10.
        if ((isCyclic || needToIncrease) && Math.abs((float) offset) > (float) itemHeight / 2) {
            if (offset < 0) {
                offset += itemHeight + MIN_DELTA_FOR_SCROLLING;
            } else {
                offset -= itemHeight + MIN_DELTA_FOR_SCROLLING;
            }
        }
        // An offset of one pixel or less is finished at once.
        if (Math.abs(offset) > MIN_DELTA_FOR_SCROLLING) {
            scroller.startScroll(0, 0, 0, offset, SCROLLING_DURATION);
            setNextMessage(MESSAGE_JUSTIFY);
        } else {
            finishScrolling();
        }
    }

    void startScrolling() {
        if (!isScrolling) {
            isScrolling = true;
        }
    }

    void finishScrolling() {
        if (isScrolling) {
            isScrolling = false;
        }
        // Any leftover offset is dropped so the current item is drawn centred.
        scrollingOffset = 0;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events are consumed even with no adapter, so they do not go on to other views.
        if (adapter == null) {
            return true;
        }
        // An ACTION_UP that the detector does not consume starts justify, so releasing a plain
        // drag settles on a whole item.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
            justify();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        valuePaint.setTextSize(textSize);
        int width = 0;
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                String item = adapter.getItem(i);
                if (item != null) {
                    // Width is the widest item text at textSize, rounded up.
                    width = Math.max(width, (int) Math.ceil(valuePaint.measureText(item)));
                }
            }
        }
        width += textSize + getPaddingLeft() + getPaddingRight();
        // Height is five rows of twice textSize, 240 px at 24, plus padding; for width, a widest
        // text of 60 px with textSize 24 and no padding gives 84.
        int height = textSize * 2 * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || adapter.getItemCount() == 0) {
            return;
        }
        itemsPaint.setTextSize(textSize);
        valuePaint.setTextSize(textSize);
        int itemHeight = getItemHeight();
        float centerX = getWidth() / 2f;
        int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        int count = adapter.getItemCount();
        // Three rows are drawn on each side, seven in all, so rows that are partly visible during
        // a drag are drawn too.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (isCyclic) {
                // The cyclic index wraps both ways: current item 0, i = -2 and count 10 give 8.
                index = ((index % count) + count) % count;
            }
            String text = adapter.getItem(index);
            // Rows for which getItem returns null are skipped.
            if (text == null) {
                continue;
            }
            // The black value paint is used only for the centre row at rest; while the wheel
            // moves, every row uses the gray paint.
            Paint paint = (i == 0 && scrollingOffset == 0) ? valuePaint : itemsPaint;
            // Subtracting half of descent plus ascent puts the text's vertical middle on the row
            // centre.
            float baseline = centerY + i * itemHeight + scrollingOffset
                    - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, centerX, baseline, paint);
        }
        // The band that marks the current item.
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
    }
}
