/*
 * A ViewGroup that places nine ImageView nodes in a 3x3 grid filling a square as wide as the
 * screen. The constructor works out the cell size, creates the nodes with a GestureNode record of
 * each node's bounds and number (1 to 9), and passes that list, the gesture code and the callback
 * to a DrawLine. setParentView gives both views the same square size and adds the DrawLine first,
 * then this grid.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.GestureNode;
import com.beldelin.iqixin.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 手势设置ContentView Gesture
 * 
 */
public class ContentView extends ViewGroup {

	// 格子内边距的除数
	private int spacingDivisor = 6;
	// 屏幕的宽度和高度
	private int[] screenSize;
	// 每个格子的边长
	private int cellSize;
	
	/**
	 * Entry i holds node number i + 1 and its bounds; the same list object is handed to DrawLine.
	 */
	private List<GestureNode> nodes;
	
	private Context context;
	
	//关于手势时显示的已滑动的提示
	private DrawLine drawLine;
	
	public ContentView(Context context, String mGestureCode,EditDialogCallback editDialogCallback) {
		super(context);
		screenSize = AppUtils.getScreenSize(context);
		// 将屏幕的宽度均分成3份
		cellSize = screenSize[0] / 3;
		
		nodes = new ArrayList<GestureNode>();
		
		this.context = context;
		
		this.initNodes();
		
		drawLine = new DrawLine(context, nodes, mGestureCode, editDialogCallback);
	}

	private void initNodes() {
		// 生成9个控件
		for (int i = 0; i < 9; i++) {
			final ImageView gestureNode = new ImageView(context);
			gestureNode.setBackgroundResource(R.drawable.gesture_node_normal_icon);
			this.addView(gestureNode);
			
			// 根据序号定义出它应该在表格中的行列数
			int row = i / 3;
			int col = i % 3;

			// Each node is inset by a sixth of its cell on every side. For example, a screen width
			// of 1080 gives cellSize 360 and an inset of 60, so node 5 (i = 4, row 1, col 1) spans
			// 420 to 660 on both axes.
			int startX = (col * cellSize) + (cellSize / spacingDivisor);
			int startY = (row * cellSize) + (cellSize / spacingDivisor);

			int endX = (col * cellSize) + (cellSize) - (cellSize / spacingDivisor);
			int endY = (row * cellSize) + (cellSize) - (cellSize / spacingDivisor);

			GestureNode nodeData = new GestureNode(startX, endX, startY, endY,
					gestureNode, i + 1);
			nodes.add(nodeData);

		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Uses the same formula as initNodes, so the on-screen positions match the bounds stored
		// in GestureNode; the l, t, r and b arguments are ignored.
		for (int i = 0; i < getChildCount(); i++) {	
			int row = i / 3;
			int col = i % 3;
			int startX = (col * cellSize) + (cellSize / spacingDivisor);
			int startY = (row * cellSize) + (cellSize / spacingDivisor);

			int endX = (col * cellSize) + (cellSize) - (cellSize / spacingDivisor);
			int endY = (row * cellSize) + (cellSize) - (cellSize / spacingDivisor);

			getChildAt(i).layout(startX, startY, endX, endY);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			// Each child is measured with this view's own specs; its final size comes from
			// onLayout.
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
	}
	
	/**
	 * 将手势显示面板加入到父容器中
	 * 
	 * @param parent
	 */
	public void setParentView(ViewGroup parent) {
		// The side length is the screen width, which keeps the grid square. Adding this view after
		// drawLine draws the nodes on top of the line view.
		int len = screenSize[0];
		LayoutParams params = new LayoutParams(len, len);
		this.setLayoutParams(params);
		drawLine.setLayoutParams(params);
		parent.addView(drawLine);
		parent.addView(this);
	}
}
