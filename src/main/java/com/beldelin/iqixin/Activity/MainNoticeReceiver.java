package com.beldelin.iqixin.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.beldelin.iqixin.bean.NoticeMessageInfo;

/**
 * Receives the notices about new jobs (MsgType 30) and bounties (40, 50) for the main screen's
 * tabs.
 */
class MainNoticeReceiver extends BroadcastReceiver {
	final MainActivity activity;

	MainNoticeReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (NoticeMessageInfo.ACTION_MESSAGE_NOTICE_EVENT_newjob.equals(action)) {
			activity.markTab(MainActivity.TAB_JOB);
		} else {
			activity.markTab(MainActivity.TAB_REWARD);
		}
	}
}
