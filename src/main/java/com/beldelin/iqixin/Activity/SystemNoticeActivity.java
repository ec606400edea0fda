/*
 * Shows a notice page from a URL passed in the intent in a full-window WebView, using the user's
 * saved text size. The close icon starts hidden and the back key is ignored, so that icon is the
 * only exit offered here. SystemNoticeWebClient, which is given this activity, handles page
 * loading.
 */
package com.beldelin.iqixin.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebSettings;
import android.webkit.WebSettings.TextSize;
import android.webkit.WebView;
import android.widget.ImageView;

import com.beldelin.iqixin.R;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.StringUtils;

/**
 * 系统公告展示的Activity
 */
public class SystemNoticeActivity extends BaseActivity implements View.OnClickListener{

	//Views
	ImageView closeButton;
	ImageView loadingView;
	WebView webView;
	//Saved text size
	private TextSize getTextSize(){
		if(AppUtils.getUserPrefs(this).getInt("textSize", 0) == 0){//标准
			return TextSize.NORMAL;
		}else if(AppUtils.getUserPrefs(this).getInt("textSize", 0) == 3){//大
			return TextSize.LARGER;
		}else if(AppUtils.getUserPrefs(this).getInt("textSize", 0) == 2){//小
			return TextSize.SMALLER;
		}else if(AppUtils.getUserPrefs(this).getInt("textSize", 0) == 4){//特大
			return TextSize.LARGEST;
		}else if(AppUtils.getUserPrefs(this).getInt("textSize", 0) == 1){//特小
			return TextSize.SMALLEST;
		}else{
			return TextSize.NORMAL;
		}
	}
	
	@Override
	public void init(){
		super.init();
		ActivityStack.getInstance().addActivity(this);
		closeButton = (ImageView)findViewById(R.id.imgv_NoticeClose);
		// Hidden at first; onClick can close the activity only once the icon is visible.
		closeButton.setVisibility(View.GONE);
		closeButton.setOnClickListener(this);
		loadingView  = (ImageView)findViewById(R.id.imgv_WebViewLoading);
		webView = (WebView)findViewById(R.id.webv_WebContent);
		WebSettings setting = webView.getSettings();
		
		setting.setTextSize(getTextSize());
		setting.setJavaScriptEnabled(true);
		setting.setBuiltInZoomControls(true);
		setting.setUseWideViewPort(true);
		setting.setLoadWithOverviewMode(true);
		
		String url = getIntent().getStringExtra("ViewUrl");
		StringUtils.isEmpty(url);
		webView.setWebViewClient(new SystemNoticeWebClient(this));
		webView.loadUrl(url);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_systemnotice);
		// Called after setContentView so the window fills the screen in both directions.
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		init();
	}
	
	/**
	 * @Info 点击关闭回调方法
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.imgv_NoticeClose:
			ActivityStack.getInstance().finishActivity(this);
			// Replaces the exit transition with a fade-out.
			overridePendingTransition(0, android.R.anim.fade_out);
			break;
		default:break;
		}
	}
	
	@Override
	public void onBackPressed() {
		//返回键不做处理
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}
	 
	 
}
