package com.beldelin.iqixin.service;

import android.app.Service;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import com.beldelin.iqixin.Activity.RJApplication;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.utils.Logger;
import java.util.Hashtable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.beldelin.iqixin.Activity.InfoFlowActivity;
import com.beldelin.iqixin.bean.Picture;
import com.beldelin.iqixin.config.StoragePaths;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.lifecycle.Refreshable;
import com.beldelin.iqixin.net.HttpFetcher;
import com.beldelin.iqixin.utils.BitmapUtils;
import com.beldelin.iqixin.utils.FileUtils;
import com.beldelin.iqixin.utils.Md5Utils;
import com.beldelin.iqixin.utils.StringUtils;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Service that turns a Task into one native BeldeLinJni call, chosen by task ID. Every call gets the
 * current user's uid and the task's unique ID first, then its own arguments, then a method name
 * string and that name's byte length.
 *
 * 人解服务类，主要是用于启动子线程和处理Handler回调消息
 *
 *
 * 后台Service 用线程池执行任务队列中的任务，并通过回调返回结果
 * 
 */
public class BeldeLinService extends Service implements Runnable {
	
	/**
	 * Exactly five threads, and onCreate fills every one of them with a worker loop, so anything
	 * else submitted to this executor would never run.
	 */
	private ExecutorService executor = Executors.newFixedThreadPool(5);
	public volatile boolean running = true;
	//获取Bitmap的监听集合
	 /**
	  * Both tables are static, so registrations are shared by every instance and outlive the
	  * service. Keys are strings: the request id or FID in the first table, and the message code
	  * in the second.
	  */
	private static Hashtable<String, Object> uniqueListenerList = new Hashtable<String, Object>();

	private Handler handler = new ServiceHandler(this);

	private void dispatchMessage(Message msg){
		switch (msg.what) {
		default:
			break;
		}
	}

	// 保存所有的任务（队列）
	private static ConcurrentLinkedQueue<Task> allTask = new ConcurrentLinkedQueue<Task>();
	// 监听执行完毕的任务（任务的唯一标记）
	private static Hashtable<String, Object> taskListenerList = new Hashtable<String, Object>();
	
    private void doTask(Task task){
    	// what and arg2 start as the task ID and unique ID; fillMessageFromParams may overwrite
    	// them before the task runs.
    	final Message msg = handler.obtainMessage();
		msg.what = task.getTaskID();
		msg.arg2 = task.getUniqueID();
		
		//对消息数据msg 进行处理
		fillMessageFromParams(task,msg);
		//对消息 msg 进行处理；
		executeTask(task,msg);
		
		dispatchTask(task,msg);
		
	    handleTask(task,msg);
		
	    handleTask2(task,msg);

		Logger.info("BELDELIN",
				"BeldeLinService====doTask执行到最后,移除了当前的任务  "
						+ "allTask.size()=" + allTask.size());
    }



	//通过Task的参数填充Message的数据
	private void fillMessageFromParams(Task task, Message msg) {
		switch (task.getTaskID()) {
		case 1002901:
			//本类中handler的action参数
			msg.what = (Integer) task.getTaskParam().get("What");
			msg.arg1 = (Integer) task.getTaskParam().get("Status");
			msg.obj=task.getTaskParam().get("Json");
			msg.arg2=(Integer) task.getTaskParam().get("UniqueID");
			handler.sendMessage(msg);
			break;
		}
	}


	//对图片回调的消息进行分发
	final void dispatchBitmapCallback(Message msg){
		switch (msg.what) {
		case 1002151:
			Logger.info("BELDELIN","Task.TASK_JNI_GET_USER_BITMAP已经发生了回调");
			Task task=(Task)msg.obj;
			// Listeners are keyed by the "FID" string, so only one listener per FID can be
			// waiting, and it is removed after one call; a missing key means it was already
			// removed and the result is dropped.
			if(uniqueListenerList.containsKey(task.getTaskParam().get("FID").toString())){
				GetBitmapCallback  callback=(GetBitmapCallback) uniqueListenerList.get(task.getTaskParam().get("FID").toString());
				// "PicType" must hold a numeric string, otherwise Integer.parseInt throws
				// NumberFormatException.
				callback.onDataLoaded(task.getTaskParam().get("FID").toString(),Integer.parseInt(task.getTaskParam().get("PicType").toString()),(Bitmap)task.getTaskParam().get("Bitmap"));
				uniqueListenerList.remove(task.getTaskParam().get("FID").toString());
				//调用完回调接口之后，必须将之前保存的Bitmap对象移除，防止内存泄露
				task.getTaskParam().remove("Bitmap");
				task.setTaskParam(null);
			}else{
				Logger.info("BELDELIN","TASK_JNI_GET_USER_ALBUM_BITMAP已经移除了回调监听");
			}
			break;
		case 1002152:
			Logger.info("BELDELIN","Task.TASK_JNI_GET_USER_URL_BITMAP已经发生了回调");
			Task task2=(Task)msg.obj;
			if(uniqueListenerList.containsKey(task2.getTaskParam().get("FID").toString())){
				GetUrlBitmapCallback  callback=(GetUrlBitmapCallback) uniqueListenerList.get(task2.getTaskParam().get("FID").toString());
				callback.onDataLoaded(task2.getTaskParam().get("FID").toString(),Integer.parseInt(task2.getTaskParam().get("PicType").toString()),(Bitmap)task2.getTaskParam().get("Bitmap"));
				uniqueListenerList.remove(task2.getTaskParam().get("FID").toString());
				//调用完回调接口之后，必须将之前保存的Bitmap对象移除，防止内存泄露
				task2.getTaskParam().remove("Bitmap");
				task2.setTaskParam(null);
			}else{
				Logger.info("BELDELIN","TASK_JNI_GET_USER_URL_BITMAP已经移除了回调监听");
			}
			break;
		default:break;
		}
	}


