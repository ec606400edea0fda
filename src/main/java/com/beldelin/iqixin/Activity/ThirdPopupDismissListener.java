/*
 * Closes datePopup when an ACTION_UP lands outside the anchor's left, top, right and bottom,
 * treating points on the edges as inside.
 */
package com.beldelin.iqixin.Activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Dismisses datePopup when a touch is released outside the anchor's bounds.
 */
class ThirdPopupDismissListener implements View.OnTouchListener {
	ThirdPopupDismissListener(AllJobActivity1 allJobActivity14, View v) {
		activity=allJobActivity14;
		anchor=v;
	}

	private final View anchor;
	final AllJobActivity1 activity;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int anchorTop = anchor.getTop();  
        int anchorBottom = anchor.getBottom();  
        int anchorLeft = anchor.getLeft();  
        int anchorRight = anchor.getRight();  
          
        int x_cord = (int)event.getX();  
        int y_cord = (int)event.getY();  
          
        if(event.getAction() == MotionEvent.ACTION_UP){  
            // The anchor's getters give parent coordinates, while event.getX and getY are local to
            // the view this listener is attached to.
            if(x_cord < anchorLeft || x_cord > anchorRight || y_cord < anchorTop || y_cord > anchorBottom){  
              activity.datePopup.dismiss();  
            };  
        }  
        // Always returns true, so the touched view's own touch handling never runs.
        return true;  
	}

}
