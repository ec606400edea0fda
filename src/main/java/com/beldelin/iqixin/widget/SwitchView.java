/*
 * Draws a switch as a FrameLayout whose background is the track, with a centred TextView label
 * filling it and a small thumb View on top. thumbOnRight holds the thumb's side; onLayout turns it
 * into thumb bounds inset by thumbMargin, and refreshSwitch updates the label and requests that
 * layout. A touch listener on the thumb leads to onThumbReleased, which picks a side and starts a
 * TranslateAnimation through slide, recording in toggleOnAnimationEnd whether the move crosses to
 * the other side. checked and thumbOnRight are separate fields: checked true belongs with the
 * thumb on the left.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

/**
 * 开关: 滑块在底座里左右拖动或点按切换. checked为true时滑块在左边
 */
public class SwitchView extends FrameLayout {

    /**
     * 开关状态改变的回调
     */
    public interface OnCheckedChangeListener {
        void onCheckedChanged(boolean on);
    }

    /**
     * Thumb bounds in this view's coordinates, set by onLayout and read by onThumbReleased and
     * slide.
     */
    int thumbLeft;
    int thumbRight;
    int thumbTop;
    int thumbBottom;
    int thumbMargin;
    /**
     * Track edges in local coordinates: 0 and the view width.
     */
    int leftBound;
    int rightBound;
    /**
     * 1 slides the thumb left, any other value right.
     */
    int slideDirection;
    boolean checked;
    /**
     * Set when the running slide ends on the other side, so the state flips at its end.
     */
    boolean toggleOnAnimationEnd;
    View thumbView;
    Handler layoutHandler = new SwitchViewHandler(this);
    OnSwitchStateChangeListener stateChangeListener;

