/*
 * Shows the new-message alert settings, with a sound switch and a shake switch backed by user
 * preferences. onCreate opens a preference editor and sets up the title bar. It then loads the
 * stored flags into both switches before attaching NewMessageSoundListener and
 * NewMessageSharkListener.
 */
package com.beldelin.iqixin.Activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.beldelin.iqixin.R;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.SwitchView;

public class NewMessageTipsActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Opened once in onCreate and kept for the activity's lifetime; it is package-visible.
	 */
	SharedPreferences.Editor editor;
	
	private CommonTitleBar titleBar;
	private SwitchView soundSwitch;
	private SwitchView sharkSwitch;
	
	/**
	 * Both flags default to true when never stored. Each switch gets the flag through setSwitchP
	 * and its negation through setIsTrunOn; for example, isSound false gives setSwitchP(false) and
	 * setIsTrunOn(true).
	 */
	private void loadSwitchStates(){
		SharedPreferences uPrefs = AppUtils.getUserPrefs(this);
		boolean isSound = uPrefs.getBoolean("isSound" , true);
		boolean isShark = uPrefs.getBoolean("isShark" , true);
		Logger.info("NewMessageTipsActivity", "isSound=" + isSound + "isShark="+ isShark);
		if (isSound) {
			soundSwitch.setSwitchP(true);
			soundSwitch.setIsTrunOn(false);
		} else {
			soundSwitch.setSwitchP(false);
			soundSwitch.setIsTrunOn(true);
		}
		if (isShark) {
			sharkSwitch.setSwitchP(true);
			sharkSwitch.setIsTrunOn(false);
		} else {
			sharkSwitch.setSwitchP(false);
			sharkSwitch.setIsTrunOn(true);
		}
	}
	
	@Override
	public void init() {
		super.init();
		ActivityStack.getInstance().addActivity(this);
		titleBar = new CommonTitleBar(this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);
		titleBar.setCenterText("功能设置");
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newmessagetips);
		editor = AppUtils.getUserPrefs(NewMessageTipsActivity.this).edit();
		init();
		
		soundSwitch = (SwitchView)findViewById(R.id.sv_WarningTone);
		sharkSwitch = (SwitchView)findViewById(R.id.sv_ShakeWarning);
		// States are loaded before the listeners are attached, so any change event the setters
		// raise reaches no listener yet.
		loadSwitchStates();
		
		soundSwitch.setOnCheckedChangeListener(new NewMessageSoundListener(this));
		sharkSwitch.setOnCheckedChangeListener(new NewMessageSharkListener(this));
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}

}
