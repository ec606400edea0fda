/*
 * Image view that draws its drawable clipped to a circle. Each onDraw takes the bitmap from the
 * drawable, which must be a BitmapDrawable, builds a circular copy with toCircleBitmap, and draws
 * that copy at the view's top-left at the bitmap's own pixel size. The Paint field is shared by
 * both steps, so its transfer mode has to be cleared between them.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleImageView extends ImageView {
	private Paint paint = new Paint();
	
	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * The circle is centered on the bitmap and its radius is half the shorter side. For a 100x60
	 * bitmap that is center (50,30) and radius 30.
	 */
	private Bitmap toCircleBitmap(Bitmap bitmap, int pixels) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		paint.setAntiAlias(true);
		// Clears the new bitmap to fully transparent so that only the circle drawn next is opaque.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawCircle(bitmap.getWidth() / 2, bitmap.getHeight() / 2, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2, paint);
		// SRC_IN keeps the source bitmap's pixels only where the destination is already opaque,
		// that is inside the circle; pixels outside stay transparent.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		if (drawable != null) {
			Bitmap b = ((BitmapDrawable) drawable).getBitmap();
			b = toCircleBitmap(b, 14);
			final Rect rect = new Rect(0, 0, b.getWidth(), b.getHeight());
			// Reset drops the SRC_IN mode left by toCircleBitmap; without it the view's canvas
			// would also be drawn in SRC_IN mode.
			paint.reset();
			canvas.drawBitmap(b, rect, rect, paint);
		} else {
			// With no drawable, the default ImageView drawing runs.
			super.onDraw(canvas);
		}
	}
}
