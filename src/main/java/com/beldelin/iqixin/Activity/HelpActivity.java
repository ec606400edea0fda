/*
 * Opens a help screen with only a title bar whose left image closes it through a listener.
 */
package com.beldelin.iqixin.Activity;

import android.os.Bundle;

import com.beldelin.iqixin.widget.CommonTitleBar;

public class HelpActivity extends BaseActivity
{
	/*
	 * 初始化标题栏的显示
	 */
	private void setupTitleBar()
	{
		CommonTitleBar commonTitleBar = new CommonTitleBar(this);
		commonTitleBar.setCenterText("帮助");
		commonTitleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		commonTitleBar.setLeftImageClickListener(new HelpCloseListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		// The title bar is built after the layout has been set.
		setupTitleBar();
	}
}
