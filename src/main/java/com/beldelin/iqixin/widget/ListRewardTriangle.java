/*
 * Draws the list_reward bitmap at its own size and writes a "¥"-prefixed reward along a diagonal
 * path over it. init decodes the bitmap, builds the path from its height, sets up the paint, and
 * then calls computeTextOffsets to centre the text along that path. setRewardNum reformats the
 * text, recomputes the offsets and redraws.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.beldelin.iqixin.Activity.R;

public class ListRewardTriangle extends View {

	private Bitmap arrowBitmap;
	private Rect bitmapBounds;
	private RectF bitmapRect;
	private String rewardText;

	/**
	 * Scales the bitmap height into the path's inset; with a height of 100 the value is 35.862,
	 * giving a path from (17.931, 100) to (100, 17.931).
	 */
	private float ratio = 0.35862f;
	private float textX;
	private float textY;

	private Path trianglePath;

	private Paint textPaint;

	private int frontColor;

	private float arrowSize;

	public ListRewardTriangle(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		arrowBitmap = BitmapFactory.decodeResource(getResources(),
				R.drawable.list_reward);
		bitmapBounds = new Rect(0, 0, arrowBitmap.getWidth(),
				arrowBitmap.getHeight());

		bitmapRect = new RectF(bitmapBounds);
		// rewardFormat is declared further down but, as a field initializer, it is already set
		// before the constructor calls init.
		rewardText = String.format(rewardFormat, 3000);

		arrowSize = arrowBitmap.getHeight();
		trianglePath = new Path();

		float value = arrowSize * ratio;
		// The path rises at 45 degrees from near the bottom-left to near the top-right; close adds
		// a segment back to the start.
		trianglePath.moveTo(value / 2, arrowSize);
		trianglePath.lineTo(arrowSize, value / 2);
		trianglePath.close();

		this.frontColor = getResources().getColor(R.color.triangle_front);

		textPaint = new Paint();
		textPaint.setColor(this.frontColor);
		textPaint.setStyle(Paint.Style.FILL);
		textPaint.setStrokeWidth(1f);
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(getResources().getDimension(R.dimen.common_fontsize_sp_Center));

		computeTextOffsets();

	}

	private void computeTextOffsets() {
		float value = arrowSize * ratio;
		Rect bounds = new Rect();
		textPaint.getTextBounds(rewardText, 0, rewardText.length(), bounds);

		float textWidth = bounds.width();
		float textHeight = bounds.height();

		// Length of that diagonal, (arrowSize - value/2) times the square root of 2; with a height
		// of 100 it is about 116.06, and textX centres the text on it.
		float trianglePathWidth = (float) Math.sqrt(2 * Math.pow(
				value / 2 + (arrowSize - value), 2));

		textX = (trianglePathWidth - textWidth) / 2;
		// A positive vertical offset in drawTextOnPath moves the text half its height below the
		// path line.
		textY = textHeight / 2;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A null source rectangle draws the whole bitmap into bitmapBounds at native size at the
		// origin.
		canvas.drawBitmap(arrowBitmap, null, bitmapBounds, null);
		canvas.drawTextOnPath(rewardText, trianglePath, textX, textY, textPaint);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the parent's specs and always asks for the bitmap's exact size.
		setMeasuredDimension(arrowBitmap.getWidth(), arrowBitmap.getHeight());
	}

	private String rewardFormat = "¥ %s";

	public void setRewardNum(int reward) {
		this.rewardText = String.format(rewardFormat, reward);

		computeTextOffsets();
		invalidate();
	}

}
