/*
 * Shows an alert dialog whose views come from one inflated layout, animating it in when shown.
 * getInstance hands out one shared dialog for each context, and every setter changes the inflated
 * views directly and returns the dialog for chaining. When the dialog appears, the show listener
 * reveals the panel and runs the entry effect on mainLayout. A click on mainLayout dismisses the
 * dialog if touchDismissible is set. Detaching from the window clears the shared fields so
 * getInstance builds afresh.
 */
package com.beldelin.iqixin.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

/**
 * Settings persist across uses of the shared instance until its window is detached, after which
 * the next getInstance call builds a new one. Only button visibility is reset on dismiss, so
 * callers must set again every property they rely on.
 */
public class CustomDialog extends Dialog implements DialogInterface{
	// Views
	private RelativeLayout mainLayout;
	private LinearLayout topPanel,contentPanel;
	private View rootView;
	LinearLayout parentPanel;
	private FrameLayout customPanel;
	private TextView titleView, messageView;
	private ImageView iconView;
	private View titleDivider,bottomLine;
	
	// Buttons
    private Button positiveButton, negativeButton;
    
    private static int defaultFlag = 1;
    private static Context appContext;
    private static CustomDialog instance = null;
	

	// Default Text Color
	private final String titleColor = "#1a1a1a";
	private final String dividerColor = "#efefef";
	private final String buttonColor = "#4c4c4c";
	private final String backgroundColor = "#ffffff";
	
	// Animations
	Effectstype effectType = null;
	/**
	 * -1 keeps the effect's own duration, which is 700 in BaseEffect. Any other value, including
	 * negatives, is applied as its absolute value by runAnimation.
	 */
	private int animDuration = -1;

	/**
	 * Read by DialogClickListener at click time. setTouchDismissible and setDismissible both write
	 * it, so whichever was called last wins.
	 */
	boolean touchDismissible = true;

	public static CustomDialog getInstance(Context context) {
		// A new dialog is built when none exists or the context differs. If instance is null, the
		// || short-circuits, so a null appContext is never dereferenced. The second test inside
		// the lock stops two racing threads from each building one.
		if (instance == null || !appContext.equals(context)) {
			synchronized (CustomDialog.class) {
				if (instance == null || !appContext.equals(context)) {
					instance = new CustomDialog(context, R.style.dialog_untran);
				}
			}
		}
		// Recorded on every call, so the next call compares against the context this instance was
		// built with.
		appContext = context;
		return instance;
	}
	
	public CustomDialog(Context context, int theme) {
		super(context, theme);
		initViews(context);

	}

	/**
	 * Only null hides the view; an empty string still leaves it visible.
	 */
	private void setVisibleIf(View view, Object obj) {
		if (obj == null) {
			view.setVisibility(View.GONE);
		} else {
			view.setVisibility(View.VISIBLE);
		}
	}

	private void initViews(Context context) {
		rootView = View.inflate(context, R.layout.dialog_layout, null);
		parentPanel = (LinearLayout) rootView.findViewById(R.id.parentPanel);
		mainLayout = (RelativeLayout) rootView.findViewById(R.id.main);
		topPanel = (LinearLayout) rootView.findViewById(R.id.topPanel);
		contentPanel = (LinearLayout) rootView.findViewById(R.id.contentPanel);
		customPanel = (FrameLayout) rootView.findViewById(R.id.customPanel);
		titleView = (TextView) rootView.findViewById(R.id.alertTitle);
		messageView = (TextView) rootView.findViewById(R.id.message);
		iconView = (ImageView) rootView.findViewById(R.id.icon);
		titleDivider = rootView.findViewById(R.id.titleDivider);
		positiveButton = (Button) rootView.findViewById(R.id.button1);
		negativeButton = (Button) rootView.findViewById(R.id.button2);
		bottomLine = rootView.findViewById(R.id.view_BottomVerticalLine);

		setContentView(rootView);

		// The show listener drives the entry animation, and the click listener on mainLayout
		// handles tap-to-dismiss.
		setOnShowListener(new DialogShowListener(this));
		mainLayout.setOnClickListener(new DialogClickListener(this));
	}

	void runAnimation(Effectstype type) {
		BaseEffect animator = type.getAnimator();
		if (animDuration != -1)
			animator.setDuration(Math.abs(animDuration));
		animator.start(mainLayout);
	}

