/*
 * Wraps the four-slot bottom menu bar in an activity's layout. The constructor looks up each
 * slot's layout, label and icon once, then hides all slot layouts and all three separator lines. A
 * slot becomes visible only when a caller gives it text or an icon. The activity's content view
 * must already contain these ids, because the constructor calls setVisibility straight after each
 * lookup. Click listeners go on the slot layouts rather than the labels, so a tap anywhere in a
 * slot reaches them.
 */
package com.beldelin.iqixin.widget;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

/**
 * 底部菜单栏
 */
public class CommonBottomBar {
    public Activity activity;
    private View leftOneLayout;
    private View leftTwoLayout;
    private View rightTwoLayout;
    private View rightOneLayout;
    private View leftLine;
    private View centerLine;
    private View rightLine;
    private TextView leftOneButton;
    private TextView leftTwoButton;
    private TextView rightTwoButton;
    private TextView rightOneButton;
    private ImageView leftOneImage;
    private ImageView leftTwoImage;
    private ImageView rightTwoImage;
    private ImageView rightOneImage;

    private CommonBottomBar() {

    }

    public CommonBottomBar(Activity activity) {
        this.activity = activity;

        // Each slot starts GONE, so a slot that is never given content takes no space in the bar.
        leftOneLayout = this.activity.findViewById(R.id.linel_LeftOne);
        leftOneLayout.setVisibility(android.view.View.GONE);
        leftLine = this.activity.findViewById(R.id.inclu_LeftLine);
        leftLine.setVisibility(android.view.View.GONE);
        leftTwoLayout = this.activity.findViewById(R.id.linel_LeftTwo);
        leftTwoLayout.setVisibility(android.view.View.GONE);
        centerLine = this.activity.findViewById(R.id.inclu_CenterLine);
        centerLine.setVisibility(android.view.View.GONE);
        rightTwoLayout = this.activity.findViewById(R.id.linel_RightTwo);
        rightTwoLayout.setVisibility(android.view.View.GONE);
        rightLine = this.activity.findViewById(R.id.inclu_RightLine);
        rightLine.setVisibility(android.view.View.GONE);
        rightOneLayout = this.activity.findViewById(R.id.linel_RightOne);
        rightOneLayout.setVisibility(android.view.View.GONE);
        leftOneButton = (TextView) this.activity.findViewById(R.id.btn_LeftOne);
        leftTwoButton = (TextView) this.activity.findViewById(R.id.btn_LeftTwo);
        rightTwoButton = (TextView) this.activity.findViewById(R.id.btn_RightTwo);
        rightOneButton = (TextView) this.activity.findViewById(R.id.btn_RightOne);
        leftOneImage = (ImageView) this.activity.findViewById(R.id.imgv_LeftOne);
        leftTwoImage = (ImageView) this.activity.findViewById(R.id.imgv_LeftTwo);
        rightTwoImage = (ImageView) this.activity.findViewById(R.id.imgv_RightTwo);
        rightOneImage = (ImageView) this.activity.findViewById(R.id.imgv_RightOne);
    }

    /**
     * Setting an icon makes the left-one slot visible even when it has no text yet.
     */
    public void setLeftOneIcon(int resourceId) {
        leftOneImage.setImageResource(resourceId);
        leftOneLayout.setVisibility(android.view.View.VISIBLE);
    }

    public void setLeftOneClickListener(View.OnClickListener clickListener) {
        leftOneLayout.setOnClickListener(clickListener);
    }

    /**
     * A null text is ignored and leaves visibility unchanged, so a hidden slot stays hidden.
     */
    public void setLeftOneText(String text) {
        if (text != null) {
            leftOneButton.setText(text);
            leftOneLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The left line is revealed together with the left-two slot, so that separator shows only when
     * the second left slot does.
     */
    public void setLeftTwoIcon(int resourceId) {
        leftTwoImage.setImageResource(resourceId);
        leftLine.setVisibility(android.view.View.VISIBLE);
        leftTwoLayout.setVisibility(android.view.View.VISIBLE);
    }

    public void setLeftTwoClickListener(View.OnClickListener clickListener) {
        leftTwoLayout.setOnClickListener(clickListener);
    }

    /**
     * Like the icon setter, this reveals the left line together with the slot, but only for
     * non-null text.
     */
    public void setLeftTwoText(String text) {
        if (text != null) {
            leftTwoButton.setText(text);
            leftLine.setVisibility(View.VISIBLE);
            leftTwoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Takes a color resource id, not a color value. It is resolved once through the activity's
     * resources and applied to all four labels, including labels in slots that are still hidden.
     */
    public void setTextColor(int colorFilter) {
        int color = activity.getResources().getColor(colorFilter);
        this.leftOneButton.setTextColor(color);
        this.leftTwoButton.setTextColor(color);
        this.rightOneButton.setTextColor(color);
        this.rightTwoButton.setTextColor(color);
    }

    /**
     * Attaches to the slot layout rather than its label, like the other listener setters.
     */
    public void setRightTwoClickListener(View.OnClickListener clickListener) {
        rightTwoLayout.setOnClickListener(clickListener);
    }

}
