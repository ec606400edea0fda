/*
 * List fragment for one tab of NewJobActivity. tabType, taken from the "num" argument, selects
 * recommended jobs (1) or reward jobs (2); any other value turns every switch here into a no-op.
 * The fragment is the list's load-more and refresh listener and forwards both to the activity's
 * reward module. Results come back through showData, which replaces the adapter, or updateData,
 * which appends to it. Tab 1 reloads in onResume when the user id changes, and tab 2 loads its
 * local list once the activity exists.
 */
package com.beldelin.iqixin.Activity.reward;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.adapter.JobListAdapter;
import com.beldelin.iqixin.adapter.RewardJobListAdapter;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.widget.CommonListView;
import com.beldelin.iqixin.widget.OnCancelListener;
import com.beldelin.iqixin.widget.OnCompleteListener;

import java.util.List;

/**
 * 新工作的tab列表
 */
public class NewJobTabFragment extends Fragment implements OnCancelListener, OnCompleteListener {
	private CommonListView listView;
	NewJobActivity activity;
	int tabType;

	static NewJobTabFragment newInstance(int page) {
		NewJobTabFragment fragment = new NewJobTabFragment();
		Bundle args = new Bundle();
		args.putInt("num", page);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAction() {
		// Load more
		int ret = 0;
		switch (tabType) {
		case 1:
			// A negative return means the load-more did not start, so the list's loading state is
			// ended here. Otherwise that state is left for a later call to end.
			ret = activity.getRewardModule().getRecommendJobListMore();
			if (ret < 0)
				listView.onLoadComplete();
			break;
		case 2:
			ret = activity.getRewardModule().getRewardListMore();
			if (ret < 0) {
				listView.onLoadComplete();
			}
			break;
		}
	}

	public void showData(Object data) {
		switch (tabType) {
		case 1:
			List jobData = (List) data;
			JobListAdapter jobAdapter = new JobListAdapter(activity, jobData);
			listView.setAdapter(jobAdapter);
			break;
		case 2:
			List rewardData = (List) data;
			RewardJobListAdapter rewardAdapter = new RewardJobListAdapter(activity, rewardData);
			listView.setAdapter(rewardAdapter);
			break;
		}
	}

	@Override
	public void onComplete() {
		switch (tabType) {
		case 1:
			activity.getRewardModule().getRecommendJobListFormNet();
			break;
		case 2:
			activity.getRewardModule().getRewardListNewStart(null);
			break;
		}
	}

	/**
	 * The list returns its adapter wrapped in a HeaderViewListAdapter, so the adapter built by
	 * showData is reached through getWrappedAdapter. showData must have run for this tab first.
	 */
	public void updateData(Object data) {
		switch (tabType) {
		case 1:
			JobListAdapter jobAdapter = (JobListAdapter) ((HeaderViewListAdapter) listView.getAdapter())
					.getWrappedAdapter();
			jobAdapter.appendItems((List) data);
			break;
		case 2:
			RewardJobListAdapter rewardAdapter = (RewardJobListAdapter) ((HeaderViewListAdapter) listView.getAdapter())
					.getWrappedAdapter();
			rewardAdapter.appendItems((List) data);
			break;
		}
	}

	public void finishLoadMore() {
		listView.onRefreshComplete();
	}

	public void finishRefresh() {
		// Calls onLoadComplete, the same call onAction uses to end a load-more.
		listView.onLoadComplete();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// onAction, onComplete and the data methods all read activity, which is set here and again
		// in onResume.
		activity = (NewJobActivity) getActivity();
		switch (tabType) {
		case 2:
			activity.getRewardModule().getRewardListLocal();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without arguments, the fragment behaves as tab 1.
		tabType = getArguments() == null ? 1 : getArguments().getInt("num");
		Logger.warn("devlog", "fragment tab number : " + tabType);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.frag_newjob, container, false);
		listView = (CommonListView) rootView.findViewById(R.id.listView);
		listView.setAutoLoadMore(true);
		listView.setCanRefresh(true);
		listView.setOnLoadListener(this);
		listView.setOnRefreshListener(this);
		listView.setOnItemClickListener(new RewardItemClickListener2(this));
		return rootView;
	}

	@Override
	public void onResume() {
		super.onResume();
		activity = (NewJobActivity) getActivity();
		switch (tabType) {
		case 1:
			// The id is the login uid when connected and the anonymous uid otherwise. pendingJobId
			// is static, so it is shared by all instances and outlives this fragment. For example,
			// after login the uid differs from the stored anonymous id, so the list is fetched
			// once and the new id is stored.
			long id = 0;
			if (LoginManager.getInstance().isConnected()) {
				id = LoginManager.getInstance().getUid();
			} else {
				id = LoginManager.getInstance().getAnonymousUid();
			}
			Logger.warn("devlog", "用户id:" + id);
			// 用户变化时重新加载推荐列表
			if (NewJobActivity.pendingJobId != id) {
				NewJobActivity.pendingJobId = id;
				activity.getRewardModule().getRecommendJobList();
			}

			break;
		}
	}

}
