/*
 * Singleton that resolves the local path of an audio file through the native library and returns
 * it as a string, or null when the native call does not return 1. Its onEvent only logs native
 * events. downloadAudio needs an Activity context whose application is an RJApplication; a null
 * application leaves the uid at 0.
 */
package com.beldelin.iqixin.service;

import android.app.Activity;
import android.content.Context;

import com.beldelin.iqixin.Activity.RJApplication;
import com.beldelin.iqixin.jni.JniEventHandler;
import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.utils.Logger;

public class AudioDownloader implements JniEventHandler{
    private static AudioDownloader instance = null;
    public static AudioDownloader getInstance() {
        if ( instance == null )
            instance = new AudioDownloader();
        return instance ;
    }
    public String  downloadAudio(String guid, int type, Context context) {
        String filename = null ;

        final String spebuf = "getAudioFile"  ;
        // 12 bytes for "getAudioFile", passed with the tag to the native call.
        int speLength = spebuf.getBytes().length;
        byte[] filepath = new byte[512];

        RJApplication app = (RJApplication) ((Activity) context).getApplication() ;
        long uid = 0 ;
        if ( app!= null ) {
            uid = app.getUid() ;
        }
        int ret = BeldeLinJni.getInstance().RJGetFilePath(uid, guid , type , filepath , 512 , spebuf ,speLength);
        if (1 == ret) {
            String str = new String(filepath);
            // Keeps the text before the first NUL written by the native side; that NUL must lie
            // within the 512-byte buffer.
            str = str.substring(0, str.indexOf("\0"));

            Logger.info("AudioDownLoader",  "返回的路径是：" + str);
            filename = str ;
        }
        return filename ;
    }

    @Override
    public void onEvent(int result, String results, int code) {
        Logger.info("AudioDownLoader"  , "音频的下载"
                + "results=" +results);
    }
}
