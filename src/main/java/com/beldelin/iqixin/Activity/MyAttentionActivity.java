/*
 * Shows the user's list of followed entries, loaded 20 at a time. On creation the activity sets up
 * a title bar with a back button and a list that can pull to refresh and auto-load more, both
 * wired back to this activity, then requests the first page. Every load goes through
 * loadAttentions, which shows the title bar's loading indicator and sends task 1002129. The reply
 * is handled by a separate callback object that receives this activity, the refresh flag and the
 * request flag.
 */
package com.beldelin.iqixin.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.beldelin.iqixin.adapter.AttentionListAdapter;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.UCFollow;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.widget.CommonListView;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.OnCancelListener;
import com.beldelin.iqixin.widget.OnCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAttentionActivity extends BaseActivity implements View.OnClickListener,OnCancelListener,OnCompleteListener{
	CommonTitleBar titleBar;
	ImageView noAttentionImage;
	
	CommonListView attentionListView;
	AttentionListAdapter attentionAdapter;
	List<UCFollow> attentions;
	
	/**
	 * Builds a page request of 20 entries starting at startIndex, ordered by mode 1, with the
	 * request value sent as LocalFlag.
	 */
	private void loadAttentions(int request, int startIndex, final boolean refresh, final int emptyMsg)
    {
    	titleBar.setLoadingVisibility(View.VISIBLE);
    	
    	Map<String, Object> params = new HashMap<String, Object>();
		params.put("LocalFlag", request);
		params.put("GetNum", 20);
		params.put("StartIndex", startIndex);
		params.put("OrderBy", 1);				
		
		Task task = new Task(1002129, params);
		BeldeLinService.getData(task, new MyAttentionLoadCallback(this, refresh, request));
    }

	@Override
	public void init()
	{
		super.init();
		ActivityStack.getInstance().addActivity(this);
		titleBar = new CommonTitleBar(this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);
		
		titleBar.setCenterText("我的关注");

		noAttentionImage = (ImageView) findViewById(R.id.imgv_NoneAttention);
		attentionListView = (CommonListView) findViewById(R.id.lsv_MyAttention);
		attentionListView.setOnRefreshListener(this);
		attentionListView.setOnLoadListener(this);
		attentionListView.setCanLoadMore(true);
		attentionListView.setCanRefresh(true);
		attentionListView.setAutoLoadMore(true);
		
		attentionListView.setOnItemClickListener(new MyAttentionItemClickListener(this));
		
		// The adapter is given this same list object, so entries added to attentions are the ones
		// the list view draws.
		attentions = new ArrayList<UCFollow>();
		attentionAdapter = new AttentionListAdapter(this,attentions );
		
		attentionListView.setAdapter(attentionAdapter);
		loadAttentions(1, 0, true, R.string.common_getdata_failed);
	}
	
	@Override
	public void onClick(View v)
	{
		switch(v.getId()){
		case R.id.imgv_LeftInfo:
			ActivityStack.getInstance().finishActivity(this);
		break;
		default:
		break;
		}
	}
	
	
	
	@Override
	public void onAction() {
		// Continues from the number of entries already held: with 40 loaded, the next page starts
		// at index 40, and at 0 if the list is null.
		loadAttentions(0,attentions!=null?attentions.size():0, false, R.string.common_nomore_data);
	}
	@Override
	public void onComplete() {
		// Restarts from index 0 with refresh set, but sends LocalFlag 0, where the first load in
		// init sends 1.
		loadAttentions(0,0, true, R.string.common_getdata_failed);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myattention);

		// init must run after setContentView, because it finds its views by id in that layout.
		init();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Pairs with the addActivity call in init, so the stack no longer holds this finished
		// activity.
		ActivityStack.getInstance().removeActivity(this);
	}

}
