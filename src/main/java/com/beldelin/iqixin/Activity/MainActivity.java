package com.beldelin.iqixin.Activity;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.beldelin.iqixin.Activity.reward.RewardFKActivity;
import com.beldelin.iqixin.bean.NoticeMessageInfo;
import com.beldelin.iqixin.widget.CommonRadioGroup;
import com.beldelin.iqixin.widget.OnRadioGroupCheckedChangeListener;

/**
 * 主界面: the tab host of the screens that leave the app on a second back press. Each tab runs its
 * screen as an embedded activity of this group; the radio buttons of the bottom bar switch them.
 * A tab's screen is started when the tab is first chosen and is kept (paused) while another tab
 * shows.
 */
public class MainActivity extends ActivityGroup implements OnRadioGroupCheckedChangeListener {

	/**
	 * The bottom bar's radio buttons, in the order of TAB_SCREENS.
	 */
	static final int[] TAB_BUTTONS = { R.id.radb_main_tab_search,
			R.id.radb_main_tab_reward, R.id.radb_main_tab_company,
			R.id.radb_main_tab_message, R.id.radb_main_tab_personal,
			R.id.radb_main_tab_auction };

	static final Class<?>[] TAB_SCREENS = { SearchActivity.class,
			RewardFKActivity.class, CompanyActivity.class, MessageActivity.class,
			PersonalActivity.class, AuctionActivity.class };

	static final int TAB_JOB = 0;
	static final int TAB_REWARD = 1;

	FrameLayout tabContent;
	View newJobDot;
	View rewardDot;
	int currentTab = -1;
	private MainNoticeReceiver noticeReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		tabContent = (FrameLayout) findViewById(R.id.framl_main_TabContent);
		newJobDot = findViewById(R.id.img_main_tab_NewJob);
		rewardDot = findViewById(R.id.img_main_tab_NewReward);
		CommonRadioGroup tabGroup = (CommonRadioGroup) findViewById(R.id.ragp_main_CommonGroup);
		tabGroup.setOnCheckedChangeListener(this);
		showTab(TAB_JOB);

		// The new-job and bounty notices of CoreMessageService mark their tabs.
		noticeReceiver = new MainNoticeReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(NoticeMessageInfo.ACTION_MESSAGE_NOTICE_EVENT_newjob);
		filter.addAction(NoticeMessageInfo.ACTION_MESSAGE_NOTICE_EVENT_rewardJob);
		filter.addAction(NoticeMessageInfo.ACTION_MESSAGE_NOTICE_EVENT_rewardJobwithYOU);
		registerReceiver(noticeReceiver, filter);
	}

	@Override
	public void onCheckedChanged(CommonRadioGroup group, int checkedId) {
		for (int i = 0; i < TAB_BUTTONS.length; i++) {
			if (TAB_BUTTONS[i] == checkedId) {
				showTab(i);
			}
		}
	}

	/**
	 * Starts the tab's screen the first time, or brings it back, and puts its window in the
	 * content area. Opening a tab clears its notice dot.
	 */
	void showTab(int index) {
		Intent intent = new Intent(this, TAB_SCREENS[index]);
		View screen = getLocalActivityManager()
				.startActivity(TAB_SCREENS[index].getName(), intent).getDecorView();
		if (screen.getParent() != tabContent) {
			tabContent.removeAllViews();
			if (screen.getParent() != null) {
				((ViewGroup) screen.getParent()).removeView(screen);
			}
			tabContent.addView(screen, new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.MATCH_PARENT,
					FrameLayout.LayoutParams.MATCH_PARENT));
		}
		currentTab = index;
		if (index == TAB_JOB) {
			newJobDot.setVisibility(View.GONE);
		} else if (index == TAB_REWARD) {
			rewardDot.setVisibility(View.GONE);
		}
	}

	/**
	 * Marks a tab that has news, unless it is the one showing.
	 */
	void markTab(int index) {
		if (index == currentTab) {
			return;
		}
		if (index == TAB_JOB) {
			newJobDot.setVisibility(View.VISIBLE);
		} else if (index == TAB_REWARD) {
			rewardDot.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Back belongs to the showing tab's screen, which asks for a second press before it goes home.
	 */
	@Override
	public void onBackPressed() {
		Activity current = getLocalActivityManager().getCurrentActivity();
		if (current != null) {
			current.onBackPressed();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(noticeReceiver);
		super.onDestroy();
	}
}