	// 执行任务：调用本地方法或分派到对应的处理方法
	private void executeTask(Task task, Message msg) {
		switch (task.getTaskID()) {
		case 1002150:
			if(task.getTaskParam()!=null&&task.getTaskParam().get("InfoItem")!=null){
				Logger.info("BELDELIN","TASK_JNI_PUT_USER_REPORT:task.getTaskParam().get(InfoItem)"+task.getTaskParam().get("InfoItem"));
				int result;
					// Each string goes with its byte length from getBytes() in the default
					// charset, not its char count; "RJPutUserReportForAndroid" is 25 ASCII chars,
					// so 25 bytes.
					result = BeldeLinJni.getInstance().RJPutUserReport(RJApplication.getInstance().getUid(), task.getUniqueID(),task.getTaskParam().get("InfoItem").toString(), task.getTaskParam().get("InfoItem").toString().getBytes().length,"RJPutUserReportForAndroid" , "RJPutUserReportForAndroid".getBytes().length);
					Logger.info("BELDELIN","TASK_JNI_PUT_USER_REPORT 返回的结果是："+result);
					Logger.trace("TASK_JNI_PUT_USER_REPORT 返回的结果是："+result);
					// Only a negative native result is handled here: it goes into arg1 and is
					// passed to doCommonHandler.
					if(result<0){
						msg.arg1=result;
						doCommonHandler(msg);
					}
			}else{
				// With missing parameters nothing is called and no message is sent.
				Logger.info("BELDELIN","TASK_JNI_PUT_USER_REPORT传入的参数有误");
			}
			break;
			
		case 1002401:
			if(task.getTaskParam()!=null&&task.getTaskParam().get("CorpId")!=null){
					// "CorpId" must be a numeric string, or Long.valueOf throws
					// NumberFormatException.
					int result = BeldeLinJni.getInstance().RJGetCorpHome(RJApplication.getInstance().getUid(), task.getUniqueID(),Long.valueOf(task.getTaskParam().get("CorpId").toString()), "RJGetCorpHomeForAndroid" , "RJGetCorpHomeForAndroid".getBytes().length);
					Logger.info("BELDELIN","TASK_JNI_GET_CORP_COMPANYHOME调用本地方法返回的值为："+result);
					if(result<0){
						msg.arg1=result;
						doCommonHandler(msg);
					}
			}else{
				Logger.info("BELDELIN","TASK_JNI_GET_CORP_COMPANYHOME传入的参数有误");
			}
			break;
		case 1002158:
			if(task.getTaskParam()!=null&&task.getTaskParam().get("UserReport")!=null){
				int result = BeldeLinJni.getInstance().RJPutUserExpose(RJApplication.getInstance().getUid(), task.getUniqueID(),task.getTaskParam().get("UserReport").toString(), task.getTaskParam().get("UserReport").toString().getBytes().length,"RJPutUserExposeForAndroid" , "RJPutUserExposeForAndroid".getBytes().length);
				Logger.info("BELDELIN","TASK_JNI_PUT_USER_EXPOSE调用本地方法返回的值为："+result);
				if(result<0){
					msg.arg1=result;
					doCommonHandler(msg);
				}
			}else{
				Logger.info("BELDELIN","TASK_JNI_PUT_USER_EXPOSE传入的参数有误");
			}
			break;
			
			
		case 1002151:
			  doGetBitmapByPath2(task, msg);
			break;
		case 1002152:
			doGetBitmapByUrl(task, msg);
			break;

		case 1002000:
			Logger.info("BELDELIN", "TASK_COMPRESS_IMAGE准备压缩图片");
			compressPictures(task,msg);
			break;
			
			
		case 1000000:
			// "i" must be present and parse as an int.
			msg.arg1=Integer.parseInt(task.getTaskParam().get("i").toString());
			msg.obj="=====哈哈哈哈哈，这是TASK_TEST_ONE=======";
			Logger.info("BELDELIN","private void doAutctionTask(Task task, Message message) {");
			break;
		default:
			break;
		}
	}


