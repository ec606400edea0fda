/*
 * Lists audio items either for the logged-in user or for a company, chosen by comparing the
 * CurrentUcUcid extra with LoginManager's uid. init builds the list and adapter and starts a
 * refresh. onComplete reloads from index 0 and onAction appends from the current item count, each
 * going to the matching loader. Both loaders send MType 2 and ask BeldeLinService for 20 entries,
 * with a callback that receives this activity.
 */
package com.beldelin.iqixin.Activity;

import android.os.Bundle;
import android.view.View;

import com.beldelin.iqixin.adapter.CompanyAudioAdapter;
import com.beldelin.iqixin.bean.CorpMedia;
import com.beldelin.iqixin.bean.MediaList;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.lifecycle.Refreshable;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.widget.CommonListView;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.OnCancelListener;
import com.beldelin.iqixin.widget.OnCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyAudioActivity extends BaseActivity implements
		View.OnClickListener, Refreshable, OnCancelListener, OnCompleteListener {

	CommonTitleBar titleBar;
	CommonListView audioList;
	List<CorpMedia> corpMedias;
	List<MediaList> mediaLists;
	CompanyAudioAdapter audioAdapter;
	/**
	 * Owner id from the CurrentUcUcid extra, 0 if it is absent; it picks the loader and is also
	 * passed to the adapter.
	 */
	private long ownerId;
	
	/**
	 * Uses task 1002156 for the user's own audio; the request carries LocalFlag but no owner id.
	 */
	private void loadAudios(int localFlag, int startIndex,
			final boolean isReplace, final int failedSource) {
		titleBar.setLoadingVisibility(View.VISIBLE);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("LocalFlag", localFlag);
		params.put("MType", 2);
		params.put("GetNum", 20);
		params.put("StartIndex", startIndex);

		Task task = new Task(1002156, params);
		BeldeLinService.getData(task, new CompanyAudioListCallback(
				this, isReplace, localFlag, failedSource));
	}

	/**
	 * Uses task 1002407 for a company's audio, keyed by CorpId set to ownerId; localFlag is not
	 * put in the request, only handed to the callback.
	 */
	private void loadCompanyAudios(int localFlag, int startIndex,
			final boolean isReplace, final int failedSource) {
		titleBar.setLoadingVisibility(View.VISIBLE);
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("CorpId", ownerId);
		params.put("MType", 2);
		params.put("GetNum", 20);
		params.put("StartIndex", startIndex);

		Task task = new Task(1002407, params);
		BeldeLinService.getData(task, new CompanyAudioCorpMediaCallback(
				this, isReplace, localFlag, failedSource));
	}

	@Override
	public void init() {
		ActivityStack.getInstance().addActivity(this);

		titleBar = new CommonTitleBar(this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);

		audioList = (CommonListView) findViewById(R.id.lsv_CompanyAudio);
		audioList.setCanLoadMore(true);
		audioList.setCanRefresh(true);
		audioList.setAutoLoadMore(true);
		audioList.setOnRefreshListener(this);
		audioList.setOnLoadListener(this);

		ownerId = getIntent().getLongExtra("CurrentUcUcid", 0);

		corpMedias = new ArrayList<CorpMedia>();

		audioAdapter = new CompanyAudioAdapter(this, corpMedias, ownerId);

		audioList.setAdapter(audioAdapter);

		// Both branches start a refresh; only the title text differs.
		if (ownerId == LoginManager.getInstance().getUid()) {
			titleBar.setCenterText("我的音频");
			audioList.startRefresh();
		} else {
			titleBar.setCenterText("企业音频");
			audioList.startRefresh();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_companyaudio);

		init();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the adapter's resources before the activity is removed from ActivityStack.
		audioAdapter.release();
		ActivityStack.getInstance().removeActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imgv_LeftInfo:
			ActivityStack.getInstance().finishActivity(this);
			break;
		default:
			break;
		}

	}

	@Override
	public void refresh(Object... param) {
	}

	@Override
	public void onComplete() {
		if (ownerId == LoginManager.getInstance().getUid()) {
			loadAudios(0, 0, true, R.string.common_getdata_failed);
		} else {
			loadCompanyAudios(0, 0, true, R.string.common_getdata_failed);
		}
	}

	@Override
	public void onAction() {
		// The next page starts at the count already held, so 20 loaded items give start index 20;
		// it is sent with isReplace false.
		int startIndex = corpMedias != null ? corpMedias.size() : 0;
		if (ownerId == LoginManager.getInstance().getUid()) {
			loadAudios(0, startIndex, false, R.string.common_nomore_data);
		} else {
			loadCompanyAudios(0, startIndex, false, R.string.common_nomore_data);
		}
	}

}
