package com.beldelin.iqixin.service;

import android.app.Service;
import android.content.Intent;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.beldelin.iqixin.Activity.InfoFlowActivity;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.lifecycle.Refreshable;
import com.beldelin.iqixin.utils.FileUtils;
import com.beldelin.iqixin.utils.Logger;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

/**
 * 人解服务类，主要是用于启动子线程和处理Handler回调消息
 *
 */

public class BeldeLinService extends Service implements Runnable{

	 /**
	  * Both tables are static, so registrations are shared by every instance and outlive the
	  * service. Keys are strings: the request id or FID in the first table, and the message code
	  * in the second.
	  */
	 private static Hashtable<String, Object> uniqueListenerList = new Hashtable<String, Object>();
	 private static Hashtable<String, Object> taskListenerList = new Hashtable<String, Object>();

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
					// values must parse as int. For example, 512 of 2048 bytes gives 51200/2048 =
					// 25.
					intent.putExtra("CommonFileTransferProgress", Integer.valueOf(map.get("PutBytes").toString())*100/Integer.valueOf(map.get("FileSize").toString()));
					Logger.info("BELDELIN", "TASK_JNI_PUT_USER_FILEPROGRESS 传过去的值为："+Integer.valueOf(map.get("PutBytes").toString())*100/Integer.valueOf(map.get("FileSize").toString()));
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
}