	final void processMessage(Message msg) {
		switch (msg.what) {
		
		default:
			break;
		}
	}

	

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


	   /**
	    * Dispatches task results by message code, either to registered callbacks or to the open
	    * activity.
	    */
	   final void handleMessage2(Message m)
	   {
	     switch (m.what)
	     {
	     case 1002001:
	     {
		      Logger.info("BELDELIN", "TASK_JNI_GET_USER_FILEPATH准备开始回调，执行到此处msg为："+m.obj.toString() +
					  "msg.arg1为：" + m.arg1);
	         Map map  = (Map) m.obj;
	         if (null == map){
				 Logger.info("BELDELIN", "TASK_JNI_GET_USER_FILEPATH" + " 获得的Map为空");
	        	 break;
	         }
	         if (null == map.get("FID") || null == map.get("FilePath")) {
				 Logger.info("BELDELIN", "TASK_JNI_GET_USER_FILEPATH" + " 没有获得可用的数据！");
	        		 break;
	         }
	         
	         // The FID listener is one-shot. It receives true only if the path names an existing
	         // file, and it is removed either way.
	         if (uniqueListenerList.containsKey(map.get("FID").toString()))
	         {
	           if (FileUtils.isFile(map.get("FilePath").toString()))
	             ((GetFilePathCallback)uniqueListenerList.get(map.get("FID").toString())).onDataLoaded(true, "", map.get("FilePath").toString());
	           else 
	             ((GetFilePathCallback)uniqueListenerList.get(map.get("FID").toString())).onDataLoaded(false, "", map.get("FilePath").toString());
	           Logger.info("BELDELIN",  "TASK_JNI_GET_USER_FILEPATH 已经成功回调，准备移除回调接口");
			   uniqueListenerList.remove(map.get("FID").toString());
	         }
	         break;
	       }
	     // This code is received and deliberately ignored.
	     case 1002002: 
	    	 break;
	     case 1002124: 
	    	  // A listener registered under the request id in arg2 takes precedence. The per-task
	    	  // listener keyed by the message code is called only when no such listener exists.
	    	  if (uniqueListenerList.containsKey(String.valueOf(m.arg2)))
	          {	try{
			      ((GetDataCallback)uniqueListenerList.get(String.valueOf(m.arg2))).onDataLoaded(m.arg1, m.obj.toString(), m.arg2);
				  Logger.info("BELDELIN",  "TASK_JNI_GET_USER_INFOSTREAMLIST走的是唯一回调");
				  // The listener may be called several times. Both registrations are dropped only
				  // when the payload contains the exact text "LocalFlag":"0", so a payload with
				  // spaces around the colon keeps them registered.
				  if  (m.obj.toString().contains("\"LocalFlag\":\"0\"")) {
		          uniqueListenerList.remove(String.valueOf(m.arg2));
				  taskListenerList.remove(String.valueOf(m.what));
					  Logger.info("BELDELIN", "TASK_JNI_GET_USER_INFOSTREAMLIST走的是唯一回调，已经被移除");
				  }

	          }catch (Exception e)
			  {e.printStackTrace();}
	          }
	    	  else if  (taskListenerList.containsKey(String.valueOf(m.what)))
			  {	try{
				  ((GetDataCallback)taskListenerList.get(String.valueOf(m.what))).onDataLoaded(m.arg1, m.obj.toString(), m.arg2);
				  if  (m.obj.toString().contains("\"LocalFlag\":\"0\"")) {
					  uniqueListenerList.remove(String.valueOf(m.arg2));
					  taskListenerList.remove(String.valueOf(m.what));
				  }
			  }catch (Exception e) {e.printStackTrace();}
			  }
	       break;			  
	     case 1002125:  
	         
	         Logger.info("BELDELIN", "已经完成回调TASK_JNI_SEND_USER_INFOSTREAM msg.obj:" + m.obj.toString());
	         Logger.trace("已经完成回调TASK_JNI_SEND_USER_INFOSTREAM msg.obj:" + m.obj.toString());
	         // The result reaches the screen only when InfoFlowActivity is on the stack; otherwise
	         // it is dropped.
	         Refreshable activity = (Refreshable) ActivityStack.getInstance().getActivity(InfoFlowActivity.class);
	         if (activity != null) {
	         activity.refresh(1002125, m.arg1, m.obj,m.arg2);
	         }
	        break;
	     case 1002169:
			   Map map = JSON.parseObject(m.obj.toString(),new TypeReference<HashMap<String, Object>>(){});
			   Logger.info("BELDELIN", "TASK_JNI_PUT_USER_FILEPROGRESS正在上传文件 准备发送broadCast");
			   // A payload that parses to null sends no broadcast.
			   if (null != map)
			   {
				   Intent intent = new Intent();
				   intent.setAction("CommonFileUploadAction");
				   // Each extra is added only when its fields are present, so receivers must allow
				   // it to be missing.
				   if (null != map.get("FID"))
				   intent.putExtra("CommonFileTransferFilefid", map.get("FID").toString());
				   if (null != map.get("PutBytes") && null != map.get("FileSize")) {
					// The percentage is an integer and is multiplied before dividing, so both
					// values are read as long. For example, 512 of 2048 bytes gives 51200/2048 =
					// 25.
					intent.putExtra("CommonFileTransferProgress", (int) (Long.valueOf(map.get("PutBytes").toString())*100/Long.valueOf(map.get("FileSize").toString())));
					Logger.info("BELDELIN", "TASK_JNI_PUT_USER_FILEPROGRESS 传过去的值为："+Long.valueOf(map.get("PutBytes").toString())*100/Long.valueOf(map.get("FileSize").toString()));
				   }
				   sendBroadcast(intent);
				   Logger.info("BELDELIN", "TASK_JNI_PUT_USER_FILEPROGRESS正在上传文件 已经发送broadCast");
			   }

			   break;
		   case 1002170:
		   {
			   /**
				* 下载进度广播：
				* CommonFileTransferFilefid 是文件的fid
				* CommonFileTransferProgress 是当前文件的下载进度，int类型
				* CommonFileTransferSpeed 是当前的下载速度
				* CommonFileTransferSurplustime 是当前文件还需要下载的时间
				*/

			   Intent intent = new Intent();
			   intent.setAction("CommonFileDownloadAction");
			   intent.putExtra("CommonFileTransferFilefid", "");
			   intent.putExtra("CommonFileTransferProgress", 8);
			   intent.putExtra("CommonFileTransferSpeed", 454);
			   intent.putExtra("CommonFileTransferSurplustime", 78788);
			   sendBroadcast(intent);
			   break;
		   }
	     case 1002141:
	    	  if (uniqueListenerList.containsKey(String.valueOf(m.arg2)))
	          {	try{
			      ((GetDataCallback)uniqueListenerList.get(String.valueOf(m.arg2))).onDataLoaded(m.arg1, m.obj.toString(), m.arg2);
				  Logger.info("BELDELIN",  "TASK_JNI_GET_CORP_INFOSTREAMLIST走的是唯一回调");
				  if  (m.obj.toString().contains("\"LocalFlag\":\"0\"")) {
		          uniqueListenerList.remove(String.valueOf(m.arg2));
				  taskListenerList.remove(String.valueOf(m.what));
					  Logger.info("BELDELIN", "TASK_JNI_GET_USER_COLLECTSTREAMLIST走的是唯一回调，已经被移除");
				  }

	          }catch (Exception e)
			  {e.printStackTrace();}
	          }
	    	  else if  (taskListenerList.containsKey(String.valueOf(m.what)))
			  {	try{
				  ((GetDataCallback)taskListenerList.get(String.valueOf(m.what))).onDataLoaded(m.arg1, m.obj.toString(), m.arg2);
				  if  (m.obj.toString().contains("\"LocalFlag\":\"0\"")) {
					  uniqueListenerList.remove(String.valueOf(m.arg2));
					  taskListenerList.remove(String.valueOf(m.what));
				  }
			  }catch (Exception e) {e.printStackTrace();}
			  }
	       break;			   
	      case 1002404:
	    	  if (uniqueListenerList.containsKey(String.valueOf(m.arg2)))
	          {	try{
			      ((GetDataCallback)uniqueListenerList.get(String.valueOf(m.arg2))).onDataLoaded(m.arg1, m.obj.toString(), m.arg2);
				  Logger.info("BELDELIN",  "TASK_JNI_GET_CORP_INFOSTREAMLIST走的是唯一回调");
				  if  (m.obj.toString().contains("\"LocalFlag\":\"0\"")) {
		          uniqueListenerList.remove(String.valueOf(m.arg2));
				  taskListenerList.remove(String.valueOf(m.what));
					  Logger.info("BELDELIN", "TASK_JNI_GET_CORP_INFOSTREAMLIST走的是唯一回调，已经被移除");
				  }

	          }catch (Exception e)
			  {e.printStackTrace();}
	          }
	    	  else if  (taskListenerList.containsKey(String.valueOf(m.what)))
			  {	try{
				  ((GetDataCallback)taskListenerList.get(String.valueOf(m.what))).onDataLoaded(m.arg1, m.obj.toString(), m.arg2);
				  if  (m.obj.toString().contains("\"LocalFlag\":\"0\"")) {
					  uniqueListenerList.remove(String.valueOf(m.arg2));
					  taskListenerList.remove(String.valueOf(m.what));
				  }
			  }catch (Exception e) {e.printStackTrace();}
			  }
	       break;
	     default:
			  // Codes not listed here go to the shared handler.
			  doCommonHandler(m);
			  Logger.info("BELDELIN", "private void handlePersonalMsg(Message msg) { 准备执行默认的doCommonHander(msg);");
	       break;
	     }
	     }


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
                break;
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
                break;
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
                break;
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



