/*
 * Process-wide registry mapping an integer key to one DataCallback, plus launchers that each start
 * a new thread running one native request. The request methods return at once and hand back no
 * data themselves; dispatchData is what passes a result to the listener registered under the given
 * key, as CoreMessageHandler does. Each request passes a reply tag's byte length to its task,
 * which repeats the same tag literal.
 */
package com.beldelin.iqixin.service;

import com.beldelin.iqixin.utils.Logger;

import java.util.HashMap;

public class DataManager
{
    //单例模式
    private static DataManager instance = null;

    private DataManager()
    {
    }

    public static DataManager getInstance()
    {
        if (instance == null)
        {
            // The unlocked null check skips locking once the instance exists; createInstance
            // checks again under the class lock so two racing first calls still build one
            // instance.
            createInstance();
        }
        return instance;

    }

    //对象创建时使用同步方式，以保证单例对象的唯一性
    private synchronized static void createInstance()
    {
        if (instance == null)
        {
            instance = new DataManager();
        }
    }

    //存储数据回调关系
    private HashMap<Integer, DataCallback> listeners = new HashMap<Integer, DataCallback>();

    //注册需要回调的函数
    public void registerCallback(int type, DataCallback listener)
    {
        // The first listener for a key is kept and later ones are ignored, except for key 6:
        // register(3, A) then register(3, B) leaves A, while the same calls with 6 leave B.
        if (!listeners.containsKey(type))
        {
            listeners.put(type, listener);
        }

        // 类型6总是替换为最新注册的回调
        if ((type == 6) && listeners.containsKey(type))
        {
            listeners.remove(type);
            listeners.put(type, listener);
        }
    }

    //注册后，接收到数据则会调用此处进行相应的回调
    public void dispatchData(int result, String data, int seq, int eventid, int activity)
    {
        // Unknown keys are dropped silently; every argument except the key itself is passed on.
        if (listeners.containsKey(activity))
        {
            DataCallback listener = listeners.get(activity);
            listener.getData(result, data, seq, eventid);
        }
    }

    public void requestJobIntent(long uid)
    {
        Logger.info("DataManagerPER", "求职一些的请求");
        String peparam = "RJGetJobIntentBack";
        final byte[] requestContent2 = peparam.getBytes();
        // The task receives the uid as its native handle.
        new Thread(new JobIntentTask(this, uid, requestContent2.length)).start();
    }

    public void requestMessageList(long handler, int startindex, int getNum)
    {
        Logger.info("DataManagerPER", "获取消息列表handler=" + handler + "startindex=" + startindex + "getNum=" + getNum);
        String param = "MessageListBack";
        // Only the byte length is passed on; for "MessageListBack" it is 15, and the task repeats
        // the literal itself, so both must stay in sync.
        final byte[] requestContent2 = param.getBytes();
        new Thread(new MessageListTask(this, handler, startindex, getNum, requestContent2.length)).start();
    }

    public void requestDynamic(long handler, int guid_id, String guid, int startindex, int getnum)
    {

        Logger.info("DataManagerPER", "消息动态请求的发送");
        String param = "dynamicBack";
        final byte[] requestContent2 = param.getBytes();
        // Throws NullPointerException when guid is null; the length counts encoded bytes, which
        // exceed the character count for non-ASCII guids.
        final byte[] guid2 = guid.getBytes();
        new Thread(new DynamicRequestTask(this, handler, guid_id, startindex, getnum, guid, guid2.length, requestContent2.length)).start();
    }

    public void deleteMessage(long handler, long message_id)
    {
        // Returns before the native delete has run.
        new Thread(new MessageDeleteTask(this, handler, message_id)).start();
    }

    //取消注册回调
    public void unregisterCallback(int type, DataCallback listener)
    {
        // Removal happens only when the given listener is the one currently registered under that
        // type.
        if (listeners.containsKey(type) && listeners.get(type) == listener)
        {
            listeners.remove(type);
        }
    }

    public void requestAnonymousDynamic(long handler, int startindex, int getnum)
    {
        String param = "AnonydynamicBack";
        final byte[] requestContent2 = param.getBytes();
        new Thread(new AnonymousDynamicTask(this, handler, startindex, getnum, requestContent2.length)).start();
    }

    public void deleteDynamic(long handler, long message_id)
    {
        new Thread(new DynamicDeleteTask(this, handler, message_id)).start();
    }
}
