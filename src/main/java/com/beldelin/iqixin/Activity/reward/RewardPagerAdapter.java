/*
 * Supplies the two tabs of the job pager; position 0 becomes tab type 1 and position 1 type 2, the
 * types findFragmentByType looks up.
 */
package com.beldelin.iqixin.Activity.reward;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public class RewardPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	public RewardPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		return NewJobTabFragment.newInstance(position + 1);
	}

	@Override
	public int getCount() {
		return 2;
	}
}
