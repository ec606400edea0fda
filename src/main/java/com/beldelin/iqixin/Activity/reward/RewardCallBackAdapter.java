/*
 * Receives job and reward list callbacks for NewJobActivity and sends each, through runOnUiThread,
 * to a Runnable that finds the matching pager tab and updates it. Recommended-job and job-list
 * results go to the tab of type 1, reward lists to type 2. findFragmentByType is the lookup every
 * such task shares.
 */
package com.beldelin.iqixin.Activity.reward;

import android.support.v4.app.Fragment;

import com.beldelin.iqixin.Activity.reward.bean.RJJobInfo;
import com.beldelin.iqixin.Module.RewardModuleCallBack;

import java.util.List;

class RewardCallBackAdapter extends RewardModuleCallBack {
	final NewJobActivity activity;

	RewardCallBackAdapter(NewJobActivity activity) {
		this.activity = activity;
	}

	/**
	 * Walks every pager index and returns the fragment whose tabType matches, or null when none is
	 * attached; if several matched, the last would win. With RewardPagerAdapter, type 1 sits at
	 * index 0 and type 2 at index 1, so in a pager with id 42 type 2 is found under the tag
	 * android:switcher:42:1.
	 */
	public NewJobTabFragment findFragmentByType(int type) {
		NewJobTabFragment tabFragment = null;
		// This support library has no FragmentManager.getFragments(); the pager's fragments are
		// found under the tags its FragmentPagerAdapter gives them ("android:switcher:pager:index").
		for (int i = 0; i < this.activity.viewPager.getAdapter().getCount(); i++) {
			Fragment f = this.activity.getSupportFragmentManager()
					.findFragmentByTag("android:switcher:" + this.activity.viewPager.getId() + ":" + i);
			if (f != null && ((NewJobTabFragment) f).tabType == type) {
				tabFragment = (NewJobTabFragment) f;
			}
		}
		return tabFragment;
	}

	@Override
	public void recommendJobCallBack(int resulCode, List list) {
		this.activity.runOnUiThread(new ShowRecommendJobNetTask(this, resulCode, list));
	}

	@Override
	public void recommendJobCBFromNet(int resulCode, List list) {
		this.activity.runOnUiThread(new ShowRecommendJobTask(this, resulCode, list));
	}

	@Override
	public void recommendJobMoreCB(int resulCode, List list) {
		this.activity.runOnUiThread(new AppendRecommendJobTask(this, resulCode, list));
	}

	@Override
	public void getJobListCB(int resualtCode, List<RJJobInfo> jobList) {
		this.activity.runOnUiThread(new ShowRewardJobListTask(this, resualtCode, jobList));
	}

	@Override
	public void rewardListCallBack2(List rewardList, int resultCode) {
		this.activity.runOnUiThread(new ShowRewardListTask(this, resultCode, rewardList));
	}

	@Override
	public void rewardListLocalCallBack2(List localRewardList, int resultCode) {
		this.activity.runOnUiThread(new ShowLocalRewardListTask(this, resultCode, localRewardList));
	}

	@Override
	public void rewardListLoadMoreCB2(List rewardList, int resultCode) {
		// The load-more result code is not passed on to the task.
		this.activity.runOnUiThread(new AppendRewardListTask(this, rewardList));
	}

	@Override
	public void getJobIntentCB(int resulCode, String desireJob) {
		// The job intent JSON goes to JobIntentPopupTask, which decides whether the desired-job
		// popup appears.
		this.activity.runOnUiThread(new JobIntentPopupTask(this, desireJob));
	}
}