	@Override
	public void onCreate() {
		super.onCreate();
		// The queue and listener tables are static, so tasks added before the service starts are
		// picked up once these workers begin polling.
		running = true;
		// 五个线程来跑
		executor.execute(this);
		executor.execute(this);
		executor.execute(this);
		executor.execute(this);
		executor.execute(this);
		Logger.info("BELDELIN", "BeldelinService启动了");
	};

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		running = false;
		synchronized (allTask) {
			allTask.notifyAll();
		}
		executor.shutdown();
		uniqueListenerList.clear();
		taskListenerList.clear();
		Logger.info("BELDELIN", "BeldeLinService 的 onDestroy方法!");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, START_STICKY,
				startId);
	}

	@Override
	public void run() {
		// Each worker polls without locking and waits on allTask only when the queue is empty.
		// newTask's notifyAll wakes it. Clearing running lets a worker leave the loop only the
		// next time it checks the flag.
		while (running) {
			Task task = allTask.poll();
			if (null != task) {
				try {
					Logger.info("BELDELIN", "BeldeLinService任务ID" + task.getTaskID());
					doTask(task);
				} catch (Exception e) {
					Logger.debug("BELDELIN", "RenJieService=====>" + e.getMessage());
					e.printStackTrace();
				}
				Logger.info("BELDELIN","任务仍在执行,BeldeLinService线程处于运行状态,当前的线程的ID为："
						+ Thread.currentThread().getId());
			} else {
				Logger.info("BELDELIN","任务执行完毕,BeldeLinService线程处于等待状态,当前的线程的ID为："
						+ Thread.currentThread().getId());
				try {
					synchronized (allTask) {
						if (running && allTask.isEmpty()) {
							allTask.wait();
						}
					}
				} catch (InterruptedException e) {
					Logger.debug("BELDELIN", "RenJieService=====>" + e.getMessage());
					e.printStackTrace();					
				}
			}
		}
	}
	
	/**
	 * 通用消息处理回调方法
	 * @param message
	 */
	void doCommonHandler(Message message){
		Logger.info("BELDELIN", "已经进入了private void doCommonHander(Message msg) {");
		//使用uniqueId来匹配
		if (uniqueListenerList.containsKey(String.valueOf(message.arg2))) {
			try {
				((GetDataCallback) uniqueListenerList.get(String.valueOf(message.arg2))).onDataLoaded(message.arg1, String.valueOf(message.obj), message.arg2);
				uniqueListenerList.remove(String.valueOf(message.arg2));
				taskListenerList.remove(String.valueOf(message.what));
				Logger.info("BELDELIN", "RenJieService========doCommonHander=====回调成功====msg.what"+message.what+"==TaskId为：" + message.what+"====Status为："+message.arg1+"====Uniquid为："+message.arg2+"====Json为："+String.valueOf(message.obj));
			} catch (Exception e) {
				Logger.error("BELDELIN", "BeldeLinService========doCommonHander=====if (uniqueListenerList.containsKey(String.valueOf(msg.arg2))) {" + e.toString());
				e.printStackTrace();
			}
		} else if (taskListenerList.containsKey(String.valueOf(message.what))) {
			try {
				((GetDataCallback) taskListenerList.get(String.valueOf(message.what))).onDataLoaded(message.arg1, String.valueOf(message.obj), message.arg2);
				taskListenerList.remove(String.valueOf(message.what));
				uniqueListenerList.remove(String.valueOf(message.arg2));
				Logger.info("BELDELIN", "RenJieService========doCommonHander=====回调成功====msg.what"+message.what+"==TaskId为：" + message.what+"====Status为："+message.arg1+"====Uniquid为："+message.arg2+"====Json为："+String.valueOf(message.obj));
			} catch (Exception e) {
				Logger.error("BELDELIN", "BeldeLinService========doCommonHander=====} else if (uniqueListenerList.containsKey(String.valueOf(msg.what))) {" + e.toString());
				e.printStackTrace();
			}
		} else {
			Logger.info("BELDELIN", "RenJieService========doCommonHander=====已经移除了回调监听");
		}
	}
	
	private void doGetBitmapByPath2(Task task, Message message) {
		Logger.info("BELDELIN", "private void doGetBitmapByPath(Message message, Task task) {"+"  fid为："+task.getTaskParam().get("FID").toString()+"Pictype为："+task.getTaskParam().get("PicType").toString()+"图片路径为："+task.getTaskParam().get("ImagePath").toString());
		Bitmap bitmap = null;
		String tempPath = null;
		// The cache file is the FID's cache path with "2" appended for PicType 2 and "3" for every
		// other type. For example, PicType 2 maps to the cache path plus "2".
		if (Integer.valueOf(task.getTaskParam().get("PicType").toString())==2) {
			tempPath = FileUtils.getCachePath(task.getTaskParam().get("FID").toString(), true)+2;
		} else {
			tempPath = FileUtils.getCachePath(task.getTaskParam().get("FID").toString(), true)+3;
		}
		
		//缓存文件存在时直接加载
		if (FileUtils.isFile(tempPath)) {
			bitmap = BitmapFactory.decodeFile(tempPath);
			Logger.info("BELDELIN", "private void doGetBitmapByPath(Message message, Task task) {"+"是从缓存中拿的数据,文件的路径为："+tempPath);
		}else{	
			ByteArrayOutputStream baos = null;
			if (Integer.valueOf(task.getTaskParam().get("PicType").toString())==2) {
				// PicType 2 is compressed to fit 480x480. Other types become a 128x128 thumbnail.
				baos = BitmapUtils.compressPictureForUpload(task.getTaskParam().get("ImagePath").toString(), 480, 480, null, 0);
			} else {
				baos = BitmapUtils.compressThumbnailForUpload(task.getTaskParam().get("ImagePath").toString(), 128, 128, true, null);
			}
			bitmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length);
			Logger.info("BELDELIN", "private void doGetBitmapByPath(Message message, Task task) {"+" baos 大小为："+baos.toByteArray().length+"准备创建文件夹,并写入文件    tempPath为："+tempPath);
			// The compressed bytes are written back to tempPath, so the next request for this FID
			// and type decodes the cached file.
			FileUtils.prepareParentDirectory(tempPath);
			FileUtils.writeBytesToFile(tempPath, baos);
		}		
		task.getTaskParam().put("Bitmap", bitmap);
		message.obj = task;
		handler.sendMessage(message);
	}

	private void doGetBitmapByUrl(Task task, Message message) {
		InputStream in= null;
		Bitmap bitmap = null;
		try {
			String filePath = FileUtils.getCachePath(task.getTaskParam().get("FID").toString(), true);
			Logger.info("BELDELIN", "RenJieService======doGetBitmapByUrl======>文件路径为："+filePath);
			// The download happens only when no cached file exists for the FID.
			if (!FileUtils.isFile(filePath)) {
				in = HttpFetcher.openStream(task.getTaskParam().get("ImageUrl").toString());
				FileUtils.writeStreamToFile(filePath, in);
				Logger.info("BELDELIN", "RenJieService======doGetBitmapByUrl======>文件不存在，进行了网络请求");
			}
			bitmap = BitmapFactory.decodeFile(filePath);
			// An undecodable file is deleted so that the next request downloads it again rather
			// than failing on the same file.
			if (bitmap==null) {
				FileUtils.deleteRecursively(filePath);
				Logger.info("BELDELIN", "RenJieService======doGetBitmapByUrl======>文件不合法，已经删除");
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.debug("BELDELIN", "BeldeLinService======doGetBitmapByUrl");
		}
		// The message is sent even after a failure, so the callback always fires, with a null
		// Bitmap if decoding failed.
		task.getTaskParam().put("Bitmap", bitmap);
		message.obj = task;
		handler.sendMessage(message);
	}

	public static void getBitmap(String fid, int picType, String imagePath, GetBitmapCallback callback) {
		if (!StringUtils.isEmpty(fid) && !StringUtils.isEmpty(imagePath) && !(callback == null)) {
			// The FID is the pending-request key. A second request for a FID still waiting is
			// dropped, and its callback is never called.
			if (!uniqueListenerList.containsKey(fid)) {
				uniqueListenerList.put(fid, callback);
				Map<String, Object> param = new HashMap<String, Object>();
				param.put("FID", fid);
				param.put("PicType", picType);
				param.put("ImagePath", imagePath);
				Task task = new Task(1002151, param);
				BeldeLinService.newTask(task);
			} else {
				Logger.error("BELDELIN", "BeldeLinService====getFilePath===uniqueListenerList列表中已经存在,不需要重复添加");
			}
		} else {
			Logger.error("BELDELIN", "BeldeLinService====getFilePath===添加时fid、imagePath或者是GetBitmapCallback为null");
		}
	}

	public static void getBitmap(String fid, int picType, String imageUrl, GetUrlBitmapCallback callback) {
		if (!StringUtils.isEmpty(fid) && !StringUtils.isEmpty(imageUrl) && !(callback == null)) {
			if (!uniqueListenerList.containsKey(fid)) {
				uniqueListenerList.put(fid, callback);
				Map<String, Object> param = new HashMap<String, Object>();
				param.put("FID", fid);
				param.put("PicType", picType);
				param.put("ImageUrl", imageUrl);
				Task task = new Task(1002152, param);
				BeldeLinService.newTask(task);
			} else {
				Logger.error("BELDELIN", "BeldeLinService====getBitmap===uniqueListenerList列表中已经存在,不需要重复添加");
			}
		} else {
			Logger.error("BELDELIN", "BeldeLinService====getBitmap===添加时fid、imagePath或者是GetUrlBitmapCallback为null");
		}
	}

	/**
	 * 添加一个自定义的任务时，需要传入自己定义的回调
	 * 
	 * @param task
	 * @param callback
	 */
	public static void getData(Task task, GetDataCallback callback) {
		try {
			if ((task == null) || (callback == null)) {
				Logger.error("BELDELIN", "Task 或者是 GetDataCallback 为空了,请检查你添加的参数!");
			} else {
				Logger.info("BELDELIN", "callback的hashcode为："+callback.hashCode()+"task的hashcode为："+task.hashCode());
				// A unique ID of zero or below is replaced with the task's hash so that the
				// callback has a key.
				if (task.getUniqueID()<=0) {
					task.setUniqueID(Math.abs(task.hashCode()));
				}
				uniqueListenerList.put(String.valueOf(task.getUniqueID()), callback);
				// A later task with the same task ID replaces this callback in taskListenerList.
				taskListenerList.put(String.valueOf(task.getTaskID()), callback);
				BeldeLinService.newTask(task);				
			}
		} catch (Exception e) {
			Logger.debug("BELDELIN", "RenJieService========getData====="+e.toString());
			e.printStackTrace();
		}
		
	}

	/**
	 * 添加任务到集合中
	 * 
	 * @param task
	 */
	public static void newTask(Task task) {
		if (task != null) {
			// The ID must be assigned before offer, because a worker may poll the task right away.
			if (task.getUniqueID()<=0) {
				task.setUniqueID(Math.abs(task.hashCode()));
			}
			allTask.offer(task);
			Logger.info("BELDELIN", "BeldeLinService添加任务成功 之后allTask.size()=" + allTask.size());
			// 唤醒线程
			long start = System.currentTimeMillis();
			// notifyAll needs the same monitor that waiting workers hold in run.
			synchronized (allTask) {
				// 唤醒线程
				allTask.notifyAll();
				Logger.info("BELDELIN", "BeldeLinService =====>处于唤醒状态");
			}
			long end = System.currentTimeMillis();
			Logger.info("BELDELIN", "BeldeLinService唤醒线程所消耗的时间为："+(end - start));
		} else {
			Logger.error("BELDELIN", "BeldeLinService====您添加的Task为空，请重新添加");
		}
	}
	
	/**
	 * 根据fid获取文件本地地址
	 * 
	 * @param fid
	 */
	public static void getFilePath(String fid, int picType, GetFilePathCallback callback) {
		if (!StringUtils.isEmpty(fid) && !(callback == null)) {
				Logger.info("BELDELIN", "得到的GetFilePathCallback的hashcode为："+callback.hashCode());
				// Unlike getBitmap, there is no duplicate check here. A later call for the same
				// FID replaces the earlier callback.
				uniqueListenerList.put(fid, callback);
				Map<String, Object> param = new HashMap<String, Object>();
				param.put("FID", fid);
				param.put("PicType", picType);
				Task task = new Task(1002001, param);
				BeldeLinService.newTask(task);
		} else {
			Logger.error("BELDELIN", "BeldeLinService====getFilePath===添加时fid或者是GetFilePathCallback为null");
		}
	}
	
	/**
	 * 移除一个任务
	 * 
	 * @param task
	 */
	public static void removeTask(Task task) {
		if (task != null) {
			// Only tasks that no worker has polled yet can be removed.
			allTask.remove(task);
		} else {
			Logger.error("BELDELIN", "BeldeLinService====您所要移除的任务为null,移除失败");
		}
	}

	private void compressPictures(Task task, Message message) {
		long time1 = System.currentTimeMillis();
		// Without SelectPic, the message is still sent with obj left as it was.
		if (!(task.getTaskParam() == null)&&!(task.getTaskParam().get("SelectPic")==null)) {
			LinkedHashMap<String, String> selectPicLink = (LinkedHashMap<String, String>) task.getTaskParam().get("SelectPic");
			List<Picture> picArry = new ArrayList<Picture>();
			for (Map.Entry<String, String> element : selectPicLink.entrySet()) {
				Picture pic = new Picture();
				long time2 = System.currentTimeMillis();
				String fileName1 = StoragePaths.TEMP_DIR+"/"+"Computer_"+System.currentTimeMillis()+".jpg";
				String fileName2 = StoragePaths.TEMP_DIR+"/"+"MobilePhone_"+System.currentTimeMillis()+".jpg";
				String fileName3 = StoragePaths.TEMP_DIR+"/"+"Thumbnail_"+System.currentTimeMillis()+".jpg";
				FileUtils.prepareParentDirectory(fileName1);
				ByteArrayOutputStream baos = BitmapUtils.compressPictureForUpload(element.getValue().toString(), 960, 960,pic, 1);
				// The full-size file is written only when compression filled in a PC FID on pic.
				if (!StringUtils.isEmpty(pic.getPCPicFID())) {
					pic.setPCLocalFile(fileName1);
					FileUtils.writeBytesToFile(fileName1, baos);
				}
				long time3 = System.currentTimeMillis();
				Logger.info("BELDELIN", "电脑适配："+(time3 - time2));
				long time4 = System.currentTimeMillis();
				Logger.info("BELDELIN", "手机适配："+(time4 - time3));
				// The thumbnail comes from the mobile-size file when compression produced one,
				// otherwise from the original path.
				FileUtils.writeBytesToFile(fileName3,BitmapUtils.compressThumbnailForUpload(StringUtils.isEmpty(pic.getMPLocalFile())?element.getValue().toString():pic.getMPLocalFile(), 128, 128, false, pic));
				
				pic.setLocalFile(fileName3);
				long time5 = System.currentTimeMillis();
				Logger.info("BELDELIN", "缩略图适配："+(time5 - time4));
				picArry.add(pic);
			}
			message.obj = JSON.toJSONString(picArry);
		}
		long time6 = System.currentTimeMillis();
		Logger.info("BELDELIN", "压缩图片总共用的时间为："+(time6 - time1));
		handler.sendMessage(message);
	}
	
	private void uploadPortrait(Task task, Message message) {
		if (!(task.getTaskParam() == null)&&!(task.getTaskParam().get("PortraitUrl")==null)) {
			InputStream in = HttpFetcher.openStream(task.getTaskParam().get("PortraitUrl").toString());
			if (!(in==null)) {
				// The cache name is the MD5 of the URL, so the same URL always maps to the same
				// file.
				String tempFilePath = FileUtils.getCachePath(Md5Utils.stringMd5(task.getTaskParam().get("PortraitUrl").toString()), true);
				Logger.info("BELDELIN", "filePath为"+tempFilePath+"图片的url为"+task.getTaskParam().get("PortraitUrl").toString());
				FileUtils.prepareParentDirectory(tempFilePath);
				FileUtils.writeStreamToFile(tempFilePath, in);
				Picture picture = new Picture();
				File file = new File(tempFilePath);
				Bitmap bitmap = BitmapFactory.decodeFile(tempFilePath);
				// The FID is the MD5 of the file contents, and the times are in seconds.
				picture.setFID(Md5Utils.fileMd5(file));
				picture.setCTime(System.currentTimeMillis()/1000);
				picture.setFileSize(file.length());
				picture.setHeight(bitmap.getHeight());
				picture.setWidth(bitmap.getWidth());
				picture.setMTime(System.currentTimeMillis()/1000);
				picture.setLocalFile(tempFilePath);
				picture.setPicType(1);
				picture.setMediaType(1);
				picture.setDelOnSucc(1);
				Map<String, Object> param = new HashMap<String, Object>();
				param.put("Picture", JSON.toJSONString(picture));
				// This method sends nothing to the handler. Its only result is this follow-up
				// task.
				Task newTask = new Task(1002138, param);
				BeldeLinService.newTask(newTask);
				Logger.info("BELDELIN", "TASK_JNI_PUT_USER_MOVEPORTRAIT 已经调用了setportrait接口 ");
			} else {
				Logger.info("BELDELIN", "TASK_JNI_PUT_USER_MOVEPORTRAIT 得到的输入流为空,写入文件失败");
			}
		} else {
			Logger.info("BELDELIN", "TASK_JNI_PUT_USER_MOVEPORTRAIT 传入的参数有问题");
		}
	}

	/**
	 * Delivers results text together with the jniHandle and act it belongs to.
	 */
	public interface GetDataCallback {
		public void onDataLoaded(int jniHandle, String results, int act);
	}

	/**
	 * Reports a result flag together with the file_guid and url it concerns.
	 */
	public interface GetFilePathCallback {
		public void onDataLoaded(boolean result, String file_guid, String url);
	}

	/**
	 * Delivers a bitmap loaded for the given guid and type.
	 */
	public interface GetBitmapCallback {
		public void onDataLoaded(String guid, int type, Bitmap bitmap);
	}

	/**
	 * Delivers a bitmap loaded for the given url and type.
	 */
	public interface GetUrlBitmapCallback {
		public void onDataLoaded(String url, int type, Bitmap bitmap);
	}
}
