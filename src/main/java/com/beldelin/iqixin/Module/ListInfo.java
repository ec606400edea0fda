package com.beldelin.iqixin.Module;

/**
 * Paging state of one list request: where the next page starts, how many items a page asks for,
 * how many the last page brought and the search keyword that goes with the list.
 */
public class ListInfo {

	private static final int DEFAULT_PAGE_SIZE = 10;

	private int mStartIndex = 0;
	private final int mGetNum;
	private int mCurrentNum = 0;
	private boolean mHasMore = true;
	private String mExtraKeyword = "";

	public ListInfo() {
		this(DEFAULT_PAGE_SIZE);
	}

	public ListInfo(int pageSize) {
		mGetNum = pageSize;
	}

	public int getmStartIndex() {
		return mStartIndex;
	}

	public int getmGetNum() {
		return mGetNum;
	}

	/**
	 * Items in the last page; a negative count (no count in the reply) counts as 0.
	 */
	public int getCurrentNum() {
		return mCurrentNum;
	}

	/**
	 * Records a received page: the next page starts after it, and a page shorter than the page
	 * size is the last one.
	 */
	public void updateCurrentNum(int curNum) {
		mCurrentNum = Math.max(curNum, 0);
		mStartIndex += mCurrentNum;
		mHasMore = mCurrentNum >= mGetNum;
	}

	public boolean canLoadMore() {
		return mHasMore;
	}

	public String getmExtraKeyword() {
		return mExtraKeyword;
	}

	/**
	 * null is kept as "", because the keyword and its byte length are sent to native.
	 */
	public void setmExtraKeyword(String keyword) {
		mExtraKeyword = keyword == null ? "" : keyword;
	}
}
