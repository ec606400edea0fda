/*
 * Shows a paged list of job search results and lets the user narrow them with three drop-down
 * filters and a separate filter screen. One JobSearchRequest holds every filter: init fills it
 * from the launching intent, the popups and the result from SearchJobActivityMore change it, and
 * loadJobs serializes it into a task sent through BeldeLinService with a JobListCallback. Refresh
 * reloads from index 0, and load-more continues from the current list size. Each filter change
 * clears jobList before reloading, and one onItemClick serves both the result list and the popup
 * lists, telling them apart by view id.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.R;
import com.beldelin.iqixin.adapter.JobPositionAdapter;
import com.beldelin.iqixin.adapter.PopupItemAdapter;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.bean.JobSearchRequest;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.utils.ConstantDataUtil.NormalConstCategory;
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
 * 全部职位搜索结果列表
 */
public class AllJobActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnCancelListener, OnCompleteListener {

    CommonTitleBar titleBar;
    CommonListView jobListView;
    JobPositionAdapter jobAdapter;
    private LinearLayout dateLayout;
    private LinearLayout salaryLayout;
    private LinearLayout educationLayout;
    private TextView applyTextView;
    private TextView moreTextView;
    private TextView dateTextView;
    private TextView salaryTextView;
    private TextView educationTextView;
    /**
     * Handed to jobAdapter in init; filter changes clear this list and then call
     * notifyDataSetChanged on the adapter.
     */
    List<JobPosition> jobList; //列表中的数据list 集合

    /**
     * The single filter state for this screen; it is changed in place by the popups and by
     * onActivityResult and serialized on every load, so it must be non-null before any load
     * starts.
     */
    private JobSearchRequest searchRequest;

    /**
     * Built lazily on first show and set back to null after a selection, so the next show rebuilds
     * it with the new selected index.
     */
    PopupWindow datePopup;
    PopupWindow salaryPopup;
    PopupWindow educationPopup;
    /**
     * Reassigned each time any of the three popups is built, so it only refers to the most
     * recently built popup's adapter.
     */
    private PopupItemAdapter popupAdapter;
    ImageView emptyImageView;
    /**
     * Sent to SearchJobActivityMore as the "totalNum" extra; nothing in this class assigns it.
     */
    int totalNum;

    
    @Override
    public void onAction() {
        // Load-more: the next page starts at the current item count, e.g. with 40 jobs shown the
        // request asks for 20 items from startIndex 40, and R.string.common_nomore_data is passed
        // on for the callback to use.
        loadJobs(0, 0 + (jobList != null ? jobList.size() : 0), false, R.string.common_nomore_data);
    }

    @Override
    public void onComplete() {
        // Refresh: restarts at index 0 with isRefresh true so the callback can replace rather than
        // append.
        loadJobs(0, 0, true, R.string.search_result);
    }
    
    /**
     * Page size is fixed at 20 and is written both into searchRequest and as separate map entries,
     * so the serialized request and the getNum/startIndex keys always agree; the loading indicator
     * is switched on here and the result is handled by JobListCallback.
     */
    private void loadJobs(int showNoInterests, int start, boolean isRefresh, int msg) {
        titleBar.setLoadingVisibility(View.VISIBLE);
        Map<String, Object> map = new HashMap<String, Object>();
        searchRequest.setGetNum(20);
        searchRequest.setStartIndex(start);
        Logger.info("logName", "TASK_JNI_GET_USER_SEARCHJOBLIST " + "  JSON.toJSONString" + JSON.toJSONString(searchRequest));
        map.put("JobSearchRequest", JSON.toJSONString(searchRequest));
        map.put("getNum", 20);
        map.put("startIndex", start);
        Task task = new Task(1003107, map);
        BeldeLinService.getData(task, new JobListCallback(this, isRefresh, showNoInterests, msg) );
    }
    
    /*获取投递列表 */
    private void loadApplyList() {
        // Sends the adapter's current apply list as JSON under "JobApplyList"; the outcome is
        // handled by AllJobApplyCallback.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("JobApplyList", JSON.toJSONString(jobAdapter.getApplyList()));
        Task task = new Task(1003104, map);
        BeldeLinService.getData(task, new AllJobApplyCallback(this));
    }

