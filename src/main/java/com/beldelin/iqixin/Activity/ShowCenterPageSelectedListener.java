package com.beldelin.iqixin.Activity;

import android.support.v4.view.ch;

/**
 * Only a(int) does anything: it refreshes the album arrows.
 */
class ShowCenterPageSelectedListener implements ch {
	final CompanyShowCenterActivity activity;
	
	ShowCenterPageSelectedListener(CompanyShowCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(int position) {
		this.activity.updateAlbumArrows();
	}

	@Override
	public void a(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void b(int state) {
	}

}
