package com.beldelin.iqixin.Module;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beldelin.iqixin.Activity.RJApplication;
import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.utils.FileUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.Md5Utils;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.video.ResourceFileLoader;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Bridge between the modules and BeldeLinJni.
 * <p>
 * Requests: {@link #send} calls the BeldeLinJni entry named by the wrapper with the module handle,
 * the wrapper's parameters (the -1 at appdIndex replaced by a new request id) and, when a reply
 * method is named, the callback name "moduleDispatch" and its byte length. Native answers through
 * BeldeLinJni.moduleDispatch(status, json, requestId), which lands in {@link #dispatchResponse}
 * and from there in the module's reply method.
 * <p>
 * Downloads of ResourceFileLoader: the loader registers its fid with {@link #addLoadTask}; native
 * reports progress through BeldeLinJni.fileget_method_name with {"FID","GetBytes","FileSize"}
 * ({@link #forwardDownloadTaskProgress}) and the check of a finished file through
 * BeldeLinJni.verifTheFile with {"FID","LocalFile"} ({@link #verifyDownFid}).
 */
public class ModuleHub {

	private static final String TAG = "ModuleHub";
	/** The BeldeLinJni method through which native answers module requests. */
	static final String REPLY_CALLBACK = "moduleDispatch";

	private static final AtomicInteger nextRequestId = new AtomicInteger(1);
	private static final Map<Integer, QuestDataWrapper> pendingRequests = new ConcurrentHashMap<Integer, QuestDataWrapper>();
	private static final Map<String, ResourceFileLoader> loadTasks = new ConcurrentHashMap<String, ResourceFileLoader>();

	static int send(QuestDataWrapper wrapper) {
		List<Object> params = new ArrayList<Object>();
		params.add(RJApplication.getInstance() == null ? 0L : RJApplication.getInstance().getUid());
		params.addAll(wrapper.getMethodParameter());
		int requestId = 0;
		if (wrapper.replyMethodName != null) {
			requestId = nextRequestId.getAndIncrement();
			if (wrapper.appdIndex > 0 && wrapper.appdIndex < params.size()) {
				params.set(wrapper.appdIndex, requestId);
			}
			params.add(REPLY_CALLBACK);
			params.add(wrapper.owner.getStringUtfLength(REPLY_CALLBACK));
			pendingRequests.put(requestId, wrapper);
		}
		try {
			Method entry = BeldeLinJni.class.getMethod(wrapper.nativeEntry, Object[].class);
			Object ret = entry.invoke(BeldeLinJni.getInstance(), new Object[] { params.toArray() });
			int result = ret instanceof Number ? ((Number) ret).intValue() : 0;
			if (result < 0 && requestId != 0) {
				pendingRequests.remove(requestId);
			}
			return result;
		} catch (Exception e) {
			Logger.error(TAG, wrapper.nativeEntry + " failed: " + e);
			if (requestId != 0) {
				pendingRequests.remove(requestId);
			}
			return -1;
		}
	}

	static void removeRequestsOf(BaseModule module) {
		Iterator<QuestDataWrapper> it = pendingRequests.values().iterator();
		while (it.hasNext()) {
			if (it.next().owner == module) {
				it.remove();
			}
		}
	}

	/**
	 * Hands a native reply to the module that sent request resultId, once.
	 */
	public static void dispatchResponse(int todo, String data, int resultId) {
		QuestDataWrapper wrapper = pendingRequests.remove(resultId);
		if (wrapper == null || wrapper.owner.isDestroyed()) {
			Logger.warn(TAG, "no request waits for reply " + resultId);
			return;
		}
		try {
			Method reply = wrapper.owner.getClass().getMethod(wrapper.replyMethodName, int.class, String.class, int.class);
			reply.invoke(wrapper.owner, todo, data, resultId);
		} catch (InvocationTargetException e) {
			Logger.error(TAG, wrapper.replyMethodName + " failed: " + e.getCause());
		} catch (Exception e) {
			Logger.error(TAG, "cannot call " + wrapper.replyMethodName + ": " + e);
		}
	}

	public static boolean addLoadTask(String fid, ResourceFileLoader loader) {
		return loadTasks.put(fid, loader) == null;
	}

	public static boolean removeLoadTask(String fid) {
		return fid != null && loadTasks.remove(fid) != null;
	}

	public static int getRemainLoadTaskCount() {
		return loadTasks.size();
	}

	/**
	 * Progress {"FID","GetBytes","FileSize"} of a download goes to the loader waiting for that fid;
	 * the file is ready to play once bytes have arrived, finished when all have.
	 */
	public static void forwardDownloadTaskProgress(String json) {
		JSONObject progress = parse(json);
		if (progress == null) {
			return;
		}
		String fid = progress.getString("FID");
		ResourceFileLoader loader = fid == null ? null : loadTasks.get(fid);
		if (loader == null) {
			return;
		}
		int len = progress.getIntValue("GetBytes");
		int total = progress.getIntValue("FileSize");
		loader.onLoadTaskUpdate(fid, len, total, total > 0 && len >= total, len > 0);
	}

	/**
	 * Checks a downloaded file {"FID","LocalFile"} against its fid (the MD5 of the content). A
	 * missing file, or one that does not match (it is deleted), ends the download: its loader hears
	 * that it finished without a playable file.
	 */
	public static boolean verifyDownFid(String json) {
		JSONObject file = parse(json);
		if (file == null) {
			return false;
		}
		String fid = file.getString("FID");
		String localFile = file.getString("LocalFile");
		if (StringUtils.isEmpty(fid)) {
			return false;
		}
		if (FileUtils.isFile(localFile) && Md5Utils.verifyFileMd5(new File(localFile), fid)) {
			return true;
		}
		Logger.warn(TAG, "no valid file for " + fid + ": " + localFile);
		FileUtils.deleteRecursively(localFile);
		ResourceFileLoader loader = loadTasks.remove(fid);
		if (loader != null) {
			loader.onLoadTaskUpdate(fid, 0, 0, true, false);
		}
		return false;
	}

	public static String reportInfomation() {
		return "pending requests: " + pendingRequests.size() + ", load tasks: " + loadTasks.size();
	}

	private static JSONObject parse(String json) {
		try {
			return StringUtils.isBlank(json) ? null : JSON.parseObject(json);
		} catch (Exception e) {
			Logger.warn(TAG, "bad json: " + json);
			return null;
		}
	}
}
