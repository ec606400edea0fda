/*
 * A ListView with a pull-down-to-refresh header and an optional load-more footer. The header is
 * hidden by a negative top padding equal to its measured height. While the finger drags,
 * onTouchEvent moves refreshState among DONE, PULL_To_REFRESH, RELEASE_To_REFRESH and REFRESHING,
 * and reveals the header by a third of the drag distance; updateHeader draws each state. onScroll
 * records which rows are visible, and onScrollStateChanged starts a load through the load listener
 * when scrolling stops on the last data row. Callers end each cycle with onRefreshComplete or
 * onLoadComplete, and the gesture and loading only run once canRefresh and canLoadMore are
 * switched on.
 */
package com.beldelin.iqixin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 *
 * 下拉刷新列表  1.headerView使用Padding方式 2.带有加载功能
 *
 */
public class CommonListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * 下拉刷新状态
	 */
	private final static int RELEASE_To_REFRESH = 0;
	/**
	 * RELEASE_To_REFRESH means the drag has passed the threshold, PULL_To_REFRESH is a shorter
	 * drag, REFRESHING lasts until onRefreshComplete, and DONE is the idle, hidden header.
	 */
	private final static int PULL_To_REFRESH = 1;
	private final static int REFRESHING = 2;
	private final static int DONE = 3;

	private LayoutInflater inflater;

	private LinearLayout headerView;

	private TextView tipsTextView;

	private TextView lastUpdatedTextView;

	private String label;

	private ProgressBar headProgressBar;

	private OnCancelListener loadListener;

	private OnCompleteListener refreshListener;

	/**
	 * Measured height of the header in pixels. Its negative is the top padding that hides the
	 * header, and a drag of three times this value is the release threshold.
	 */
	private int headerHeight;

	private int headerWidth;

	private RotateAnimation flipAnimation;
	private RotateAnimation reverseFlipAnimation;

	/**
	 * When true, stopping on the last row starts a load by itself and the idle footer state is 3;
	 * when false, the idle footer state is 2.
	 */
	private boolean autoLoadMore;

	private View footerView;

	private TextView footerTextView;

	private ProgressBar footerProgressBar;

	/**
	 * 四个状态,下拉刷新 loading 正在滚动
	 */
	int refreshState;

	/**
	 * 上拉加载更多 空闲  刷新中
	 */
	int footerState = 0;

	/**
	 * Both lastVisibleItem and lastItemIndex are reduced by 2 in onScroll, so they are equal when
	 * the last data row is on screen.
	 */
	private int lastVisibleItem = 0;

	private int lastItemIndex = 0;

	/**
	 * When false, onScrollStateChanged hides the footer and removes it from the list.
	 */
	boolean canLoadMore = false;

	/**
	 * Lets a load start even when every row fits on screen and scrollable is false.
	 */
	private boolean notFullScreenCanLoadMore = false;

	boolean canRefresh = false;

	/**
	 * True while a drag that began with the first row at the top is being tracked; touchStartY
	 * only means something while this is set.
	 */
	private boolean pulling; // 正在滚动

	/**
	 * Set on entering RELEASE_To_REFRESH; cleared when updateHeader returns to PULL_To_REFRESH, on
	 * ACTION_UP and in startRefresh.
	 */
	private boolean flipped;// 释放刷新中

	private int firstVisibleItem = 0;

	/**
	 * Y coordinate where tracking began; the drag distance is the current y minus this value.
	 */
	private int touchStartY;

	/**
	 * Set by onScroll when there are more items than visible rows.
	 */
	private boolean scrollable;

	/**
	 * When set, onRefreshComplete jumps back to row 0.
	 */
	private boolean moveToFirstItemAfterRefresh;

	/**
	 * When set, onWindowFocusChanged calls startRefresh each time the window gains focus.
	 */
	private boolean doRefreshOnUIChanged;

	/**
	 * Each constructor ends with init, which creates the header views that later methods use.
	 */
	public CommonListView(Context context) {
		super(context);
		init(context);
	}

	public CommonListView(Context ctx, AttributeSet attrs) {
		super(ctx, attrs);
		init(ctx); // 构造CommonListView
	}

	/**
	 * 构造commonlist
	 */
	public CommonListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * Builds two linear rotations about the view's centre, 0 to -180 degrees and back, which hold
	 * their final angle. A speed of 0 or less falls back to 250 ms.
	 */
	private void initFlipAnimations(int speed) {
		if (speed <= 0)
			speed = 250;
		LinearInterpolator interpolator = new LinearInterpolator();
		flipAnimation = new RotateAnimation(0, -180,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		flipAnimation.setInterpolator(interpolator);
		flipAnimation.setDuration(speed);
		flipAnimation.setFillAfter(true);
		reverseFlipAnimation = new RotateAnimation(-180, 0,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		reverseFlipAnimation.setInterpolator(interpolator);
		reverseFlipAnimation.setDuration(speed);
		reverseFlipAnimation.setFillAfter(true);
	}

	/**
	 * 构造headview
	 */
	private void init(Context context) {
		// The inflater must be set before initHeaderView uses it. The list registers itself as its
		// own scroll listener, so another OnScrollListener set later replaces onScroll and
		// onScrollStateChanged.
		setCacheColorHint(context.getResources().getColor(R.color.common_alpha));
		setOnLongClickListener(null);
		this.inflater = LayoutInflater.from(context);
		this.initHeaderView();
		this.setOnScrollListener(this);
		this.initFlipAnimations(0);
	}

	/**
	 * 测量headview的宽高
	 */
	private void measureView(View child) {
		// Measures a view that is not attached yet so its size is known before layout. Missing
		// LayoutParams count as match-parent width and wrap-content height. The height is exact
		// only for a positive pixel height and is otherwise unspecified, so the content decides
		// it.
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null)
			p = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0)
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight,
					MeasureSpec.EXACTLY);
		else
			childHeightSpec = MeasureSpec
					.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		child.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * 初始化headview
	 */
	private void initHeaderView() {
		this.headerView = (LinearLayout) inflater.inflate(
				R.layout.common_listviewhead, null);
		this.headProgressBar = ((ProgressBar) this.headerView
				.findViewById(R.id.head_progressBar));
		this.tipsTextView = ((TextView) this.headerView
				.findViewById(R.id.head_tipsTextView));
		this.lastUpdatedTextView = ((TextView) this.headerView
				.findViewById(R.id.head_lastUpdatedTextView));

		// The header has to be measured here because it is not in a layout yet, and headerHeight
		// is needed both to hide it and for the drag threshold.
		this.measureView(headerView);
		this.headerHeight = headerView.getMeasuredHeight();
		this.headerWidth = headerView.getMeasuredWidth();
		// 隐藏headview
		this.headerView.setPadding(0, this.headerHeight * -1, 0, 0);
		this.headerView.invalidate();

		Log.v("size", "width:" + headerWidth + " height:" + headerHeight);

		// The header is added with no data and as not selectable, so it does not act as a list
		// item; DONE then sets its idle text.
		this.addHeaderView(this.headerView, null, false);
		this.refreshState = DONE;
		this.updateHeader();
	}

	/**
	 * 加载更多(footview)
	 */
	private void initFooterView() {
		// Called only when no footer is attached. The footer starts in state 3 with autoLoadMore
		// and in state 2 otherwise, and its click listener is built with this list.
		footerView = this.inflater.inflate(R.layout.common_listviewfooter,
				null);
		this.footerView.setVisibility(View.VISIBLE);
		this.footerProgressBar = ((ProgressBar) this.footerView.findViewById(R.id.prob_common_lsv_Refresh));
		this.footerTextView = ((TextView) this.footerView.findViewById(R.id.txtv_common_lsv_LoadMore));
		this.footerView.setOnClickListener(new CommonListViewClickListener(this));

		this.addFooterView(this.footerView);

		if (autoLoadMore) {
			this.footerState = 3;
		} else
			this.footerState = 2;
	}

	/**
	 * 根据footerState更新底部加载更多的显示
	 */
	private void updateFooter() {
		// Does nothing unless canLoadMore is set. State 1 shows the loading text and spinner,
		// state 2 shows the normal hint with the footer visible, and state 3 sets the more hint
		// and takes the footer out of the list.
		if (canLoadMore) {
			switch (footerState) {
			case 1:
				if (!footerTextView.getText().equals(
						R.string.pull_to_refresh_footer_refreshing_label)) {
					this.footerTextView.setText(R.string.pull_to_refresh_footer_refreshing_label);
					this.footerTextView.setVisibility(View.VISIBLE);
					this.footerProgressBar.setVisibility(View.VISIBLE);
				}
				break;
			case 2:
				this.footerTextView.setText(R.string.pull_to_refresh_footer_hint_normal);
				this.footerTextView.setVisibility(View.VISIBLE);
				this.footerProgressBar.setVisibility(View.GONE);
				this.footerView.setVisibility(View.VISIBLE);
				break;
			case 3:
				this.footerTextView.setText(R.string.pull_to_refresh_footer_hint_more);
				this.footerTextView.setVisibility(View.VISIBLE);
				this.footerProgressBar.setVisibility(View.GONE);
				if(footerView != null)
					this.removeFooterView(footerView);
				break;
			}
		}
	}

	/**
	 * 头部  空闲  还没执行刷新(正在滑动)  刷新完成
	 */
	private void updateHeader() {
		// Only DONE and REFRESHING set the header padding; in the two drag states onTouchEvent
		// sets the padding on every move.
		switch (refreshState) {
		case RELEASE_To_REFRESH:
			this.headProgressBar.setVisibility(View.GONE);
			this.tipsTextView.setVisibility(View.VISIBLE);
			this.lastUpdatedTextView.setVisibility(View.VISIBLE);
			this.tipsTextView
					.setText(R.string.pull_to_refresh_footer_release_label);
			break;
		case PULL_To_REFRESH:
			this.headProgressBar.setVisibility(View.GONE);
			this.tipsTextView.setVisibility(View.VISIBLE);
			this.lastUpdatedTextView.setVisibility(View.VISIBLE);
			// Coming back from RELEASE_To_REFRESH clears flipped.
			if (flipped) {
				this.flipped = false;
				this.tipsTextView.setText(R.string.pull_to_refresh_pull_label);
			} else {
				tipsTextView.setText(R.string.pull_to_refresh_pull_label);
			}
			break;
		case REFRESHING:
			this.showRefreshingHeader();
			break;
		case DONE:
			this.headerView.setPadding(0, this.headerHeight * -1, 0, 0);
			this.headProgressBar.setVisibility(View.GONE);
			this.tipsTextView.setText(R.string.pull_to_refresh_pull_label);
			this.lastUpdatedTextView.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * 正在刷新
	 */
	private void showRefreshingHeader() {
		// Zero padding shows the whole header at its natural height while the refresh runs.
		this.headerView.setPadding(0, 0, 0, 0);
		this.headProgressBar.setVisibility(View.VISIBLE);
		this.tipsTextView.setText(R.string.pull_to_refresh_refreshing_label);
		this.lastUpdatedTextView.setVisibility(View.VISIBLE);
	}

	/**
	 * 通知刷新
	 */
	private void notifyRefresh() {
		// Does nothing without a refresh listener, in which case the header stays in REFRESHING
		// until onRefreshComplete is called.
		if (refreshListener != null)
			refreshListener.onComplete();
	}

	/**
	 * 通知加载更多
	 */
	final void notifyLoadMore() {
		// Shows the loading text and spinner before calling onAction. Without a load listener it
		// changes nothing.
		if (loadListener != null) {
			this.footerTextView.setText(R.string.pull_to_refresh_footer_refreshing_label);
			this.footerTextView.setVisibility(View.VISIBLE);
			this.footerProgressBar.setVisibility(View.VISIBLE);
			this.loadListener.onAction();
		}
	}

	/**
	 * 代码调用刷新
	 */
	public void startRefresh() {
		// Works without a drag and without canRefresh. It shows the full header, notifies the
		// listener and resets the drag flags, so a touch already in progress is not treated as a
		// pull.
		refreshState = REFRESHING;
		updateHeader();
		notifyRefresh();
		pulling = false;
		flipped = false;
	}

	/**
	 * 获得最后更新的时间、显示
	 */
	public void onRefreshComplete() {
		// Stamps the last-updated label with the current time formatted with Locale.CHINA, then
		// hides the header through DONE.
		refreshState = DONE;
		lastUpdatedTextView.setText(getResources().getString(R.string.pull_to_refresh_last_time)
				+ new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5 HH:mm", Locale.CHINA).
						format(new Date()));

		updateHeader();
		if (this.moveToFirstItemAfterRefresh) {
			this.firstVisibleItem = 0;
			this.setSelection(0);
		}
	}

	/**
	 * Returns the footer to its idle state (3 or 2). While footerState is 1, onScrollStateChanged
	 * will not start another load and onTouchEvent ignores pulls.
	 */
	public void onLoadComplete() {  // 加载数据完成进行复位呀!
		if (this.autoLoadMore)
			this.footerState = 3;
		else
			this.footerState = 2;
		this.updateFooter();
	}

	public String getLabel() {
		return label;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// Saved for the checks in onTouchEvent that pulling may only start with the first row at
		// the top.
		this.firstVisibleItem = firstVisibleItem;
		// 减去header和footer
		this.lastVisibleItem = firstVisibleItem + visibleItemCount - 2;
		// Example: 20 items in total (18 data rows plus header and footer), first visible 12 and 8
		// visible give 12 + 8 - 2 = 18, which equals 20 - 2, so the end has been reached.
		this.lastItemIndex = totalItemCount - 2;
		// More items than visible rows means the list can scroll, so the footer and its divider
		// are shown; otherwise both are hidden.
		if (totalItemCount > visibleItemCount) {
			
			this.scrollable = true;
		
			if (footerView != null) {
				this.footerView.setVisibility(View.VISIBLE);
				this.setFooterDividersEnabled(true);
			}
				// Applying the current canLoadMore value again adds a new footer whenever
				// load-more is on and no footer is attached, for example after updateFooter
				// removed it in state 3.
				this.setCanLoadMore(canLoadMore);
		} else {
			
			this.scrollable = false;
			
			if (footerView != null) {
				this.footerView.setVisibility(View.GONE);
				this.setFooterDividersEnabled(false);
			}
			if (notFullScreenCanLoadMore)
				this.setCanLoadMore(canLoadMore);
			else
				this.setCanLoadMore(canLoadMore);
		}
	}

	/**
	 * 滚动时执行 滚动过程 滚动结束
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// A load starts only when scrolling comes to rest (state 0 is SCROLL_STATE_IDLE), the last
		// data row is visible, no load is running (footerState 1) and the list either scrolls or
		// notFullScreenCanLoadMore is set.
		if (canLoadMore) {
			if (this.lastVisibleItem == this.lastItemIndex && scrollState == 0
					&& footerState != 1 && (scrollable || notFullScreenCanLoadMore)) {
				if (this.autoLoadMore) { // 自动加载
					// With pull-to-refresh on, no load starts while a refresh is running
					// (refreshState 2 is REFRESHING).
					if (canRefresh) { // 头部刷新(下拉刷新)
						if (refreshState != 2) {
							footerState = 1;
							notifyLoadMore();
							this.updateFooter();
						}
					} else {
						this.footerState = 1;
						notifyLoadMore();
						this.updateFooter();
					}
				} else {
					// Without auto-load, reaching the end only shows the normal hint.
					this.footerState = 2;
					this.updateFooter();
				}
			}
		} else {
			// With load-more off, the footer is hidden and removed from the list.
			if (footerView != null) {
				if (this.footerView.getVisibility() == View.VISIBLE)
					this.footerView.setVisibility(View.GONE);
					this.removeFooterView(footerView);
			}
		}
	}

	/*
	 * 滑动事件(动画效果)
	 *
	 * @see android.widget.ListView#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Acts only when canRefresh is set and ignores the gesture while a load runs. Each path
		// still passes the event to ListView, so normal scrolling keeps working.
		if (canRefresh == true) { // 可加载刷新
			if (canLoadMore && footerState == 1) { // 正在加载更多
				return super.onTouchEvent(event);
			}

			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Tracking starts only when the first row is at the top. Otherwise ACTION_MOVE
				// starts tracking later, once the list has scrolled back to the top.
				if (this.firstVisibleItem == 0 && !pulling) { // 记录起始位置
					this.pulling = true;
					this.touchStartY = ((int) event.getY());
					return super.onTouchEvent(event);
				} else if (this.firstVisibleItem == 0 && pulling) {
					this.touchStartY = ((int) event.getY());
					return super.onTouchEvent(event);
				}

				break;
			case MotionEvent.ACTION_UP:
				// Lifting the finger decides the result: a short pull goes back to DONE, a pull
				// past the threshold starts the refresh, and a refresh already running is left
				// alone.
				if (refreshState != 2) {
					if (refreshState == PULL_To_REFRESH) {
						this.refreshState = DONE;
						this.updateHeader();
					}
					if (refreshState == RELEASE_To_REFRESH) {
						this.refreshState = REFRESHING;
						this.updateHeader();
						this.notifyRefresh();
					}
				}
				pulling = false;
				flipped = false; // 释放刷新中
				break;
			case MotionEvent.ACTION_MOVE:
				// Despite its name, startY is the current finger position; the drag distance is
				// startY - touchStartY.
				int startY = (int) event.getY(); // 当前位置
				// If the list reaches the top during a drag, tracking begins from this point.
				if (!pulling && firstVisibleItem == 0) {
					pulling = true;
					touchStartY = startY;
				}

				if (refreshState == REFRESHING || !pulling)
					return super.onTouchEvent(event);
				// Dragging back below the threshold returns to PULL_To_REFRESH, and dragging up to
				// or above the start cancels to DONE. setSelection(0) keeps the list pinned at the
				// top while the header is pulled.
				if (refreshState == RELEASE_To_REFRESH) { // 释放刷新
					this.setSelection(0);
					if ((startY - touchStartY) / 3 < headerHeight
							&& startY - touchStartY > 0) { // header.V=1/3*dis
						this.refreshState = PULL_To_REFRESH;
						this.updateHeader();
					} else if (startY - touchStartY <= 0) {
						refreshState = DONE;
						this.updateHeader();
					}
				}
				if (refreshState == PULL_To_REFRESH) { // 下拉刷新
					this.setSelection(0);

					// Example: with headerHeight 150, a drag of 450 px gives 450 / 3 = 150 >= 150
					// and switches to RELEASE_To_REFRESH, while a 300 px drag stays in
					// PULL_To_REFRESH.
					if ((startY - touchStartY) / 3 >= headerHeight) {
						refreshState = RELEASE_To_REFRESH;
						this.flipped = true;
						this.updateHeader();
					} else if (startY - touchStartY <= 0) {
						refreshState = DONE;
						this.updateHeader(); // 回滚到原始点
					}
				}
				// Any downward drag from idle enters PULL_To_REFRESH. Because this check runs
				// last, one event can go from DONE to PULL_To_REFRESH, but reaching
				// RELEASE_To_REFRESH needs a later move event.
				if (refreshState == DONE && startY - touchStartY > 0) {
					refreshState = PULL_To_REFRESH;
					this.updateHeader();
				}
				// 将padding的值进行调整起到动画效果
				if (refreshState == PULL_To_REFRESH)
					this.headerView.setPadding(0, this.headerHeight * -1
							+ (startY - touchStartY) / 3, 0, 0);
				// In both drag states the padding is drag / 3 - headerHeight. For example,
				// headerHeight 150 and a 600 px drag give 50 px, so past the threshold the header
				// moves below its natural position.
				if (refreshState == RELEASE_To_REFRESH)
					this.headerView.setPadding(0, (startY - touchStartY) / 3
							- headerHeight, 0, 0);
				break;
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * With doRefreshOnUIChanged set, a refresh starts every time the window gains focus.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		if ((this.doRefreshOnUIChanged) && (hasWindowFocus))
			startRefresh();
	}

	/**
	 * Each time an adapter is attached, the last-updated label is set to the current time in the
	 * same format as onRefreshComplete.
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		lastUpdatedTextView.setText(getResources().getString(R.string.pull_to_refresh_last_time)
				+ new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5 HH:mm", Locale.CHINA)
						.format(new Date()));

		super.setAdapter(adapter);
	}

	/**
	 * 是否为自动加载(加载更多)
	 */
	public void setAutoLoadMore(boolean supportAutoLoad) {
		this.autoLoadMore = supportAutoLoad;
	}

	/**
	 * Turning load-more on adds a footer when none is attached; turning it off leaves the footer
	 * in place until onScrollStateChanged removes it.
	 */
	public void setCanLoadMore(boolean canLoadMore) {
		this.canLoadMore = canLoadMore;

		if (canLoadMore && getFooterViewsCount() == 0)
			this.initFooterView();
		}

	/**
	 * Turns on the drag gesture in onTouchEvent; startRefresh works either way.
	 */
	public void setCanRefresh(boolean canRefresh) {
		this.canRefresh = canRefresh;
	}

	/**
	 * 窗口获得焦点时是否自动刷新
	 */
	public void setDoRefreshOnUIChanged(boolean refreshOnUIChanged) {
		this.doRefreshOnUIChanged = refreshOnUIChanged;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public void setMoveToFirstItemAfterRefresh(boolean move) {
		this.moveToFirstItemAfterRefresh = move;
	}

	public void setNotFullScreenCanLoadMore(boolean notfull) {
		this.notFullScreenCanLoadMore = notfull;
	}

	/**
	 * A null listener is ignored, so this cannot clear the listener. A non-null listener also
	 * turns load-more on and adds the footer if none is attached.
	 */
	public void setOnLoadListener(OnCancelListener listener) {
		if (listener != null) {
			this.loadListener = listener;
			this.canLoadMore = true;
			if (canLoadMore && getFooterViewsCount() == 0)
				initFooterView();
		}
	}

	/**
	 * A null listener is ignored; a non-null one also turns on the pull gesture.
	 */
	public void setOnRefreshListener(OnCompleteListener listener) {
		if (listener != null) {
			this.refreshListener = listener;
			this.canRefresh = true;
		}
	}
}
