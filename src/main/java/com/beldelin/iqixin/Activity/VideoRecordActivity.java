/*
 * Shows a title bar for recording video with a back button and a complete button. Both buttons
 * only finish the activity through ActivityStack, which init adds it to and onDestroy removes it
 * from.
 */
package com.beldelin.iqixin.Activity;

import android.os.Bundle;
import android.view.View;

import com.beldelin.iqixin.R;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.widget.CommonTitleBar;

public class VideoRecordActivity extends BaseActivity implements android.view.View.OnClickListener
{
	private CommonTitleBar titleBar;

	@Override
	public void init()
	{
		super.init();
		ActivityStack.getInstance().addActivity(this);

		titleBar = new CommonTitleBar(this);
		titleBar.setLeftButtonText(R.string.common_goback);
		titleBar.setCenterText("录制视频");
		titleBar.setRightButtonTextRes(R.string.common_complete);

		titleBar.setLeftButtonClickListener(this);
		titleBar.setRightButtonClickListener(this);
	}

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			// The back and complete buttons take the same action here; neither saves anything.
			case R.id.btn_LeftInfo:
				ActivityStack.getInstance().finishActivity(this);
				break;

			case R.id.btn_RightInfo:
				ActivityStack.getInstance().finishActivity(this);
				break;

			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_audiorecord);

		init();
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}
}
