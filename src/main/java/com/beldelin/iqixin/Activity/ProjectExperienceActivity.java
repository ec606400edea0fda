/*
 * Edits one project experience at a time. init finds the views; if the launching Intent carries a
 * serializable "Project" extra, it becomes the shared experience object and fills the fields,
 * otherwise a blank one is created. Taps on the two date rows open a DatePickDialog seeded from
 * the current begin or end date, and separate callback objects receive the pick. Save copies every
 * view's text back into experience, gives it a local id if it lacks one, serializes it with
 * fastjson and sends it through BeldeLinService. The activity is registered with ActivityStack in
 * init and removed in onDestroy.
 */
package com.beldelin.iqixin.Activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.ProjectExperience;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonResumeEditText;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.DatePickDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改或者添加一个项目经验每次只能够处理一个项目经验
 *
 */
public class ProjectExperienceActivity extends BaseActivity implements
        View.OnClickListener {

    /**
     * 最顶部的TitleBar
     */
    private CommonTitleBar titleBar;

    /**
     * 编辑项目名称
     */
    private CommonResumeEditText projNameEdit;

    /**
     * 编辑个人职责
     */
    private CommonResumeEditText userDutyEdit;

    /**
     * 编辑项目描述
     */
    private CommonResumeEditText projDescEdit;

    /**
     * 设置开始日期的布局
     */
    private View startTimeLayout;

    /**
     * 设置结束日期的布局
     */
    private View endTimeLayout;

    /**
     * 当前正在设置经验的开始时间的TextView
     */
    TextView startTimeText;
    /**
     * 当前正在设置经验的结束时间的TextView
     */
    TextView endTimeText;

    /**
     * Shared by init, both pickers and saveExperience. It is the Intent extra when present and a
     * fresh object otherwise, so it is non-null once init has run.
     */
    ProjectExperience experience;

    private void showStartDatePicker() {
        // A null begin date is replaced by an empty string so the split calls below have a
        // receiver. This writes into experience itself, not into a copy held here.
        if (experience.getBegindate() == null) {
            experience.setBegindate("");
        }
        //1996.01
        String ls_Date[] = experience.getBegindate().split("[.]");
        // Separators are tried in the order '.', '-', '/'. For example, "2012-05" fails on '.' and
        // gives ["2012","05"] on '-'. An empty string or "2012" fails all three and falls back to
        // year 2010, month 09.
        if (ls_Date.length < 2) {
            ls_Date = experience.getBegindate().split("-");
            if (ls_Date.length < 2) {
                ls_Date = experience.getBegindate().split("/");
                if (ls_Date.length < 2) {
                    ls_Date = new String[]{"2010", "09"};
                }
            }

        }
        // Only the first two pieces are read, as year and month integers; the remaining
        // constructor arguments are fixed values.
        DatePickDialog daDialog = new DatePickDialog(this,
                R.style.add_dialog, Integer.valueOf(ls_Date[0]),
                Integer.valueOf(ls_Date[1]), 1, 2, null);
        // The callback receives both this activity and the dialog, so the chosen date is handled
        // by ProjectBeginDateCallback, not here.
        daDialog.setCallback(new ProjectBeginDateCallback(this, daDialog));
        daDialog.show();
    }

    /**
     * Null input leaves every view untouched. Otherwise each of the five views gets its value, or
     * an empty string when StringUtils reports it empty, so text left over from an earlier fill is
     * cleared.
     */
    private void showExperience(ProjectExperience input) {
        if (input != null) {
            if (!StringUtils.isEmpty(input.getProjName())) {
                projNameEdit.setText(input.getProjName());
            } else {
                projNameEdit.setText("");
            }

            if (!StringUtils.isEmpty(input.getProjDesc())) {
                projDescEdit.setText(input.getProjDesc());
            } else {
                projDescEdit.setText("");
            }
            if (!StringUtils.isEmpty(input.getUserDuty())) {
                userDutyEdit.setText(input.getUserDuty());
            } else {
                userDutyEdit.setText("");
            }
            if (!StringUtils.isEmpty(input.getBegindate())) {
                startTimeText.setText(input.getBegindate());
            } else {
                startTimeText.setText("");
            }
            if (!StringUtils.isEmpty(input.getEnddate())) {
                endTimeText.setText(input.getEnddate());
            } else {
                endTimeText.setText("");
            }
        }

    }

    /**
     * Same parsing and 2010/09 fallback as showStartDatePicker, but applied to the end date, with
     * ProjectEndDateCallback receiving the pick.
     */
    private void showEndDatePicker() {
        if (experience.getEnddate() == null) {
            experience.setEnddate("");
        }
        //1996.01
        String ls_Date[] = experience.getEnddate().split("[.]");
        if (ls_Date.length < 2) {
            ls_Date = experience.getEnddate().split("-");
            if (ls_Date.length < 2) {
                ls_Date = experience.getEnddate().split("/");
                if (ls_Date.length < 2) {
                    ls_Date = new String[]{"2010", "09"};
                }
            }

        }
        DatePickDialog daDialog = new DatePickDialog(this,
                R.style.add_dialog, Integer.valueOf(ls_Date[0]),
                Integer.valueOf(ls_Date[1]), 1, 2, null);
        daDialog.setCallback(new ProjectEndDateCallback(this, daDialog));
        daDialog.show();
    }

    /**
     * 保存项目经验
     */
    private void saveExperience() {
        // Every field is overwritten from the views, including the two date TextViews, so what the
        // screen shows is what gets saved.
        experience.setProjName(projNameEdit.getText().toString());
        experience.setProjDesc(projDescEdit.getText().toString());
        experience.setUserDuty(userDutyEdit.getText().toString());
        experience.setBegindate(startTimeText.getText().toString());
        experience.setEnddate(endTimeText.getText().toString());

        // An item without a positive local id gets one from the absolute hash of the current time
        // in milliseconds, taken as a string. Because the id is stored on experience, saving the
        // same object again keeps the first id.
        if (experience.getAppProjID() <= 0) {
            experience.setAppProjID(Math.abs(String.valueOf(System
                    .currentTimeMillis()).hashCode()));

        }

        // The whole object goes as a single JSON string under the "Project" key, and
        // ProjectSaveCallback receives the reply.
        Map<String, Object> vParams = new HashMap<String, Object>();
        vParams.put("Project", JSON.toJSONString(experience));

        BeldeLinService.getData(new Task(1002115, vParams),
                new ProjectSaveCallback(this));
    }

    @Override
    public void init() {
        super.init();

        // Pairs with removeActivity in onDestroy, so ActivityStack can finish this screen from
        // elsewhere.
        ActivityStack.getInstance().addActivity(this);

        titleBar = new CommonTitleBar(this);
        titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);

        titleBar.setRightButtonTextRes(R.string.common_save);
        titleBar.setCenterText("项目经验");
        titleBar.setLeftImageClickListener(this);
        titleBar.setRightButtonClickListener(this);

        projNameEdit = (CommonResumeEditText) findViewById(R.id.edit_ProjectName);
        // The name is capped at 60 characters. Duty and description below are multi-line, up to 8
        // visible lines and 2048 characters each.
        projNameEdit.setMaxTextCount(60);

        userDutyEdit = (CommonResumeEditText) findViewById(R.id.edit_ProjectDuty);
        userDutyEdit.setSingleLine(false);
        userDutyEdit.setGravity(Gravity.CENTER_VERTICAL
                | Gravity.LEFT);
        userDutyEdit.setMaxLines(8);
        userDutyEdit.setMaxTextCount(2048);

        projDescEdit = (CommonResumeEditText) findViewById(R.id.edit_ProjectDesc);
        projDescEdit.setSingleLine(false);
        projDescEdit.setGravity(Gravity.CENTER_VERTICAL
                | Gravity.LEFT);
        projDescEdit.setMaxLines(8);
        projDescEdit.setMaxTextCount(2048);

        startTimeText = (TextView) findViewById(R.id.txtv_StartTime);
        endTimeText = (TextView) findViewById(R.id.txtv_EndTime);

        startTimeLayout = findViewById(R.id.relel_SetStartTime);
        startTimeLayout.setOnClickListener(this);


        endTimeLayout = findViewById(R.id.relel_SetEndTime);
        endTimeLayout.setOnClickListener(this);


        // A null extra leaves a blank experience, and the views keep their layout text.
        if (this.getIntent().getSerializableExtra("Project") != null) {
            experience = (ProjectExperience) this.getIntent()
                    .getSerializableExtra("Project");
            showExperience(experience);
        } else {
            experience = new ProjectExperience();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relel_SetStartTime:
                showStartDatePicker();
                break;
            case R.id.relel_SetEndTime:
                showEndDatePicker();
                break;
            case R.id.imgv_LeftInfo:
                ActivityStack.getInstance().finishActivity(this);
                break;
            // The save request is sent and the activity is finished right away, without waiting
            // for ProjectSaveCallback.
            case R.id.btn_RightInfo:
                saveExperience();
                ActivityStack.getInstance().finishActivity(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projectexperience);

        // init must run after setContentView, because every findViewById in it needs the inflated
        // layout.
        init();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityStack.getInstance().removeActivity(this);
    }

}
