/*
 * Attached to a ViewPager in the show center, it has the activity recompute its video arrows for
 * the newly selected page. The scroll callbacks are empty, so dragging alone changes nothing.
 */
package com.beldelin.iqixin.Activity;

import android.support.v4.view.ViewPager;

/**
 * Only onPageSelected does anything: it refreshes the video arrows.
 */
class ShowCenterPageReloadListener implements ViewPager.OnPageChangeListener {
	final CompanyShowCenterActivity activity;
	
	 ShowCenterPageReloadListener(CompanyShowCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		this.activity.updateVideoArrows();
	}

}
