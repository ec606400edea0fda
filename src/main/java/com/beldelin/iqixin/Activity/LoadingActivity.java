package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.beldelin.iqixin.login.LoginManager;

/**
 * 启动界面: the launcher. Shows the splash, then LoginManager.autoLogin opens the first-use guide
 * or the main screen, or logs the remembered account in first, and finishes this screen.
 */
public class LoadingActivity extends BaseActivity implements Runnable {

	static final long SPLASH_TIME = 2000;

	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_loading);
		// The new-message notification re-opens the running app with flag=true: no splash then.
		boolean fromNotice = getIntent().getBooleanExtra("flag", false);
		handler.postDelayed(this, fromNotice ? 0 : SPLASH_TIME);
	}

	@Override
	public void run() {
		LoginManager login = LoginManager.getInstance();
		// Read again: the guide and the login screen change the saved state while the app lives.
		login.loadLoginConfig(this);
		// A server login answers through slot 0 of DataManager.
		login.attachDialog(this, null);
		login.autoLogin(this, 0);
		// The local login opens the main screen itself when it is done; every other path that
		// leaves this screen open (the server login only finishes it) goes on to the main screen.
		boolean localLogin = login.getLoginType() == 1 && login.getUid() != 0;
		if (!isFinishing() && !localLogin) {
			startActivity(new Intent(this, MainActivity.class));
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		handler.removeCallbacks(this);
		super.onDestroy();
	}
}
