/*
 * Resolves local file paths through the native library, decodes them into Bitmaps, and receives
 * native completion events on behalf of list adapters. onEvent posts successful non-empty results
 * to an AdapterImageHandler bound to the thread that created the shared instance, so adapter
 * refreshes and callbacks run there. The adapter, data callback, string callback and loading flag
 * are package-visible so that handler can read and reset them. loadBitmap needs setAdapter or
 * setCallback to have stored an Activity context first.
 */
package com.beldelin.iqixin.service;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.BaseAdapter;

import com.beldelin.iqixin.Activity.RJApplication;
import com.beldelin.iqixin.jni.JniCallback;
import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.utils.Logger;

public class AdapterImageLoader implements JniCallback
{
    private static AdapterImageLoader instance = null;

    /**
     * Created lazily on first call; the handler field is then bound to the calling thread's
     * Looper, so the first call must come from a thread with a Looper, normally the main thread.
     */
    public static AdapterImageLoader getInstance()
    {
        if (instance == null)
            instance = new AdapterImageLoader();
        return instance;
    }

    public Bitmap loadBitmap(String guid, int guid_id)
    {
        Bitmap bit = null;
        final String spebuf = "getMessageFile";
        // Byte length of the tag, passed alongside it to the native call; for "getMessageFile"
        // this is 14.
        int speLength = spebuf.getBytes().length;
        byte[] filepath = new byte[512];

        RJApplication app = (RJApplication) ((Activity) context)
                .getApplication();
        long uid = 0;
        if (app != null)
        {
            uid = app.getUid();
        }
        int ret = BeldeLinJni.getInstance().RJGetFilePath(uid, guid, guid_id,
                filepath, 512, spebuf, speLength);
        // Only a return of 1 reads the buffer; any other value returns null without touching the
        // file system.
        if (1 == ret)
        {
            String str = new String(filepath);
            // Cuts at the first NUL, so a buffer holding "/x.jpg" followed by zeros becomes
            // "/x.jpg"; the native side must write that terminator within the 512 bytes.
            str = str.substring(0, str.indexOf("\0"));

            Logger.info("MYAdapterImageLoader", "返回的路径是：" + str);
            // decodeFile returns null when the file is missing or cannot be decoded, so callers
            // must handle null in both branches.
            bit = BitmapFactory.decodeFile(str);
        }
        return bit;
    }
    private Context context;
    BaseAdapter adapter;
    AdapterDataCallback callback;

    StringResultCallback stringCallback;
    boolean loading = false;

    private Handler handler = new AdapterImageHandler(this);


    @Override
    public void onEvent(int result, String results, int code)
    {
        Logger.info("MYAdapterImageLoader", "这个是去图片的回调result=" + result
                + "results=" + results);
        // Only result 0 with a non-empty string is posted; a non-zero result clears loading so the
        // handler leaves single-result mode.
        if (0 == result)
        {
            if (results != null && !"".equals(results))
                {
                    Logger.info("MYAdapterImageLoader", "results=" + results);
                    Message msg = new Message();
                    msg.what = 2002;
                    // Always 0 here, since this branch is reached only when result is 0.
                    msg.arg1 = result;
                    msg.obj = results;
                    handler.sendMessage(msg);
                }

        }
        else
        {
            loading = false;
        }
    }

    public void setAdapter(Context context, BaseAdapter adapter)
    {
        // Both setters replace the shared context, so loadBitmap uses whichever context was set
        // last.
        this.context = context;
        this.adapter = adapter;
    }

    public void setCallback(Context context, AdapterDataCallback callback)
    {
        this.context = context;
        this.callback = callback;
    }

    public void clearCallback()
    {
        if (callback != null)
        {
            callback = null;
        }

    }
}
