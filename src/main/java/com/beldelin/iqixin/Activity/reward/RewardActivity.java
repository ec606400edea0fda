/*
 * Lists reward jobs with automatic load-more and shows a login hint to users who are not logged
 * in. init registers the activity in ActivityStack, wires JobListCallback into a RewardModule, and
 * sets up the list, search box and map title button. It then requests the first page. onResume
 * refreshes the login hint and requests the job list again whenever the list adapter is missing or
 * empty. onDestroy removes the activity from ActivityStack, pairing with init.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.BaseActivity;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Activity.SearchJobActivity;
import com.beldelin.iqixin.Module.RewardModule;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.widget.CommonListView;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.OnCancelListener;

public class RewardActivity extends BaseActivity implements View.OnClickListener, OnCancelListener {
    RewardModule rewardModule;
    CommonListView rewardListView;

    private LinearLayout containerView;
    private RelativeLayout loginHintView;
    private TextView noRewardHintView;
    private TextView noSearchResultView;
    private Handler handler = new RewardActivityHandler(this);
    boolean loaded;
    private JobListCallback rewardCallback;
    private CommonTitleBar titleBar;

    /**
     * Load-more hook for the list, which has this activity set as its load listener. A negative
     * return from the module ends the list's loading state at once.
     */
    @Override
    public void onAction() {
        // 加载更多：返回值小于0时结束加载状态
        if (rewardModule.getRecommendJobListMore() < 0) {
            rewardListView.onLoadComplete();
        }
    }

    @Override
    public void init() {
        super.init();
        // Paired with removeActivity in onDestroy.
        ActivityStack.getInstance().addActivity(this);
        rewardCallback = new JobListCallback(this);
        rewardModule = new RewardModule(this);
        rewardModule.setCallBack(rewardCallback);
        containerView = (LinearLayout) findViewById(R.id.container);
        loginHintView = (RelativeLayout) findViewById(R.id.login_hint);
        noRewardHintView = (TextView) findViewById(R.id.no_reward_hint);
        // Both empty-state hints start hidden.
        noRewardHintView.setVisibility(View.GONE);
        noSearchResultView = (TextView) findViewById(R.id.no_search_result);
        noSearchResultView.setVisibility(View.GONE);
        rewardListView = (CommonListView) findViewById(R.id.reward_list);
        // Auto load-more relies on onAction, registered as the load listener on the next line.
        rewardListView.setAutoLoadMore(true);
        rewardListView.setOnLoadListener(this);
        findViewById(R.id.search_edt).setOnClickListener(this);
        titleBar = new CommonTitleBar(this);
        titleBar.setCenterTextRes(R.string.activity_main_search);
        titleBar.setLoadingVisibility(View.INVISIBLE);
        titleBar.setRightImage(R.drawable.common_titlebar_map_icon);
        titleBar.setRightImageClickListener(new MapClickListener(this));
        // First request; the callback must already be set on the module, as it is above.
        rewardModule.getRecommendJobList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        init();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume so the hint follows login changes made while this screen was in
        // the background.
        if (LoginManager.getInstance().isLoggedIn()) {
            loginHintView.setVisibility(View.GONE);
        } else {
            loginHintView.setVisibility(View.VISIBLE);
            // While logged out, the listener is set again on each resume.
            loginHintView.setOnClickListener(new LoginClickListener(this));
        }
        // The cast expects the wrapper adapter type; a null adapter or zero rows triggers a fresh
        // request with an empty argument.
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) rewardListView.getAdapter();
        if (null == adapter || adapter.getCount() == 0) {
            rewardModule.getJobList("");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.search_edt:
            // The search box here only acts as a button that opens the search screen.
            startActivity(new Intent(this, SearchJobActivity.class));
            break;
        }

    }
}
