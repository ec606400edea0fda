/*
 * A SurfaceView that reports double taps to an OnDoubleClickListener. setOnDoubleClickListener
 * stores the listener, throws IllegalArgumentException for null, and otherwise installs a
 * CommonSurfaceViewClickListener built with this view. The tap state lives in package-private
 * fields, next to a CommonSurfaceViewHandler also given this view, with ViewConfiguration's
 * double-tap timeout as the interval.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 
 *支持双击的SurfaceView
 *
 */
public class CommonSurfaceView extends SurfaceView{
	
	boolean pressed = false;
	
	View lastClickedView = null;
	
	int clickedId = -1;
	
	/**
	 * 双击间隔
	 */
	static final int DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();
	
	Handler clickHandler =  new CommonSurfaceViewHandler(this);
		
	public CommonSurfaceView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public CommonSurfaceView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CommonSurfaceView(Context context) {
		super(context);
	}
	
	OnDoubleClickListener doubleClickListener;
	
	/***
	 * 设置双击监听器，不能为null
	 * @param onDoubleClickListener
	 */
	public void setOnDoubleClickListener(OnDoubleClickListener onDoubleClickListener){
		// The field is assigned before the null check, so passing null also clears any listener
		// stored earlier.
		this.doubleClickListener = onDoubleClickListener;
		
		if(this.doubleClickListener == null){
			throw new IllegalArgumentException("onDoubleClickListener cannot be null");
		}else{
			this.setOnClickListener(new CommonSurfaceViewClickListener(this));
		}
	}
}
