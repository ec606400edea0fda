/*
 * Shows paged job search results and lets the user narrow them and apply to selected jobs. A
 * JobSearchRequest holds the shared filter state; it comes from the launching intent or is created
 * empty. The date, salary and education popups and the result from SearchJobActivityMore each edit
 * it, clear jobList and reload from index zero through BeldeLinService. Results arrive in listener
 * callbacks that append to jobList, the same list the adapter displays, so each change is followed
 * by notifyDataSetChanged. The apply button sends the adapter's apply list in a separate request
 * after a login and network check.
 */
package com.beldelin.iqixin.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.R;
import com.beldelin.iqixin.adapter.JobPositionAdapter;
import com.beldelin.iqixin.adapter.PopupItemAdapter;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.bean.JobSearchRequest;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.service.OnGetApplyListListener;
import com.beldelin.iqixin.service.OnSearchJobListListener;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.CommonUtil;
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
 * 此Activity列出职位搜索结果列表
 */
public class AllJobActivity1 extends BaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener,OnCancelListener,OnCompleteListener
{
    CommonTitleBar titleBar;
    CommonListView jobListView;
    JobPositionAdapter jobAdapter;
    private RelativeLayout dateLayout,salaryLayout,educationLayout;
    private TextView applyTextView,moreTextView,dateTextView,salaryTextView,educationTextView;
    /**
     * Created in init and handed to the adapter by reference, so it is always changed in place
     * (cleared, appended) and never replaced.
     */
    List<JobPosition> jobList;
    /**
     * Filter sent with every job query. It must be assigned before any load, since loadJobs writes
     * the paging fields into it.
     */
    private JobSearchRequest searchRequest;
    /**
     * Each popup is built on first show and set back to null after a selection, so the next show
     * rebuilds it with the current selected index.
     */
    PopupWindow datePopup,salaryPopup,educationPopup;
    /**
     * Adapter of whichever popup was built most recently; each of the three show methods replaces
     * it when it builds a popup.
     */
    private PopupItemAdapter popupAdapter;
    ImageView emptyImageView;
    /**
     * Total match count from the last successful query. It is compared with jobList's size to
     * decide paging and is passed on to SearchJobActivityMore.
     */
    int totalNum;
    /**
     * Requests the next batch starting right after the rows already held: with 40 jobs loaded the
     * start index is 40, and with none it is 0.
     */
    @Override
    public void onAction()
    {

        int page = 0;
        int nextPosition = jobList!=null?0+jobList.size():0;
        loadJobs(page, nextPosition, false, R.string.common_nomore_data);
    }
    /**
     * Asks the service for up to 20 jobs starting at position, using searchRequest with its getNum
     * and startIndex overwritten. Results are appended and never replace jobList, so callers that
     * want a fresh list clear it first. errCodeReasonId picks the text appended to the
     * load-failure message.
     */
    private void loadJobs(final int page, final int position, final boolean showLoadingDialog,final int errCodeReasonId)
    {
        // The title bar spinner stays visible until onSuccess or onFailure hides it.
        titleBar.setLoadingVisibility(View.VISIBLE);

        Map<String,Object> map=new HashMap<String,Object>();
        int getNum = 20;

        // Paging is written into the request object as well as into the map, so the serialized
        // JSON carries the same start index and count.
        searchRequest.setGetNum(getNum);
        searchRequest.setStartIndex(position);

        Logger.info("logName", "TASK_JNI_GET_USER_SEARCHJOBLIST   JSON.toJSONString"+JSON.toJSONString(searchRequest));

        map.put("JobSearchRequest", JSON.toJSONString(searchRequest));
        map.put("getNum", getNum);
        map.put("startIndex", position);
        // The listener is given the same batch size of 20 that the request asks for.
        BeldeLinService.getData(new Task(1003107, map), new OnSearchJobListListener(getNum)
        {
            @Override
            public void onStart(Task task) {

            }

            @Override
            public void onSuccess(Task task, int totalNum, int curPage,
                                  int totalPage, List<JobPosition> jobPositionList) {
                Logger.info("action", "onSuccess   totalNum  "+totalNum);
                Logger.info("action", "onSuccess   curPage  "+curPage);
                Logger.info("action", "onSuccess   totalPage  "+totalPage);
                Logger.info("action", "onSuccess   jobPositionList  "+JSON.toJSONString(jobPositionList));

                // Keeps the server's total for the paging checks below and for the more-filters
                // screen.
                AllJobActivity1.this.totalNum=totalNum;
                if(jobPositionList!=null)
                {
                    Logger.info("action", "onSuccess  11");
                    jobList.addAll(jobPositionList);
                }

                if(jobList.size()==0)//搜索结果为0个或没有更多职位信息以及上拉加载显示背景图
                {
                    emptyImageView.setVisibility(View.VISIBLE);
                }
                else
                {
                    emptyImageView.setVisibility(View.GONE);
                }
                jobAdapter.notifyDataSetChanged();//UI线程通知数据更新
                jobListView.onRefreshComplete();//去除下拉刷新的界面
                jobListView.onLoadComplete();//去除上拉加载的界面
                // Example: with a total of 45 and 40 rows loaded, 40 < 45, so more can be loaded.
                // After the last 5 arrive, 45 >= 45 turns loading off, shows the no-more toast and
                // stops auto-loading.
                if (jobList.size() < totalNum) {
                    //填充数据完成,是否可以继续上拉,若为true,则jobListView在底部显示“数据加载中”界面
                    jobListView.setCanLoadMore(true);
                } else {
                    //填充数据完成,是否可以继续上拉,若为true,则jobListView在底部显示“数据加载中”界面
                    jobListView.setCanLoadMore(false);
                }
                // This also fires when the search matched nothing, since 0 >= 0, so an empty
                // result shows both the empty image and the toast.
                if (jobList.size() >= totalNum) {//全部加载
                    CommonUtil.showToast(getApplicationContext(), CommonUtil.getAppText(AllJobActivity1.this, R.string.common_nomore_data));
                    jobListView.setAutoLoadMore(false);//不自动加载下一页
                } else {
                    jobListView.setAutoLoadMore(true);
                }
                titleBar.setLoadingVisibility(View.GONE);
            }

            // Only the spinners are reset and the error is shown. jobList keeps whatever it held
            // before, and totalNum is unchanged.
            @Override
            public void onFailure(Task task, int errCode, int errSubcode, String errReason)
            {
                jobListView.onRefreshComplete();
                jobListView.onLoadComplete();
                AppUtils.showErrorMsg(getApplicationContext(), errCode, errSubcode, CommonUtil.getAppText(AllJobActivity1.this, R.string.common_load_fail) + CommonUtil.getAppText(AllJobActivity1.this,errCodeReasonId));
                titleBar.setLoadingVisibility(View.GONE);
            }
        });

    }


