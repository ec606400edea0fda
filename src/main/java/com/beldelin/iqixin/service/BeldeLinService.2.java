package com.beldelin.iqixin.service;

import android.app.Service;
import android.os.Handler;
import android.os.Message;
import com.beldelin.iqixin.Activity.RJApplication;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.utils.Logger;

/**
 * Service that turns a Task into one native BeldeLinJni call, chosen by task ID. Every call gets the
 * current user's uid and the task's unique ID first, then its own arguments, then a method name
 * string and that name's byte length.
 */
public class BeldeLinService extends Service implements Runnable {

	private Handler handler = new ServiceHandler(this);

	private void handleTask(Task task, Message message) {

		switch (task.getTaskID()) {
		}
	}
	
	final void handleMessage(Message msg) {
		switch (msg.what) {
		
		}
	}
	
	/**
	 * Each case checks its parameter keys for null, logs, calls native, and hands the message on
	 * only when the native call returns a negative value. A task ID with no case here does
	 * nothing.
	 */
	private void dispatchTask(Task task, Message message) {

		switch (task.getTaskID()) {
		// 获取推荐职位列表
		case 1003100:

			// 判断参数是否有问题
			if (task.getTaskParam() == null
					|| task.getTaskParam().get("localFlag") == null
					|| task.getTaskParam().get("startIndex") == null
					|| task.getTaskParam().get("getNum") == null) {
				// Missing parameters are only logged. The message is not passed to
				// doCommonHandler, so the caller receives no error code for this path.
				Logger.info("BELDELIN", "TASK_JNI_GET_USER_RECOMMENDJOBLIST传入的参数有误");
			} else {
				Logger.info("BELDELIN",
						"TASK_JNI_GET_USER_RECOMMENDJOBLIST().get(localFlag)"
								+ task.getTaskParam().get("localFlag")
								+ "TASK_JNI_GET_USER_RECOMMENDJOBLIST().get(startIndex)"
								+ task.getTaskParam().get("startIndex")
								+ "TASK_JNI_GET_USER_RECOMMENDJOBLIST().get(getNum)"
								+ task.getTaskParam().get("getNum"));
				// Parameter values must be decimal text. Integer.valueOf throws
				// NumberFormatException on anything else, and that exception is not caught here.
				// The trailing length is a byte count: "RJGetRecommendJobListForAndroid" is ASCII,
				// so it is 31 characters and 31 bytes.
				int flag = BeldeLinJni.getInstance().RJGetRecommendJobList(
						RJApplication.getInstance().getUid(),
						task.getUniqueID(),
						Integer.valueOf(task.getTaskParam().get("localFlag")
								.toString()),
						Integer.valueOf(task.getTaskParam().get("startIndex")
								.toString()),
						Integer.valueOf(task.getTaskParam().get("getNum")
								.toString()), "RJGetRecommendJobListForAndroid",
						"RJGetRecommendJobListForAndroid".getBytes().length);
				Logger.info("BELDELIN", "TASK_JNI_GET_USER_RECOMMENDJOBLIST调用本地方法返回的值为："
						+ flag);
				// A negative native result is an error code. It travels to doCommonHandler in
				// arg1. A zero or positive result sends nothing from here.
				if (flag < 0) {
					message.arg1 = flag;
					doCommonHandler(message);
				}
			}
			break;

		// 获取企业职位列表
		case 1003101:
			// Keys are case-sensitive. This task reads CorpId, StartIndex and GetNum, unlike
			// startIndex and getNum in 1003100.
			if (task.getTaskParam() == null
					|| task.getTaskParam().get("CorpId") == null
					|| task.getTaskParam().get("StartIndex") == null
					|| task.getTaskParam().get("GetNum") == null) {
				Logger.info("BELDELIN", "TASK_JNI_GET_CORP_JOBLIST传入的参数有误");
			} else {
				// CorpId is parsed as a long, so it may go beyond the int range.
				int flag = BeldeLinJni.getInstance().RJGetCorpJobList(
						RJApplication.getInstance().getUid(),
						task.getUniqueID(),
						Long.valueOf(task.getTaskParam().get("CorpId")
								.toString()),
						Integer.valueOf(task.getTaskParam().get("StartIndex")
								.toString()),
						Integer.valueOf(task.getTaskParam().get("GetNum")
								.toString()), "RJGetCorpJobListForAndroid",
						"RJGetCorpJobListForAndroid".getBytes().length);
				Logger.info("BELDELIN", "TASK_JNI_GET_CORP_JOBLIST调用本地方法返回的值为："
						+ flag);
				if (flag < 0) {
					message.arg1 = flag;
					doCommonHandler(message);
				}
			}
			break;

		// 获取职位具体信息
		case 1003102:
			// 判断参数是否有问题
			if (task.getTaskParam() == null
					|| task.getTaskParam().get("corpId") == null
					|| task.getTaskParam().get("dutyId") == null) {
				Logger.info("BELDELIN", "TASK_JNI_GET_CORP_JOBINFO传入的参数有误");
			} else {
				Logger.info("BELDELIN",
						"TASK_JNI_GET_CORP_JOBINFO().get(corpId)"
								+ task.getTaskParam().get("corpId")
								+ "TASK_JNI_GET_CORP_JOBINFO().get(dutyId)"
								+ task.getTaskParam().get("dutyId"));
				int flag = BeldeLinJni.getInstance().RJGetCorpJobInfo(
						RJApplication.getInstance().getUid(),
						task.getUniqueID(),
						Long.valueOf(task.getTaskParam().get("corpId")
								.toString()),
						Integer.valueOf(task.getTaskParam().get("dutyId")
								.toString()), "RJGetCorpJobInfoForAndroid",
						"RJGetCorpJobInfoForAndroid".getBytes().length);
				Logger.info("BELDELIN", "TASK_JNI_GET_CORP_JOBINFO调用本地方法返回的值为："
						+ flag);
				if (flag < 0) {
					message.arg1 = flag;
					doCommonHandler(message);
				}
			}

			break;

		// 获取已申请的职位
		case 1003103:
			if (task.getTaskParam() == null
					|| task.getTaskParam().get("StartIndex") == null
					|| task.getTaskParam().get("GetNum") == null) {
				Logger.info("BELDELIN", "TASK_JNI_GET_USER_APPLYJOBLIST传入的参数有误");
			} else {
				int flag = BeldeLinJni.getInstance().RJGetApplyJobList(
						RJApplication.getInstance().getUid(),
						task.getUniqueID(),
						Integer.valueOf(task.getTaskParam().get("StartIndex")
								.toString()),
						Integer.valueOf(task.getTaskParam().get("GetNum")
								.toString()), "RJGetApplyJobListForAndroid",
						"RJGetApplyJobListForAndroid".getBytes().length);
				Logger.info("BELDELIN",
						"TASK_JNI_GET_USER_APPLYJOBLIST调用本地方法返回的值为：" + flag);
				if (flag < 0) {
					message.arg1 = flag;
					doCommonHandler(message);
				}
			}

			break;

		// 申请职位
		case 1003104:
			if (task.getTaskParam() == null
					|| task.getTaskParam().get("JobApplyList") == null) {
				Logger.info("BELDELIN", "TASK_JNI_PUT_USER_APPLYJOB传入的参数有误");
			} else {
				Logger.info("BELDELIN"
						 ,"TASK_JNI_PUT_USER_APPLYJOB().get(JobApplyList)"				
						 + task.getTaskParam().get("JobApplyList") );
				// The length passed with the JSON is its byte count, not String.length(). Under
				// Android's default UTF-8, "职位" is 2 characters but 6 bytes. Both values come from
				// the same toString() result, so they stay consistent.
				int flag = BeldeLinJni.getInstance().RJUserApplyJob(
						RJApplication.getInstance().getUid(),
						task.getUniqueID(),
						task.getTaskParam().get("JobApplyList").toString(),
						task.getTaskParam().get("JobApplyList").toString().getBytes().length,
						"RJUserApplyJobForAndroid",
						"RJUserApplyJobForAndroid".getBytes().length);
				Logger.info("BELDELIN", "TASK_JNI_PUT_USER_APPLYJOB调用本地方法返回的值为："
						+ flag);
				if (flag < 0) {
					message.arg1 = flag;
					doCommonHandler(message);
				}
			}

			break;

		// 获取职位评估试题列表
		case 1003105:
			// 判断参数是否有问题
			if (task.getTaskParam() == null
					|| task.getTaskParam().get("corpId") == null
					|| task.getTaskParam().get("dutyId") == null) {
				Logger.info("BELDELIN", "TASK_JNI_GET_JOB_ASSESSQUESTIONLIST传入的参数有误");
			} else {
				Logger.info("BELDELIN",
						"TASK_JNI_GET_JOB_ASSESSQUESTIONLIST().get(corpId)"
								+ task.getTaskParam().get("corpId")
								+ "TASK_JNI_GET_JOB_ASSESSQUESTIONLIST().get(dutyId)"
								+ task.getTaskParam().get("dutyId"));
				// Here corpId is parsed as an int, while 1003102 parses it as a long. A corpId
				// above 2147483647 throws NumberFormatException in this case.
				int flag = BeldeLinJni.getInstance().RJGetAssessQuestionList(
						RJApplication.getInstance().getUid(),
						task.getUniqueID(),
						Integer.valueOf(
								task.getTaskParam().get("corpId").toString())
								.intValue(),
						Integer.valueOf(task.getTaskParam().get("dutyId")
								.toString()),
						"RJGetAssessQuestionListForAndroid",
						"RJGetAssessQuestionListForAndroid".getBytes().length);
				Logger.info("BELDELIN",
						"TASK_JNI_GET_JOB_ASSESSQUESTIONLIST调用本地方法返回的值为："
								+ flag);
				if (flag < 0) {
					message.arg1 = flag;
					doCommonHandler(message);
				}
			}

			break;

		// 提交职位评估试题结果
		case 1003106:
			if (task.getTaskParam() == null
					|| task.getTaskParam().get("JobAssessPut") == null) {
				Logger.info("BELDELIN", "TASK_JNI_PUT_USER_JOBASSESS传入的参数有误");
			} else {
				Logger.info("BELDELIN"
						 ,"TASK_JNI_PUT_USER_JOBASSESS().get(question)"				
						 + task.getTaskParam().get("JobAssessPut") );
				int flag = BeldeLinJni.getInstance().RJPutJobAssess(
						RJApplication.getInstance().getUid(),
						task.getUniqueID(),
						task.getTaskParam().get("JobAssessPut").toString(),
						task.getTaskParam().get("JobAssessPut").toString().getBytes().length,
						"RJPutJobAssessForAndroid",
						"RJPutJobAssessForAndroid".getBytes().length);
				Logger.info("BELDELIN",
						"TASK_JNI_PUT_USER_JOBASSESS调用本地方法返回的值为：" + flag);
				if (flag < 0) {
					message.arg1 = flag;
					doCommonHandler(message);
				}
			}

			break;

		// 搜索职位
		case 1003107:
			// 判断参数是否有问题
			if (task.getTaskParam() == null
					|| task.getTaskParam().get("JobSearchRequest") == null
					|| task.getTaskParam().get("getNum") == null
					|| task.getTaskParam().get("startIndex") == null) {
				Logger.info("BELDELIN", "TASK_JNI_GET_USER_SEARCHJOBLIST传入的参数有误");
			} else {
				Logger.info("BELDELIN"
						 , "TASK_JNI_GET_USER_SEARCHJOBLIST().get(JobSearchRequest)"				
						 + task.getTaskParam().get("JobSearchRequest") );
				// The argument order is getNum before startIndex, the reverse of the other list
				// calls. Swapping them would silently change paging.
				int flag = BeldeLinJni.getInstance().RJGetSearchJobList(
						RJApplication.getInstance().getUid(),
						task.getUniqueID(),
						Integer.valueOf(task.getTaskParam().get("getNum")
								.toString()),
						Integer.valueOf(task.getTaskParam().get("startIndex")
								.toString()),
								task.getTaskParam().get("JobSearchRequest").toString(),task.getTaskParam().get("JobSearchRequest").toString().getBytes().length,
						"RJGetSearchJobListForAndroid",
						"RJGetSearchJobListForAndroid".getBytes().length);
				// The request JSON is logged again next to the result, so a failing flag can be
				// matched to its query.
				Logger.info("BELDELIN", "TASK_JNI_GET_USER_SEARCHJOBLIST调用本地方法返回的值为："
						+ flag +" \t其中传的Json为：" +task.getTaskParam().get("JobSearchRequest").toString());
				if (flag < 0) {
					message.arg1 = flag;
					doCommonHandler(message);
				}
			}

			break;

		// 获取职位搜索记录
		case 1003108:
			if (task.getTaskParam() == null
					|| task.getTaskParam().get("localFlag") == null
					|| task.getTaskParam().get("startIndex") == null
					|| task.getTaskParam().get("getNum") == null) {
				Logger.info("BELDELIN", "TASK_JNI_GET_USER_SEARCHJOBRECORD传入的参数有误");
			} else {
				Logger.info("BELDELIN"
						 , "TASK_JNI_GET_USER_SEARCHJOBRECORD().get(JobSearchRequest)"				
						 + task.getTaskParam().get("JobSearchRequest") );
				// Only localFlag, startIndex and getNum reach native. JobSearchRequest is logged
				// above but is not checked or sent.
				int flag = BeldeLinJni.getInstance().RJGetSearchJobRecord(
						RJApplication.getInstance().getUid(),
						task.getUniqueID(),
						Integer.valueOf(task.getTaskParam().get("localFlag")
								.toString()),
						Integer.valueOf(task.getTaskParam().get("startIndex")
								.toString()),
						Integer.valueOf(task.getTaskParam().get("getNum")
								.toString()),
						"RJGetSearchJobRecordForAndroid",
						"RJGetSearchJobRecordForAndroid".getBytes().length);
				Logger.info("BELDELIN", "TASK_JNI_GET_USER_SEARCHJOBRECORD调用本地方法返回的值为："
						+ flag);
				if (flag < 0) {
					message.arg1 = flag;
					doCommonHandler(message);
				}
			}

			break;

		// 获取热门搜索词
		case 1003109:
			// This task reads the lowercase key localflag. A map built with localFlag, as 1003100
			// and 1003108 expect, fails this check.
			if (task.getTaskParam() == null
					|| task.getTaskParam().get("startIndex") == null
					|| task.getTaskParam().get("getNum") == null
					|| task.getTaskParam().get("localflag") == null) {
				Logger.info("BELDELIN", "TASK_JNI_GET_USER_SEARCHJOBHOTWORDLIST传入的参数有误");
			} else {
				int flag = BeldeLinJni.getInstance().RJGetSearchJobHotWordList(
						RJApplication.getInstance().getUid(),
						task.getUniqueID(),
						Integer.valueOf(task.getTaskParam().get("localflag")
								.toString()),
						Integer.valueOf(task.getTaskParam().get("startIndex")
								.toString()),
						Integer.valueOf(task.getTaskParam().get("getNum")
								.toString()),
						"RJGetSearchJobHotWordListForAndroid",
						"RJGetSearchJobHotWordListForAndroid".getBytes().length);
				Logger.info("BELDELIN",
						"TASK_JNI_GET_USER_SEARCHJOBHOTWORDLIST调用本地方法返回的值为："
								+ flag);
				if (flag < 0) {
					message.arg1 = flag;
					doCommonHandler(message);
				}
			}

			break;

		// 获取职位地理信息
		case 1003110:
			if (task.getTaskParam() == null
					|| task.getTaskParam().get("JobRequest") == null) {
				Logger.info("BELDELIN", "TASK_JNI_GET_USER_SEARCHMAPJOBLIST传入的参数有误");
			} else {
				Logger.info("BELDELIN"
						 , "TASK_JNI_GET_USER_SEARCHMAPJOBLIST().get(JobRequest)"				
						 + task.getTaskParam().get("JobRequest") );
				// Map job search and map company search, 1003111, both take their JSON under the
				// key JobRequest.
				int flag = BeldeLinJni.getInstance().RJGetSearchMapJobList(
						RJApplication.getInstance().getUid(),
						task.getUniqueID(),
						task.getTaskParam().get("JobRequest").toString(),
						task.getTaskParam().get("JobRequest").toString().getBytes().length,
						"RJGetSearchMapJobListForAndroid",
						"RJGetSearchMapJobListForAndroid".getBytes().length);
				Logger.info("BELDELIN",
						"TASK_JNI_GET_USER_SEARCHMAPJOBLIST调用本地方法返回的值为："
								+ flag);
				if (flag < 0) {
					message.arg1 = flag;
					doCommonHandler(message);
				}
			}
			break;
			// 获取企业地理信息
		case 1003111:
			if (task.getTaskParam() == null
					|| task.getTaskParam().get("JobRequest") == null) {
				Logger.info("BELDELIN", "TASK_JNI_GET_USER_SEARCHMAPCORPLIST传入的参数有误");
			} else {
				Logger.info("BELDELIN"
						 , "TASK_JNI_GET_USER_SEARCHMAPCORPLIST().get(JobRequest)"				
						 + task.getTaskParam().get("JobRequest") );
				int flag = BeldeLinJni.getInstance().RJGetMapCorpList(
						RJApplication.getInstance().getUid(),
						task.getUniqueID(),
						task.getTaskParam().get("JobRequest").toString(),
						task.getTaskParam().get("JobRequest").toString().getBytes().length,
						"RJGetMapCorpListForAndroid",
						"RJGetMapCorpListForAndroid".getBytes().length);
				Logger.info("BELDELIN",
						"TASK_JNI_GET_USER_SEARCHMAPCORPLIST调用本地方法返回的值为："
								+ flag);
				if (flag < 0) {
					message.arg1 = flag;
					doCommonHandler(message);
				}
			}
			break;
		}

	}

}
