/*
 * Pager adapter for a fixed four-page intro. Each page is taken from the activity's views cache
 * when present, or else inflated with one of four start images. Pages the pager removes go back
 * into that cache. Only the last page shows its button, which is wired to
 * StudyFirstInClickListener. It uses the View-container PagerAdapter callbacks, and state saving
 * and restoring do nothing.
 */
package com.beldelin.iqixin.Activity;

import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

class StudyFirstInAdapter extends PagerAdapter {
	final StudyFirstInActivity activity;
	
	StudyFirstInAdapter(
			StudyFirstInActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void startUpdate(View container) {
	}

	@Override
	public Object instantiateItem(View container, int position) {
		ViewGroup parent = (ViewGroup) container;
		// A cached view is added back and dropped from the cache, so the cache holds only pages
		// that are currently out of the pager.
		View currentView = this.activity.views.get(position);
		
		// reuse a cached page if one was kept, otherwise inflate a new one
		if (currentView != null) {
			parent.addView(currentView);
			this.activity.views.remove(position);
		} else {
			currentView = this.activity.inflater.inflate(R.layout.study_first_in_item, null);
			
			ImageView imageView = (ImageView) currentView.findViewById(R.id.item_image);
			Button btnAction = (Button) currentView.findViewById(R.id.item_action);
			if (position == 0) {
				imageView.setImageResource(R.drawable.android_start01);
				btnAction.setVisibility(View.GONE);
			} else if (position == 1) {
				imageView.setImageResource(R.drawable.android_start02);
				btnAction.setVisibility(View.GONE);
			} else if (position == 2) {
				imageView.setImageResource(R.drawable.android_start03);
				btnAction.setVisibility(View.GONE);
			} else if (position == 3) {
				imageView.setImageResource(R.drawable.android_start04);
				btnAction.setVisibility(View.VISIBLE);
				btnAction.setOnClickListener(new StudyFirstInClickListener(this));
			}
			parent.addView(currentView);
		}

		return currentView;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public int getCount() {
		return 4;
	}

	@Override
	public boolean isViewFromObject(View container, Object obj) {
		// Each page object is the view itself, so identity comparison is enough to match them.
		return container == obj;
	}

	@Override
	public void destroyItem(View view, int position, Object obj) {
		((ViewPager) view).removeView((View) obj);
		// Caching the removed page lets instantiateItem reuse it later instead of inflating it
		// again.
		this.activity.views.put(position, (View) obj);
	}
}
