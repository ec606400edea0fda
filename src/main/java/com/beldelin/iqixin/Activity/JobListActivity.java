/*
 * Shows a paged list of jobs for one JobRequest, fetching 40 at a time through loadJobs and
 * answering in JobPageCallback. The request, the loaded jobList, totalNum and the map's zoom and
 * target are shared state that every load, the map button and the back key read. Pull-to-refresh
 * restarts at index 0, and load-more continues from the list's current size. requestId holds the
 * newest task so that only its answer touches the views. The map screen's result replaces the
 * request and reloads from the start.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.R;
import com.beldelin.iqixin.adapter.JobPositionAdapter2;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.bean.JobRequest;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonListView;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.OnCancelListener;
import com.beldelin.iqixin.widget.OnCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The jobs that AMapActivity's keyword search finds in the visible map area ("JobRequest", with
 * "mZoom" and "mTarget" of the map), as a list that pages on (task 1003110). A job opens
 * JobInfoActivity1; the map icon shows the list on MarkerTOGetMapActivity, whose search comes
 * back (result 10) as a new request. Going back hands the loaded jobs ("ListPosition") and their
 * total ("JobNum") to the map under result 10.
 */
public class JobListActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener, OnCancelListener, OnCompleteListener {

	CommonTitleBar titleBar;
	CommonListView jobListView;
	ImageView emptyImageView;
	JobPositionAdapter2 jobAdapter;
	ArrayList<JobPosition> jobList;
	JobRequest jobRequest;
	/**
	 * The server's TotalNum for the current request. It keeps its last value when an answer fails,
	 * and load-more stays enabled only while jobList is shorter than it.
	 */
	int totalNum = 0;
	private float zoom;
	/**
	 * Held as Object because it is only passed on. The map screen receives it only when it is
	 * Parcelable.
	 */
	private Object target;
	/**
	 * Unique ID of the most recent task. JobPageCallback ignores any answer with another id, so a
	 * slow earlier page cannot overwrite a newer search.
	 */
	int requestId = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_job_list);
		init();
	}

	@Override
	public void init() {
		super.init();
		ActivityStack.getInstance().addActivity(this);
		titleBar = new CommonTitleBar(this);
		titleBar.setCenterTextRes(R.string.around);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setRightImage(R.drawable.common_titlebar_map_icon);
		titleBar.setLeftImageClickListener(this);
		titleBar.setRightImageClickListener(this);

		jobListView = (CommonListView) findViewById(R.id.clv_jobList);
		emptyImageView = (ImageView) findViewById(R.id.iv_noneJobList);
		jobList = new ArrayList<JobPosition>();
		// The adapter is given jobList itself, so the callback changes the list in place and then
		// only needs notifyDataSetChanged.
		jobAdapter = new JobPositionAdapter2(getApplicationContext(), jobList);
		jobListView.setAdapter(jobAdapter);
		jobListView.setOnItemClickListener(this);
		jobListView.setOnRefreshListener(this);
		jobListView.setOnLoadListener(this);
		jobListView.setCanRefresh(true);
		jobListView.setCanLoadMore(true);
		jobListView.setAutoLoadMore(true);

		Intent intent = getIntent();
		jobRequest = (JobRequest) intent.getSerializableExtra("JobRequest");
		// Without the extra an empty request is used, so the first load still has a request to
		// send.
		if (jobRequest == null) {
			jobRequest = new JobRequest();
		}
		zoom = intent.getFloatExtra("mZoom", 0);
		// getExtras returns null when the intent carries no extras at all, hence the check before
		// get.
		target = intent.getExtras() != null ? intent.getExtras().get("mTarget") : null;
		loadJobs(true);
	}

	/**
	 * Asks for the next 40 jobs of the request, or for the first 40 when reset.
	 */
	private void loadJobs(boolean reset) {
		titleBar.setLoadingVisibility(View.VISIBLE);
		// Example: with 80 jobs loaded, load-more asks from index 80, while a reset asks from 0
		// and keeps the old rows until its answer clears them.
		jobRequest.setStartIndex(reset ? 0 : jobList.size());
		jobRequest.setGetNum(40);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("JobRequest", JSON.toJSONString(jobRequest));
		Task task = new Task(1003110, map);
		// The ID is the task's hash made non-negative. It is stored before the call so the
		// callback compares its answer against this request.
		task.setUniqueID(Math.abs(task.hashCode()));
		requestId = task.getUniqueID();
		BeldeLinService.getData(task, new JobPageCallback(reset));
	}

	/** One page of the area's jobs; answers of an older request are dropped. */
	private class JobPageCallback implements GetDataCallback {
		private final boolean reset;

		JobPageCallback(boolean reset) {
			this.reset = reset;
		}

		@Override
		public void onDataLoaded(int status, String json, int id) {
			// Answers from earlier loadJobs calls return here without touching the views, and the
			// newer request ends the loading state.
			if (id != requestId) {
				return;
			}
			if (status >= 0 && !StringUtils.isBlank(json)) {
				try {
					Map<String, Object> map = JSON.parseObject(json);
					// The list is cleared only once a non-blank answer arrives, so a failed
					// refresh keeps the rows already shown.
					if (reset) {
						jobList.clear();
					}
					if (map.get("JobMapList") != null) {
						jobList.addAll(JSON.parseArray(map.get("JobMapList").toString(), JobPosition.class));
					}
					// If TotalNum is missing, the exception is caught after the jobs were already
					// added, and totalNum keeps its old value.
					totalNum = Integer.valueOf(map.get("TotalNum").toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The views are updated even after a failed or unparsable answer, so refresh and
			// load-more always end. Example: 12 jobs for keyword "java" gives 12个“java”职位.
			String keyWord = jobRequest.getKeyWord();
			titleBar.setCenterBottomText(StringUtils.isEmpty(keyWord) ? totalNum + "个职位"
					: totalNum + "个“" + keyWord + "”职位");
			emptyImageView.setVisibility(jobList.isEmpty() ? View.VISIBLE : View.GONE);
			// Example: with 40 of 95 loaded, load-more stays on, and at 95 of 95 it turns off.
			jobListView.setCanLoadMore(jobList.size() < totalNum);
			jobAdapter.notifyDataSetChanged();
			jobListView.onRefreshComplete();
			jobListView.onLoadComplete();
			titleBar.setLoadingVisibility(View.GONE);
		}
	}

	@Override
	public void onAction() {
		// Load-more continues from the end of the current list.
		loadJobs(false);
	}

	@Override
	public void onComplete() {
		// Refresh starts again from index 0.
		loadJobs(true);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = parent.getItemAtPosition(position);
		// Positions whose item is not a JobPosition open nothing.
		if (item instanceof JobPosition) {
			Intent intent = new Intent(this, JobInfoActivity1.class);
			intent.putExtra("JobPosition", (JobPosition) item);
			intent.putExtra("CurrentCorpDutyName", ((JobPosition) item).getDutyTitle());
			startActivity(intent);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgv_LeftInfo:
			onBackPressed();
			break;
		// Hands the current request, area, jobs and total to the map screen. Request code 10 is
		// the one onActivityResult accepts.
		case R.id.imgv_RightInfo: {
			Intent intent = new Intent(this, MarkerTOGetMapActivity.class);
			intent.putExtra("JobRequest", jobRequest);
			intent.putExtra("mZoom", zoom);
			if (target instanceof android.os.Parcelable) {
				intent.putExtra("mTarget", (android.os.Parcelable) target);
			}
			intent.putExtra("ListPosition", jobList);
			intent.putExtra("JobNum", totalNum);
			startActivityForResult(intent, 10);
			break;
		}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The map screen's own search comes back as a new request for the list.
		if (requestCode == 10 && resultCode == 10 && data != null
				&& data.getSerializableExtra("JobRequest") != null) {
			jobRequest = (JobRequest) data.getSerializableExtra("JobRequest");
			zoom = data.getFloatExtra("mZoom", zoom);
			// getExtras is not null here, because data was just shown to hold a JobRequest extra.
			if (data.getExtras().get("mTarget") != null) {
				target = data.getExtras().get("mTarget");
			}
			// The new request is loaded from index 0 and replaces the current list once its answer
			// arrives.
			loadJobs(true);
		}
	}

	@Override
	public void onBackPressed() {
		Intent data = new Intent();
		data.putExtra("ListPosition", jobList);
		data.putExtra("JobNum", totalNum);
		// The caller receives the jobs loaded so far and the total under result code 10, whichever
		// way this screen was left.
		setResult(10, data);
		// init registered this screen with ActivityStack, so finishing also goes through it, and
		// onDestroy removes the entry.
		ActivityStack.getInstance().finishActivity(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}
}
