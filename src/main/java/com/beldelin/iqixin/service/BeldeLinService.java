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

public class BeldeLinService extends Service implements Runnable {
	
	private ExecutorService executor = Executors.newFixedThreadPool(5);
	public boolean running = true;
	//获取Bitmap的监听集合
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

	
}