    @Override
    public void init() {
        super.init();
        // Registered here and removed in onDestroy; the back button also finishes through
        // ActivityStack rather than calling finish directly.
        ActivityStack.getInstance().addActivity(this);
        titleBar = new CommonTitleBar(this);
        titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
        titleBar.setCenterText("搜索结果");
        applyTextView = (TextView) findViewById(R.id.tv_select_position_apply);
        moreTextView = (TextView) findViewById(R.id.tv_searchJob_more);
        dateTextView = (TextView) findViewById(R.id.tv_date);
        salaryTextView = (TextView) findViewById(R.id.tv_salary);
        educationTextView = (TextView) findViewById(R.id.tv_education);
        dateLayout = (LinearLayout) findViewById(R.id.ll_date);
        salaryLayout = (LinearLayout) findViewById(R.id.ll_salary);
        educationLayout = (LinearLayout)findViewById(R.id.ll_education);

        jobListView = (CommonListView) findViewById(R.id.clv_allJob);
        emptyImageView = (ImageView)findViewById(R.id.iv_noneSearchJob);

        applyTextView.setOnClickListener(this);
        moreTextView.setOnClickListener(this);

        dateLayout.setOnClickListener(this);
        salaryLayout.setOnClickListener(this);
        educationLayout.setOnClickListener(this);

        jobListView.setOnItemClickListener(this);
        titleBar.setLeftImageClickListener(this);

        // This activity serves as both the refresh and the load listener, which lead to onComplete
        // and onAction.
        jobListView.setOnRefreshListener(this);
        jobListView.setOnLoadListener(this);
        jobListView.setCanLoadMore(true);
        jobListView.setCanRefresh(true);
        jobListView.setAutoLoadMore(true);

        jobList = new ArrayList<JobPosition>();
        // applyTextView is passed into the adapter together with jobList.
        jobAdapter = new JobPositionAdapter(getApplicationContext(), jobList, applyTextView);
        jobListView.setAdapter(jobAdapter);

        // A request from the caller supplies the starting filters, and its keyword becomes the
        // title when it is not empty; without one, an empty JobSearchRequest is used so later
        // loads never dereference null.
        if (getIntent().getExtras() != null && getIntent().getExtras().getSerializable("JobSearchRequest") != null) {
            searchRequest = (JobSearchRequest) getIntent().getExtras().getSerializable("JobSearchRequest");
            Logger.info("logName","jobSearchRequest参数：" + JSON.toJSONString(searchRequest));
            if (!StringUtils.isEmpty(searchRequest.getKeyWord())) {
                titleBar.setCenterText(searchRequest.getKeyWord());
            } else {
                titleBar.setCenterText("搜索结果");
            }
        } else {
            searchRequest = new JobSearchRequest();
        }
        
        // Comes last because the load it starts reads searchRequest, which is only assigned above.
        jobListView.startRefresh();
}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null) {
            // Request code 10 is the SearchJobActivityMore screen started from onClick; the int
            // extras fall back to 0 when absent, and industry and region come from the returned
            // JobSearchRequest object.
            if (requestCode == 10) {
                JobSearchRequest jobSearchRequest = (JobSearchRequest) data.getSerializableExtra("jobSearchRequest");
                searchRequest.setJobYear(data.getIntExtra("jobExprience", 0));
                searchRequest.setBizType(data.getIntExtra("companyType", 0));
                searchRequest.setHeadCount(data.getIntExtra("companyScale", 0));
                searchRequest.setJobType(data.getIntExtra("jobNature", 0));
                searchRequest.setDiploma(data.getIntExtra("jobEducation", 0));
                searchRequest.setSaraly(data.getIntExtra("jobSalary", 0));
                searchRequest.setJobTime(data.getIntExtra("jobSTime", 0));
                searchRequest.setBizIndustryList(jobSearchRequest.getBizIndustryList());
                searchRequest.setProvID(jobSearchRequest.getProvID());
                searchRequest.setCityID(jobSearchRequest.getCityID());
                searchRequest.setCountyID(jobSearchRequest.getCountyID());
                // Clearing the list before the reload keeps old results from mixing with the new
                // filter's results.
                jobList.removeAll(jobList);
                jobAdapter.notifyDataSetChanged();
                
                loadJobs(0, 0, true, R.string.search_result);
            }
            // super is only reached when a result intent was returned.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.imgv_LeftInfo:
            ActivityStack.getInstance().finishActivity(this);
            break;
        // Applying needs a logged-in user; otherwise the login screen opens and nothing is sent.
        case R.id.tv_select_position_apply:
            if (!LoginManager.getInstance().isConnected()) {
                LoginManager.getInstance().showLoginActivity(this);
                break;
            }
            // Sends the request only when the network check passes.
            if (AppUtils.checkNetwork(this, true)) {
                loadApplyList();
            }
            break;
        case R.id.ll_date:
            showSendDateWindow(v);
            break;
        case R.id.ll_salary:
            showSalaryWindow(v);
            break;
        case R.id.ll_education:
            showEducationWindow(v);
            break;
        // Opens the full filter screen with the current filter values under the same keys
        // onActivityResult reads back, using request code 10.
        case R.id.tv_searchJob_more:
            Intent intent = new Intent();
            intent.setClass(AllJobActivity.this, SearchJobActivityMore.class);
            intent.putExtra("totalNum", totalNum);
            intent.putExtra("jobSearchRequest", searchRequest);
            Logger.info("logName", "AllJobActivity中的jobSearchRequest：" + JSON.toJSONString(searchRequest));
            intent.putExtra("jobExprience", searchRequest.getJobYear());
            intent.putExtra("companyType", searchRequest.getBizType());
            intent.putExtra("companyScale", searchRequest.getHeadCount());
            intent.putExtra("jobNature", searchRequest.getJobType());
            intent.putExtra("jobSTime", searchRequest.getJobTime());
            intent.putExtra("jobSalary", searchRequest.getSaraly());
            intent.putExtra("jobEducation", searchRequest.getDiploma());
            startActivityForResult(intent, 10);
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all_jobs);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View itemView, int position, long id) {
        // One listener serves the result list and all three popup lists, so the source list's id
        // picks the branch.
        switch (adapter.getId()) {
        case R.id.clv_allJob:
            // the list has a header row, so shift to the data index
            position -= 1;
            Intent intent = new Intent(AllJobActivity.this, JobInfoActivity1.class);
            Logger.info("logName", "getRewardFlag() == 1");
            // The reward flag is passed as a boolean that is true only when getRewardFlag() is 1.
            if (jobList.get(position).getRewardFlag() == 1) {
                intent.putExtra("RewdFlag", true);
            }else {
                intent.putExtra("RewdFlag", false);
            }
            intent.putExtra("CurrentCorpCorpid", jobList.get(position).getCorpID());
            intent.putExtra("CurrentCorpDutyid", jobList.get(position).getDutyID());
            // The full name is preferred, and the nick name is used when the full name is empty.
            if (!StringUtils.isEmpty(jobList.get(position).getFullName())) {
                intent.putExtra("CurrentCorpNickName", jobList.get(position).getFullName());            
            }else {
                intent.putExtra("CurrentCorpNickName", jobList.get(position).getNickName());
            }
            intent.putExtra("CurrentCorpHeadpictureFid", jobList.get(position).getPortraitFID());
            intent.putExtra("CurrentCorpDutyName", jobList.get(position).getDutyTitle());
            
            startActivity(intent);
            break;
        case R.id.lv_PopupWindow_jobTime:
            // Ends any running refresh or load-more before the list is cleared and a new refresh
            // starts.
            jobListView.onRefreshComplete();
            jobListView.onLoadComplete();
            jobList.removeAll(jobList);
            jobAdapter.notifyDataSetChanged();
            Logger.info("logName", ".position" + position);
            // The clicked row index is stored directly as the filter value, so row order in
            // R.array.search_job_date must match the JOBTIME constants.
            searchRequest.setJobTime(position);
            if (searchRequest.getJobTime() >= 0) {
                dateTextView.setText(ConstantDataUtil.getInstance().getStrByConstNum(this, NormalConstCategory.JOBTIME, searchRequest.getJobTime()));
   
            }else {
                dateTextView.setText("");
            }
            // Reloads from index 0 with the new filter.
            onComplete();
            datePopup.dismiss();
            // Dropped so the next showSendDateWindow builds a fresh popup whose selected index
            // reflects this choice.
            datePopup = null;
            break;
            
        case R.id.lv_PopupWindow_education:
            jobListView.onRefreshComplete();
            jobListView.onLoadComplete();
            jobList.removeAll(jobList);
            jobAdapter.notifyDataSetChanged();
            // The row index in R.array.search_education_text is used as the diploma value and
            // shown through the EDUCATION1 constants.
            searchRequest.setDiploma(position);
            if (searchRequest.getDiploma() >= 0) {
                educationTextView.setText(ConstantDataUtil.getInstance().getStrByConstNum(this, NormalConstCategory.EDUCATION1, searchRequest.getDiploma()));
                
            }else {
                educationTextView.setText("");
            }
            onComplete();
            educationPopup.dismiss();
            educationPopup = null;
            
            break;
            
        case R.id.lv_PopupWindow_salary:
            jobListView.onRefreshComplete();
            jobListView.onLoadComplete();
            jobList.removeAll(jobList);
            jobAdapter.notifyDataSetChanged();
            // This popup writes salaryRange, while the SearchJobActivityMore exchange reads and
            // writes saraly.
            searchRequest.setSalaryRange(position);
            if (searchRequest.getSalaryRange() >= 0) {
                salaryTextView.setText(ConstantDataUtil.getInstance().getStrByConstNum(this, NormalConstCategory.SALARY_RANGE, searchRequest.getSalaryRange()));
                
            }else {
                salaryTextView.setText("");
            }
            onComplete();
            salaryPopup.dismiss();
            salaryPopup = null;
            
            break;
        }
    }

    
    /**
     * Builds the education popup only when none exists, reusing it otherwise; it shows a drop-down
     * below the anchor view.
     */
    public void showEducationWindow(View v) {
        LayoutInflater mLayoutInflater = null;
        if(educationPopup == null) {
            mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = mLayoutInflater.inflate(R.layout.popup_education, null);
            View linear = layout.findViewById(R.id.ll_PopupWindow_education);
            
            // The touch listener receives the popup root and its inner panel.
            layout.setOnTouchListener(new AllJobThirdTouchListener(this, linear));
            
            ListView list = (ListView) layout.findViewById(R.id.lv_PopupWindow_education);
    
            list.setOnItemClickListener(this);
    
            // Each string in the array becomes one row map under the key "tv_popupWindow" for
            // PopupItemAdapter.
            List<HashMap<String, Object>> listData = new ArrayList<HashMap<String, Object>>();
    
            for (int i = 0; i < getResources().getStringArray(R.array.search_education_text).length; i++) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("tv_popupWindow", getResources().getStringArray(R.array.search_education_text)[i]);
                listData.add(map);
            }
            
            popupAdapter = new PopupItemAdapter(this, listData);
            if (searchRequest != null) {
                // Marks the currently active diploma value as selected in the list.
                popupAdapter.setSelectedIndex(searchRequest.getDiploma());
            }
            list.setAdapter(popupAdapter);
    
            // The last argument makes the window focusable, so it receives key and touch input
            // while shown.
            educationPopup = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        }

        educationPopup.setFocusable(true);
        educationPopup.setOutsideTouchable(true);
        // A background drawable together with outside-touchable lets the popup close on touches
        // outside it.
        educationPopup.setBackgroundDrawable(new BitmapDrawable());
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        int popupWidth = wm.getDefaultDisplay().getWidth();
        int ListWidth = educationPopup.getWidth();
        // The width is MATCH_PARENT, so getWidth() is -1 and -1 / 2 is 0 in integer division; on a
        // 1080-pixel-wide display the x offset is therefore 540.
        int xPos = popupWidth / 2 - ListWidth / 2;
        educationPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        educationPopup.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // The popup is shown 5 pixels below the anchor with the offset computed above.
        educationPopup.showAsDropDown(v, xPos, 5);
    }
    
    
    /**
     * Built once and reused like the education popup, with the salary_range strings as rows and
     * salaryRange as the selected index.
     */
    public void showSalaryWindow(View v) {
        LayoutInflater mLayoutInflater = null;
        if(salaryPopup == null) {
            mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = mLayoutInflater.inflate(R.layout.popup_salary, null);
            View linear = layout.findViewById(R.id.ll_PopupWindow_salary);
            
            // The touch listener receives the popup root and its inner salary panel.
            layout.setOnTouchListener(new AllJobSecondTouchListener(this, linear));
            
            ListView list = (ListView) layout.findViewById(R.id.lv_PopupWindow_salary);
    
    
            list.setOnItemClickListener(this);
    
            List<HashMap<String, Object>> listData = new ArrayList<HashMap<String, Object>>();
    
            for (int i = 0; i < getResources().getStringArray(R.array.salary_range).length; i++) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("tv_popupWindow", getResources().getStringArray(R.array.salary_range)[i]);
                listData.add(map);
            }
            
            popupAdapter = new PopupItemAdapter(this, listData);
            if (searchRequest != null) {
                popupAdapter.setSelectedIndex(searchRequest.getSalaryRange());
            }
            list.setAdapter(popupAdapter);
    
            // Created with WRAP_CONTENT height, but every show below resets the height to
            // MATCH_PARENT.
            salaryPopup = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        }

        salaryPopup.setFocusable(true);
        salaryPopup.setOutsideTouchable(true);
        salaryPopup.setBackgroundDrawable(new BitmapDrawable());
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        int popupWidth = wm.getDefaultDisplay().getWidth();
        int ListWidth = salaryPopup.getWidth();
        // Same centering arithmetic as the education popup: with width -1 the offset is half the
        // display width.
        int xPos = popupWidth / 2 - ListWidth / 2;
        salaryPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        salaryPopup.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        salaryPopup.showAsDropDown(v, xPos, 5);
    }
    
    
    /**
     * Built once and reused like the other popups, with search_job_date rows and the jobTime value
     * as the selected index.
     */
    public void showSendDateWindow(View v) {
        LayoutInflater mLayoutInflater = null;
        if(datePopup == null) {
            mLayoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View layout = mLayoutInflater.inflate(R.layout.popup_date, null);
            View linear = layout.findViewById(R.id.ll_PopupWindow_jobTime);
            
            // The touch listener receives the popup root and its inner job-time panel.
            layout.setOnTouchListener(new AllJobFirstTouchListener(this, linear));
            
            ListView list = (ListView) layout.findViewById(R.id.lv_PopupWindow_jobTime);

            list.setOnItemClickListener(this);

            List<HashMap<String, Object>> listData = new ArrayList<HashMap<String, Object>>();

            for (int i = 0; i < getResources().getStringArray(R.array.search_job_date).length; i++) {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("tv_popupWindow", getResources().getStringArray(R.array.search_job_date)[i]);
                listData.add(map);
            }

            popupAdapter = new PopupItemAdapter(this, listData);
            if (searchRequest != null) {
                popupAdapter.setSelectedIndex(searchRequest.getJobTime());
            }
            list.setAdapter(popupAdapter);
            
            // Created with WRAP_CONTENT height, but the height is set to MATCH_PARENT before every
            // show.
            datePopup = new PopupWindow(layout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        } 

        datePopup.setFocusable(true);
        datePopup.setOutsideTouchable(true);
        datePopup.setBackgroundDrawable(new BitmapDrawable());
        WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        int popupWidth = wm.getDefaultDisplay().getWidth();
        int ListWidth = datePopup.getWidth();
        // Same centering arithmetic as the other popups: with width -1 the offset is half the
        // display width.
        int xPos = popupWidth / 2 - ListWidth / 2;
        datePopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        datePopup.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        datePopup.showAsDropDown(v, xPos, 5);
    }

}
