package com.beldelin.iqixin.video;

import android.app.Activity;
import android.content.Context;

import com.beldelin.iqixin.Activity.RJApplication;
import com.beldelin.iqixin.Module.ModuleHub;
import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.utils.FileUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.Md5Utils;
import com.beldelin.iqixin.utils.StringUtils;

import java.io.File;

/**
 * 封装测试使用的资源文件加载相关操作
 * 
 */
public class ResourceFileLoader {
    /** Listener which handles the relative UI operation of This Loader */
    private PlaybackListener listener;
    /** native reference for the resource file loading */
    private long nativeHandle;
    /** The key of current task to be deleted when it is finished */
    private String lastFid;
    /** The load type applied to current task */
    private int loadType;

    /**
     * The handle is the application's uid only for an Activity context. Otherwise it stays 0 and
     * every lookup returns null.
     */
    public ResourceFileLoader(Context context) {
        if (context instanceof Activity) {
            Activity theActivity = (Activity) context;

            RJApplication theApplication = (RJApplication) (theActivity.getApplication());

            nativeHandle = theApplication.getUid();
        }
    }

    /**
     * Resolve path for the resource of < fid > in specified < fileType >. If the resource hasn't been
     * downloaded, then local file is not available and a load task is added. This case will be
     * handled in method
     * {@link ResourceFileLoader#onLoadTaskUpdate(String, int, int, boolean, boolean)}.
     * 
     * @param fid unique key for a resource file
     * @param fileType an integer representing the type of the file
     * @return path for the specified file
     */
    private String resolveFilePath(String fid, int fileType) {

        // With no handle there is neither a path nor a queued download.
        if (nativeHandle == 0) {
            return null;
        }

        String filePath = null;
        // The native call writes a NUL-terminated path into this 1024-byte buffer.
        byte[] nativeValue = new byte[1024];

        /**
         * A fixed verification string is passed to the native API.
         */
        String verify = "verifTheFile";
        // Only the byte length of the verification string is passed alongside it.
        byte[] md5Bytes = verify.getBytes();
        int pathLen =
                BeldeLinJni.getInstance().RJGetFilePath(nativeHandle, fid, fileType, nativeValue,
                        1024, verify, md5Bytes.length);
        Logger.warn("cuizicheng", "RJGetFilePath retCode:"+pathLen);
        loadType = fileType;
        // 1 means a local path was written. Any other code queues a download, whose progress
        // arrives in onLoadTaskUpdate.
        if (pathLen == 1) {
            filePath = new String(nativeValue);
            // The path ends at the first NUL. The buffer must contain one, or indexOf gives -1 and
            // substring throws.
            filePath = filePath.substring(0, filePath.indexOf((char) 0));
        }
        else {
            Logger.warn("cuizicheng", "添加下载任务: "+ModuleHub.addLoadTask(fid, this));
        }

        return filePath;
    }

    /**
     * A "path:" reference is returned as given, with no lookup or md5 check. A fid returns null
     * while its file is missing or its md5 differs from the fid.
     */
    public String resolvePlayPath(String refer) {

        String ret = null;
        // For example, "path:/sdcard/a.mp4" yields "/sdcard/a.mp4".
        if (refer.indexOf("path:") == 0) {
            ret = refer.substring("path:".length(), refer.length());
        }
        else {
            String path = resolveFilePath(refer, 0);
            if (StringUtils.isEmpty(path)) {
                // Only a fid that needed a download is remembered, so cancelLoadTask removes only
                // that task.
                lastFid = refer;
            }
            else {
                // 有文件,直接播放的路径
                Logger.warn("cuizicheng", "直接返回的播放路径为:"+path);
                File existFile = FileUtils.getExistingFile(path);
                // The fid itself is compared with the file's md5.
                if (Md5Utils.verifyFileMd5(existFile, refer)) {
                    ret = path;
                }
                else {
                    // md5 不一致，忽略
                    Logger.warn("cuizicheng", " md5 不匹配: fid: "+refer+" , f: "+Md5Utils.fileMd5(existFile));
                }
            }

        }
        return ret;
    }

    public void cancelLoadTask() {
        if (!StringUtils.isEmpty(lastFid)) {
            Logger.warn("cuizicheng", "清除资源:"+ModuleHub.removeLoadTask(lastFid));
        }
    }

    /**
     * Receives progress updates of the load task for a resource file.
     * 
     * @param fid unique key of the identifier for the file resource
     * @param len the downloaded length
     * @param total The total length of the resource file to be downloaded
     * @param finished flag that represents whether current task finished
     * @param ready flag that indicates whether playback is ready for a given resource file before
     *            the current downloading task is finished
     */
    public void onLoadTaskUpdate(String fid, int len, int total, boolean finished, boolean ready) {

        // Without a listener nobody can use the progress, so the task is dropped.
        if (listener == null) {
            Logger.warn("cuizicheng", "监听不存在 删除下载任务: "+ModuleHub.removeLoadTask(fid));
        }
        else {// 这个ready 是指能读取到文件开头 头部字段吧
            if (!ready) {
                // 若文件不可用，直接返回
                listener.onPlaybackUpdate(len, total, finished, ready, null);
            }
            else {
                if (finished) {
                    // Remove the task that is finished already
                    Logger.warn("cuizicheng", "完成 删除下载任务: "+ModuleHub.removeLoadTask(fid)+",剩余的下载任务 : "+ModuleHub.getRemainLoadTaskCount());
                    byte[] nativeVal = new byte[1024];
                    // The second lookup passes an empty verification string with length 0.
                    int retCode =
                            BeldeLinJni.getInstance().RJGetFilePath(nativeHandle, fid, loadType,
                                nativeVal, 1024, "", 0);

                    // On any other code the listener never hears that the download finished.
                    if (retCode == 1) {
                        String playPath = new String(nativeVal);
                        playPath = playPath.substring(0, playPath.indexOf((char) 0));
                        File filePath = FileUtils.getExistingFile(playPath);
                        String md5 = Md5Utils.fileMd5(filePath);
                        Logger.warn("cuizicheng", "回调完成的MD5: "+md5+",之前的MD5: "+lastFid);

                        // Here the md5 is only logged, never compared, before the path is handed
                        // on.
                        listener.onPlaybackUpdate(len, total, finished, true, playPath);

                    }
                    else {
                        Logger.warn("cuizicheng", "下载完成 但是没有获取到路径 返回的retCode = "+retCode);
                    }
                }
                else {
                    // 下载中
                    listener.onPlaybackUpdate(len, total, finished, true, null);
                }
            }
        }
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

}
