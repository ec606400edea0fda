/*
 * Lists comments for the account and DutyId given in the intent extras, 20 at a time through
 * request 1002159, with replies going to CompanyCommentListCallback. Refresh reloads from index 0,
 * and load-more continues at the current size of comments. The send bar opens WriteCommentActivity
 * for a connected user, or the login screen otherwise. A comment returned from that screen is
 * inserted at the top of the list without a reload.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.R;
import com.beldelin.iqixin.adapter.CompanyCommentAdapter;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.UserComment;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonListView;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.OnCancelListener;
import com.beldelin.iqixin.widget.OnCompleteListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyCommentActivity extends BaseActivity implements View.OnClickListener,OnCancelListener,OnCompleteListener{

	private CommonTitleBar titleBar;
	
	CommonListView listView;
	List<UserComment> comments;
	CompanyCommentAdapter adapter;
	
	private long ucid = 0;
	private int dutyId =0;
	private View sendView;
	//空背景
	ImageView emptyView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_companycomment);
		init();
	}
	
	/**
	 * 加载评论信息
	 */
	private void loadComments(int loadFlag,int crid,final boolean bIsReshesh,final int failedTip)
	{   
		// Paging is by offset: after 40 comments are loaded, the next request asks for 20 starting
		// at index 40.
		Map<String, Object> param = new HashMap<String, Object>();
		param.put("Ucid", ucid);
		param.put("DutyId", dutyId);
		param.put("GetNum", 20);
		param.put("StartIndex", crid);
		Task task = new Task(1002159, param);
		Logger.info("BELDELIN", "CompanyCommentActivity 请求数据传入的参数为："+JSON.toJSONString(param));
	    
		// The callback gets the refresh flag and loadFlag. onAction and onComplete both pass
		// loadFlag 0.
		BeldeLinService.getData(task, new CompanyCommentListCallback(this, bIsReshesh, loadFlag));

	}
	
	@Override
	public void onAction() {
		int crid = 0;
		if (comments != null)
		{
			crid = comments.size();
		}
		loadComments(0, crid, false, R.string.common_nomore_data);
	}

	@Override
	public void onComplete() {
		loadComments(0, 0, true, R.string.common_getdata_failed);
	}
	
	@Override
	public void init() {
		super.init();
		ActivityStack.getInstance().addActivity(this);
		titleBar = new CommonTitleBar(this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);
		// Uses the "Title" extra, or the default title when the extra is missing or empty.
		if(!StringUtils.isEmpty(getIntent().getStringExtra("Title")))
		{
			titleBar.setCenterText(getIntent().getStringExtra("Title"));
		}else
		{
			titleBar.setCenterText("评论");
		}
        
        emptyView = (ImageView)findViewById(R.id.imgv_NoneComment);
        sendView = findViewById(R.id.linel_SendComment);
    	sendView.setOnClickListener(this);
        
    	
    	listView = (CommonListView)findViewById(R.id.lsv_CompanyComment);
		
		// The header is added only when the "IsMySelf" extra is true, and it is added before the
		// adapter is set.
		if(getIntent().getBooleanExtra("IsMySelf", false))
		{
			View v = LayoutInflater.from(this).inflate(R.layout.companycomment_lsv_header, null);
			listView.addHeaderView(v);
		}
		
		listView.setOnRefreshListener(this);
		listView.setOnLoadListener(this);
		listView.setCanLoadMore(true);
		listView.setCanRefresh(true);
		listView.setAutoLoadMore(true);
		
		comments = new ArrayList<UserComment>();
		//得到传入的标示符
		ucid = getIntent().getLongExtra("CurrentUcUcid", 0);
		dutyId = getIntent().getIntExtra("CurrentCorpDutyid", 0);
		adapter = new CompanyCommentAdapter(this,comments);
		listView.setAdapter(adapter);
		listView.startRefresh();
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Logger.info("BELDELIN", "已经进入了onActivityResult");
		if(data!=null)
		{
			// Only result code 220 is handled: a non-null "UserCmt" comment is prepended at index
			// 0 and the empty-state image is hidden. requestCode is not checked, and a null data
			// intent skips even the super call.
			if(resultCode ==  220)
			{
				UserComment infoCmt = (UserComment)data.getExtras().get("UserCmt");
				if(infoCmt!=null)
				{
					comments.add(0, infoCmt);
					Logger.info("BELDELIN", "data.getExtras().get(InfoCmt)"+JSON.toJSONString(infoCmt));
					emptyView.setVisibility(View.GONE);
					adapter.notifyDataSetChanged();
				}else
				{
					Logger.info("BELDELIN", "infocmt为空");
				}
				
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		adapter.release();
		ActivityStack.getInstance().removeActivity(this);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.linel_SendComment:
			// Writing needs a connected session. Otherwise the login screen is shown and nothing
			// else happens.
			if(!LoginManager.getInstance().isConnected())
			 {
				 LoginManager.getInstance().showLoginActivity(this);
				 break;
			 }else
			 {
				 Intent intent = new Intent();//界面跳转
				 intent.putExtra("CurrentUcUcid", ucid);
				 intent.putExtra("CurrentCorpDutyid", dutyId);//指定岗位
				 intent.setClass(getApplicationContext(),WriteCommentActivity.class);
				 // Launched with request code 201, and the result comes back through
				 // onActivityResult.
				 startActivityForResult(intent, 201);
			 }
			
			break;
		case R.id.imgv_LeftInfo:
			ActivityStack.getInstance().finishActivity(this);
			break;
		}
	}
}