    private TextView labelView;
    private String textTrue;
    private String textFalse;
    private int containerWidth;
    private int containerHeight;
    private int cursorWidth;
    private int cursorHeight;
    private boolean thumbOnRight;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The margin is set first because the default thumb size depends on it.
        thumbMargin = dp2px(2);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchView);
        textTrue = a.getString(R.styleable.SwitchView_textTrue);
        textFalse = a.getString(R.styleable.SwitchView_textFalse);
        containerWidth = a.getDimensionPixelSize(R.styleable.SwitchView_container_Width, dp2px(52));
        containerHeight = a.getDimensionPixelSize(R.styleable.SwitchView_container_Hight, dp2px(30));
        // The thumb defaults to a square of the track height minus both margins: 30 dp - 2 × 2 dp
        // = 26 dp.
        cursorWidth = a.getDimensionPixelSize(R.styleable.SwitchView_cursor_Width, containerHeight - 2 * thumbMargin);
        cursorHeight = a.getDimensionPixelSize(R.styleable.SwitchView_cursor_Hight, containerHeight - 2 * thumbMargin);
        Drawable containerBackground = a.getDrawable(R.styleable.SwitchView_container_Background);
        Drawable cursorBackground = a.getDrawable(R.styleable.SwitchView_cursor_Background);
        a.recycle();

        // A light gray track and a white thumb are used when the attributes give no drawable.
        setBackgroundDrawable(containerBackground != null ? containerBackground : new ColorDrawable(Color.LTGRAY));
        labelView = new TextView(context);
        labelView.setGravity(Gravity.CENTER);
        addView(labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        thumbView = new View(context);
        thumbView.setBackgroundDrawable(cursorBackground != null ? cursorBackground : new ColorDrawable(Color.WHITE));
        addView(thumbView, new LayoutParams(cursorWidth, cursorHeight));
        thumbView.setOnTouchListener(new SwitchViewTouchListener(this));
        // checked is still false at this point, so the thumb starts on the right and the label
        // shows textTrue.
        thumbOnRight = !checked;
        refreshSwitch();
    }

    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getContext().getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions are forced to exact sizes resolved from the container size, so the
        // children are measured inside it.
        super.onMeasure(MeasureSpec.makeMeasureSpec(resolveSize(containerWidth, widthMeasureSpec), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(resolveSize(containerHeight, heightMeasureSpec), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The label fills the whole view; the bounds are local, from 0 to the width.
        labelView.layout(0, 0, right - left, bottom - top);
        leftBound = 0;
        rightBound = right - left;
        int width = thumbView.getMeasuredWidth();
        // Centres the thumb vertically: a 60 px tall view with a 52 px thumb gives top 4 and
        // bottom 56.
        thumbTop = ((bottom - top) - thumbView.getMeasuredHeight()) / 2;
        thumbBottom = thumbTop + thumbView.getMeasuredHeight();
        // With a 104 px view, a 4 px margin and a 52 px thumb, the thumb spans 48 to 100 on the
        // right and 4 to 56 on the left.
        if (thumbOnRight) {
            thumbRight = rightBound - thumbMargin;
            thumbLeft = thumbRight - width;
        } else {
            thumbLeft = leftBound + thumbMargin;
            thumbRight = thumbLeft + width;
        }
        thumbView.layout(thumbLeft, thumbTop, thumbRight, thumbBottom);
    }

    /**
     * 松手: 滑块没动过就滑到另一边, 否则滑到较近的一边
     */
    void onThumbReleased() {
        // Uses thumbLeft and thumbRight as they stand at release. A thumb resting exactly at a
        // margin counts as a tap and goes to the other side; otherwise the centres decide: a 0 to
        // 104 track with the thumb at 30 to 82 gives 56 > 52, so it goes right.
        int restLeft = leftBound + thumbMargin;
        int restRight = rightBound - thumbMargin;
        boolean toRight;
        if (thumbLeft == restLeft) {
            toRight = true;
        } else if (thumbRight == restRight) {
            toRight = false;
        } else {
            toRight = (thumbLeft + thumbRight) / 2 > (leftBound + rightBound) / 2;
        }
        slide(toRight);
    }

    private void slide(boolean toRight) {
        int offset;
        if (toRight) {
            slideDirection = 0;
            // Distance still to travel to the right rest position, or, in the else branch, to the
            // left one; the sign of the animation gives the direction.
            offset = rightBound - thumbMargin - thumbRight;
        } else {
            slideDirection = 1;
            offset = thumbLeft - leftBound - thumbMargin;
        }
        // checked means the thumb belongs on the left.
        toggleOnAnimationEnd = toRight == checked;
        // Example: checked true and a move right changes side, so toggleOnAnimationEnd is true;
        // checked false and a move right stays where checked says, so it is false. thumbOnRight is
        // set now so the next layout places the thumb on the target side.
        thumbOnRight = toRight;
        // The TranslateAnimation only shifts the drawing; its listener receives this view and the
        // offset.
        TranslateAnimation animation = new TranslateAnimation(0, toRight ? offset : -offset, 0, 0);
        animation.setDuration(200);
        animation.setAnimationListener(new SwitchAnimationListener(this, offset));
        thumbView.startAnimation(animation);
    }

    /**
     * Puts the thumb where the checked state says.
     */
    void applyCheckedState() {
        // Changes only the thumb's side; refreshSwitch must follow to update the label and layout.
        thumbOnRight = !checked;
    }

    void refreshSwitch() {
        // The label text follows the thumb's side, not checked.
        labelView.setText(thumbOnRight ? textTrue : textFalse);
        requestLayout();
        invalidate();
    }

    /**
     * 滑块位置: true在右边
     */
    public void setSwitchP(boolean onRight) {
        thumbOnRight = onRight;
        refreshSwitch();
    }

    /**
     * 设置状态, 不通知回调
     */
    public void setIsTrunOn(boolean on) {
        // The thumb and label are left as they are; setSwitchP or applyCheckedState followed by
        // refreshSwitch brings them in line.
        checked = on;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnCheckedChangeListener(OnSwitchStateChangeListener listener) {
        this.stateChangeListener = listener;
    }

    public void setOnCheckedChangeListener(final OnCheckedChangeListener listener) {
        // Both overloads write the same stateChangeListener field, so the last call replaces the
        // other.
        this.stateChangeListener = new OnSwitchStateChangeListener() {
            @Override
            public void onStateChanged(boolean open) {
                listener.onCheckedChanged(open);
            }
        };
    }
}
