/*
 * Lists the user's project experiences in a SwipeMenuListView whose adapter is built over the
 * experiences list. Each onStart requests up to 100 entries from index 0 through BeldeLinService,
 * and ProjectListLoadCallback receives the result. Swipe menu, item click, long click and
 * menu-item delete are each handled by a separate listener class that is given this activity. The
 * add button opens ProjectExperienceActivity with a blank ProjectExperience extra.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.beldelin.iqixin.adapter.ProjectExperienceAdapter;
import com.beldelin.iqixin.bean.ProjectExperience;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.OnCancelListener;
import com.beldelin.iqixin.widget.OnCompleteListener;
import com.beldelin.iqixin.widget.SwipeMenuListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 显示项目经验的概要信息列表，此处可以对已经添加的项目经验进行删除和
 * 添加操作。
 *
 */
public class ProjectExperienceListActivity extends BaseActivity implements
        View.OnClickListener, OnCancelListener, OnCompleteListener {

    /**
     * 最顶部的TitleBar
     */
    private CommonTitleBar titleBar;

    /**
     * 显示项目经验的概要信息列表
     */
    private SwipeMenuListView listView;

    /**
     * 保存项目经验
     */
    List<ProjectExperience> experiences;

    /**
     * 项目经验列表的适配器
     */
    ProjectExperienceAdapter adapter;

    private View addButton;

    ImageView emptyImage;


    /**
     * 删除index为key的项目经验
     *
     * @param key
     */
    final void deleteExperience(int key) {
        // The key is a position in experiences. The server id ProjID is sent when it is positive,
        // otherwise AppProjID; for example, ProjID 0 with AppProjID 12345 sends 12345.
        Map<String, Object> vParams = new HashMap<String, Object>();

        if (experiences.get(key).getProjID() > 0) {
            vParams.put("ProjId", experiences.get(key).getProjID());
        } else {
            vParams.put("ProjId", experiences.get(key).getAppProjID());
        }

        // The row is removed and the adapter refreshed before the request is sent, so the list
        // changes immediately.
        experiences.remove(key);
        adapter.notifyDataSetChanged();

        BeldeLinService.getData(new Task(1002116, vParams),
                new ProjectDeleteCallback(this));

    }

    final int dipToPx(int dip) {
        // Converts dp to pixels using the display density and truncates the result; for example,
        // 10 dp at density 2.0 gives 20.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                getResources().getDisplayMetrics());
    }

    /**
     * 加载服务器所有比较新的项目经验
     */
    private void loadExperiences() {
        HashMap<String, Object> vParams = new HashMap<String, Object>();
        // Asks for the first 100 entries starting at index 0.
        vParams.put("GetNum", 100);
        vParams.put("StartIndex", 0);

        BeldeLinService.getData(new Task(1002114, vParams),
                new ProjectListLoadCallback(this));

    }

    /**
     * onAction and onComplete end the list's refresh and load-more indicators.
     */
    @Override
    public void onAction() {
        listView.onRefreshComplete();
    }

    @Override
    public void onComplete() {
        listView.onLoadComplete();
    }

    @Override
    public void init() {
        super.init();
        ActivityStack.getInstance().addActivity(this);

        titleBar = new CommonTitleBar(this);
        titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
        titleBar.setLeftImageClickListener(this);
        titleBar.setCenterText("项目经验");

        addButton = findViewById(R.id.linel_AddProjectExperience);
        addButton.setOnClickListener(this);

        listView = (SwipeMenuListView) findViewById(R.id.lsv_ProjectExperience);
        // Pull-to-refresh and load-more are switched off, so this list is filled only through
        // loadExperiences.
        listView.setCanLoadMore(false);
        listView.setCanRefresh(false);
        listView.setAutoLoadMore(false);

        emptyImage = (ImageView) this.findViewById(R.id.imgv_NoneProject);

        ProjectSwipeMenuCreator creator = new ProjectSwipeMenuCreator(
                this);
        listView.setMenuCreator(creator);

        listView.setOnMenuItemClickListener(new ProjectDeleteListener(this));

        listView.setOnItemClickListener(new ProjectItemClickListener(this));

        listView.setOnItemLongClickListener(new ProjectLongClickListener(this));

        // The list starts empty, and deleteExperience removes entries from it by position.
        experiences = new ArrayList<ProjectExperience>();
        adapter = new ProjectExperienceAdapter(this, experiences);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linel_AddProjectExperience:
                Intent intent = new Intent();
                intent.setClass(ProjectExperienceListActivity.this,
                        ProjectExperienceActivity.class);
                // A blank extra makes ProjectExperienceActivity always take its Intent branch,
                // with all fields empty.
                intent.putExtra("Project", new ProjectExperience());
                startActivity(intent);
                break;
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
        setContentView(R.layout.activity_projectexperiencelist);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads every time the activity becomes visible, including on return from the editor.
        loadExperiences();
    }

}
