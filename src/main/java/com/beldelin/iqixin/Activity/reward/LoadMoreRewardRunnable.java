/*
 * UI-thread step after a load-more request. The loading spinner and the list's loading state
 * always end first, whatever the result.
 */
package com.beldelin.iqixin.Activity.reward;

import android.view.View;
import android.widget.Toast;

import java.util.List;

class LoadMoreRewardRunnable implements Runnable {
	final MyRewardListCallBack callback;
	private final int resultCode;
	private final List output;

	LoadMoreRewardRunnable(MyRewardListCallBack callback2, int resultCode2, List output2) {
		callback = callback2;
		resultCode = resultCode2;
		output = output2;
	}

	@Override
	public void run() {
		callback.activity.titleBar.setLoadingVisibility(View.INVISIBLE);
		callback.activity.rewardListView.onLoadComplete();

		// A negative code adds nothing and shows no message. A null list only shows the no-more
		// toast.
		if (resultCode >= 0) {
			if (output == null)
				Toast.makeText(callback.activity, "没有更多了!", Toast.LENGTH_SHORT).show();
			else
				callback.activity.rewardAdapter.appendItems(output);
		}
	}
}
