/*
 * Shows the app's name and version in one text view under a title bar. init registers the screen
 * with ActivityStack and onDestroy removes it, so the stack holds it only while it is alive.
 */
package com.beldelin.iqixin.Activity;

import android.os.Bundle;
import android.widget.TextView;

import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.widget.CommonTitleBar;

/**
 * 关于我们: the app's name and version, opened from SettingActivity; the title bar's back image
 * closes it.
 */
public class AboutUsActivity extends BaseActivity {

    private CommonTitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init, because init looks up the version view in it.
        setContentView(R.layout.activity_aboutus);
        init();
    }

    @Override
    public void init() {
        super.init();
        ActivityStack.getInstance().addActivity(this);
        titleBar = new CommonTitleBar(this);
        titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
        titleBar.setLeftImageClickListener(new FinishOnClickListener(this));
        titleBar.setCenterText("关于我们");
        ((TextView) findViewById(R.id.txtv_AboutVersion)).setText(
                getString(R.string.app_name) + " " + AppUtils.getVersionName(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }
}
