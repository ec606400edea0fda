/*
 * A plain View that covers the screen with a gray bitmap and cuts a soft-edged oval hole where a
 * region is set. setUp decodes and scales the background once and builds a clearing paint and an
 * offscreen mask bitmap and canvas. onDraw rebuilds the mask on every pass and draws it, and
 * setHighLightRegion moves the oval and requests a redraw.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.beldelin.iqixin.Activity.R;

public class TransparentAreaLinearLayout extends View {
	
	Bitmap background;
	Bitmap buttonBitmap;
	RectF highlightRect;

	Paint clearPaint;

	Bitmap maskBitmap;
	
	Canvas maskCanvas;
	
	
	public TransparentAreaLinearLayout(Context context) {
		super(context);
		setUp(context);
	}

	public TransparentAreaLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setUp(context);
	}

	public TransparentAreaLinearLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		setUp(context);
	}

	private void setUp(Context context) {
	    background = BitmapFactory.decodeResource(this.getResources(),
	    		R.drawable.desire_gray_background);
	    
	    // Get the default display.
	    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
	    Display display = wm.getDefaultDisplay();

	    // Scale the background bitmap to fill the screen.
	    background = Bitmap.createScaledBitmap(background, 
	    										display.getWidth(), 
	    										display.getHeight(), 
	    										false);
	    
	    buttonBitmap = BitmapFactory.decodeResource(this.getResources(),
	    		R.drawable.common_btn_bg_coffee_down);
	    
	    clearPaint = new Paint();
	    clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
	    clearPaint.setAntiAlias(true);
	    // Radius-15 blur makes the cleared oval fade at its edge instead of a hard cut.
	    clearPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
	    
	    // ARGB_8888 lets cleared pixels hold alpha 0, which is what makes the hole see-through.
	    maskBitmap = Bitmap.createBitmap(
										background.getWidth(), 
										background.getHeight(), 
										Bitmap.Config.ARGB_8888);
		maskCanvas = new Canvas(maskBitmap);
		
		// Starts empty, so nothing is cut until setHighLightRegion runs.
		highlightRect = new RectF();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Resets every mask pixel to transparent before the background is laid down again.
		maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
		maskCanvas.drawBitmap(background, 0, 0, null);
		// CLEAR works on the mask, not on the screen canvas, so the oval shows what lies behind
		// this view.
		maskCanvas.drawOval(highlightRect, clearPaint);
		canvas.drawBitmap(maskBitmap, 0, 0, null);
		super.onDraw(canvas);
	}

	public void setHighLightRegion(int left, int top,int right, int bottom) {
		// Coordinates are in this view's pixels, since the mask is drawn at 0,0: (100, 200, 300,
		// 260) gives a 200 by 60 oval.
		highlightRect.set(left, top, right, bottom);
		invalidate();
	}
}