    /**
     * Submits the adapter's apply list as JSON under task 1003104. On success the adapter's
     * selection and every job's checked flag are reset, so the next apply starts empty. On failure
     * the selection is left as it was.
     */
    private void loadApplyList()
    {

        HashMap map = new HashMap<String, Object>();
        map.put("JobApplyList", JSON.toJSONString(jobAdapter.getApplyList()));
        BeldeLinService.getData(new Task(1003104, map), new OnGetApplyListListener() {
            @Override
            public void onStart(Task task) {
            }

            @Override
            public void onSuccess(Task task, int totalNum) {
                jobAdapter.clearSelection();
                for (int i = 0; i < jobList.size(); i++) {
                    jobList.get(i).setIsChecked(false);
                }
                jobAdapter.notifyDataSetChanged();
                Toast.makeText(getApplicationContext(), "申请职位成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Task task, int errCode, int errSubcode, String errReason) {
                AppUtils.showErrorMsg(AllJobActivity1.this, errCode, errSubcode, errReason);
            }
        });
    }
    /**
     * Restarts the search from index 0 with an emptied list. The popup handlers call it after
     * changing a filter, and the list is cleared before the request so old rows are not shown
     * while it loads.
     */
    @Override
    public void onComplete()
    {
        jobList.clear();
        jobAdapter.notifyDataSetChanged();
        loadJobs(0,0,true,R.string.search_result);
    }

    /**
     * Order matters: jobList must exist before the adapter that wraps it, and searchRequest must
     * be set before startRefresh because loadJobs writes into it.
     */
    @Override
    public void init()
    {
        super.init();
        // Registered so the back icon can finish it through the same stack; onDestroy removes it
        // again.
        ActivityStack.getInstance().addActivity(this);
        titleBar = new CommonTitleBar(this);
        titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
        titleBar.setCenterText("搜索结果");

        applyTextView=(TextView)findViewById(R.id.tv_select_position_apply);
        moreTextView=(TextView)findViewById(R.id.tv_searchJob_more);
        dateTextView=(TextView)findViewById(R.id.tv_date);
        salaryTextView=(TextView)findViewById(R.id.tv_salary);
        educationTextView=(TextView)findViewById(R.id.tv_education);
        dateLayout=(RelativeLayout)findViewById(R.id.rl_date);
        salaryLayout=(RelativeLayout)findViewById(R.id.rl_salary);
        educationLayout=(RelativeLayout)findViewById(R.id.rl_education);
        jobListView=(CommonListView)findViewById(R.id.clv_allJob);
        emptyImageView=(ImageView)findViewById(R.id.iv_noneSearchJob);

        // This activity is the click, item, refresh and load listener for all these views; the
        // view-id switches in onClick and onItemClick route each event.
        applyTextView.setOnClickListener(this);
        moreTextView.setOnClickListener(this);
        dateLayout.setOnClickListener(this);
        salaryLayout.setOnClickListener(this);
        educationLayout.setOnClickListener(this);
        jobListView.setOnItemClickListener(this);
        titleBar.setLeftImageClickListener(this);
        jobListView.setOnRefreshListener(this);
        jobListView.setOnLoadListener(this);
        jobListView.setCanLoadMore(true);
        jobListView.setCanRefresh(true);
        jobListView.setAutoLoadMore(true);

        jobList=new ArrayList<JobPosition>();
        jobAdapter=new JobPositionAdapter(getApplicationContext(),jobList,applyTextView);
        jobListView.setAdapter(jobAdapter);

        // A request passed by the caller with a keyword shows that keyword as the title. Without a
        // request, an empty one is created and the title keeps its default text.
        if(getIntent().getExtras()!=null&&getIntent().getExtras().getSerializable("JobSearchRequest")!=null)
        {
            searchRequest=(JobSearchRequest)getIntent().getExtras().getSerializable("JobSearchRequest");

            Logger.info("logName", "jobSearchRequest参数："+JSON.toJSONString(searchRequest));

            if(!StringUtils.isEmpty(searchRequest.getKeyWord()))
            {
                titleBar.setCenterText(searchRequest.getKeyWord());
            }
            else
            {
                titleBar.setCenterText("搜索结果");
            }
        }
        else
        {
            searchRequest=new JobSearchRequest();
        }

        // Starts the first load through the list's refresh path, with this activity registered as
        // its listener above.
        jobListView.startRefresh();
    }

    //接收SearchJobMore Activity传递回来的数据，并通过searchRequest参数传递给SearchJobMoreActivity中去的参数searchRequest
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result without data is ignored entirely, including the super call.
        if (data != null) {
            // 10 is the request code used when the more button opens SearchJobActivityMore.
            if (requestCode == 10) {
                JobSearchRequest jobSearchRequest = (JobSearchRequest) data.getSerializableExtra("jobSearchRequest");
                // Scalar filters come back as int extras that default to 0 when absent. Industry
                // and location come from the returned serialized request.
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
                // Emptying the shared list and then reloading from 0 replaces the old results with
                // ones that match the new filter.
                jobList.removeAll(jobList);
                jobAdapter.notifyDataSetChanged();
                loadJobs(0, 0, true,R.string.search_result);

            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
    /**
     * Dispatches on view id. Apply needs a logged-in user and a working network, the back icon
     * finishes through ActivityStack, the more button opens the advanced filter, and the three
     * filter bars open their popups.
     */
    @Override
    public void onClick(View view) {
        Intent intent;
        switch(view.getId()){
            case R.id.tv_select_position_apply:
                if(!LoginManager.getInstance().isConnected()){
                    LoginManager.getInstance().showLoginActivity(AllJobActivity1.this);
                }else{
                    if (AppUtils.checkNetwork(AllJobActivity1.this,true))
                    {
                        loadApplyList();
                    }
                }
                break;
            case R.id.imgv_LeftInfo:
                ActivityStack.getInstance().finishActivity(this);
                break;
            case R.id.tv_searchJob_more:
                intent=new Intent();
                intent.setClass(AllJobActivity1.this, SearchJobActivityMore.class);
                // The current filter values go out under the same keys that onActivityResult reads
                // back, so each value keeps its meaning on the round trip.
                intent.putExtra("totalNum", totalNum);
                intent.putExtra("jobSearchRequest", searchRequest);
                Logger.info("logName", "AllJobActivity中的jobSearchRequest："+JSON.toJSONString(searchRequest));
                intent.putExtra("jobExprience", searchRequest.getJobYear());
                intent.putExtra("companyType", searchRequest.getBizType());
                intent.putExtra("companyScale", searchRequest.getHeadCount());
                intent.putExtra("jobNature", searchRequest.getJobType());
                intent.putExtra("jobSTime", searchRequest.getJobTime());
                intent.putExtra("jobSalary", searchRequest.getSaraly());
                intent.putExtra("jobEducation", searchRequest.getDiploma());
                startActivityForResult(intent, 10);
                break;
            case R.id.rl_date:
                showSendDateWindow(view);
                break;
            case R.id.rl_salary:
                showSalaryWindow(view);
                break;
            case R.id.rl_education:
                showEducationWindow(view);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init looks up its views.
        setContentView(R.layout.activity_view_all_jobs1);
        init();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }

    /**
     * One handler serves the results list and the three popup lists, told apart by the parent's
     * id. In a popup, the clicked position is stored directly as the filter value and shown as
     * text through ConstantDataUtil. onComplete then reloads, and the popup is dismissed and set
     * to null so the next open rebuilds it.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id)
    {
        Intent intent;
        switch(parent.getId()){
            case R.id.clv_allJob:
                // 减去列表头部占用的位置
                position = position - 1;
                // Example: tapping the first job row arrives as position 1 and maps to jobList
                // index 0.
                intent=new Intent(AllJobActivity1.this,JobInfoActivity1.class);
                Logger.info("logName", "getRewardFlag() == 1");
                if (jobList.get(position).getRewardFlag() == 1)
                {
                    intent.putExtra("RewdFlag", true);
                }
                else
                {
                    intent.putExtra("RewdFlag", false);
                }
                intent.putExtra("CurrentCorpCorpid", jobList.get(position).getCorpID());
                intent.putExtra("CurrentCorpDutyid", jobList.get(position).getDutyID());
                // The full name is preferred; the nickname is used only when the full name is
                // empty.
                if (!StringUtils.isEmpty(jobList.get(position).getFullName()))
                {
                    intent.putExtra("CurrentCorpNickName", jobList.get(position).getFullName());
                }
                else
                {
                    intent.putExtra("CurrentCorpNickName", jobList.get(position).getNickName());
                }
                intent.putExtra("CurrentCorpHeadpictureFid", jobList.get(position).getPortraitFID());
                intent.putExtra("CurrentCorpDutyName", jobList.get(position).getDutyTitle());
                startActivity(intent);
                break;
            case R.id.lv_PopupWindow_jobTime:
                // Any open refresh or load footer is closed before the list is emptied.
                jobListView.onRefreshComplete();
                jobListView.onLoadComplete();
                jobList.removeAll(jobList);
                jobAdapter.notifyDataSetChanged();
                popupAdapter.notifyDataSetChanged();
                Logger.info("logName", ".position" + position);

                // The row index itself becomes the filter value, and the label is looked up by
                // that number. For example, tapping row 2 sets job time 2 and shows the JOBTIME
                // text for 2.
                searchRequest.setJobTime(position);

                if(searchRequest.getJobTime()>=0) {
                    dateTextView.setText(ConstantDataUtil.getInstance().getStrByConstNum(AllJobActivity1.this, NormalConstCategory.JOBTIME, searchRequest.getJobTime()));
                }
                else
                {
                    dateTextView.setText("");
                }
                // onComplete clears the list once more and starts the reload from index 0.
                onComplete();
                datePopup.dismiss();
                datePopup = null;
                break;
            case R.id.lv_PopupWindow_education:
                jobListView.onRefreshComplete();
                jobListView.onLoadComplete();
                jobList.removeAll(jobList);
                jobAdapter.notifyDataSetChanged();
                popupAdapter.notifyDataSetChanged();

                searchRequest.setDiploma(position);
                if( searchRequest.getDiploma()>=0) {
                    educationTextView.setText(ConstantDataUtil.getInstance().getStrByConstNum(AllJobActivity1.this, NormalConstCategory.EDUCATION1, searchRequest.getDiploma()));
                }else{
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
                popupAdapter.notifyDataSetChanged();
                // This writes the salary range field, which is separate from the salary value that
                // onActivityResult sets from the jobSalary extra.
                searchRequest.setSalaryRange(position);
                if( searchRequest.getSalaryRange()>=0) {
                    salaryTextView.setText(ConstantDataUtil.getInstance().getStrByConstNum(AllJobActivity1.this, NormalConstCategory.SALARY_RANGE, searchRequest.getSalaryRange()));
                }
                else
                {
                    salaryTextView.setText("");
                }
                onComplete();
                salaryPopup.dismiss();
                salaryPopup = null;
                break;
            default:
                break;
        }

    }
    /**
     * Builds the education popup on first use from R.array.search_education_text, with one map per
     * entry keyed tv_popupWindow and the current diploma preselected, then shows it below v. Later
     * calls reuse the cached popup until a selection sets it to null.
     */
    public void showEducationWindow(View v)
    {
        if (educationPopup == null)
        {// 开启对话选择窗口
            LayoutInflater inflater = (LayoutInflater) this
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            View popView = inflater.inflate(R.layout.popup_education,
                    null);
            View view = (View) popView
                    .findViewById(R.id.ll_PopupWindow_education);
            popView.setOnTouchListener(new FirstPopupDismissListener(
                    AllJobActivity1.this, view));
            ListView lv = (ListView) popView
                    .findViewById(R.id.lv_PopupWindow_education);
            lv.setOnItemClickListener(this);

            List<HashMap<String, Object>> popupList = new ArrayList<HashMap<String, Object>>();
            for (int i = 0; i < this.getResources().getStringArray(
                    R.array.search_education_text).length; i++)
            {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("tv_popupWindow", this.getResources()
                        .getStringArray(R.array.search_education_text)[i]);
                popupList.add(map);
            }
            popupAdapter = new PopupItemAdapter(AllJobActivity1.this,
                    popupList);
            if (searchRequest != null)
            {
                popupAdapter.setSelectedIndex(searchRequest.getDiploma());
            }
            lv.setAdapter(popupAdapter);
            educationPopup = new PopupWindow(popView,
                    LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, true);
        }
        // These settings are applied on every show, whether the popup is new or cached.
        educationPopup.setFocusable(true);
        educationPopup.setOutsideTouchable(true);
        educationPopup.setBackgroundDrawable(new BitmapDrawable());
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);

        // The width is read before setWidth below. For a popup created with FILL_PARENT it is -1,
        // and -1 / 2 truncates to 0, so on a 1080-pixel-wide display the offset is 540.
        int xOffInPixel = wm.getDefaultDisplay().getWidth() / 2
                - educationPopup.getWidth() / 2;

        educationPopup.setWidth(LayoutParams.FILL_PARENT);
        educationPopup.setHeight(LayoutParams.FILL_PARENT);
        // Anchors the popup below the tapped filter bar, shifted by the computed x offset and 5
        // pixels down.
        educationPopup.showAsDropDown(v, xOffInPixel, 5);
    }
    /**
     * Uses the same build-once pattern as the education popup, reading R.array.salary_range and
     * preselecting the salary range. It is created with wrap-content height, which is reset to
     * fill before showing.
     */
    public void showSalaryWindow(View v)
    {
        if (salaryPopup == null)
        {// 开启对话选择窗口
            LayoutInflater inflater = (LayoutInflater) this
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            View popView = inflater.inflate(R.layout.popup_salary,
                    null);
            View view = (View) popView
                    .findViewById(R.id.ll_PopupWindow_salary);
            popView.setOnTouchListener(new SecondPopupDismissListener(
                    AllJobActivity1.this, view));
            ListView lv = (ListView) popView
                    .findViewById(R.id.lv_PopupWindow_salary);
            lv.setOnItemClickListener(this);

            List<HashMap<String, Object>> popupList = new ArrayList<HashMap<String, Object>>();
            for (int i = 0; i < this.getResources().getStringArray(
                    R.array.salary_range).length; i++)
            {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("tv_popupWindow", this.getResources()
                        .getStringArray(R.array.salary_range)[i]);
                popupList.add(map);
            }
            popupAdapter = new PopupItemAdapter(AllJobActivity1.this,
                    popupList);
            if (searchRequest != null)
            {
                popupAdapter.setSelectedIndex(searchRequest.getSalaryRange());
            }
            lv.setAdapter(popupAdapter);
            salaryPopup = new PopupWindow(popView,
                    LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, true);
        }
        salaryPopup.setFocusable(true);
        salaryPopup.setOutsideTouchable(true);
        salaryPopup.setBackgroundDrawable(new BitmapDrawable());
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);

        int xOffInPixel = wm.getDefaultDisplay().getWidth() / 2
                - salaryPopup.getWidth() / 2;

        salaryPopup.setWidth(LayoutParams.FILL_PARENT);
        salaryPopup.setHeight(LayoutParams.FILL_PARENT);
        salaryPopup.showAsDropDown(v, xOffInPixel, 5);
    }
    /**
     * Uses the same pattern for job time, built from R.array.search_job_date with the current job
     * time preselected. Its rows are handled by the lv_PopupWindow_jobTime case in onItemClick.
     */
    public void showSendDateWindow(View v)
    {
        if (datePopup == null)
        {// 开启对话选择窗口
            LayoutInflater inflater = (LayoutInflater) this
                    .getSystemService(LAYOUT_INFLATER_SERVICE);
            View popView = inflater.inflate(R.layout.popup_date,
                    null);
            View view = (View) popView
                    .findViewById(R.id.ll_PopupWindow_jobTime);
            popView.setOnTouchListener(new ThirdPopupDismissListener(
                    AllJobActivity1.this, view));
            ListView lv = (ListView) popView
                    .findViewById(R.id.lv_PopupWindow_jobTime);
            lv.setOnItemClickListener(this);

            List<HashMap<String, Object>> popupList = new ArrayList<HashMap<String, Object>>();
            for (int i = 0; i < this.getResources().getStringArray(
                    R.array.search_job_date).length; i++)
            {
                HashMap<String, Object> map = new HashMap<String, Object>();
                map.put("tv_popupWindow", this.getResources()
                        .getStringArray(R.array.search_job_date)[i]);
                popupList.add(map);
            }
            popupAdapter = new PopupItemAdapter(AllJobActivity1.this,
                    popupList);
            if (searchRequest != null)
            {
                popupAdapter.setSelectedIndex(searchRequest.getJobTime());
            }
            lv.setAdapter(popupAdapter);
            datePopup = new PopupWindow(popView,
                    LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, true);
        }
        datePopup.setFocusable(true);
        datePopup.setOutsideTouchable(true);
        datePopup.setBackgroundDrawable(new BitmapDrawable());
        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);

        // Computed the same way as in the other popups: for a new popup the width read here is
        // still the creation value of -1, which halves to 0.
        int xOffInPixel = wm.getDefaultDisplay().getWidth() / 2
                - datePopup.getWidth() / 2;

        datePopup.setWidth(LayoutParams.FILL_PARENT);
        datePopup.setHeight(LayoutParams.FILL_PARENT);
        datePopup.showAsDropDown(v, xOffInPixel, 5);
    }
}
