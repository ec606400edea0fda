/*
 * Wraps an activity's common title bar. The constructor looks up the left and right image and
 * button, the two center texts, the center layout and a loading bar. It hides all of them except
 * the bar and the center layout. Each setter that gives a part content also makes that part
 * visible, so callers configure only the parts they use. Setters that take a String ignore null,
 * while resource-id setters always apply. The content view must already contain these ids, because
 * the constructor uses each view right after looking it up.
 */
package com.beldelin.iqixin.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.utils.Logger;

/**
 * 标题栏
 */
public class CommonTitleBar {
    public Activity activity;
    private View titleBar;
    private ImageView leftImage;
    private ImageView rightImage;
    private Button leftButton;
    private Button rightButton;
    private TextView centerText;
    private TextView centerBottomText;
    private View centerLayout;
    private ProgressBar loadingProgress;

    private CommonTitleBar() {

    }

    public CommonTitleBar(Activity activity) {
        this.activity = activity;
        titleBar = this.activity.findViewById(R.id.relel_Common_TitleBar);
        leftImage = (ImageView) this.activity.findViewById(R.id.imgv_LeftInfo);
        leftImage.setVisibility(android.view.View.GONE);
        rightImage = (ImageView) this.activity.findViewById(R.id.imgv_RightInfo);
        rightImage.setVisibility(android.view.View.GONE);
        leftButton = (Button) this.activity.findViewById(R.id.btn_LeftInfo);
        leftButton.setVisibility(android.view.View.GONE);
        rightButton = (Button) this.activity.findViewById(R.id.btn_RightInfo);
        rightButton.setVisibility(android.view.View.GONE);
        centerText = (TextView) this.activity.findViewById(R.id.txtv_CenterInfo);
        centerText.setVisibility(android.view.View.GONE);
        centerBottomText = (TextView) this.activity.findViewById(R.id.txtv_CenterInfoBottom);
        centerBottomText.setVisibility(android.view.View.GONE);
        // The center layout is not hidden, so a listener attached to it still receives taps while
        // both center texts are GONE.
        centerLayout = this.activity.findViewById(R.id.linel_CenterInfo);
        loadingProgress = (ProgressBar) this.activity.findViewById(R.id.prog_Loading);
        loadingProgress.setVisibility(android.view.View.GONE);
        Logger.info("APPLOG", "imgv_LeftInfo==null:" + (leftImage == null));
    }

    /**
     * Text and visibility change together, so the left button appears only once it has a label.
     */
    public void setLeftButtonText(int resourceId) {
        leftButton.setText(resourceId);
        leftButton.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * The arguments are drawable resource ids for the left, top, right and bottom sides, where 0
     * leaves that side empty. The center text is shown even if it has no text.
     */
    public void setCenterTextDrawables(int left, int top, int right, int bottom) {
        centerText.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        centerText.setVisibility(android.view.View.VISIBLE);
    }

    public void setLeftButtonClickListener(View.OnClickListener clickListener) {
        leftButton.setOnClickListener(clickListener);
    }

    public void setRightButtonText(String text) {
        if (text != null) {
            rightButton.setText(text);
            rightButton.setVisibility(android.view.View.VISIBLE);
        }
    }

    public void setRightButtonClickListener(View.OnClickListener clickListener) {
        rightButton.setOnClickListener(clickListener);
    }

    public void setCenterText(String text) {
        if (text != null) {
            centerText.setText(text);
            centerText.setVisibility(android.view.View.VISIBLE);
        }
    }

    public void setRightButtonTextRes(int resourceId) {
        rightButton.setText(resourceId);
        rightButton.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * Attaches only to the center text view; setCenterLayoutClickListener covers the surrounding
     * layout instead.
     */
    public void setCenterClickListener(View.OnClickListener clickListener) {
        centerText.setOnClickListener(clickListener);
    }

    /**
     * A non-null text also sets the main center text's gravity to horizontal center and bottom,
     * and no method here resets it. A null text changes neither view.
     */
    public void setCenterBottomText(String text) {
        if (text != null) {
            centerText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            centerBottomText.setText(text);
            centerBottomText.setVisibility(android.view.View.VISIBLE);
        }
    }

    public void setCenterTextRes(int resourceId) {
        centerText.setText(resourceId);
        centerText.setVisibility(android.view.View.VISIBLE);
    }

    public void setLeftImage(int resourceId) {
        leftImage.setImageResource(resourceId);
        leftImage.setVisibility(android.view.View.VISIBLE);
    }

    public void setCenterLayoutClickListener(View.OnClickListener clickListener) {
        centerLayout.setOnClickListener(clickListener);
    }

    public void setRightImage(int resourceId) {
        rightImage.setImageResource(resourceId);
        rightImage.setVisibility(android.view.View.VISIBLE);
    }

    public void setLeftImageClickListener(View.OnClickListener clickListener) {
        leftImage.setOnClickListener(clickListener);
    }

    /**
     * Values other than VISIBLE, INVISIBLE or GONE are ignored and leave the loading bar as it
     * was. The bar starts GONE from the constructor.
     */
    public void setLoadingVisibility(int visibility) {
        if ((visibility == View.INVISIBLE) || (visibility == View.GONE)
                || (visibility == View.VISIBLE)) {
            loadingProgress.setVisibility(visibility);
        }
    }

    public void setRightImageClickListener(View.OnClickListener clickListener) {
        rightImage.setOnClickListener(clickListener);
    }

    /**
     * Shows or hides the right image (the share icon).
     */
    public void setRightVisibility(int visibility) {
        // Unlike setLoadingVisibility, this has no range check, so the value goes straight to the
        // view.
        rightImage.setVisibility(visibility);
    }

    /**
     * One listener for the images and buttons on both sides; it tells them apart by view id.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        // Replaces any listener set earlier through the per-side setters for these four views; the
        // center views keep their own listeners.
        leftImage.setOnClickListener(clickListener);
        leftButton.setOnClickListener(clickListener);
        rightImage.setOnClickListener(clickListener);
        rightButton.setOnClickListener(clickListener);
    }

}
