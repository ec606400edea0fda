/*
 * Text view that offers to copy its text through a small popup shown on long press. onLongClick
 * opens the popup, which is inflated once and reused until a copy happens. The popup's copy label
 * is wired to this view's onClick, which writes the view's text to the clipboard, dismisses and
 * drops the popup, and shows a toast. The context saved by init is used for inflation, system
 * services and the toast, so every constructor calls init.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.ClipboardManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.utils.Logger;

public class CommonCopyTextView extends TextView implements
		View.OnClickListener, View.OnLongClickListener {
	private Context context;
	private PopupWindow popupWindow;

	public CommonCopyTextView(Context context) {
		super(context);

		init(context);
	}

	public CommonCopyTextView(Context context, int w, int h) {
		super(context);

		init(context);
	}

	public CommonCopyTextView(Context context, AttributeSet attributeset) {
		super(context, attributeset);

		init(context);
	}

	/**
	 * The popup's width and height come from dimension resources, and these fixed sizes drive the
	 * position math below.
	 */
	private void showPopup(View v) {
		if (popupWindow == null) {
			LayoutInflater layoutInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View contentView = layoutInflater.inflate(
					R.layout.common_copy_popupwindow, null);

			((TextView) contentView.findViewById(R.id.txtv_CopyText))
					.setOnClickListener(this);

			popupWindow = new PopupWindow(contentView,
					context.getResources().getDimensionPixelSize(
							R.dimen.common_copy_popupwindow_width), context
							.getResources().getDimensionPixelSize(
									R.dimen.common_copy_popupwindow_height));
		}

		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// A background drawable, together with outside-touchable, lets touches outside the popup
		// dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());

		int[] location = new int[2];
		v.getLocationOnScreen(location);

		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		int screenWidth = wm.getDefaultDisplay().getWidth();
		// Centers the popup horizontally on the screen; e.g. a 1080-wide screen and a 400-wide
		// popup give x = 340. The y value puts the popup's bottom edge at the view's top.
		int popupX = screenWidth / 2 - popupWindow.getWidth() / 2;
		popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, popupX,
				(int) (location[1] - popupWindow.getHeight()));
	}

	public void init(Context context) {
		this.context = context;

		setOnLongClickListener(this);

		Logger.info("BELDELIN", "CommonCopyTextView已经进行了初始化");
	}

	@Override
	public void onClick(View v) {
		// Only the popup's copy label gets this listener, so popupWindow is non-null whenever this
		// runs.
		ClipboardManager clipboardManager = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		clipboardManager.setText(getText());

		popupWindow.dismiss();
		// Clearing the field makes the next long press inflate a fresh popup.
		popupWindow = null;

		Toast.makeText(context, "已复制到剪贴板", 2000).show();
	}

	@Override
	public boolean onLongClick(View v) {
		showPopup(v);

		// Returning false leaves the long click unconsumed, so other long-press handling on the
		// view can still run.
		return false;
	}
}
