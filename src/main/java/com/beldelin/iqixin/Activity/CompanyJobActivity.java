/*
 * Shows one company's job openings in a paged pull-to-refresh list and opens a job's detail screen
 * on tap. init reads the company id, name and portrait id from the launching Intent, wires the
 * title bar and list, then starts a refresh. The list's refresh and load-more events both go
 * through loadJobs, which sends request 1003101 for up to 20 jobs from a start offset and hands
 * the result to a CompanyJobLoadCallback. jobPositions is the list the adapter was built on, and
 * onAction reads its size as the next offset. The right title-bar icon forwards the same three
 * company extras to CompanyRecordActivity.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.beldelin.iqixin.adapter.JobPositionAdapter2;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.service.BeldeLinService;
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

public class CompanyJobActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnCancelListener, OnCompleteListener {

    /**
     * Stays 0 until init reads it from the Intent, and stays 0 if the extra is missing; every job
     * request and every forwarded Intent carries it.
     */
    private long corpId = 0;
    private CommonTitleBar titleBar;// 通用标题栏
    CommonListView listView;
    List<JobPosition> jobPositions;
    JobPositionAdapter2 jobAdapter;
    private String corpName;
    private String corpHeadPictureFid;

    /**
     * Asks for GetNum = 20 rows starting at startIndex for corpId; localFlag, clearBeforeLoad and
     * emptyTipResId are not sent in the request but only handed to the callback.
     */
    private void loadJobs(final int localFlag, int startIndex, final boolean clearBeforeLoad, final int emptyTipResId) {
        Map data = new HashMap();
        data.put("CorpId", corpId);
        data.put("StartIndex", startIndex);
        data.put("GetNum", 20);

        Task task = new Task(1003101, data);
        CompanyJobLoadCallback callback = new CompanyJobLoadCallback(this, clearBeforeLoad, localFlag, emptyTipResId);
        BeldeLinService.getData(task, callback);
    }

    @Override
    public void onAction() {
        // 上拉刷新
        int startIndex = jobPositions == null ? 0 : jobPositions.size();
        // The offset is the number of jobs already held, or 0 if the list is null, so with 40
        // loaded the request starts at StartIndex 40. Unlike onComplete, which restarts at 0 with
        // clearing on and the load-failed tip, this passes clearBeforeLoad false and the
        // no-more-data tip.
        loadJobs(0, startIndex, false, R.string.common_nomore_data);
    }

    @Override
    public void onComplete() {
        // 下拉刷新
        loadJobs(0, 0, true, R.string.common_getdata_failed);
    }

    @Override
    public void init() {
        super.init();
        // Registers with ActivityStack, which onClick later asks to finish this screen.
        ActivityStack.getInstance().addActivity(this);
        titleBar = new CommonTitleBar(this); // 设置标题栏
        corpName = getIntent().getStringExtra("CurrentCorpNickName");
        titleBar.setCenterText(corpName);
        titleBar.setLeftImage(R.drawable.common_titlebar_return_icon); // 设置左侧图片
        titleBar.setRightImage(R.drawable.search_company_list_icon);
        listView = (CommonListView) findViewById(R.id.clv_searchCompany);
        listView.setOnLoadListener(this);
        listView.setOnRefreshListener(this);
        listView.setCanRefresh(true);
        listView.setCanLoadMore(true);
        listView.setCanLoadMore(true);
        listView.setAutoLoadMore(true);

        listView.setOnItemClickListener(this);
        titleBar.setLeftImageClickListener(this);
        titleBar.setRightImageClickListener(this);

        jobPositions = new ArrayList<>();
        jobAdapter = new JobPositionAdapter2(this, jobPositions);
        listView.setAdapter(jobAdapter);

        // corpId is read before startRefresh below, so the first request already carries the real
        // id rather than 0.
        corpId = getIntent().getLongExtra("CurrentCorpCorpid", 0);
        Logger.info("logName", "corpId" + getIntent().getLongExtra("CurrentCorpCorpid", 0));
        corpHeadPictureFid = getIntent().getStringExtra("CurrentCorpHeadpictureFid");
        Logger.info("logName", "ConstantConfigCurrentCorpHeadpictureFid");

        listView.startRefresh();

    }

    //捕捉公司title点击事件
    @Override
    public void onClick(View view) {
        // The left icon closes the screen through ActivityStack. The right icon passes the company
        // id, name and portrait id to CompanyRecordActivity under the same keys this screen
        // received them.
        switch (view.getId()) {
            case R.id.imgv_LeftInfo:
                ActivityStack.getInstance().finishActivity(this);
                break;
            case R.id.imgv_RightInfo:
                Intent intent = new Intent();
                intent.setClass(CompanyJobActivity.this, CompanyRecordActivity.class);
                intent.putExtra("CurrentCorpCorpid", corpId);
                Logger.info("logName", ".getCorpID()" + corpId);
                intent.putExtra("CurrentCorpNickName", corpName);
                Logger.info("logName", ".getFullName" + corpName);
                intent.putExtra("CurrentCorpHeadpictureFid", corpHeadPictureFid);
                Logger.info("logName", ".getPortraitFID" + corpHeadPictureFid);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_job);
        init();

    }

    @Override //点击LIstView中的项
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The code treats the click position as one past the list index, so tapping the row at
        // position 1 opens jobPositions.get(0).
        JobPosition positionItem = jobPositions.get((position - 1));
        Intent intent = new Intent(this, JobInfoActivity1.class);
        // RewdFlag is true only when getRewardFlag() equals 1; any other value, such as 0 or 2,
        // sends false.
        if (positionItem.getRewardFlag() == 1) {
            intent.putExtra("RewdFlag", true);
        } else {
            intent.putExtra("RewdFlag", false);
        }
        intent.putExtra("CurrentCorpCorpid", this.corpId);
        intent.putExtra("CurrentCorpDutyid", positionItem.getDutyID());
        // The name falls back to the nickname when StringUtils.isEmpty reports the full name
        // empty.
        if (!StringUtils.isEmpty(positionItem.getFullName())) {
            intent.putExtra("CurrentCorpNickName", positionItem.getFullName());
        } else {
            intent.putExtra("CurrentCorpNickName", positionItem.getNickName());
        }
        intent.putExtra("CurrentCorpHeadpictureFid", positionItem.getPortraitFID());
        intent.putExtra("CurrentCorpDutyName", positionItem.getDutyTitle());
        Logger.info("logName", ".getDutyID()" + positionItem.getDutyID());
        Logger.info("BELDELIN", "CompanyActivity传入的corpid为" + intent.getLongExtra("CurrentCorpCorpid", 0));
        startActivity(intent);
    }
}