	public CustomDialog setMessageGravity(int gravity) {
		messageView.setGravity(gravity);
		return this;
	}

	public CustomDialog setIcon(Drawable icon) {
		iconView.setImageDrawable(icon);
		return this;
	}

	public CustomDialog setPositiveClickListener(View.OnClickListener listener) {
		positiveButton.setOnClickListener(listener);
		return this;
	}

	public CustomDialog setEffect(Effectstype type) {
		effectType = type;
		return this;
	}

	public CustomDialog setHeaderText(CharSequence charSequence) {
		setVisibleIf(topPanel, charSequence);
		titleView.setText(charSequence);
		return this;
	}

	public CustomDialog setDividerColor(String colorString) {
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse. The same
		// applies to every color setter here.
		titleDivider.setBackgroundColor(Color.parseColor(colorString));
		return this;
	}

	public CustomDialog setTouchDismissible(boolean touchDismissible) {
		this.touchDismissible = touchDismissible;
		// Besides the flag, this sets the window's cancel-on-outside-touch. setDismissible instead
		// sets cancelable, which also governs the back key.
		setCanceledOnTouchOutside(touchDismissible);
		return this;
	}

	public CustomDialog setDuration(int animDuration) {
		this.animDuration = animDuration;
		return this;
	}

	public CustomDialog setNegativeClickListener(View.OnClickListener listener) {
		negativeButton.setOnClickListener(listener);
		return this;
	}

	/**
	 * The listener gets the clicked button and this dialog.
	 */
	public CustomDialog setNegativeClickListener(final OnNegativeClickListener listener) {
		negativeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.OnClick(v, CustomDialog.this);
			}
		});
		return this;
	}

	public interface OnNegativeClickListener {
		void OnClick(View view, Dialog dialog);
	}

	public CustomDialog setMessage(CharSequence charSequence) {
		setVisibleIf(contentPanel, charSequence);
		messageView.setText(charSequence);
		return this;
	}

	public CustomDialog setTitleColor(String colorString) {
		titleView.setTextColor(Color.parseColor(colorString));
		return this;
	}

	public CustomDialog setDismissible(boolean dismissible) {
		this.touchDismissible = dismissible;
		setCancelable(dismissible);
		return this;
	}

	/**
	 * Making the button visible is what show() checks when deciding whether to draw the divider
	 * between the buttons.
	 */
	public CustomDialog setPositiveButton(CharSequence charSequence) {
		positiveButton.setVisibility(View.VISIBLE);
		positiveButton.setText(charSequence);
		return this;
	}

	public CustomDialog setMessageColor(String colorString) {
		messageView.setTextColor(Color.parseColor(colorString));
		return this;
	}

	public CustomDialog setNegativeButton(CharSequence charSequence) {
		negativeButton.setVisibility(View.VISIBLE);
		negativeButton.setText(charSequence);
		return this;
	}

	public CustomDialog setBackgroundColor(String colorString) {
		// Tints the existing background drawable instead of replacing it, so getBackground must
		// return a drawable or this throws.
		parentPanel.getBackground().setColorFilter(
				ColorFilterFactory.createColorFilter(Color
						.parseColor(colorString)));
		return this;
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Hiding the buttons after dismissal means the next show draws no button until a caller
		// sets it again.
		positiveButton.setVisibility(View.GONE);
		negativeButton.setVisibility(View.GONE);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Drop the shared references so the owning context and views can be freed.
		synchronized (CustomDialog.class) {
			// Clears the fields only while this dialog is still the shared one, so an older dialog
			// detaching does not wipe a newer instance.
			if (instance == this) {
				instance = null;
				appContext = null;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// Matching the parent both ways lets mainLayout fill the window, which is where the
		// dismiss clicks are caught.
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().setAttributes(lp);
	}

	@Override
	public void show() {
		super.show();
		// The line between the buttons appears only when both are visible. It is decided here, so
		// button changes made after show leave it stale.
		if(positiveButton.getVisibility() == View.VISIBLE && negativeButton.getVisibility() == View.VISIBLE){
			bottomLine.setVisibility(View.VISIBLE);
		}else{
			bottomLine.setVisibility(View.GONE);
		}
	}

}
