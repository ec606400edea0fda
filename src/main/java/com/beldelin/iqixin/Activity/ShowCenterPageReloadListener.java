package com.beldelin.iqixin.Activity;

import android.support.v4.view.ch;

/**
 * Only a(int) does anything: it refreshes the video arrows.
 */
class ShowCenterPageReloadListener implements ch {
	final CompanyShowCenterActivity activity;
	
	 ShowCenterPageReloadListener(CompanyShowCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void b(int state) {
	}

	@Override
	public void a(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void a(int position) {
		this.activity.updateVideoArrows();
	}

}
