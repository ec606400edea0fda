/*
 * Keeps the large-picture screen in step with the ViewPager. Each page selection updates the
 * position indicator, the caption and the activity's stored position; the scroll callbacks only
 * log.
 */
package com.beldelin.iqixin.Activity;

import android.support.v4.view.ViewPager;

import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

class ShowLargePicturePageListener implements ViewPager.OnPageChangeListener {
	final ShowLargePictureActivity activity;
	ShowLargePicturePageListener(
			ShowLargePictureActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPageSelected(final int position) {
		// The indicator is one-based, e.g. position 2 of 5 photos reads 3/5.
		this.activity.pagerIndicator.setText((position+1)+"/"+this.activity.photos.size());
		// A non-null display name wins even if it is empty; otherwise a non-empty title is used,
		// else the caption is cleared.
		if(this.activity.photos.get(position).getPicDisplayName()!=null){
			
			this.activity.descriptionView.setText(this.activity.photos.get(position).getPicDisplayName());
		}else if(!(StringUtils.isEmpty(this.activity.photos.get(position).getPicTitle()))){
			
			this.activity.descriptionView.setText(this.activity.photos.get(position).getPicTitle());
		}else{
			
			this.activity.descriptionView.setText("");
		}
		
		this.activity.position = position;
		Logger.info("AppLog", "已经进入了public void onPageSelected(int arg0) {");
	}
	@Override
	public void onPageScrolled(final int position, final float offset, final int offsetPixels) {
		Logger.info("AppLog", "已经进入了public void onPageScrolled(int arg0, float arg1, int arg2) {");
	}
	@Override
	public void onPageScrollStateChanged(final int state) {
		Logger.info("AppLog", "已经进入了public void onPageScrollStateChanged(int arg0) {");
	}
}
