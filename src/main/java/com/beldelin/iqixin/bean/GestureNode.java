/*
 * Models one gesture-grid node as a fixed rectangle of screen coordinates plus the ImageView that
 * draws it. The constructor sets the bounds and the center once, and no setter changes them. Only
 * the highlight flag changes, and setting it also swaps the view's background drawable. Equality
 * and hashing read the same fields, and neither reads the highlight flag, so hash lookups stay
 * consistent while the highlight toggles.
 */
package com.beldelin.iqixin.bean;

import android.widget.ImageView;

import com.beldelin.iqixin.Activity.R;

public class GestureNode {
	private ImageView view;
	private int index;
	private int leftX;
	private int rightX;
	private int topY;
	private int bottomY;
	private int centerX;
	private int centerY;
	
	private boolean highlighted;
	
	public GestureNode(int leftX, int rightX, int topY, int bottomY, ImageView view, int index) {
		super();
		this.leftX = leftX;
		this.rightX = rightX;
		this.topY = topY;
		this.bottomY = bottomY;
		this.view = view;
		// Integer division truncates, so leftX 10 and rightX 25 give centerX 17.
		this.centerX = (this.leftX + this.rightX) / 2;
		this.centerY = (this.topY + this.bottomY) / 2;
		this.index = index;
	}
	
	public int getLeftX() {
		return leftX;
	}
	/**
	 * This calls a method on view, so it needs a non-null view; equals and hashCode both accept a
	 * null view.
	 */
	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
		if (highlighted) {
			view.setBackgroundResource(R.drawable.gesture_node_highlight_icon);
		} else {
			view.setBackgroundResource(R.drawable.gesture_node_normal_icon);
		}
	}
	public int getRightX() {
		return rightX;
	}
	public int getTopY() {
		return topY;
	}
	public int getBottomY() {
		return bottomY;
	}
	public int getCenterX() {
		return centerX;
	}
	public int getCenterY() {
		return centerY;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		GestureNode other = (GestureNode) obj;
		// index is never compared, so two nodes with the same bounds and view are equal even when
		// their indexes differ.
		if (bottomY != other.bottomY)
			return false;
		if (view == null) {
			if (other.view != null)
				return false;
		} else if (!view.equals(other.view))
			return false;
		if (leftX != other.leftX)
			return false;
		if (rightX != other.rightX)
			return false;
		if (topY != other.topY)
			return false;
		return true;
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	public int getIndex() {
		return index;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + bottomY;
		result = prime * result + ((view == null) ? 0 : view.hashCode());
		result = prime * result + leftX;
		result = prime * result + rightX;
		result = prime * result + topY;
		return result;
	}

	@Override
	public String toString() {
		return "Point [leftX=" + leftX + ", rightX=" + rightX + ", topY=" + topY + ", bottomY=" + bottomY + "]";
	}
	
	
}
