/*
 * Fills the record-preview screen from the server's record JSON. The body is parsed into a
 * top-level map kept in activity.dataMap, then each known section (Completion, UserBase,
 * JobIntent, Edu, Proj, JobRec) is handled only if its key is present: setting text views, loading
 * the head picture or appending rows to list adapters. Each section value is turned back into text
 * with toString and parsed again into its own type. An exception stops the remaining sections but
 * is caught and logged, and after success or failure the view scrolls to the top and the loading
 * indicator is hidden.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.EduList;
import com.beldelin.iqixin.bean.JobIntent;
import com.beldelin.iqixin.bean.UserInfo;
import com.beldelin.iqixin.bean.UserProject;
import com.beldelin.iqixin.bean.WorkHistory;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.utils.ConstantDataUtil.DBConstCategory;
import com.beldelin.iqixin.utils.ConstantDataUtil.NormalConstCategory;
import com.beldelin.iqixin.utils.DateUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.Map;

class RecordPreviewDataCallback implements GetDataCallback {
    final RecordPreviewActivity activity;

    RecordPreviewDataCallback(RecordPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataLoaded(int code, String data, int totalCount) {
        // A negative code or empty body skips parsing entirely, leaving dataMap and every view as
        // they were.
        if (code < 0 || StringUtils.isEmpty(data)) {
            // Failed for getting data from server.
        } else {
            try {
                activity.dataMap = JSON.parseObject(data, new RecordMapTypeRef(this));
                if (activity.dataMap != null) {
                    // Set the progress bar.
                    if (activity.dataMap.get("Completion") != null) {
                        // Completion is read as an integer percentage; e.g. 75 sets the bar to 75
                        // and the label to "75%". A non-integer value throws, and the catch below
                        // then skips every later section.
                        activity.progressBar.setProgress(Integer.valueOf(activity.dataMap
                                .get("Completion").toString()));
                        activity.extraText.setText(Integer.valueOf(
                                activity.dataMap.get("Completion").toString())
                                + "%");

                    }
                    // Set user base info.
                    if (activity.dataMap.get("UserBase") != null) {
                        // Kept on the activity because the JobIntent section below reads its job
                        // status, so UserBase has to be handled first.
                        activity.userInfo = JSON.parseObject(activity.dataMap.get("UserBase")
                                .toString(), UserInfo.class);

                        // The full name goes to both name views; an empty name clears both so no
                        // older text stays.
                        if (!StringUtils.isEmpty(activity.userInfo.getFullName())) {
                            activity.userNameText.setText(activity.userInfo.getFullName());
                            activity.userNameSecondaryText.setText(activity.userInfo.getFullName());
                        } else {
                            activity.userNameText.setText("");
                            activity.userNameSecondaryText.setText("");
                        }

                        // The head picture is loaded only when a portrait id is present; otherwise
                        // the current image is left.
                        if (!StringUtils.isEmpty(activity.userInfo.getPortraitFID())) {
                            activity.loadHeadPicture(activity.userInfo.getPortraitFID());
                        }

                        if (!StringUtils.isEmpty(activity.userInfo.getNickName())) {
                            activity.nickNameText.setText(activity.userInfo.getNickName());
                        } else {
                            activity.nickNameText.setText("");
                        }

                        if (!StringUtils.isEmpty(activity.userInfo.getBriefIntro())) {
                            activity.descriptionText.setText(activity.userInfo.getBriefIntro());
                        } else {
                            activity.descriptionText.setText("");
                        }

                        // Gender, age, marital status and work years are set every time, each
                        // through a lookup helper; age is computed from the birth date turned into
                        // a string.
                        activity.sexText.setText(ConstantDataUtil
                                .getUserGender(activity.userInfo.getGender()));
                        activity.birthdayText.setText(DateUtils.getAge(String.valueOf(activity.userInfo
                                .getBirthDate())));
                        activity.marriedText.setText(ConstantDataUtil.getInstance().getMarriageStatus(
                                activity.userInfo.getMarriage()));

                        // Job title, mobile, email and QQ only overwrite their views when
                        // non-empty, unlike name, nickname and intro, which are cleared when
                        // empty.
                        if (!StringUtils.isEmpty(activity.userInfo.getCurJobTitle())) {
                            activity.professionText.setText(activity.userInfo.getCurJobTitle());
                            activity.userPositionText.setText(activity.userInfo.getCurJobTitle());
                        }
                        activity.workYearText.setText(ConstantDataUtil.getInstance().getStrByConstNum(
                                activity, NormalConstCategory.WORK_YEAR,
                                activity.userInfo.getJobYear()));

                        if (!StringUtils.isEmpty(activity.userInfo.getMobile())) {
                            activity.telephoneText.setText(activity.userInfo.getMobile());
                        }

                        if (!StringUtils.isEmpty(activity.userInfo.getEmail())) {
                            activity.emailText.setText(activity.userInfo.getEmail());
                        }

                        if (!StringUtils.isEmpty(activity.userInfo.getQQ())) {
                            activity.qqText.setText(activity.userInfo.getQQ());
                        }

                        // Residence wins for the contact address; the plain address is used only
                        // when residence is empty, and if both are empty the view keeps its text.
                        if (!StringUtils.isEmpty(activity.userInfo.getResidence())) {
                            activity.contactAddressText.setText(activity.userInfo.getResidence());
                        } else if (!StringUtils.isEmpty(activity.userInfo.getAddress())) {
                            activity.contactAddressText.setText(activity.userInfo.getAddress());
                        }
                    }
                    // Set the job Intent object.
                    if (activity.dataMap.get("JobIntent") != null) {
                        JobIntent jobInetnt = JSON.parseObject(
                                activity.dataMap.get("JobIntent").toString(), JobIntent.class);
                        Logger.info("BELDELIN", "JobIntent 的内容是："
                                + activity.dataMap.get("JobIntent").toString());

                        // Job type 0 is shown as full-time directly; any other value is looked up
                        // in the JOB_TYPE constants.
                        if (jobInetnt.getJobType() == 0) {
                            activity.expectWorkNatureText.setText("全职");
                        } else {
                            activity.expectWorkNatureText.setText(ConstantDataUtil
                                    .getInstance().getStrByConstNum(activity,
                                            NormalConstCategory.JOB_TYPE, jobInetnt.getJobType()));
                        }

                        // The application state comes from userInfo's job status; the job intent's
                        // own state feeds the expected-state view further down.
                        activity.applyJobStateText.setText(ConstantDataUtil.getJobStatus(activity.userInfo
                                .getJobStatus()));

                        if (!StringUtils.isEmpty(jobInetnt.getJobLoc())) {
                            activity.expectWorkAddressText.setText(jobInetnt.getJobLoc());
                        }

                        if (!StringUtils.isEmpty(jobInetnt.getJobTitle())) {
                            activity.expectProfessionText.setText(jobInetnt.getJobTitle());
                        }

                        // Salary gets a per-month yuan suffix only when positive; e.g. 8000
                        // becomes "8000元/月", while 0 leaves the view unchanged.
                        if (jobInetnt.getSalary() > 0) {
                            activity.expectSalaryText.setText(String.valueOf(jobInetnt.getSalary()) + "元/月");
                        }

                        // Industry is looked up as a BIZCLASS constant value.
                        activity.expectIndustryText.setText(ConstantDataUtil.getInstance().getConsVal(
                                DBConstCategory.BIZCLASS, jobInetnt.getIndustry()));
                        activity.expectApplyJobStateText.setText(ConstantDataUtil.getInstance().getJobStatus(
                                jobInetnt.getJobState()));
                    }

                    // Set the EduList object.
                    if (activity.dataMap.get("Edu") != null) {
                        // Edu holds a nested object whose EduBkList entry is the array of
                        // education rows.
                        Map<String, Object> EduMap = JSON.parseObject(
                                activity.dataMap.get("Edu").toString(), new EduMapTypeRef(this));

                        if (EduMap != null && EduMap.get("EduBkList") != null) {
                            activity.educationSection.setVisibility(View.VISIBLE);
                            Logger.info("BELDELIN", EduMap.get("EduBkList").toString());
                            // addAll appends, so rows already in educationItems stay and the
                            // parsed ones follow them.
                            activity.educationItems.addAll(JSON.parseArray(EduMap.get(
                                    "EduBkList").toString(), EduList.class));
                            activity.educationAdapter.notifyDataSetChanged();
                        } else {
                            Logger.info("BELDELIN", "Edu转换的Map对象为空");
                            // The section is hidden only when Edu exists but lacks EduBkList; with
                            // no Edu key at all its visibility is left unchanged.
                            activity.educationSection.setVisibility(View.GONE);
                        }

                    }
                    // Set the UserProject object.
                    if (activity.dataMap.get("Proj") != null) {
                        // Same pattern as Edu: ProjList entries are appended as UserProject rows
                        // and the adapter redrawn.
                        Map<String, Object> ProjMap = JSON.parseObject(
                                activity.dataMap.get("Proj").toString(), new ProjMapTypeRef(this));

                        if (ProjMap != null && ProjMap.get("ProjList") != null) {
                            activity.projectSection.setVisibility(View.VISIBLE);
                            Logger.info("BELDELIN", "已经进入了projectList的更新界面");
                            Logger.info("BELDELIN", ProjMap.get("ProjList").toString());
                            activity.projectItems.addAll(JSON.parseArray(ProjMap.get(
                                    "ProjList").toString(), UserProject.class));
                            activity.projectAdapter.notifyDataSetChanged();
                        } else {
                            Logger.info("BELDELIN", "Proj转换的Map对象为空");
                            activity.projectSection.setVisibility(View.GONE);
                        }

                    }
                    // Set the WorkHistory object.
                    if (activity.dataMap.get("JobRec") != null) {
                        // Same pattern again, with JobRecList parsed into WorkHistory rows.
                        Map<String, Object> JobRecMap = JSON.parseObject(
                                activity.dataMap.get("JobRec").toString(),
                                new JobRecMapTypeRef(this));

                        if (JobRecMap != null && JobRecMap.get("JobRecList") != null) {
                            activity.workHistorySection.setVisibility(View.VISIBLE);
                            activity.workHistoryItems.addAll(JSON.parseArray(JobRecMap.get(
                                    "JobRecList").toString(), WorkHistory.class));
                            activity.workHistoryAdapter.notifyDataSetChanged();
                        } else {
                            Logger.info("BELDELIN", "JobRec转换的Map对象为空");
                            activity.workHistorySection.setVisibility(View.GONE);
                        }

                    } else {
                        // Unlike the other list sections, a missing JobRec key is logged.
                        Logger.info("BELDELIN", "JobRec转换的Map对象为空");
                    }
                } else {
                    // A null map after parsing is only logged; the scroll and indicator steps
                    // below still run.
                    Logger.info("BELDELIN", "RecordPreviewActivity转换的Map对象为空");
                }

            } catch (Exception e) {
                // Sections already applied stay on screen, and the ones after the failing section
                // are skipped.
                Logger.debug("BELDELIN", "RecordPreviewActivity:" + e.toString());
                e.printStackTrace();
            }
        }
        // Scroll back to the top and hide the loading indicator.
        activity.scrollView.scrollTo(0, 0);
        // Runs after success and failure alike, so a failed load still hides the loading
        // indicator.
        activity.titleBar.setLoadingVisibility(View.GONE);
    }
}
