/*
 * Shows recommended job positions in a pull-to-refresh list that loads more as the user scrolls,
 * requesting 20 at a time through BeldeLinService. From the list the user can select positions to
 * apply for, open a position's details, or go to the search, map, condition and resume screens.
 * init wires all views and listeners, then onResume decides what to fetch: both flag 1 and flag 0
 * on the first resume, and later only when the list is empty or the job intent is incomplete.
 * Replies go to callback objects that hold this activity. refreshLoginView picks between the two
 * main layouts from the anonymous uid and the job intent's salary and title. A receiver for
 * LOGIN_EVENT and LOGOUT_EVENT lives from init to onDestroy.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.R;
import com.beldelin.iqixin.adapter.RecommendJobAdapter;
import com.beldelin.iqixin.bean.JobIntent;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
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

/**
 * <p>描述:界面一，推荐职位One</p>
 * <p>功能:1.展示匹配和推荐的前20个职位；2.调转到选择职位界面；</p>
 * <p>用法:启动该界面</p>
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener, OnCancelListener, OnCompleteListener {

    /**
     * Shares jobPositions with this activity and is given applyButton, and submitApply reads its
     * apply list.
     */
    RecommendJobAdapter positionAdapter;// 用于绑定推荐职位数据与推荐职位界面表的适配器
    /**
     * The list object stays the same for the activity's life; the adapter is built over this same
     * list, and onItemClick and onAction read its contents and size.
     */
    List<JobPosition> jobPositions;// 本界面展示数据的数据源
    CommonTitleBar titleBar;

    CommonListView positionList;// 展示职位数据的列表
    private View loadingView;// 加载时显示的视图
    private TextView checkAllButton;// 点击查看所有符合要求的职位
    private TextView applyButton;// 点击申请职位的按钮
    private RelativeLayout loggedInLayout;// 已经登录情况下的界面视图
    private RelativeLayout conditionLayout;// 设置职位条件的界面视图
    private RelativeLayout newResumeLayout;// 新建简历的界面视图
    private RelativeLayout moveResumeLayout;// 移动简历的界面视图
    private ScrollView notLoginLayout;// 未登录状态下的布局

    Map<String, Object> params;
    JobIntent jobIntent;
    ImageView noneRecommendImage;
    private LoginStateReceiver loginReceiver;
    /**
     * Set on the first back press; a second press while it is still true sends the user to the
     * home screen.
     */
    boolean backPressedOnce;
    /**
     * While true, onResume runs the full initial load; onRecommendLoaded and onResume both clear
     * it.
     */
    private boolean firstLoad = true;

    // 用于处理是否退出界面的handler
    private Handler exitHandler = new ExitHandler(this);

    /**
     * 向服务器发送请求，请求加载的数据
     * 
     * @param localFlag 查询的范围标志
     */
    final void loadPositions(int localFlag) {
        // The job intent is requested first, then positions starting from index 0 with the list
        // reset.
        loadJobIntent();
        requestPositions(localFlag, 0, true, R.string.common_getdata_failed);
    }

    /**
     * 向服务器发送请求
     * 
     * @param localFlag 查询的范围标志
     * @param startIndex 数据的起始索引位置
     * @param reset 是否重置当前列表来存放数据
     * @param resId 字符串资源ID（未使用）
     */
    private void requestPositions(int localFlag, int startIndex, boolean reset,
            int resId) {
        // The title-bar spinner is turned on here; hiding it is left to the callback.
        titleBar.setLoadingVisibility(View.VISIBLE);
        Map<String, Object> paras = new HashMap<String, Object>();
        paras.put("localFlag", localFlag);
        paras.put("startIndex", startIndex);
        // Each page asks for 20 items starting at startIndex; the callback is told localFlag and
        // reset so it knows whether to replace or append.
        paras.put("getNum", 20);
        BeldeLinService.getData(new Task(1003100, paras),
                new SearchJobRecmdCallback(this, localFlag, reset));
    }

    /**
     * 注册登录的状态事件
     */
    private void registerLoginReceiver() {
        // A null check makes repeated init calls register only one receiver.
        if (loginReceiver == null) {
            loginReceiver = new LoginStateReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("LOGIN_EVENT");
            intentFilter.addAction("LOGOUT_EVENT");
            registerReceiver(loginReceiver, intentFilter);
        }
    }

    /**
     * 解注册登录的状态事件
     */
    private void unregisterLoginReceiver() {
        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver);
            loginReceiver = null;
        }
    }

    /**
     * 将当前界面中申请的列表发送给服务器申请数据
     */
    private void submitApply() {
        Map<String, Object> paras = new HashMap<String, Object>();
        // The adapter's current apply list is serialised to JSON as the single request parameter,
        // and serialised again for the log line.
        paras.put("JobApplyList", JSON.toJSONString(positionAdapter.getApplyList()));
        Logger.info("JOBAPP", "申请时传入的字符串为：" + JSON.toJSONString(positionAdapter.getApplyList()));
        BeldeLinService.getData(new Task(1003104, paras),
                new ApplySubmitCallback(this));
    }

    /**
     * 加载用户求职意向的详细信息
     */
    private void loadJobIntent() {
        BeldeLinService.getData(new Task(1002106, null),
                new JobIntentCallback(this));
    }

    /**
     * 刷新用户的登录状态和登录视图
     */
    final void refreshLoginView() {
        // The loading view also acts as a login prompt: it shows while disconnected, and tapping
        // it opens the login screen through onClick.
        if (LoginManager.getInstance().isConnected() == false) {
            loadingView.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
        // A uid of 0 means no anonymous session yet, so an anonymous login is started and neither
        // layout is changed; both stay as they were, hidden after init.
        if (LoginManager.getInstance().getAnonymousUid() == 0) {
            Logger.info("JOBAPP", "SearchActivity没有匿名Uid,重新发送请求！");
            LoginManager.getInstance().startAnonymousLogin(handle,
                    SearchActivity.this);
        } else {
            Logger.info("JOBAPP",
                    "SearchActivity匿名Uid==LoginManager.getInstance().getAnonyMousUid()"
                    + LoginManager
                    .getInstance()
                    .getAnonymousUid());
            // The "logged in" layout is shown only when the job intent has a positive salary and a
            // non-empty title; otherwise the setup layout is shown, whatever the login state.
            if (jobIntent == null || jobIntent.getSalary() <= 0
                    || StringUtils.isEmpty(jobIntent.getJobTitle())) {
                loggedInLayout.setVisibility(View.GONE);
                notLoginLayout.setVisibility(View.VISIBLE);
            } else {
                loggedInLayout.setVisibility(View.VISIBLE);
                notLoginLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The cached (local) recommendations have come in, so the first load is done.
     */
    final void onRecommendLoaded() {
        firstLoad = false;
    }

    /**
     * 开始加载更多数据
     */
    @Override
    public void onAction() {
        // Load-more uses the current list size as the offset: with 20 items shown it asks for
        // items 20 to 39 with flag 0 and appends them.
        requestPositions(0, jobPositions != null ? jobPositions.size() : 0,
                false, R.string.common_nomore_data);
    }

    /**
     * 从头重新加载数据
     */
    @Override
    public void onComplete() {
        // Pull-to-refresh restarts from index 0 with flag 0 and resets the list.
        requestPositions(0, 0, true, R.string.common_getdata_failed);
    }

    /**
     * 处理用户是否退出的操作
     */
    public void handleBackPress() {
        // The first press only warns and posts message 0 to exitHandler 2000 ms later; the flag
        // stays set until something clears it.
        if (!this.backPressedOnce) {
            this.backPressedOnce = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT)
                    .show();
            exitHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            // Rather than finishing, the second press launches the home screen, so the app goes to
            // the background with this activity still alive.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
        }
    }

    @Override
    public void init() {
        super.init();
        // Added to ActivityStack here and removed in onDestroy.
        ActivityStack.getInstance().addActivity(this);
        // 向应用中注册当前登录事件
        registerLoginReceiver();
        titleBar = new CommonTitleBar(this);
        titleBar.setCenterTextRes(R.string.search_activity_recommend);
        titleBar.setLeftImage(R.drawable.common_titlebar_map_icon);
        titleBar.setRightImage(R.drawable.common_titlebar_search_icon);
        loggedInLayout = (RelativeLayout) findViewById(R.id.rl_hasLogin);
        // Both main layouts start hidden; refreshLoginView at the end of init chooses which one
        // becomes visible.
        loggedInLayout.setVisibility(View.GONE);// 开始隐藏
        notLoginLayout = (ScrollView) findViewById(R.id.sl_notLogin);
        notLoginLayout.setVisibility(View.GONE);// 开始隐藏
        noneRecommendImage = (ImageView) findViewById(R.id.iv_noneRecommend);
        positionList = (CommonListView) findViewById(R.id.clv_recommendOne_one);
        loadingView = findViewById(R.id.in_loading);
        checkAllButton = (TextView) findViewById(R.id.tv_recommendTwo_checkAll);
        applyButton = (TextView) findViewById(R.id.tv_select_position_apply);
        conditionLayout = (RelativeLayout) findViewById(R.id.rl_setCondition);
        newResumeLayout = (RelativeLayout) findViewById(R.id.rl_newResume);
        moveResumeLayout = (RelativeLayout) findViewById(R.id.rl_moveResume);

        titleBar.setLeftButtonClickListener(this);
        titleBar.setRightButtonClickListener(this);
        titleBar.setLeftImageClickListener(this);
        titleBar.setRightImageClickListener(this);
        loadingView.setOnClickListener(this);
        positionList.setOnItemClickListener(this);
        applyButton.setOnClickListener(this);
        checkAllButton.setOnClickListener(this);
        positionList.setOnRefreshListener(this);
        positionList.setOnLoadListener(this);
        conditionLayout.setOnClickListener(this);
        newResumeLayout.setOnClickListener(this);
        moveResumeLayout.setOnClickListener(this);
        // Refresh triggers onComplete and load-more triggers onAction, both through this activity
        // as listener.
        positionList.setCanLoadMore(true);
        positionList.setCanRefresh(true);
        positionList.setAutoLoadMore(true);
        jobPositions = new ArrayList<JobPosition>();
        positionAdapter = new RecommendJobAdapter(getApplicationContext(), jobPositions, applyButton);// 添加适配器信息
        positionList.setAdapter(positionAdapter);
        // A fresh JobIntent means refreshLoginView and onResume never see null at start, so the
        // job intent's own fields decide the layout.
        jobIntent = new JobIntent();// 开始初始化

        refreshLoginView();
    }

    // 处理用户的“按下退出按钮”的行为
    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * 处理各种按钮的点击行为
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.in_loading:
                LoginManager.getInstance().showLoginActivity(this);
                break;
            case R.id.imgv_RightInfo:
                Intent searchIntent = new Intent();
                searchIntent.setClass(this, SearchJobActivity.class);
                startActivity(searchIntent);
                break;
            case R.id.tv_recommendTwo_checkAll:
                if (AppUtils.checkNetwork(this, true)) {
                    Intent intent = new Intent();
                    intent.setClass(this,
                            AllJobActivity.class);
                    intent.putExtra("checkAll",
                            "所有职位");
                    startActivity(intent);
                }
                break;
            // 申请当前的所有简历列表
            case R.id.tv_select_position_apply:
                // Applying needs a connected login; without one the login screen opens instead of
                // sending the request.
                if (!LoginManager.getInstance().isConnected()) {
                    LoginManager.getInstance().showLoginActivity(this);
                } else if (AppUtils.checkNetwork(this, true)) {
                    submitApply();
                }
                break;
            case R.id.imgv_LeftInfo:
                Intent mapIntent = new Intent();
                mapIntent.setClass(this, AMapActivity.class);

                startActivity(mapIntent);
                break;
            case R.id.rl_setCondition:
                if (AppUtils.checkNetwork(this, true)) {
                    Intent intent = new Intent();
                    intent.setClass(this, RecomQuestionOneActivity.class);
                    startActivity(intent);
                }
                ;
                break;
            case R.id.rl_newResume:
                if (!LoginManager.getInstance().isConnected()) {
                    LoginManager.getInstance().showLoginActivity(this);
                    break;
                }
                if (AppUtils.checkNetwork(this, true)) {
                    // A fill ratio above 0 opens the resume editor; 0 or less starts with the
                    // personal-info screen.
                    if (LoginManager.getInstance().getFillRatio2() > 0) {
                        Intent intent = new Intent();
                        intent.setClass(this, EditResumeActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(this, PersonalInfoActivity.class);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.rl_moveResume:
                if (!LoginManager.getInstance().isConnected()) {
                    LoginManager.getInstance().showLoginActivity(this);
                    break;
                }
                if (AppUtils.checkNetwork(this, true)) {
                    Intent intent = new Intent();
                    intent.setClass(this, SelectMoveResumeActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recommend_one);
        // All view wiring happens in init, which needs the layout set first or findViewById would
        // return null.
        init();
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs before the stack removal and receiver cleanup.
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
        unregisterLoginReceiver();
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view,
                            int position, long id) {
        Intent intent = new Intent(this, JobInfoActivity1.class);
        // The tapped row's position is one ahead of the list index: row 1 opens jobPositions[0],
        // which is passed along with isMatch set to true.
        intent.putExtra("JobPosition", jobPositions.get(position - 1));// 放入职位对象
        Logger.info("logName",
                "SearchActivity.JobPosition：" + JSON.toJSONString(jobPositions.get(position - 1)));
        intent.putExtra("isMatch", true);
        startActivity(intent);
    }

    /**
     * 恢复界面时加载推荐职位和求职意向
     */
    @Override
    protected void onResume() {
        super.onResume();
        // On the first resume, loadPositions runs for flag 1 and then flag 0, and each call also
        // requests the job intent, so four requests go out.
        if (firstLoad) {
            loadPositions(1);
            loadPositions(0);
            firstLoad = false;
        } else {
            // Later resumes refetch positions only when the list is empty, with both flags and a
            // reset, and refetch the job intent only while it lacks a salary or a title.
            if (jobPositions.size() <= 0) {
                requestPositions(1, 0, true, R.string.common_getdata_failed);
                requestPositions(0, 0, true, R.string.common_getdata_failed);
            }
            if (jobIntent == null || jobIntent.getSalary() <= 0
                    || StringUtils.isEmpty(jobIntent.getJobTitle())) {
                loadJobIntent();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
