package com.beldelin.iqixin.service;

import android.app.Service;
import android.os.Handler;
import android.os.Message;
import com.beldelin.iqixin.Activity.RJApplication;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.utils.Logger;
import java.util.HashMap;
import java.util.Map;

public class BeldeLinService extends Service implements Runnable {
    private Handler handler = new ServiceHandler(this);

    private void handleTask2(Task task, Message msg) {
        switch (task.getTaskID()) {
            case 1002001: // TASK_JNI_GET_USER_FILEPATH
                Logger.info("BELDELIN", "TASK_JNI_GET_USER_FILEPATH 开始调用获取文件的本地接口");
                byte[] bFileNpath = new byte[512];
                int result = BeldeLinJni.getInstance().RJGetFilePath(RJApplication.getInstance().getUid(),
                        task.getTaskParam().get("FID").toString(), Integer.valueOf(task.getTaskParam().get("PicType").toString()), bFileNpath, 512, "RJGetFilePathForAndroid", "RJGetFilePathForAndroid".getBytes().length);
                Logger.info("BELDELIN", "TASK_JNI_GET_USER_FILEPATH调用本地接口的result为：" + result);
                if(result == 1) {
                    String filePath = new String(bFileNpath);
                    Logger.info("BELDELIN", "走的是本地接口返回的路径是：" + filePath.substring(0,filePath.indexOf("\u0000")));
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("FID", task.getTaskParam().get("FID").toString());
                    map.put("FilePath", filePath.substring(0,filePath.indexOf("\u0000")));
                    msg.obj = map;
                    handler.sendMessage(msg);
                }
                else if (result < 0) {
                    msg.arg1 = result;
                    doCommonHandler(msg);
                } else {
                    Logger.info("BELDELIN", "走的是服务器接口返回的路径，正在等待回调！");
                }
                break;
            case 1002003:
                uploadPortrait(task, msg);
                break;
            case 1002101: // TASK_JNI_GET_USER_RESUMEHOME
                int GetUserResumeHomeResult = BeldeLinJni.getInstance().RJGetResumeHome(RJApplication.getInstance().getUid(),task.getUniqueID(), "RJGetResumeHomeForAndroid", "RJGetResumeHomeForAndroid".getBytes().length);
                if (GetUserResumeHomeResult < 0) {
                    msg.arg1 = GetUserResumeHomeResult;
                    doCommonHandler(msg);
                }
                Logger.info("BELDELIN", "调用TASK_JNI_GET_USER_RESUMEHOME的本地方法返回的值是：" + GetUserResumeHomeResult);
                break;
            case 1002102: // TASK_JNI_GET_USER_CARD
                int getUserCardResult = BeldeLinJni.getInstance().RJGetUserCard(RJApplication.getInstance().getUid(), task.getUniqueID(), "RJGetUserCardForAndroid", "RJGetUserCardForAndroid".getBytes().length);
                Logger.info("BELDELIN", "TASK_JNI_GET_USER_CARD的返回值是" + getUserCardResult);
                if (getUserCardResult < 0) {
                    msg.arg1 = getUserCardResult;
                    doCommonHandler(msg);
                }
                break;
            case 1002103: // TASK_JNI_PUT_USER_CARD
                if (task.getTaskParam() == null || task.getTaskParam().get("UserCard") == null) {
                    Logger.info("BELDELIN", "调用TASK_JNI_PUT_USER_CARD传入的数据有问题");
                    break;
                }
                Logger.info("BELDELIN", task.getTaskParam().get("UserCard").toString());
                int putUserCardResult = BeldeLinJni.getInstance().RJPutUserCard(RJApplication.getInstance().getUid(), task.getUniqueID(),
                        task.getTaskParam().get("UserCard").toString(),
                        task.getTaskParam().get("UserCard").toString().getBytes().length,
                        "RJPutUserCardForAndroid", "RJPutUserCardForAndroid".getBytes().length);
                Logger.info("BELDELIN", "调用TASK_JNI_PUT_USER_CARD的本地方法返回的值是：" + putUserCardResult);
                if (putUserCardResult < 0) {
                    msg.arg1 = putUserCardResult;
                    doCommonHandler(msg);
                }
                break;

            case 1002106: // TASK_JNI_GET_USER_JOBINTENT
                int getUserJobIntentResult = BeldeLinJni.getInstance().RJGetJobIntent(RJApplication.getInstance().getUid(), task.getUniqueID(), "RJGetJobIntentForAndroid", "RJGetJobIntentForAndroid".getBytes().length);
                Logger.info("BELDELIN", "TASK_JNI_GET_USER_JOBINTENT的返回值是" + getUserJobIntentResult);
                if (getUserJobIntentResult < 0) {
                    msg.arg1 = getUserJobIntentResult;
                    doCommonHandler(msg);
                }
                break;
            case 1002107: // TASK_JNI_PUT_USER_JOBINTENT
                if (task.getTaskParam() == null || task.getTaskParam().get("JobIntent") == null) {
                    Logger.info("BELDELIN", "调用TASK_JNI_PUT_USER_JOBINTENT传入的数据有问题");
                    break;
                }
                Logger.info("BELDELIN", task.getTaskParam().get("JobIntent").toString());
                int putUserJobIntentResult = BeldeLinJni.getInstance().RJPutJobIntent(RJApplication.getInstance().getUid(), task.getUniqueID(),
                        task.getTaskParam().get("JobIntent").toString(),
                        task.getTaskParam().get("JobIntent").toString().getBytes().length,
                        "RJPutJobIntentForAndroid", "RJPutJobIntentForAndroid".getBytes().length);
                Logger.info("BELDELIN", "调用TASK_JNI_PUT_USER_JOBINTENT的本地方法返回的值是：" + putUserJobIntentResult);
                if (putUserJobIntentResult < 0) {
                    msg.arg1 = putUserJobIntentResult;
                    doCommonHandler(msg);
                }
                break;

            case 1002108: // TASK_JNI_GET_USER_EDUCATIONLIST
                if (task.getTaskParam() == null || task.getTaskParam().get("GetNum") == null || task.getTaskParam().get("StartIndex") == null) {
                    Logger.info("BELDELIN", "调用TASK_JNI_GET_USER_EDUCATIONLIST传入的数据有问题");
                    break;
                }
                int getUserEducationListResult = BeldeLinJni.getInstance().RJGetEducationList(RJApplication.getInstance().getUid(),
                        task.getUniqueID(),
                        Integer.valueOf(task.getTaskParam().get("GetNum").toString()),
                        Integer.valueOf(task.getTaskParam().get("StartIndex").toString()),
                        "RJGetEducationListForAndroid", "RJGetEducationListForAndroid".getBytes().length);
                Logger.info("BELDELIN", "调用TASK_JNI_GET_USER_EDUCATIONLIST的本地方法返回的值是：" + getUserEducationListResult);
                if (getUserEducationListResult < 0) {
                    msg.arg1 = getUserEducationListResult;
                    doCommonHandler(msg);
                }
                break;
            case 1002109: // TASK_JNI_PUT_USER_EDUCATION
                if (task.getTaskParam() == null || task.getTaskParam().get("Education") == null) {
                    Logger.info("BELDELIN", "调用TASK_JNI_PUT_USER_EDUCATION传入的数据有问题");
                    break;
                }
                int putUserEducationResult = BeldeLinJni.getInstance().RJPutEducation(RJApplication.getInstance().getUid(),
                        task.getUniqueID(),
                        task.getTaskParam().get("Education").toString(),
                        task.getTaskParam().get("Education").toString().getBytes().length,
                        "RJPutEducationForAndroid", "RJPutEducationForAndroid".getBytes().length);
                Logger.info("BELDELIN", "调用TASK_JNI_PUT_USER_EDUCATION的本地方法返回的值是：" + putUserEducationResult);
                if (putUserEducationResult < 0) {
                    msg.arg1 = putUserEducationResult;
                    doCommonHandler(msg);
                }
                break;
            case 1002110: // TASK_JNI_DEL_USER_EDUCATION
                if (task.getTaskParam() == null || task.getTaskParam().get("EduId") == null) {
                    Logger.info("BELDELIN", "调用TASK_JNI_DEL_USER_EDUCATION传入的数据有问题");
                    break;
                }
                int delUserEducationResult = BeldeLinJni.getInstance().RJDelEducation(RJApplication.getInstance().getUid(),
                        task.getUniqueID(),
                        Integer.valueOf(task.getTaskParam().get("EduId").toString()),
                        "RJDelEducationForAndroid", "RJDelEducationForAndroid".getBytes().length);
                Logger.info("BELDELIN", "调用TASK_JNI_DEL_USER_EDUCATION的本地方法返回的值是：" + delUserEducationResult);
                if (delUserEducationResult < 0) {
                    msg.arg1 = delUserEducationResult;
                    doCommonHandler(msg);
                }
                break;
            case 1002111: // TASK_JNI_GET_USER_WORKHISTORYLIST
                if (task.getTaskParam() == null || task.getTaskParam().get("GetNum") == null || task.getTaskParam().get("StartIndex") == null) {
                    Logger.info("BELDELIN", "调用TASK_JNI_GET_USER_WORKHISTORYLIST传入的数据有问题");
                    break;
                }
                int getUserWorkHistoryListResult = BeldeLinJni.getInstance().RJGetWorkHistoryList(RJApplication.getInstance().getUid(),
                        task.getUniqueID(),
                        Integer.valueOf(task.getTaskParam().get("GetNum").toString()),
                        Integer.valueOf(task.getTaskParam().get("StartIndex").toString()),
                        "RJGetWorkHistoryListForAndroid", "RJGetWorkHistoryListForAndroid".getBytes().length);
                Logger.info("BELDELIN", "调用TASK_JNI_GET_USER_WORKHISTORYLIST的本地方法返回的值是：" + getUserWorkHistoryListResult);
                if (getUserWorkHistoryListResult < 0) {
                    msg.arg1 = getUserWorkHistoryListResult;
                    doCommonHandler(msg);
                }
                break;

            case 1002112: // TASK_JNI_PUT_USER_WORKHISTORY
                if (task.getTaskParam() == null || task.getTaskParam().get("Work") == null) {
                    Logger.info("BELDELIN", "调用TASK_JNI_PUT_USER_WORKHISTORY传入的数据有问题");
                } else {
                    int putUserWorkHistoryResult = BeldeLinJni.getInstance().RJPutWorkHistory(RJApplication.getInstance().getUid(),
                            task.getUniqueID(),
                            task.getTaskParam().get("Work").toString(),
                            task.getTaskParam().get("Work").toString().getBytes().length,
                            "RJPutWorkHistoryForAndroid", "RJPutWorkHistoryForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "调用TASK_JNI_PUT_USER_WORKHISTORY的本地方法返回的值是：" + putUserWorkHistoryResult);
                    if (putUserWorkHistoryResult < 0) {
                        msg.arg1 = putUserWorkHistoryResult;
                        doCommonHandler(msg);
                    }
                }
                // falls through into the work history delete
            case 1002113: // TASK_JNI_DEL_USER_WORKHISTORY
                if (task.getTaskParam() == null || task.getTaskParam().get("WorkId") == null) {
                    Logger.info("BELDELIN", "调用TASK_JNI_DEL_USER_WORKHISTORY传入的数据有问题");
                    break;
                }
                int delUserWorkHistoryResult = BeldeLinJni.getInstance().RJDelWorkHistory(RJApplication.getInstance().getUid(),
                        task.getUniqueID(),
                        Integer.valueOf(task.getTaskParam().get("WorkId").toString()),
                        "RJDelWorkHistoryForAndroid", "RJDelWorkHistoryForAndroid".getBytes().length);
                Logger.info("BELDELIN", "调用TASK_JNI_DEL_USER_WORKHISTORY的本地方法返回的值是：" + delUserWorkHistoryResult);
                if (delUserWorkHistoryResult < 0) {
                    msg.arg1 = delUserWorkHistoryResult;
                    doCommonHandler(msg);
                }
                break;

            case 1002114: // TASK_JNI_GET_USER_PROJECTLIST
                if (task.getTaskParam() == null || task.getTaskParam().get("GetNum") == null || task.getTaskParam().get("StartIndex") == null) {
                    Logger.info("BELDELIN", "调用TASK_JNI_GET_USER_PROJECTLIST传入的数据有问题");
                    break;
                }
                int getUserProjectListResult = BeldeLinJni.getInstance().RJGetProjectList(RJApplication.getInstance().getUid(),
                        task.getUniqueID(),
                        Integer.valueOf(task.getTaskParam().get("GetNum").toString()),
                        Integer.valueOf(task.getTaskParam().get("StartIndex").toString()),
                        "RJGetProjectListForAndroid", "RJGetProjectListForAndroid".getBytes().length);
                Logger.info("BELDELIN", "调用TASK_JNI_GET_USER_PROJECTLIST的本地方法返回的值是：" + getUserProjectListResult);
                if (getUserProjectListResult < 0) {
                    msg.arg1 = getUserProjectListResult;
                    doCommonHandler(msg);
                }
                break;
            case 1002115: // TASK_JNI_PUT_USER_PROJECT
                if (task.getTaskParam() == null || task.getTaskParam().get("Project") == null) {
                    Logger.info("BELDELIN", "调用TASK_JNI_PUT_USER_PROJECT传入的数据有问题");
                } else {
                    int putUserProjectResult = BeldeLinJni.getInstance().RJPutProject(RJApplication.getInstance().getUid(),
                            task.getUniqueID(),
                            task.getTaskParam().get("Project").toString(),
                            task.getTaskParam().get("Project").toString().getBytes().length,
                            "RJPutProjectForAndroid", "RJPutProjectForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "调用TASK_JNI_PUT_USER_PROJECT的本地方法返回的值是：" + putUserProjectResult);
                    if (putUserProjectResult < 0) {
                        msg.arg1 = putUserProjectResult;
                        doCommonHandler(msg);
                    }
                }
                // falls through into the project delete
            case 1002116: // TASK_JNI_DEL_USER_PROJECT
                if (task.getTaskParam() == null || task.getTaskParam().get("ProjId") == null) {
                    Logger.info("BELDELIN", "调用TASK_JNI_DEL_USER_PROJECT传入的数据有问题");
                    break;
                }
                int delUserProjectResult = BeldeLinJni.getInstance().RJDelProject(RJApplication.getInstance().getUid(),
                        task.getUniqueID(),
                        Integer.valueOf(task.getTaskParam().get("ProjId").toString()),
                        "RJDelProjectForAndroid", "RJDelProjectForAndroid".getBytes().length);
                Logger.info("BELDELIN", "调用TASK_JNI_DEL_USER_PROJECT的本地方法返回的值是：" + delUserProjectResult);
                if (delUserProjectResult < 0) {
                    msg.arg1 = delUserProjectResult;
                    doCommonHandler(msg);
                }
                break;

            case 1002117: // TASK_JNI_GET_USER_DOCCOMPLETEDEGREE
                int getUserDocCompleteDegreeResult = BeldeLinJni.getInstance().RJGetDocCompleteDegree(RJApplication.getInstance().getUid(),
                        task.getUniqueID(),
                        "RJGetDocCompleteDegreeForAndroid", "RJGetDocCompleteDegreeForAndroid".getBytes().length);
                if (getUserDocCompleteDegreeResult < 0) {
                    msg.arg1 = getUserDocCompleteDegreeResult;
                    doCommonHandler(msg);
                }
                Logger.info("BELDELIN", "调用TASK_JNI_GET_USER_DOCCOMPLETEDEGREE的本地方法返回的值是：" + getUserDocCompleteDegreeResult);
                break;
            case 1002118: // TASK_JNI_GET_USER_DOCPREVIEW
                int getUserDocPreviewResult = BeldeLinJni.getInstance().RJGetDocPreview(RJApplication.getInstance().getUid(),
                        task.getUniqueID(),
                        "RJGetDocPreviewForAndroid", "RJGetDocPreviewForAndroid".getBytes().length);
                if (getUserDocPreviewResult < 0) {
                    msg.arg1 = getUserDocPreviewResult;
                    doCommonHandler(msg);
                }
                Logger.info("BELDELIN", "调用TASK_JNI_GET_USER_DOCPREVIEW的本地方法返回的值是：" + getUserDocPreviewResult);
                break;

            case 1002119: // TASK_JNI_PUT_USER_MEDIARESUME
                if (task.getTaskParam() == null || task.getTaskParam().get("MediaResume") == null) {
                    Logger.info("BELDELIN", "调用TASK_JNI_PUT_USER_MEDIARESUME传入的数据有问题");
                    break;
                }
                int putUserMediaResumResult = BeldeLinJni.getInstance().RJPutMediaResume(RJApplication.getInstance().getUid(),
                        task.getUniqueID(),
                        task.getTaskParam().get("MediaResume").toString(),
                        task.getTaskParam().get("MediaResume").toString().getBytes().length,
                        "RJPutMediaResumeForAndroid", "RJPutMediaResumeForAndroid".getBytes().length);
                Logger.info("BELDELIN", "调用TASK_JNI_PUT_USER_MEDIARESUME的本地方法返回的值是：" + putUserMediaResumResult);
                if (putUserMediaResumResult < 0) {
                    msg.arg1 = putUserMediaResumResult;
                    doCommonHandler(msg);
                }
                break;
            case 1002120: // TASK_JNI_DEL_USER_MEDIARESUME
                if (task.getTaskParam() == null || task.getTaskParam().get("MediaType") == null || task.getTaskParam().get("Fid") == null) {
                    Logger.info("BELDELIN", "调用TASK_JNI_DEL_USER_MEDIARESUME传入的数据有问题");
                    break;
                }
                int delUserMediaResumResult = BeldeLinJni.getInstance().RJDelMediaResume(RJApplication.getInstance().getUid(),
                        task.getUniqueID(),
                        Integer.valueOf(task.getTaskParam().get("MediaType").toString()),
                        task.getTaskParam().get("Fid").toString(),
                        task.getTaskParam().get("Fid").toString().getBytes().length,
                        "RJDelMediaResumeForAndroid", "RJDelMediaResumeForAndroid".getBytes().length);
                Logger.info("BELDELIN", "调用TASK_JNI_DEL_USER_MEDIARESUME的本地方法返回的值是：" + delUserMediaResumResult);
                if (delUserMediaResumResult < 0) {
                    msg.arg1 = delUserMediaResumResult;
                    doCommonHandler(msg);
                }
                break;
            case 1002121: // TASK_JNI_GET_USER_MOVERESUMEPARA
                if (task.getTaskParam() == null || task.getTaskParam().get("WebType") == null) {
                    Logger.info("BELDELIN", "调用TASK_JNI_GET_USER_MOVERESUMEPARA传入的数据有问题");
                    break;
                }
                int getUserMoveResumeParaResult = BeldeLinJni.getInstance().RJGetMoveResumePara(RJApplication.getInstance().getUid(),
                        task.getUniqueID(),
                        Integer.valueOf(task.getTaskParam().get("WebType").toString()),
                        "RJGetMoveResumeParaForAndroid", "RJGetMoveResumeParaForAndroid".getBytes().length);
                Logger.info("BELDELIN", "调用TASK_JNI_GET_USER_MOVERESUMEPARA的本地方法返回的值是：" + getUserMoveResumeParaResult);
                if (getUserMoveResumeParaResult < 0) {
                    msg.arg1 = getUserMoveResumeParaResult;
                    doCommonHandler(msg);
                }
                break;
            case 1002122: // TASK_JNI_PUT_USER_MOVERESUME
                if (task.getTaskParam() == null || task.getTaskParam().get("WebType") == null || task.getTaskParam().get("Html") == null) {
                    Logger.info("BELDELIN", "调用TASK_JNI_PUT_USER_MOVERESUME传入的数据有问题");
                    break;
                } else {
                    Logger.info("BELDELIN", "TASK_JNI_PUT_USER_MOVERESUME 搬家的简历信息为" + task.getTaskParam().get("Html").toString());
                    int putUserMoveResumeResult = BeldeLinJni.getInstance().RJPutMoveResume(RJApplication.getInstance().getUid(),
                            task.getUniqueID(),
                            Integer.valueOf(task.getTaskParam().get("WebType").toString()),
                            task.getTaskParam().get("Html").toString(),
                            task.getTaskParam().get("Html").toString().getBytes().length,
                            "RJPutMoveResumeForAndroid", "RJPutMoveResumeForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "调用TASK_JNI_PUT_USER_MOVERESUME的本地方法返回的值是：" + putUserMoveResumeResult);
                    if (putUserMoveResumeResult < 0) {
                        msg.arg1 = putUserMoveResumeResult;
                        doCommonHandler(msg);
                    }
                }
                break;

            case 1002124: // TASK_JNI_GET_USER_INFOSTREAMLIST
                Logger.info("BELDELIN", "开始调用TASK_JNI_GET_USER_INFOSTREAMLIST的本地方法");
                if (task.getTaskParam() == null || task.getTaskParam().get("Cid") == null
                        || task.getTaskParam().get("CListFlag") == null || task.getTaskParam().get("GetType") == null
                        || task.getTaskParam().get("GetNum") == null || task.getTaskParam().get("KeyWords") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_GET_USER_INFOSTREAMLIST传入的参数有误");
                    break;
                } else {
                    int getUserInfoListResult = BeldeLinJni.getInstance().RJGetUserInfoList(RJApplication.getInstance().getUid(),
                            task.getTaskParam().get("KeyWords").toString(),
                            task.getTaskParam().get("KeyWords").toString().getBytes().length,
                            Integer.valueOf(task.getTaskParam().get("Cid").toString()),
                            Integer.valueOf(task.getTaskParam().get("CListFlag").toString()),
                            Integer.valueOf(task.getTaskParam().get("GetType").toString()),
                            Integer.valueOf(task.getTaskParam().get("GetNum").toString()),
                            task.getUniqueID(), "RJGetUserInfoListForAndroid", "RJGetUserInfoListForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "调用TASK_JNI_GET_USER_INFOSTREAMLIST的本地方法返回的值是：" + getUserInfoListResult);
                    Logger.trace("调用TASK_JNI_GET_USER_INFOSTREAMLIST的本地方法返回的值是：" + getUserInfoListResult);
                    if (getUserInfoListResult < 0) {
                        msg.arg1 = getUserInfoListResult;
                        doCommonHandler(msg);
                    }
                    break;
                }
            case 1002404: // TASK_JNI_GET_CORP_INFOSTREAMLIST
                if (task.getTaskParam() == null || task.getTaskParam().get("CorpId") == null || task.getTaskParam().get("Cid") == null
                        || task.getTaskParam().get("CListFlag") == null || task.getTaskParam().get("GetType") == null
                        || task.getTaskParam().get("GetNum") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_GET_CORP_INFOSTREAMLIST传入的参数有误");
                } else {
                    Logger.info("BELDELIN", "TASK_JNI_GET_CORP_INFOSTREAMLIST开始调用本地方法");

                    int getCropInfoListResult = BeldeLinJni.getInstance().RJGetCorpInfoList(RJApplication.getInstance().getUid(),
                            Long.valueOf(task.getTaskParam().get("CorpId").toString()),
                            Integer.valueOf(task.getTaskParam().get("Cid").toString()),
                            Integer.valueOf(task.getTaskParam().get("CListFlag").toString()),
                            Integer.valueOf(task.getTaskParam().get("GetType").toString()),
                            Integer.valueOf(task.getTaskParam().get("GetNum").toString()),
                            task.getUniqueID(), "RJGetCorpInfoListForAndroid", "RJGetCorpInfoListForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "TASK_JNI_GET_CORP_INFOSTREAMLIST调用本地方法返回的结果为：" + getCropInfoListResult);
                    Logger.trace("TASK_JNI_GET_CORP_INFOSTREAMLIST调用本地方法返回的结果为：" + getCropInfoListResult);
                    if (getCropInfoListResult < 0) {
                        msg.arg1 = getCropInfoListResult;
                        doCommonHandler(msg);
                    }
                }
                // falls through into the single info stream request
            case 1002145: // TASK_JNI_GET_USER_INFOSTREAM
                if (task.getTaskParam() == null || task.getTaskParam().get("Cid") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_GET_USER_INFOSTREAM传入的参数有误");
                    break;
                } else {
                    int getUserInfoItemResult = BeldeLinJni.getInstance().RJGetUserInfoItem(RJApplication.getInstance().getUid(),
                            task.getUniqueID(),
                            Integer.valueOf(task.getTaskParam().get("Cid").toString()),
                            "RJGetUserInfoItemForAndroid", "RJGetUserInfoItemForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "TASK_JNI_GET_USER_INFOSTREAM 返回的结果是：" + getUserInfoItemResult);
                    Logger.trace("TASK_JNI_GET_USER_INFOSTREAM 返回的结果是：" + getUserInfoItemResult);
                    if (getUserInfoItemResult < 0) {
                        msg.arg1 = getUserInfoItemResult;
                        doCommonHandler(msg);
                    }
                    break;
                }
            case 1002125: // TASK_JNI_SEND_USER_INFOSTREAM
                if (task.getTaskParam() == null || task.getTaskParam().get("InfoItem") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_SEND_USER_INFOSTREAM传入的参数有误");
                    break;
                } else {
                    Logger.info("BELDELIN", "TASK_JNI_SEND_USER_INFOSTREAM :task.getTaskParam().get(InfoItem)" + task.getTaskParam().get("InfoItem"));
                    int putInfoItemResult = BeldeLinJni.getInstance().RJPutInfoItem(RJApplication.getInstance().getUid(),
                            task.getUniqueID(),
                            task.getTaskParam().get("InfoItem").toString(),
                            task.getTaskParam().get("InfoItem").toString().getBytes().length,
                            "RJPutInfoItemForAndroid", "RJPutInfoItemForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "TASK_JNI_SEND_USER_INFOSTREAM 返回的结果是：" + putInfoItemResult);
                    Logger.trace("TASK_JNI_SEND_USER_INFOSTREAM 返回的结果是：" + putInfoItemResult);
                    if (putInfoItemResult < 0) {
                        msg.arg1 = putInfoItemResult;
                        doCommonHandler(msg);
                    }
                    break;
                }
            case 1002126: // TASK_JNI_DEL_USER_INFOSTREAM
                if (task.getTaskParam() == null || task.getTaskParam().get("Cid") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_DEL_USER_INFOSTREAM传入的参数有误");
                    break;
                } else {
                    int delInfoItemResult = BeldeLinJni.getInstance().RJDelInfoItem(RJApplication.getInstance().getUid(),
                            task.getUniqueID(),
                            Integer.valueOf(task.getTaskParam().get("Cid").toString()),
                            "RJDelInfoItemForAndroid",
                            "RJDelInfoItemForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "TASK_JNI_DEL_USER_INFOSTREAM 返回的结果是：" + delInfoItemResult);
                    Logger.trace("TASK_JNI_DEL_USER_INFOSTREAM 返回的结果是：" + delInfoItemResult);
                    if (delInfoItemResult < 0) {
                        msg.arg1 = delInfoItemResult;
                        doCommonHandler(msg);
                    }
                    break;
                }
            case 1002127: // TASK_JNI_ADD_USER_COLLECT
                Logger.info("BELDELIN", "开始调用TASK_JNI_ADD_USER_COLLECT的本地方法");
                if (task.getTaskParam() == null || task.getTaskParam().get("Cid") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_ADD_USER_COLLECT传入的参数有误");
                    break;
                } else {
                    int addCollectResult = BeldeLinJni.getInstance().RJPutColletInfoItem(RJApplication.getInstance().getUid(),
                            task.getUniqueID(),
                            Integer.valueOf(task.getTaskParam().get("Cid").toString()),
                            System.currentTimeMillis() / 1000,
                            "RJPutColletInfoItemForAndroid", "RJPutColletInfoItemForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "调用TASK_JNI_ADD_USER_COLLECT的本地方法返回的值是：" + addCollectResult);
                    Logger.trace("调用TASK_JNI_ADD_USER_COLLECT的本地方法返回的值是：" + addCollectResult);
                    if (addCollectResult < 0) {
                        msg.arg1 = addCollectResult;
                        doCommonHandler(msg);
                    }
                    break;
                }
            case 1002128: // TASK_JNI_DEL_USER_COLLECT
                Logger.info("BELDELIN", "开始调用TASK_JNI_DEL_USER_COLLECT的本地方法");
                if (task.getTaskParam() == null || task.getTaskParam().get("Cid") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_DEL_USER_COLLECT传入的参数有误");
                    break;
                } else {
                    int delCollectResult = BeldeLinJni.getInstance().RJDelColletInfoItem(RJApplication.getInstance().getUid(),
                            task.getUniqueID(),
                            Integer.valueOf(task.getTaskParam().get("Cid").toString()),
                            "RJDelColletInfoItemForAndroid", "RJDelColletInfoItemForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "调用TASK_JNI_DEL_USER_COLLECT的本地方法返回的值是：" + delCollectResult);
                    Logger.trace("调用TASK_JNI_DEL_USER_COLLECT的本地方法返回的值是：" + delCollectResult);
                    if (delCollectResult < 0) {
                        msg.arg1 = delCollectResult;
                        doCommonHandler(msg);
                    }
                    break;
                }
            case 1002129: // TASK_JNI_GET_USER_ATTENTIONLIST
                if (task.getTaskParam() == null || task.getTaskParam().get("LocalFlag") == null || task.getTaskParam().get("GetNum") == null || task.getTaskParam().get("StartIndex") == null
                        || task.getTaskParam().get("OrderBy") == null) {
                    Logger.info("BELDELIN", "调用TASK_JNI_PUT_USER_MEDIARESUME传入的数据有问题");
                    break;
                }
                int getUserAttetionListResult = BeldeLinJni.getInstance().RJGetUserAttentionList(RJApplication.getInstance().getUid(),
                        task.getUniqueID(),
                        Integer.valueOf(task.getTaskParam().get("LocalFlag").toString()),
                        Integer.valueOf(task.getTaskParam().get("GetNum").toString()),
                        Integer.valueOf(task.getTaskParam().get("StartIndex").toString()),
                        Integer.valueOf(task.getTaskParam().get("OrderBy").toString()),
                        "RJGetUserAttentionListForAndroid", "RJGetUserAttentionListForAndroid".getBytes().length);
                Logger.info("BELDELIN", "调用TASK_JNI_PUT_USER_MEDIARESUME的本地方法返回的值是：" + getUserAttetionListResult);
                if (getUserAttetionListResult < 0) {
                    msg.arg1 = getUserAttetionListResult;
                    doCommonHandler(msg);
                }
                break;

            case 1002130: // TASK_JNI_GET_USER_ATTENTIONME
                if (task.getTaskParam() == null || task.getTaskParam().get("LocalFlag") == null || task.getTaskParam().get("GetNum") == null || task.getTaskParam().get("StartIndex") == null
                        || task.getTaskParam().get("OrderBy") == null) {
                    Logger.info("BELDELIN", "调用TASK_JNI_GET_USER_ATTENTIONME传入的数据有问题");
                    break;
                }
                int getUserFansListResult = BeldeLinJni.getInstance().RJGetUserFansList(RJApplication.getInstance().getUid(),
                        task.getUniqueID(),
                        Integer.valueOf(task.getTaskParam().get("LocalFlag").toString()),
                        Integer.valueOf(task.getTaskParam().get("GetNum").toString()),
                        Integer.valueOf(task.getTaskParam().get("StartIndex").toString()),
                        Integer.valueOf(task.getTaskParam().get("OrderBy").toString()),
                        "RJGetUserFansListForAndroid", "RJGetUserFansListForAndroid".getBytes().length);
                Logger.info("BELDELIN", "调用TASK_JNI_GET_USER_ATTENTIONME的本地方法返回的值是：" + getUserFansListResult + "  传入的task.getUniqueID()为：" + task.getUniqueID());
                if (getUserFansListResult < 0) {
                    msg.arg1 = getUserFansListResult;
                    doCommonHandler(msg);
                }
                break;
            case 1002131: // TASK_JNI_GET_USER_MYHOME
                int getUserHomeResult = BeldeLinJni.getInstance().RJGetUserHome(RJApplication.getInstance().getUid(),
                        task.getUniqueID(),
                        "RJGetUserHomeForAndroid", "RJGetUserHomeForAndroid".getBytes().length);
                Logger.info("BELDELIN", "开始发送请求：i_TASK_JNI_GET_USER_MYHOME：" + getUserHomeResult);
                if (getUserHomeResult < 0) {
                    msg.arg1 = getUserHomeResult;
                    doCommonHandler(msg);
                }
                break;
            case 1002132: // TASK_JNI_ADD_USER_ATTENTION
                if (task.getTaskParam() == null || task.getTaskParam().get("CorpId") == null || task.getTaskParam().get("UCFollow") == null) {
                    Logger.info("BELDELIN", "调用TASK_JNI_ADD_USER_ATTENTION传入的数据有问题");
                    break;
                }
                int addUserAttentionResult = BeldeLinJni.getInstance().RJPutUserAttention(RJApplication.getInstance().getUid(),
                        task.getUniqueID(),
                        Long.valueOf(task.getTaskParam().get("CorpId").toString()),
                        task.getTaskParam().get("UCFollow").toString(),
                        task.getTaskParam().get("UCFollow").toString().getBytes().length,
                        "RJPutUserAttentionForAndroid", "RJPutUserAttentionForAndroid".getBytes().length);
                Logger.info("BELDELIN", "调用TASK_JNI_ADD_USER_ATTENTION的本地方法返回的值是：" + addUserAttentionResult);
                if (addUserAttentionResult < 0) {
                    msg.arg1 = addUserAttentionResult;
                    doCommonHandler(msg);
                }
                break;
            case 1002133: // TASK_JNI_DEL_USER_ATTENTION
                if (task.getTaskParam() == null || task.getTaskParam().get("CorpId") == null) {
                    Logger.info("BELDELIN", "调用TASK_JNI_DEL_USER_ATTENTION传入的数据有问题");
                    break;
                }
                int delUserAttentionResult = BeldeLinJni.getInstance().RJDelUserAttention(RJApplication.getInstance().getUid(),
                        task.getUniqueID(),
                        Long.valueOf(task.getTaskParam().get("CorpId").toString()),
                        "RJDelUserAttentionForAndroid", "RJDelUserAttentionForAndroid".getBytes().length);
                Logger.info("BELDELIN", "调用TASK_JNI_DEL_USER_ATTENTION的本地方法返回的值是：" + delUserAttentionResult);
                if (delUserAttentionResult < 0) {
                    msg.arg1 = delUserAttentionResult;
                    doCommonHandler(msg);
                }
                break;
            case 1002134: // TASK_JNI_GET_INFOCOMMENTLIST
                if (task.getTaskParam() == null || task.getTaskParam().get("Cid") == null || task.getTaskParam().get("CmtId") == null
                        || task.getTaskParam().get("ListFlag") == null || task.getTaskParam().get("GetNum") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_GET_USER_INFOCOMMENTLIST传入的参数有误");
                    break;
                } else {
                    int getInfoCmtList = BeldeLinJni.getInstance().RJGetInfoCmtList(RJApplication.getInstance().getUid(), task.getUniqueID(), Long.valueOf(task.getTaskParam().get("Cid").toString()),
                            Long.valueOf(task.getTaskParam().get("CmtId").toString()), Integer.valueOf(task.getTaskParam().get("ListFlag").toString()), Integer.valueOf(task.getTaskParam().get("GetNum").toString()),
                            "RJGetInfoCmtListForAndroid", "RJGetInfoCmtListForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "TASK_JNI_GET_USER_INFOCOMMENTLIST调用本地方法返回的结果是：" + getInfoCmtList);
                    Logger.trace("TASK_JNI_GET_USER_INFOCOMMENTLIST调用本地方法返回的结果是：" + getInfoCmtList);
                    if (getInfoCmtList < 0) {
                        msg.arg1 = getInfoCmtList;
                        doCommonHandler(msg);
                    }
                    break;
                }
            case 1002135: // TASK_JNI_ADD_USER_INFOCOMMENT
                if (task.getTaskParam() == null || task.getTaskParam().get("InfoCmt") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_ADD_USER_INFOCOMMENT传入的参数有误");
                    break;
                } else {
                    Logger.info("BELDELIN", "TASK_JNI_ADD_USER_INFOCOMMENT().get(InfoCmt)" + task.getTaskParam().get("InfoCmt"));
                    int putInfoCmtResult = BeldeLinJni.getInstance().RJPutInfoCmt(RJApplication.getInstance().getUid(),
                            task.getUniqueID(),
                            task.getTaskParam().get("InfoCmt").toString(),
                            task.getTaskParam().get("InfoCmt").toString().getBytes().length,
                            "RJPutInfoCmtForAndroid", "RJPutInfoCmtForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "TASK_JNI_ADD_USER_INFOCOMMENT调用本地方法返回的值为：" + putInfoCmtResult);
                    Logger.trace("TASK_JNI_ADD_USER_INFOCOMMENT调用本地方法返回的值为：" + putInfoCmtResult);
                    if (putInfoCmtResult < 0) {
                        msg.arg1 = putInfoCmtResult;
                        doCommonHandler(msg);
                    }
                    break;
                }
            case 1002136: // TASK_JNI_DEL_USER_INFOCOMMENT
                if (task.getTaskParam() == null || task.getTaskParam().get("Cid") == null || task.getTaskParam().get("CmtId") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_DEL_USER_INFOCOMMENT传入的参数有误");
                    break;
                } else {
                    Logger.info("BELDELIN", "TASK_JNI_DEL_USER_INFOCOMMENT().get(Cid)" + task.getTaskParam().get("Cid"));
                    int delInfoCmtResult = BeldeLinJni.getInstance().RJDelInfoCmt(RJApplication.getInstance().getUid(),
                            task.getUniqueID(),
                            Long.valueOf(task.getTaskParam().get("Cid").toString()),
                            Long.valueOf(task.getTaskParam().get("CmtId").toString()),
                            "RJDelInfoCmtForAndroid", "RJDelInfoCmtForAndroid".getBytes().length
                    );
                    Logger.info("BELDELIN", "TASK_JNI_DEL_USER_INFOCOMMENT调用本地方法返回的值为：" + delInfoCmtResult);
                    Logger.trace("TASK_JNI_DEL_USER_INFOCOMMENT调用本地方法返回的值为：" + delInfoCmtResult);
                    if (delInfoCmtResult < 0) {
                        msg.arg1 = delInfoCmtResult;
                        doCommonHandler(msg);
                    }
                    break;
                }
            case 1002138: // TASK_JNI_SET_USER_PORTRAIT
                if (task.getTaskParam() == null || task.getTaskParam().get("Picture") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_SET_USER_PORTRAIT传入的参数有误");
                    uploadPortrait(task, msg);
                    break;
                } else {
                    Logger.info("BELDELIN", "TASK_JNI_SET_USER_PORTRAIT().get(Picture)" + task.getTaskParam().get("Picture"));
                    int setTaskPortraitResult = BeldeLinJni.getInstance().RJSetUserPortrait(RJApplication.getInstance().getUid(),
                            task.getUniqueID(),
                            task.getTaskParam().get("Picture").toString(),
                            task.getTaskParam().get("Picture").toString().getBytes().length,
                            "RJSetUserPortraitForAndroid", "RJSetUserPortraitForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "i_TASK_JNI_SET_USER_PORTRAIT调用本地方法返回的值为：" + setTaskPortraitResult);
                    if (setTaskPortraitResult < 0) {
                        msg.arg1 = setTaskPortraitResult;
                        doCommonHandler(msg);
                    }
                    uploadPortrait(task, msg);
                    break;
                }
            case 1002139: // TASK_JNI_SET_USER_BACKGROUND
                if (task.getTaskParam() == null || task.getTaskParam().get("BKImgType") == null || task.getTaskParam().get("BkImgID") == null || task.getTaskParam().get("BkImgFID") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_SET_USER_BACKGROUND传入的参数有误");
                    break;
                }
                int setUserBackGroundResult = BeldeLinJni.getInstance().RJSetUserBackground(RJApplication.getInstance().getUid(),
                        Integer.valueOf(task.getTaskParam().get("BKImgType").toString()),
                        Integer.valueOf(task.getTaskParam().get("BkImgID").toString()),
                        task.getTaskParam().get("BkImgFID").toString(),
                        "RJSetUserBackgroundForAndroid", "RJSetUserBackgroundForAndroid".getBytes().length);
                Logger.info("BELDELIN", "TASK_JNI_SET_USER_BACKGROUND调用本地方法返回的值为：" + setUserBackGroundResult);
                if (setUserBackGroundResult < 0) {
                    msg.arg1 = setUserBackGroundResult;
                    doCommonHandler(msg);
                }
                break;
            case 1002140: // TASK_JNI_SET_USER_JOBSTATUS
                if (task.getTaskParam() == null || task.getTaskParam().get("JobStatus") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_SET_USER_JOBSTATUS传入的参数有误");
                    break;
                } else {
                    Logger.info("BELDELIN", "TASK_JNI_SET_USER_JOBSTATUS开始调用本地方法");
                    int setUserJobStateResult = BeldeLinJni.getInstance().RJSetUserJobState(RJApplication.getInstance().getUid(),
                            task.getUniqueID(),
                            Integer.valueOf(task.getTaskParam().get("JobStatus").toString()),
                            "RJSetUserJobStateForAndroid", "RJSetUserJobStateForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "TASK_JNI_SET_USER_JOBSTATUS调用本地方法返回的值为：" + setUserJobStateResult);
                    Logger.trace("TASK_JNI_SET_USER_JOBSTATUS调用本地方法返回的值为：" + setUserJobStateResult);
                    if (setUserJobStateResult < 0) {
                        msg.arg1 = setUserJobStateResult;
                        doCommonHandler(msg);
                    }
                    break;
                }
            case 1002141: // TASK_JNI_GET_USER_COLLECTSTREAMLIST
                Logger.info("BELDELIN", "开始调用TASK_JNI_GET_USER_COLLECTSTREAMLIST的本地方法");
                if (task.getTaskParam() == null || task.getTaskParam().get("StartIndex") == null || task.getTaskParam().get("GetNum") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_GET_USER_COLLECTSTREAMLIST传入的参数有误");
                    break;
                } else {
                    int getCollectInfoListResult = BeldeLinJni.getInstance().RJGetCollectInfoList(RJApplication.getInstance().getUid(),
                            task.getUniqueID(),
                            Integer.valueOf(task.getTaskParam().get("StartIndex").toString()),
                            Integer.valueOf(task.getTaskParam().get("GetNum").toString()),
                            "RJGetCollectInfoListForAndroid", "RJGetCollectInfoListForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "调用TASK_JNI_GET_USER_COLLECTSTREAMLIST的本地方法返回的值是：" + getCollectInfoListResult);
                    Logger.trace("调用TASK_JNI_GET_USER_COLLECTSTREAMLIST的本地方法返回的值是：" + getCollectInfoListResult);
                    if (getCollectInfoListResult < 0) {
                        msg.arg1 = getCollectInfoListResult;
                        doCommonHandler(msg);
                    }
                    break;
                }
            case 1002142: // TASK_JNI_ADD_USER_INFOAPPROVE
                if (task.getTaskParam() == null || task.getTaskParam().get("Ucid") == null || task.getTaskParam().get("Cid") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_ADD_USER_INFOAPPROVE传入的参数有误");
                    break;
                } else {
                    int putUserPraiseResult = BeldeLinJni.getInstance().RJPutUserPraise(RJApplication.getInstance().getUid(),
                            task.getUniqueID(),
                            Long.valueOf(task.getTaskParam().get("Ucid").toString()),
                            Long.valueOf(task.getTaskParam().get("Cid").toString()),
                            "RJPutUserPraiseForAndroid", "RJPutUserPraiseForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "TASK_JNI_ADD_USER_INFOAPPROVE调用本地方法返回的值为：" + putUserPraiseResult);
                    if (putUserPraiseResult < 0) {
                        msg.arg1 = putUserPraiseResult;
                        doCommonHandler(msg);
                    }
                    break;
                }
            case 1002143: // TASK_JNI_DEL_USER_INFOAPPROVE
                if (task.getTaskParam() == null || task.getTaskParam().get("Ucid") == null || task.getTaskParam().get("Cid") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_DEL_USER_INFOAPPROVE传入的参数有误");
                    break;
                } else {
                    int delUserPraiseResult = BeldeLinJni.getInstance().RJDelUserPraise(RJApplication.getInstance().getUid(),
                            task.getUniqueID(),
                            Long.valueOf(task.getTaskParam().get("Ucid").toString()),
                            Long.valueOf(task.getTaskParam().get("Cid").toString()),
                            "RJDelUserPraiseForAndroid", "RJDelUserPraiseForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "TASK_JNI_DEL_USER_INFOAPPROVE调用本地方法返回的值为：" + delUserPraiseResult);
                    if (delUserPraiseResult < 0) {
                        msg.arg1 = delUserPraiseResult;
                        doCommonHandler(msg);
                    }
                    break;
                }
            case 1002146: // TASK_JNI_GET_USER_BKIMGLIST
                if (task.getTaskParam() == null || task.getTaskParam().get("GetNum") == null || task.getTaskParam().get("StartIndex") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_GET_USER_BKIMGLIST传入的参数有误");
                    break;
                } else {
                    int getBackGroundListResult = BeldeLinJni.getInstance().RJGetUserBackgroundList(RJApplication.getInstance().getUid(),
                            Integer.valueOf(task.getTaskParam().get("GetNum").toString()),
                            Integer.valueOf(task.getTaskParam().get("StartIndex").toString()),
                            "RJGetUserBackgroundListForAndroid", "RJGetUserBackgroundListForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "TASK_JNI_GET_USER_BKIMGLIST调用本地方法返回的值为：" + getBackGroundListResult);
                    Logger.trace("TASK_JNI_GET_USER_BKIMGLIST调用本地方法返回的值为：" + getBackGroundListResult);
                    if (getBackGroundListResult < 0) {
                        msg.arg1 = getBackGroundListResult;
                        doCommonHandler(msg);
                    }
                    break;
                }
            case 1002147: // TASK_JNI_TRAN_USER_INFOSTREAM
                if (task.getTaskParam() == null || task.getTaskParam().get("Cid") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_TRAN_USER_INFOSTREAM传入的参数有误");
                    break;
                } else {
                    int putInfoItemResult = BeldeLinJni.getInstance().RJTransferInfoItem(RJApplication.getInstance().getUid(),
                            task.getUniqueID(),
                            Long.valueOf(task.getTaskParam().get("Cid").toString()),
                            System.currentTimeMillis() / 1000,
                            "RJTransferInfoItemForAndroid", "RJTransferInfoItemForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "TASK_JNI_TRAN_USER_INFOSTREAM调用本地方法返回的值为：" + putInfoItemResult);
                    if (putInfoItemResult < 0) {
                        msg.arg1 = putInfoItemResult;
                        doCommonHandler(msg);
                    }
                    break;
                }
            case 1002148: // TASK_JNI_TRAN_USER_TODIALOGUE
                if (task.getTaskParam() == null || task.getTaskParam().get("InfoItem") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_TRAN_USER_TODIALOGUE传入的参数有误");
                    break;
                } else {
                    int sendMessageResult = BeldeLinJni.getInstance().SendMessage(RJApplication.getInstance().getUid(),
                            task.getTaskParam().get("InfoItem").toString(),
                            task.getTaskParam().get("InfoItem").toString().getBytes().length,
                            "RJSendMessageForAndroid", "RJSendMessageForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "TASK_JNI_TRAN_USER_TODIALOGUE调用本地方法返回的值为：" + sendMessageResult);
                    break;
                }
            case 1002149: // TASK_JNI_SET_USER_WEBVIEWPOSITION
                if (task.getTaskParam() == null || task.getTaskParam().get("Cid") == null || task.getTaskParam().get("ScrollX") == null || task.getTaskParam().get("ScrollY") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_SET_USER_WEBVIEWPOSITION传入的参数有误");
                    break;
                } else {
                    Logger.info("BELDELIN", "TASK_JNI_SET_USER_WEBVIEWPOSITION传入的x为：" + task.getTaskParam().get("ScrollX").toString() + "y为：" + task.getTaskParam().get("ScrollY").toString());
                    int UpdateWebViewPostionResult = BeldeLinJni.getInstance().RJUpdateWebViewPosition(RJApplication.getInstance().getUid(),
                            Long.valueOf(task.getTaskParam().get("Cid").toString()),
                            Integer.valueOf(task.getTaskParam().get("ScrollX").toString()),
                            Integer.valueOf(task.getTaskParam().get("ScrollY").toString())
                    );
                    Logger.info("BELDELIN", "TASK_JNI_SET_USER_WEBVIEWPOSITION 返回的结果是：" + UpdateWebViewPostionResult);
                    if (UpdateWebViewPostionResult < 0) {
                        msg.arg1 = UpdateWebViewPostionResult;
                        doCommonHandler(msg);
                    }
                    break;
                }

            case 1002153: // TASK_JNI_GET_USER_CANAPPLYJOBPOSITION
                int getUserCanApplyJobPostionResult = BeldeLinJni.getInstance().RJCanApplyJobPositoin(
                        RJApplication.getInstance().getUid());
                Logger.info("BELDELIN", "开始发送请求：i_TASK_JNI_GET_USER_CANAPPLYJOBPOSITION：" + getUserCanApplyJobPostionResult);
                msg.arg1 = getUserCanApplyJobPostionResult;
                doCommonHandler(msg);
                break;
            case 1002156: // TASK_JNI_GET_USER_MEDIALIST
                if (task.getTaskParam() == null || task.getTaskParam().get("LocalFlag") == null || task.getTaskParam().get("MType") == null
                        || task.getTaskParam().get("GetNum") == null || task.getTaskParam().get("StartIndex") == null) {
                    Logger.info("BELDELIN", "调用TASK_JNI_GET_USER_MEDIALIST传入的数据有问题");
                    break;
                }
                int getUserMediaListResult = BeldeLinJni.getInstance().RJGetUserMediaList(RJApplication.getInstance().getUid(),
                        task.getUniqueID(),
                        Integer.valueOf(task.getTaskParam().get("LocalFlag").toString()),
                        Integer.valueOf(task.getTaskParam().get("MType").toString()),
                        Integer.valueOf(task.getTaskParam().get("GetNum").toString()),
                        Integer.valueOf(task.getTaskParam().get("StartIndex").toString()),
                        "RJGetUserMediaListForAndroid", "RJGetUserMediaListForAndroid".getBytes().length);
                Logger.info("BELDELIN", "调用TASK_JNI_GET_USER_MEDIALIST的本地方法返回的值是：" + getUserMediaListResult);
                if (getUserMediaListResult < 0) {
                    msg.arg1 = getUserMediaListResult;
                    doCommonHandler(msg);
                }
                break;
            case 1002162: // TASK_JNI_GET_USER_SHIELDLIST
                if (task.getTaskParam() == null || task.getTaskParam().get("LocalFlag") == null || task.getTaskParam().get("GetNum") == null || task.getTaskParam().get("StartIndex") == null) {
                    Logger.info("BELDELIN", "调用TASK_JNI_GET_USER_SHIELDLIST传入的数据有问题");
                    break;
                }
                int getUserShieldListResult = BeldeLinJni.getInstance().RJGetUserShieldList(RJApplication.getInstance().getUid(),
                        task.getUniqueID(),
                        Integer.valueOf(task.getTaskParam().get("LocalFlag").toString()),
                        Integer.valueOf(task.getTaskParam().get("GetNum").toString()),
                        Integer.valueOf(task.getTaskParam().get("StartIndex").toString()),
                        "RJGetUserShieldListForAndroid", "RJGetUserShieldListForAndroid".getBytes().length);
                Logger.info("BELDELIN", "调用TASK_JNI_GET_USER_SHIELDLIST的本地方法返回的值是：" + getUserShieldListResult);
                if (getUserShieldListResult < 0) {
                    msg.arg1 = getUserShieldListResult;
                    doCommonHandler(msg);
                }
                break;
            case 1002165: // TASK_JNI_GET_USER_CASHFLOWLIST
                if (task.getTaskParam() == null || task.getTaskParam().get("LocalFlag") == null
                        || task.getTaskParam().get("GetNum") == null || task.getTaskParam().get("StartIndex") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_GET_USER_CASHFLOWLIST传入的参数有误");
                    break;
                } else {
                    int getUserCashFlowListResult = BeldeLinJni.getInstance().RJGetUserCashFlowList(RJApplication.getInstance().getUid(),
                            task.getUniqueID(),
                            Integer.valueOf(task.getTaskParam().get("LocalFlag").toString()),
                            Integer.valueOf(task.getTaskParam().get("GetNum").toString()),
                            Integer.valueOf(task.getTaskParam().get("StartIndex").toString()),
                            "RJGetUserCashFlowListForAndroid", "RJGetUserCashFlowListForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "TASK_JNI_GET_USER_CASHFLOWLIST调用本地方法返回的值为：" + getUserCashFlowListResult);
                    Logger.trace("TASK_JNI_GET_USER_CASHFLOWLIST调用本地方法返回的值为：" + getUserCashFlowListResult);
                    if (getUserCashFlowListResult < 0) {
                        msg.arg1 = getUserCashFlowListResult;
                        doCommonHandler(msg);
                    }
                    break;
                }
            case 1002166: // TASK_JNI_PUT_USER_WITHDRAW
                if (task.getTaskParam() == null || task.getTaskParam().get("Withdraw") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_PUT_USER_WITHDRAW传入的参数有误");
                    break;
                } else {
                    int putUserWithdrawResult = BeldeLinJni.getInstance().RJPutUserWithdraw(RJApplication.getInstance().getUid(),
                            task.getUniqueID(),
                            task.getTaskParam().get("Withdraw").toString(),
                            task.getTaskParam().get("Withdraw").toString().getBytes().length,
                            "RJPutUserWithdrawForAndroid", "RJPutUserWithdrawForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "TASK_JNI_PUT_USER_WITHDRAW调用本地方法返回的值为：" + putUserWithdrawResult);
                    Logger.trace("TASK_JNI_PUT_USER_WITHDRAW调用本地方法返回的值为：" + putUserWithdrawResult);
                    if (putUserWithdrawResult < 0) {
                        msg.arg1 = putUserWithdrawResult;
                        doCommonHandler(msg);
                    }
                    break;
                }
            case 1002163: // TASK_JNI_PUT_USER_SHILEDCORP
                if (task.getTaskParam() == null || task.getTaskParam().get("Black") == null) {
                    Logger.info("BELDELIN", "调用TASK_JNI_PUT_USER_SHILEDCORP传入的数据有问题");
                    break;
                }
                int putUserShieldResult = BeldeLinJni.getInstance().RJPutShieldCorp(RJApplication.getInstance().getUid(),
                        task.getUniqueID(),
                        task.getTaskParam().get("Black").toString(),
                        task.getTaskParam().get("Black").toString().getBytes().length,
                        "RJPutShieldCorpForAndroid", "RJPutShieldCorpForAndroid".getBytes().length);
                Logger.info("BELDELIN", "调用TASK_JNI_PUT_USER_SHILEDCORP的本地方法返回的值是：" + putUserShieldResult);
                if (putUserShieldResult < 0) {
                    msg.arg1 = putUserShieldResult;
                    doCommonHandler(msg);
                }
                break;
            case 1002164: // TASK_JNI_DEL_USER_SHILEDCORP
                if (task.getTaskParam() == null || task.getTaskParam().get("BlackId") == null) {
                    Logger.info("BELDELIN", "调用TASK_JNI_DEL_USER_SHILEDCORP传入的数据有问题");
                    break;
                }
                int delUserShieldResult = BeldeLinJni.getInstance().RJDelShieldCorp(RJApplication.getInstance().getUid(),
                        task.getUniqueID(),
                        Integer.valueOf(task.getTaskParam().get("BlackId").toString()),
                        "RJDelShieldCorpForAndroid", "RJDelShieldCorpForAndroid".getBytes().length);
                Logger.info("BELDELIN", "调用TASK_JNI_DEL_USER_SHILEDCORP的本地方法返回的值是：" + delUserShieldResult);
                if (delUserShieldResult < 0) {
                    msg.arg1 = delUserShieldResult;
                    doCommonHandler(msg);
                }
                break;
            case 1002171: // TASK_JNI_PUT_USER_MEDIA
                if (task.getTaskParam() == null || task.getTaskParam().get("Media") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_PUT_USER_MEDIA传入的参数有误");
                    break;
                } else {
                    Logger.info("BELDELIN", "TASK_JNI_PUT_USER_MEDIA开始调用本地方法");
                    int putUserMediaResult = BeldeLinJni.getInstance().RJPutUserMedia(RJApplication.getInstance().getUid(),
                            task.getUniqueID(),
                            task.getTaskParam().get("Media").toString(),
                            task.getTaskParam().get("Media").toString().getBytes().length,
                            "RJPutUserMediaForAndroid", "RJPutUserMediaForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "TASK_JNI_PUT_USER_MEDIA调用本地方法返回的值为：" + putUserMediaResult);
                    Logger.trace("TASK_JNI_PUT_USER_MEDIA调用本地方法返回的值为：" + putUserMediaResult);
                    if (putUserMediaResult < 0) {
                        msg.arg1 = putUserMediaResult;
                        doCommonHandler(msg);
                    }
                    break;
                }
            case 1002172: // TASK_JNI_DEL_USER_MEDIA
                if (task.getTaskParam() == null || task.getTaskParam().get("MediaFid") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_DEL_USER_MEDIA传入的参数有误");
                    break;
                } else {
                    Logger.info("BELDELIN", "TASK_JNI_DEL_USER_MEDIA开始调用本地方法");
                    int delUserMediaResult = BeldeLinJni.getInstance().RJDelUserMedia(RJApplication.getInstance().getUid(),
                            task.getUniqueID(),
                            task.getTaskParam().get("MediaFid").toString(),
                            task.getTaskParam().get("MediaFid").toString().getBytes().length,
                            "RJDelUserMediaForAndroid", "RJDelUserMediaForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "TASK_JNI_DEL_USER_MEDIA调用本地方法返回的值为：" + delUserMediaResult);
                    Logger.trace("TASK_JNI_DEL_USER_MEDIA调用本地方法返回的值为：" + delUserMediaResult);
                    if (delUserMediaResult < 0) {
                        msg.arg1 = delUserMediaResult;
                        doCommonHandler(msg);
                    }
                    break;
                }
            case 1002173: // TASK_JNI_GET_USER_MEDIAUPLOADINGLIST
                if (task.getTaskParam() == null || task.getTaskParam().get("GetNum") == null || task.getTaskParam().get("StartIndex") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_GET_USER_MEDIAUPLOADINGLIST传入的参数有误");
                    break;
                } else {
                    Logger.info("BELDELIN", "TASK_JNI_GET_USER_MEDIAUPLOADINGLIST开始调用本地方法");
                    int getUserMediaUploadingListResult = BeldeLinJni.getInstance().RJGetUserMediaUploadingList(RJApplication.getInstance().getUid(),
                            task.getUniqueID(),
                            Integer.valueOf(task.getTaskParam().get("GetNum").toString()),
                            Integer.valueOf(task.getTaskParam().get("StartIndex").toString()),
                            "RJGetUserMediaUploadingListForAndroid", "RJGetUserMediaUploadingListForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "TASK_JNI_GET_USER_MEDIAUPLOADINGLIST调用本地方法返回的值为：" + getUserMediaUploadingListResult);
                    Logger.trace("TASK_JNI_GET_USER_MEDIAUPLOADINGLIST调用本地方法返回的值为：" + getUserMediaUploadingListResult);
                    if (getUserMediaUploadingListResult < 0) {
                        msg.arg1 = getUserMediaUploadingListResult;
                        doCommonHandler(msg);
                    }
                    break;
                }
            case 1002174: // TASK_JNI_PUT_USER_EMAILNOTICE
                if (task.getTaskParam() == null || task.getTaskParam().get("EmailNotice") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_PUT_USER_EMAILNOTICE传入的参数有误");
                    break;
                } else {
                    int putUserEmailNoticeResult = BeldeLinJni.getInstance().RJPutEmailNotice(RJApplication.getInstance().getUid(),
                            task.getUniqueID(),
                            task.getTaskParam().get("EmailNotice").toString(),
                            task.getTaskParam().get("EmailNotice").toString().getBytes().length,
                            "RJPutEmailNoticeForAndroid", "RJPutEmailNoticeForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "TASK_JNI_PUT_USER_EMAILNOTICE调用本地方法返回的值为：" + putUserEmailNoticeResult);
                    Logger.trace("TASK_JNI_PUT_USER_EMAILNOTICE调用本地方法返回的值为：" + putUserEmailNoticeResult);
                    if (putUserEmailNoticeResult < 0) {
                        msg.arg1 = putUserEmailNoticeResult;
                        doCommonHandler(msg);
                    }
                    break;
                }
            case 1002175: // TASK_JNI_GET_MY_CMTLIST
                if (task.getTaskParam() == null || task.getTaskParam().get("LocalFlag") == null || task.getTaskParam().get("CmtType") == null
                        || task.getTaskParam().get("StartIndex") == null || task.getTaskParam().get("GetNum") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_GET_MY_CMTLIST传入的参数有误");
                    break;
                } else {
                    int getMyCmtListResult = BeldeLinJni.getInstance().RJGetMyCmtList(RJApplication.getInstance().getUid(), task.getUniqueID(),
                            Integer.valueOf(task.getTaskParam().get("LocalFlag").toString()),
                            Integer.valueOf(task.getTaskParam().get("CmtType").toString()),
                            Integer.valueOf(task.getTaskParam().get("StartIndex").toString()),
                            Integer.valueOf(task.getTaskParam().get("GetNum").toString()),
                            "RJGetMyCmtListForAndroid", "RJGetMyCmtListForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "TASK_JNI_GET_MY_CMTLIST调用本地方法返回的值为：" + getMyCmtListResult);
                    Logger.trace("TASK_JNI_GET_MY_CMTLIST调用本地方法返回的值为：" + getMyCmtListResult);
                    if (getMyCmtListResult < 0) {
                        msg.arg1 = getMyCmtListResult;
                        doCommonHandler(msg);
                    }
                    break;
                }
            case 1002176: // TASK_JNI_REPUBLISH_USER_MEDIA
                if (task.getTaskParam() == null || task.getTaskParam().get("Media") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_REPUBLISH_USER_MEDIA传入的参数有误");
                    break;
                } else {
                    Logger.info("BELDELIN", "TASK_JNI_REPUBLISH_USER_MEDIA开始调用本地方法,json为：" + task.getTaskParam().get("Media"));
                    int republishUserMediaResult = BeldeLinJni.getInstance().RJRepublishUserMedia(RJApplication.getInstance().getUid(),
                            task.getUniqueID(),
                            task.getTaskParam().get("Media").toString(),
                            task.getTaskParam().get("Media").toString().getBytes().length,
                            "RJRepublishUserMediaForAndroid", "RJRepublishUserMediaForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "TASK_JNI_REPUBLISH_USER_MEDIA调用本地方法返回的值为：" + republishUserMediaResult);
                    Logger.trace("TASK_JNI_REPUBLISH_USER_MEDIA调用本地方法返回的值为：" + republishUserMediaResult);
                    if (republishUserMediaResult < 0) {
                        msg.arg1 = republishUserMediaResult;
                        doCommonHandler(msg);
                    }
                    break;
                }
            case 1002177: // TASK_JNI_UPDATE_USER_MEDIA
                if (task.getTaskParam() == null || task.getTaskParam().get("Media") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_UPDATE_USER_MEDIA传入的参数有误");
                    break;
                } else {
                    Logger.info("BELDELIN", "TASK_JNI_UPDATE_USER_MEDIA开始调用本地方法");
                    int updateUserMediaResult = BeldeLinJni.getInstance().RJUpdateUserMedia(RJApplication.getInstance().getUid(),
                            task.getUniqueID(),
                            task.getTaskParam().get("Media").toString(),
                            task.getTaskParam().get("Media").toString().getBytes().length,
                            "RJUpdateUserMediaForAndroid", "RJUpdateUserMediaForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "TASK_JNI_UPDATE_USER_MEDIA调用本地方法返回的值为：" + updateUserMediaResult);
                    Logger.trace("TASK_JNI_UPDATE_USER_MEDIA调用本地方法返回的值为：" + updateUserMediaResult);
                    if (updateUserMediaResult < 0) {
                        msg.arg1 = updateUserMediaResult;
                        doCommonHandler(msg);
                    }
                    break;
                }
            case 1002159: // TASK_JNI_GET_UC_CMTLIST
                if (task.getTaskParam() == null || task.getTaskParam().get("Ucid") == null || task.getTaskParam().get("DutyId") == null
                        || task.getTaskParam().get("StartIndex") == null || task.getTaskParam().get("GetNum") == null) {
                    Logger.info("BELDELIN", "调用TASK_JNI_GET_UC_CMTLIST传入的数据有问题");
                    break;
                }
                int getUCCmtListResult = BeldeLinJni.getInstance().RJGetUCCmtList(RJApplication.getInstance().getUid(),
                        task.getUniqueID(),
                        Long.valueOf(task.getTaskParam().get("Ucid").toString()),
                        Long.valueOf(task.getTaskParam().get("DutyId").toString()),
                        Integer.valueOf(task.getTaskParam().get("StartIndex").toString()),
                        Integer.valueOf(task.getTaskParam().get("GetNum").toString()),
                        "RJGetUCCmtListForAndroid", "RJGetUCCmtListForAndroid".getBytes().length);
                Logger.info("BELDELIN", "调用TASK_JNI_GET_UC_CMTLIST的本地方法返回的值是：" + getUCCmtListResult);
                if (getUCCmtListResult < 0) {
                    msg.arg1 = getUCCmtListResult;
                    doCommonHandler(msg);
                }
                break;
            case 1002160: // TASK_JNI_PUT_UC_USERCMT
                if (task.getTaskParam() == null || task.getTaskParam().get("UserCmt") == null) {
                    Logger.info("BELDELIN", "调用TASK_JNI_PUT_UC_USERCMT传入的数据有问题");
                    break;
                }
                int putUCUserCmtResult = BeldeLinJni.getInstance().RJPutUserCmt(RJApplication.getInstance().getUid(),
                        task.getUniqueID(),
                        task.getTaskParam().get("UserCmt").toString(),
                        task.getTaskParam().get("UserCmt").toString().getBytes().length,
                        "RJPutUserCmtForAndroid", "RJPutUserCmtForAndroid".getBytes().length);
                Logger.info("BELDELIN", "调用TASK_JNI_PUT_UC_USERCMT的本地方法返回的值是：" + putUCUserCmtResult);
                if (putUCUserCmtResult < 0) {
                    msg.arg1 = putUCUserCmtResult;
                    doCommonHandler(msg);
                }
                break;
            case 1002161: // TASK_JNI_DEL_UC_USERCMT
                if (task.getTaskParam() == null || task.getTaskParam().get("CmtId") == null) {
                    Logger.info("BELDELIN", "调用TASK_JNI_DEL_UC_USERCMT传入的数据有问题");
                    break;
                }
                int delUCUserCmtResult = BeldeLinJni.getInstance().RJDelUserCmt(RJApplication.getInstance().getUid(),
                        task.getUniqueID(),
                        Long.valueOf(task.getTaskParam().get("CmtId").toString()),
                        "RJDelUserCmtForAndroid", "RJDelUserCmtForAndroid".getBytes().length);
                Logger.info("BELDELIN", "调用TASK_JNI_DEL_UC_USERCMT的本地方法返回的值是：" + delUCUserCmtResult);
                if (delUCUserCmtResult < 0) {
                    msg.arg1 = delUCUserCmtResult;
                    doCommonHandler(msg);
                }
                break;
            case 1002407: // TASK_JNI_GET_CORP_MEDIALIST
                if (task.getTaskParam() == null || task.getTaskParam().get("CorpId") == null || task.getTaskParam().get("MType") == null
                        || task.getTaskParam().get("GetNum") == null || task.getTaskParam().get("StartIndex") == null) {
                    Logger.info("BELDELIN", "调用TASK_JNI_GET_CORP_MEDIALIST传入的数据有问题");
                    break;
                }
                int getCorpMediaList = BeldeLinJni.getInstance().RJGetCorpMediaList(RJApplication.getInstance().getUid(),
                        task.getUniqueID(),
                        Long.valueOf(task.getTaskParam().get("CorpId").toString()),
                        Integer.valueOf(task.getTaskParam().get("MType").toString()),
                        Integer.valueOf(task.getTaskParam().get("GetNum").toString()),
                        Integer.valueOf(task.getTaskParam().get("StartIndex").toString()),
                        "RJGetCorpMediaListForAndroid", "RJGetCorpMediaListForAndroid".getBytes().length);
                Logger.info("BELDELIN", "调用TASK_JNI_GET_CORP_MEDIALIST的本地方法返回的值是：" + getCorpMediaList);
                if (getCorpMediaList < 0) {
                    msg.arg1 = getCorpMediaList;
                    doCommonHandler(msg);
                }
                break;
            case 1002411: // TASK_JNI_GET_CORP_USERSEARCHCORP
                if (task.getTaskParam() == null || task.getTaskParam().get("GetNum") == null || task.getTaskParam().get("StartIndex") == null
                        || task.getTaskParam().get("SearchRequest") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_GET_CORP_USERSEARCHCORP传入的参数有误");
                    break;
                } else {
                    int getCorpSearchResult = BeldeLinJni.getInstance().RJUserSearchCorp(RJApplication.getInstance().getUid(),
                            task.getUniqueID(),
                            Integer.valueOf(task.getTaskParam().get("GetNum").toString()),
                            Integer.valueOf(task.getTaskParam().get("StartIndex").toString()),
                            task.getTaskParam().get("SearchRequest").toString(),
                            task.getTaskParam().get("SearchRequest").toString().getBytes().length,
                            "RJUserSearchCorpForAndroid", "RJUserSearchCorpForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "TASK_JNI_GET_CORP_USERSEARCHCORP调用本地方法返回的值为：" + getCorpSearchResult);
                    Logger.trace("TASK_JNI_GET_CORP_USERSEARCHCORP调用本地方法返回的值为：" + getCorpSearchResult);
                    if (getCorpSearchResult < 0) {
                        msg.arg1 = getCorpSearchResult;
                        doCommonHandler(msg);
                    }
                    break;
                }
            case 1002412: // TASK_JNI_GET_CORP_LASTCORPLIST
                if (task.getTaskParam() == null || task.getTaskParam().get("LocalFlag") == null || task.getTaskParam().get("GetNum") == null
                        || task.getTaskParam().get("StartIndex") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_GET_CORP_LASTCORPLIST传入的参数有误");
                    break;
                } else {
                    int getLastCorpListResult = BeldeLinJni.getInstance().RJGetLastCorpList(RJApplication.getInstance().getUid(),
                            task.getUniqueID(),
                            Integer.valueOf(task.getTaskParam().get("LocalFlag").toString()),
                            Integer.valueOf(task.getTaskParam().get("GetNum").toString()),
                            Integer.valueOf(task.getTaskParam().get("StartIndex").toString()),
                            "RJGetLastCorpListForAndroid", "RJGetLastCorpListForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "TASK_JNI_GET_CORP_LASTCORPLIST调用本地方法返回的值为：" + getLastCorpListResult);
                    Logger.trace("TASK_JNI_GET_CORP_LASTCORPLIST调用本地方法返回的值为：" + getLastCorpListResult);
                    if (getLastCorpListResult < 0) {
                        msg.arg1 = getLastCorpListResult;
                        doCommonHandler(msg);
                    }
                    break;
                }
            case 1002413: // TASK_JNI_GET_CORP_RECMDCORPLIST
                if (task.getTaskParam() == null || task.getTaskParam().get("LocalFlag") == null || task.getTaskParam().get("GetNum") == null
                        || task.getTaskParam().get("StartIndex") == null) {
                    Logger.info("BELDELIN", "TASK_JNI_GET_CORP_RECMDCORPLIST传入的参数有误");
                    break;
                } else {
                    int getRecmdCorpListResult = BeldeLinJni.getInstance().RJGetRecmdCorpList(RJApplication.getInstance().getUid(),
                            task.getUniqueID(),
                            Integer.valueOf(task.getTaskParam().get("LocalFlag").toString()),
                            Integer.valueOf(task.getTaskParam().get("StartIndex").toString()),
                            Integer.valueOf(task.getTaskParam().get("GetNum").toString()),
                            "RJGetRecmdCorpListForAndroid", "RJGetRecmdCorpListForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "TASK_JNI_GET_CORP_RECMDCORPLIST调用本地方法返回的值为：" + getRecmdCorpListResult);
                    Logger.trace("TASK_JNI_GET_CORP_RECMDCORPLIST调用本地方法返回的值为：" + getRecmdCorpListResult);
                    if (getRecmdCorpListResult < 0) {
                        msg.arg1 = getRecmdCorpListResult;
                        doCommonHandler(msg);
                    }
                    break;
                }
            case 1002157: // TASK_JNI_GET_USER_VISITTRACKLIST
                if (task.getTaskParam() == null || task.getTaskParam().get("LocalFlag") == null || task.getTaskParam().get("GetNum") == null || task.getTaskParam().get("StartIndex") == null) {
                    Logger.info("BELDELIN", "调用TASK_JNI_GET_USER_VISITTRACKLIST传入的数据有问题");
                    break;
                } else {
                    int getVisitTrackListResult = BeldeLinJni.getInstance().RJGetVisitTrackList(RJApplication.getInstance().getUid(),
                            task.getUniqueID(),
                            Integer.valueOf(task.getTaskParam().get("LocalFlag").toString()),
                            Integer.valueOf(task.getTaskParam().get("GetNum").toString()),
                            Integer.valueOf(task.getTaskParam().get("StartIndex").toString()),
                            "RJGetVisitTrackListForAndroid", "RJGetVisitTrackListForAndroid".getBytes().length);
                    Logger.info("BELDELIN", "调用TASK_JNI_GET_USER_VISITTRACKLIST的本地方法返回的值是：" + getVisitTrackListResult);
                    if (getVisitTrackListResult < 0) {
                        msg.arg1 = getVisitTrackListResult;
                        doCommonHandler(msg);
                    }
                    break;
                }

            default:
                break;
        }
    }


}
