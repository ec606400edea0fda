/*
 * An EditText that shows the edittext_delete icon on its right when AppUtils.getUserNameList
 * returns a non-empty string. When a finger lifts within the rightmost 100 pixels of the field's
 * visible rectangle, it opens a UserSelectPopup listing the split user names and makes the field
 * non-focusable. Any other touch makes it focusable again and requests focus. The
 * compound-drawable setter sets each drawable's bounds to its intrinsic size before applying it.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.Logger;

public class MyEditText extends EditText {

	private Context context;

	public MyEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	public MyEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public MyEditText(Context context) {
		super(context);
		this.context = context;
		init();
	}

	private Drawable normalDrawable;
	private Drawable deleteDrawable;

	private Drawable drawable;

	private UserSelectPopup userSelectPopup;
	private String[] selectedUsers;

	@SuppressWarnings("deprecation")
	private void init() {
		normalDrawable = context.getResources().getDrawable(
				R.drawable.edittextdelete_gray);
		deleteDrawable = context.getResources().getDrawable(
				R.drawable.edittext_delete);

		String userInfoList = AppUtils.getUserNameList(context);
		Logger.info("MyEditText", "userInfoList=" + userInfoList);
		// The icon is shown only when the stored list is neither null nor empty; otherwise the
		// field has no right-hand drawable.
		if (userInfoList != null && !"".equals(userInfoList))
			setCompoundDrawablesWithIntrinsicBounds(null, null,
					deleteDrawable, null);
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only a finger lift is tested against the icon zone; every other action goes to the final
		// else branch.
		if (deleteDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
			// Raw event coordinates are compared with the field's global visible rectangle.
			int eventX = (int) event.getRawX();
			int eventY = (int) event.getRawY();
			Rect rect = new Rect();
			getGlobalVisibleRect(rect);
			// The zone is the rightmost 100 raw pixels, not dp; a field spanning x 20 to 700 has a
			// zone from 600 to 700.
			rect.left = rect.right - 100;

			if (rect.contains(eventX, eventY)) {
				// A popup is created on every hit in the zone, but it is shown only when the
				// stored list is non-empty.
				userSelectPopup = new UserSelectPopup(context);
				String userInfoList = AppUtils.getUserNameList(context);
				if (userInfoList != null && !userInfoList.equals("")) {
					// The field cannot take focus while the popup is used; the next touch outside
					// the zone restores it.
					setFocusable(false);

					selectedUsers = AppUtils.splitUserNames(userInfoList);
					userSelectPopup.setUserNames(selectedUsers);
					userSelectPopup.show(MyEditText.this);
				}

				// A tap in the zone is still passed to the superclass.
				return super.onTouchEvent(event);
			} else {
				this.setFocusable(true);
				this.setFocusableInTouchMode(true);

				this.requestFocus();
			}
		} else {
			this.setFocusable(true);
			this.requestFocus();
			this.setFocusableInTouchMode(true);

		}
		return super.onTouchEvent(event);
	}

	@Override
	public void setCompoundDrawablesWithIntrinsicBounds(Drawable left,
			Drawable top, Drawable right, Drawable bottom) {
		// Each non-null drawable gets bounds of its intrinsic size before both setters below apply
		// it.
		if (left != null)
			left.setBounds(0, 0, left.getIntrinsicWidth(), left
					.getIntrinsicHeight());
		if (right != null)
			right.setBounds(0, 0, right.getIntrinsicWidth(), right
					.getIntrinsicHeight());
		if (top != null)
			top.setBounds(0, 0, top.getIntrinsicWidth(),
					top.getIntrinsicHeight());
		if (bottom != null)
			bottom.setBounds(0, 0, bottom.getIntrinsicWidth(), bottom
					.getIntrinsicHeight());

		this.setCompoundDrawables(left, top, right, bottom);
		super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);

	}

	@SuppressWarnings("deprecation")
	public void setdrawable() {
		this.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null,
				null);
	}

}
