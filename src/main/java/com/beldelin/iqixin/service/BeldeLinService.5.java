package com.beldelin.iqixin.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.Picture;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.config.StoragePaths;
import com.beldelin.iqixin.net.HttpFetcher;
import com.beldelin.iqixin.utils.BitmapUtils;
import com.beldelin.iqixin.utils.FileUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.Md5Utils;
import com.beldelin.iqixin.utils.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 后台Service 用线程池执行任务队列中的任务，并通过回调返回结果
 * 
 */
public class BeldeLinService extends Service implements Runnable {

	/** 要执行的任务集合 */
	private static ConcurrentLinkedQueue<Task> allTask = new ConcurrentLinkedQueue<Task>();

	/** 按任务唯一标识保存的回调 */
	private static Hashtable<String, Object> uniqueListenerList = new Hashtable<String, Object>();

	/** 按任务ID保存的回调 */
	private static Hashtable<String, Object> taskListenerList = new Hashtable<String, Object>();

	/**
	 * Exactly five threads, and onCreate fills every one of them with a worker loop, so anything
	 * else submitted to this executor would never run.
	 */
	private ExecutorService executor = Executors.newFixedThreadPool(5);

	/** 服务的状态 */
	public boolean running = true;
	private Handler handler = new ServiceHandler(this);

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
						allTask.wait();						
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
	private void doCommonHandler(Message message){
		Logger.info("BELDELIN", "已经进入了private void doCommonHander(Message msg) {");
		//使用uniqueId来匹配
		if (uniqueListenerList.containsKey(String.valueOf(message.arg2))) {
			try {
				((GetDataCallback) uniqueListenerList.get(String.valueOf(message.arg2))).onDataLoaded(message.arg1, message.obj.toString(), message.arg2);
				uniqueListenerList.remove(String.valueOf(message.arg2));
				taskListenerList.remove(String.valueOf(message.what));
				Logger.info("BELDELIN", "RenJieService========doCommonHander=====回调成功====msg.what"+message.what+"==TaskId为：" + message.what+"====Status为："+message.arg1+"====Uniquid为："+message.arg2+"====Json为："+message.obj.toString());
			} catch (Exception e) {
				Logger.error("BELDELIN", "BeldeLinService========doCommonHander=====if (uniqueListenerList.containsKey(String.valueOf(msg.arg2))) {" + e.toString());
				e.printStackTrace();
			}
		} else if (taskListenerList.containsKey(String.valueOf(message.what))) {
			try {
				((GetDataCallback) taskListenerList.get(String.valueOf(message.what))).onDataLoaded(message.arg1, message.obj.toString(), message.arg2);
				taskListenerList.remove(String.valueOf(message.what));
				uniqueListenerList.remove(String.valueOf(message.arg2));
				Logger.info("BELDELIN", "RenJieService========doCommonHander=====回调成功====msg.what"+message.what+"==TaskId为：" + message.what+"====Status为："+message.arg1+"====Uniquid为："+message.arg2+"====Json为："+message.obj.toString());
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
				FileUtils.writeToFile(filePath, in);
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
}
