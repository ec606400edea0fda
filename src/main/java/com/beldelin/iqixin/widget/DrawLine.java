/*
 * A pattern-lock style view: a touch that starts on or drags onto a node begins a path, and each
 * unvisited node reached afterwards adds a segment and appends its index to a string. Lines are
 * drawn into an offscreen bitmap that onDraw copies to the screen. On each move, redrawSegments
 * wipes the bitmap and replays the committed segments before the line to the finger is drawn. On
 * release the path is compared with answer, onCancel or onDismiss and then onConfirm are called on
 * the listener, and all drawing and highlight state is reset.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.beldelin.iqixin.bean.GestureNode;
import com.beldelin.iqixin.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class DrawLine extends View {
	private Paint linePaint;
	/**
	 * Offscreen surface sized to the whole screen as reported by AppUtils.getScreenSize, not to
	 * this view, so drawing persists between touch events.
	 */
	private Bitmap canvasBitmap;
	private Canvas drawCanvas;

	private int lastX;
	private int lastY;

	private List<GestureNode> points;
	private GestureNode currentPoint;
	/**
	 * Committed node-to-node segments, replayed on every move because the bitmap is wiped each
	 * time.
	 */
	private List<Pair<GestureNode, GestureNode>> drawnSegments;

	private EditDialogCallback listener;
	/**
	 * Indices of the nodes visited, concatenated in visit order, for example nodes 0, 4 and 8 give
	 * "048".
	 */
	private StringBuilder path;
	private String answer;

	public DrawLine(Context context, List<GestureNode> points, String answer, EditDialogCallback sdl) {
		super(context);
		linePaint = new Paint(Paint.DITHER_FLAG);

		int[] screenSize = AppUtils.getScreenSize(context);
		canvasBitmap = Bitmap.createBitmap(screenSize[0], screenSize[1], Bitmap.Config.ARGB_8888);
		drawCanvas = new Canvas();
		drawCanvas.setBitmap(canvasBitmap);

		linePaint.setStyle(Paint.Style.STROKE);
		linePaint.setStrokeWidth(10);
		linePaint.setColor(Color.rgb(4, 115, 157));
		linePaint.setAntiAlias(true);

		this.points = points;
		this.drawnSegments = new ArrayList<Pair<GestureNode, GestureNode>>();

		this.listener = sdl;
		this.path = new StringBuilder();
		this.answer = answer;
	}

	/**
	 * Returns the first node in list order whose bounds contain the point, or null. Left and top
	 * edges are inclusive and right and bottom are exclusive, so a point on a shared edge matches
	 * only one node.
	 */
	private GestureNode findPointAt(int x, int y) {
		GestureNode currentPoint = null;

		for (GestureNode point : this.points) {
			if (x >= point.getLeftX() && x < point.getRightX() && y >= point.getTopY()
					&& y < point.getBottomY()) {
				currentPoint = point;
				break;
			}
		}

		return currentPoint;
	}

	private void redrawSegments() {
		// CLEAR mode resets every pixel to transparent; without it the previous move's line to the
		// finger would stay on screen.
		drawCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

		for (Pair<GestureNode, GestureNode> segment : this.drawnSegments) {
			drawCanvas.drawLine(segment.first.getCenterX(), segment.first.getCenterY(),
					segment.second.getCenterX(), segment.second.getCenterY(),
					linePaint);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(canvasBitmap, 0, 0, null);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				this.lastX = (int) event.getX();
				this.lastY = (int) event.getY();

				// A press outside every node leaves currentPoint null; the path then starts at the
				// first node a later move reaches.
				this.currentPoint = findPointAt(this.lastX, this.lastY);

				if (this.currentPoint != null) {
					this.currentPoint.setHighlighted(true);
					this.path.append(this.currentPoint.getIndex());
				}

				invalidate();
				break;
			case MotionEvent.ACTION_MOVE:
				redrawSegments();

				// Determine current location within gestures "canvas"
				GestureNode targetPoint = findPointAt((int) event.getX(), (int) event.getY());

				if (this.currentPoint != null || targetPoint != null) {

					if (this.currentPoint == null) {
						this.currentPoint = targetPoint;
						this.currentPoint.setHighlighted(true);
						this.path.append(this.currentPoint.getIndex());
					}

					// A node that is already highlighted counts as empty space, so each node
					// enters the path at most once per gesture.
					if (targetPoint == null
							|| this.currentPoint.equals(targetPoint) || targetPoint.isHighlighted()) {
						// Draw line to dragged position
						drawCanvas.drawLine(this.currentPoint.getCenterX(), this.currentPoint.getCenterY(),
								event.getX(), event.getY(), linePaint);
					} else {
						// Draw line (segment) to new target on pattern
						drawCanvas.drawLine(this.currentPoint.getCenterX(), this.currentPoint.getCenterY(),
								targetPoint.getCenterX(), targetPoint.getCenterY(), linePaint);
						targetPoint.setHighlighted(true);

						Pair<GestureNode, GestureNode> segment = new Pair<GestureNode, GestureNode>(
								this.currentPoint, targetPoint);

						this.drawnSegments.add(segment);
						this.currentPoint = targetPoint;
						this.path.append(this.currentPoint.getIndex());
					}

					invalidate();
				}

				break;
			case MotionEvent.ACTION_UP:
				if (answer.equals(this.path.toString()))
					this.listener.onCancel();
				else
					this.listener.onDismiss();

				// onConfirm always gets the path, after onCancel or onDismiss has run.
				this.listener.onConfirm(this.path.toString());
				// Path, segments, bitmap and highlights are all cleared so the next gesture starts
				// from nothing.
				this.path = new StringBuilder();
				drawnSegments.clear();
				redrawSegments();

				for (GestureNode point : points) {
					point.setHighlighted(false);
				}

				invalidate();
				break;
		}

		return true;
	}
}
