/*
 * Shows the entry screen for a user with no resume and offers two paths: the create row opens
 * PersonalInfoActivity and the import row opens SelectMoveResumeActivity. onCreate inflates the
 * layout before init looks up the views. The activity adds itself to ActivityStack in init and
 * removes itself in onDestroy, so the stack can finish it by reference.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.widget.CommonTitleBar;

/**
 * 创建简历
 */
public class CreateResumeActivity extends BaseActivity implements View.OnClickListener
{
	//头部标题
	private CommonTitleBar titleBar;
	//创建简历
	private View createResumeView;
	//导入简历
	private View importResumeView;

	@Override
	public void init()
	{
		super.init();
		ActivityStack.getInstance().addActivity(this);
		titleBar = new CommonTitleBar(this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);
		titleBar.setCenterText("还没有简历?");
		createResumeView = findViewById(R.id.relel_CreateResume);
		createResumeView.setOnClickListener(this);
		importResumeView = findViewById(R.id.relel_ImportResume);
		importResumeView.setOnClickListener(this);
	}

	@Override
	public void onClick(View view)
	{
		Intent intent;
		switch (view.getId())
		{
		// The title bar's left image has this activity as its listener, set in init. Closing goes
		// through ActivityStack, the same registry init added this activity to.
		case R.id.imgv_LeftInfo:
			ActivityStack.getInstance().finishActivity(this);
			break;
		case R.id.relel_CreateResume:
			intent = new Intent();
			intent.setClass(this, PersonalInfoActivity.class);
			startActivity(intent);
			break;
		case R.id.relel_ImportResume:
			intent = new Intent();
			intent.setClass(this, SelectMoveResumeActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_createresume);
		init();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}

}
