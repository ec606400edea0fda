/*
 * Bridges Java and the native library loaded under the name rjpin: the native methods reach into
 * that library, and the public int methods that take a result code, a JSON string and an id pass
 * results onward. Most of these handlers route a result one of three ways. Some call one of the
 * four static listener fields, each only when it is non-null. Others wrap the values in a map
 * keyed What, Status, Json and UniqueID and queue it through BeldeLinService.newTask as task
 * 1002901, and a few hand data to ModuleHub. The listeners live in static fields set by instance
 * setters, so one must be registered before a result arrives or that result is dropped. The ntv*
 * helpers parse Object varargs into the typed arguments of a native call.
 */
package com.beldelin.iqixin.jni;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.beldelin.iqixin.Module.ModuleHub;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Instances come from getInstance, since the constructor is private. All listener state is static,
 * so any instance would see the same listeners.
 */
public class BeldeLinJni {

    /**
     * Stays null until the first getInstance call creates it, then holds that object for the life
     * of the class.
     */
    private static BeldeLinJni instance = null;
    /**
     * Receives onProgress from most …Back handlers, onResult from Notice, onStatus from
     * SendMessageBack and onNotice from android_callback_chatmsg. It is set through
     * setServiceData, and each handler skips it while it is null.
     */
    public static JniListener serviceDataCallback;
    /**
     * Read only by getMessageFile and set through setMessageFileInterFace.
     */
    public static JniCallback messageFileCallback;
    /**
     * Read only by getAudioFile and set through setAudioFileDown.
     */
    public static JniEventHandler audioFileCallback;
    /**
     * Read only by Notice, after serviceDataCallback has been called, and set through
     * setDataSystem.
     */
    public static SystemNoticeListener dataSystemCallback;// 系统通知的回调

    static {
        // Runs once when the class is initialised, so the library is loaded before any native
        // method on this class can run. If loading fails, the error propagates out of class
        // initialisation and the two log lines below are never reached.
        System.loadLibrary("rjpin");
        Logger.trace("rjpin类库加载成功");
        Logger.info("BeldeLinJnirjpin", "rjpin类库加载成功");
    }

    /**
     * Returns the shared instance, creating it on the first call. Later calls return that same
     * object.
     */
    public static BeldeLinJni getInstance() {
        // The trace line inside this branch is written only on the call that creates the instance.
        if (instance == null) {
            Logger.trace("BeldeLinJni这个实例为空了");
            instance = new BeldeLinJni();
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance from outside the class.
     */
    private BeldeLinJni() {

    }

    /**
     * Forwards to serviceDataCallback.onProgress with the fixed code 10010003 and extra value 0.
     * With no listener registered the result is dropped. It returns 0 either way, as every result
     * handler in the class does.
     */
    public int getVcodeBack(int result, String results, int fromID) {
        if (serviceDataCallback != null) {

            serviceDataCallback.onProgress(result, results, fromID, 10010003, 0);
        }
        return 0;
    }

    /**
     * Logs the JSON, then passes all three arguments unchanged to audioFileCallback.onEvent when
     * one is set.
     */
    public int getAudioFile(int callbackRet, String json, int uniqueID) {

        Logger.info("AudioFile", "results=" + json);
        if (audioFileCallback != null) {
            audioFileCallback.onEvent(callbackRet, json, uniqueID);
        }
        return 0;
    }

    public int reSendBack(int result, String results, int fromID) {

        return 0;

    }

    /**
     * Same forwarding as getVcodeBack, but with code 10010004 and extra value 2.
     */
    public int RegCountBack(int result, String results, int fromID) {

        if (serviceDataCallback != null) {

            serviceDataCallback.onProgress(result, results, fromID, 10010004, 2);
        }
        return 0;
    }

    // 检验注册
    public int RegCheckBack(int result, String results, int fromID) {

        // Uses code 10010005 and extra value 2, and is skipped silently when no listener is set.
        if (serviceDataCallback != null) {

            serviceDataCallback.onProgress(result, results, fromID, 10010005, 2);
        }
        return 0;
    }

    // 得到验证码
    public int GetMsCodeBack(int result, String results, int fromID) {
        // Uses code 10010006 and extra value 2. This handler, RegCountBack and RegCheckBack pass
        // the same extra value, so at the listener only the fourth argument separates their
        // results.
        if (serviceDataCallback != null) {

            serviceDataCallback.onProgress(result, results, fromID, 10010006, 2);
        }
        return 0;
    }

    // 得到忘记密码
    public int getForgetPBack(int result, String results, int fromID) {
        // Uses code 1001016 and extra value 7. RetrivePassBack and MailCodeBack pass the same
        // extra value 7.
        if (serviceDataCallback != null) {

            serviceDataCallback.onProgress(result, results, fromID, 1001016, 7);
        }

        return 0;
    }

    // 找回密码
    public int RetrivePassBack(int result, String results, int fromID) {
        // Uses code 1001017 and extra value 7. Only the code separates it from getForgetPBack and
        // MailCodeBack.
        if (serviceDataCallback != null) {

            serviceDataCallback.onProgress(result, results, fromID, 1001017, 7);
        }
        return 0;
    }

    // 修改密码
    public int ChangePasswordBack(int result, String results, int fromID) {

        // Uses code 1001010 and extra value 5. It is the only handler here that passes 5.
        if (serviceDataCallback != null) {

            serviceDataCallback.onProgress(result, results, fromID, 1001010, 5);
        }
        return 0;
    }

    // 检查版本
    public int CheckVersion(int result, String results, int fromID) {
        // Logs the raw values twice, through Logger.info and Logger.trace, before forwarding them
        // with code 1001012 and extra value 6.
        Logger.info("BeldeLinJnirjpin", "全局升级result=" + result + "results=" + results);
        Logger.trace("全局升级result=" + result + "results=" + results);
        if (serviceDataCallback != null) {

            serviceDataCallback.onProgress(result, results, fromID, 1001012, 6);
        }
        return 0;
    }

    /**
     * Forwards with code 1001011 and extra value 6. CheckVersion and RJUserLocalLoginForAndroid
     * pass the same extra value.
     */
    public int PassWord(int result, String results, int fromID) {
        Logger.info("BeldeLinJnirjpin", "全局升级密码：result=" + result + "results=" + results);

        if (serviceDataCallback != null) {

            serviceDataCallback.onProgress(result, results, fromID, 1001011, 6);
        }
        return 0;
    }

    public int MailforALL(int result, String results, int fromID) {

        return 0;
    }

    /**
     * Uses code 1001018 and extra value 7.
     */
    public int MailCodeBack(int result, String results, int fromID) {
        if (serviceDataCallback != null) {

            serviceDataCallback.onProgress(result, results, fromID, 1001018, 7);
        }
        return 0;
    }

    /**
     * Uses code 1001013 and extra value 3, the same extra value as AnonydynamicBack,
     * MessageListBack and RJGetJobIntentBack.
     */
    public int dynamicBack(int result, String results, int fromID) {
        if (serviceDataCallback != null) {

            serviceDataCallback.onProgress(result, results, fromID, 1001013, 3);
        }
        return 0;
    }

    /**
     * Uses code 1001014 and extra value 3, so only the code separates it from dynamicBack at the
     * listener.
     */
    public int AnonydynamicBack(int result, String results, int fromID) {
        if (serviceDataCallback != null) {

            serviceDataCallback.onProgress(result, results, fromID, 1001014, 3);
        }
        return 0;
    }

    // 全局通知的回调
    public int Notice(int result, String results, int fromID) {

        // Delivers the same notice to two listeners: onResult on serviceDataCallback first, then
        // NoticeSystem on dataSystemCallback. Each is null-checked separately, so a missing one
        // does not stop the other from running.
        Logger.info("Notice", "全局的通知的回调");
        if (serviceDataCallback != null) {

            serviceDataCallback.onResult(result, results, fromID);
        }
        if (dataSystemCallback != null) {
            dataSystemCallback.NoticeSystem(result, results, fromID);

        }
        return 0;
    }

    // 发消息
    public int SendMessageBack(int result, String results, int fromID) {
        // Calls onStatus instead of onProgress and adds no fixed code, so the listener gets only
        // the three raw values.
        Logger.info("BeldeLinJnirjpin", "消息的返回值是多少" + "result=" + result + "results=" + results);
        if (serviceDataCallback != null) {

            serviceDataCallback.onStatus(result, results, fromID);
        }
        return 0;
    }

    // 消息返回给界面
    public int android_callback_chatmsg(int callbackRet, String json, int uniqueID) {

        // Logs the full JSON, then forwards the three arguments unchanged through onNotice.
        Logger.info("BeldeLinJnirjpin", "jni消息数据数据=" + "callbackRet=" + callbackRet
                + "json=" + json);
        if (serviceDataCallback != null) {

            serviceDataCallback.onNotice(callbackRet, json, uniqueID);
        }
        return 0;
    }

    // 获得udp消息
    public int UdpHandleBack(int result, String results, int fromID) {

        // Only logs the values, once through Logger.info and once through Logger.trace. Nothing
        // reaches a listener or the task queue.
        Logger.info("BeldeLinJnirjpin", "udp接受到的数据" + "result=" + result + "results="
                + results);
        Logger.trace("udp接受到的数据" + "result=" + result + "results=" + results);

        return 0;
    }

    public int SendImByHttpBack(int result, String results, int fromID) {

        // Logs the response text and returns 0 without forwarding anything.
        Logger.info("BeldeLinJnirjpin", "results=" + results);
        return 0;
    }

    public int SendImByHttpRespBack(int result, String results, int fromID) {

        return 0;
    }

    /**
     * Uses code 1001007 and extra value -1, the only negative extra value passed to onProgress
     * here.
     */
    public int RegAnonyMousCountBack(int result, String results, int fromID) {
        if (serviceDataCallback != null) {

            serviceDataCallback.onProgress(result, results, fromID, 1001007, -1);
        }

        return 0;
    }

    /**
     * Takes an address string, its length and a state value, not the result, JSON and id triple of
     * the other handlers. It only writes them to the log.
     */
    public int android_callback_netstat(String ip, int IPlen, int netstat) {

        Logger.info("BeldeLinJnirjpin", "ip=" + ip + "IPlen=" + IPlen + "netstat="
                + netstat);
        Logger.trace("ip地址 ip=" + ip + "IPlen=" + IPlen + "netstat=" + netstat);
        return 0;
    }

    // 用户登录
    public native int
    RJUserLogin(long slockfd, int lockid, String openKeyMySelf,
                int openKeyMySelfLen, String openKeyPublished,
                int openKeyPublishedLen, int method, String account,
                int accountLen, String password, int passwordLen);

    /**
     * Logs the result and JSON, then forwards them with code 10060001 and extra value 0.
     * getVcodeBack is the only other handler that passes extra value 0.
     */
    public int RJUserLoginfoForAndroid(int result, String results, int fromID) {
        Logger.info("RJUserLoginfoForAndroid", "jni登录成功的回调  result=" + result
                + "results=" + results);
        if (serviceDataCallback != null) {

            serviceDataCallback.onProgress(result, results, fromID, 10060001, 0);
        }
        return 0;
    }

    /**
     * Shares the slockfd and key-pair layout of RJUserLogin, but lockid is a long here where
     * RJUserLogin takes an int. It also has no password pair.
     */
    public native int RJUserLocalLogin(long slockfd, long lockid,
                                       String openKeyMySelf, int openKeyMySelfLen,
                                       String openKeyPublished, int openKeyPublishedLen, String Account,
                                       int AccountLen);//本地登录

    /**
     * Logs through trace and info, then forwards with code 10060002 and extra value 6.
     */
    public int RJUserLocalLoginForAndroid(int result, String results, int fromID) {
        Logger.trace("jni本地登录成功的回调result=" + result + "results=" + results);
        Logger.info("BeldeLinJnirjpin", "jni本地登录成功的回调  result=" + result
                + "results=" + results);
        if (serviceDataCallback != null) {

            serviceDataCallback.onProgress(result, results, fromID, 10060002, 6);
        }
        return 0;
    }

    /**
     * Each String comes with a separate int length argument, as in most natives here. The Java
     * side passes both through untouched, so callers supply the lengths themselves.
     */
    public native int RegCount(long slockfd, int lockid,
                               String openKeyMySelf, int openKeyMySelfLen,
                               String openKeyPublished, int openKeyPublishedLen,
                               String regName, int regNameLen, String recommendNumber,
                               int recommendNumberLen);

    // 得到验证码
    public native int GetMsCode(long slockfd, String openKeyMySelf,
                                int openKeyMySelfLen, String openKeyPublished,
                                int openKeyPublishedLen);

    /**
     * lockid is declared as an int here, while ChangePassword and Logout declare it as a long.
     */
    public native int RetrivePass(long slockfd, int lockid, String openKeyMySelf,
                                  int openKeyMySelfLen, String openKeyPublished,
                                  int openKeyPublishedLen);

    /**
     * Carries a third key-and-length pair, openKeyTemp, after the two key pairs that most requests
     * pass.
     */
    public native int ChangePassword(long slockfd, long lockid,
                                     String openKeyMySelf, int openKeyMySelfLen, String openKeyPublished,
                                     int openKeyPublishedLen, String openKeyTemp, int openKeyTempLen);

    /**
     * Takes only slockfd, lockid and one key pair, with no published key.
     */
    public native int Logout(long slockfd, long lockid, String openKeyMySelf,
                             int openKeyMySelfLen);

    public int LogoutBack(int result, String results, int fromID) {
        return 0;
    }

    /**
     * Has the same argument shape as GetMsCode: slockfd followed by two key pairs.
     */
    public native int MailCode(long slockfd, String openKeyMySelf,
                               int openKeyMySelfLen, String openKeyPublished,
                               int openKeyPublishedLen);

    /**
     * The paging inputs pageNum, fetchNum and forward come between lockid and the key pairs.
     */
    public native int
    dynamic(long slockfd, int lockid, int pageNum, int fetchNum,
            int forward, String openKeyMySelf, int openKeyMySelfLen,
            String openKeyPublished, int openKeyPublishedLen);

    /**
     * Takes only slockfd and lockid.
     */
    public native int deldynamic(long slockfd, long lockid);

    /**
     * Takes only slockfd and lockid, with no key pair.
     */
    public native int VisitorLogin(long slockfd, long lockid);//游客登陆

    /**
     * Unlike dynamic, takes a device name string and an int deviceToken instead of key pairs.
     */
    public native int anonymous_dynamic_list(long slockfd, int lockid, int pageNum, int fetchNum, String deviceName, int deviceToken);

    /**
     * Same shape as GetMsCode and MailCode: slockfd followed by the self and published key pairs.
     */
    public native int SendMessage(long slockfd, String openKeyMySelf,
                                  int openKeyMySelfLen, String openKeyPublished,
                                  int openKeyPublishedLen);

    /**
     * Passes a numeric type together with a single key pair.
     */
    public native int SetNetWorkType(long slockfd, int type,
                                     String openKeyMySelf, int openKeyMySelfLen);

    /**
     * msgSendID is a long placed after lockid and before the key pair.
     */
    public native int reSend(long slockfd, long lockid, long msgSendID, String openKeyMySelf, int openKeyMySelfLen);

    /**
     * Takes four strings and nothing else, with no length arguments.
     */
    public native int service_handle(String para1, String para2, String para3,
                                     String para4);

    /**
     * Takes a byte buffer with an explicit dataLen, then one key pair. SendImByHttpResp and
     * UdpHandle have exactly this shape.
     */
    public native int SendImByHttp(long slockfd, byte[] MsgBuff, int dataLen,
                                   String openKeyMySelf, int openKeyMySelfLen);

    public native int SendImByHttpResp(long slockfd, byte[] MsgBuff,
                                       int dataLen, String openKeyMySelf, int openKeyMySelfLen);

    public native int UdpHandle(long slockfd, byte[] MsgBuff, int dataLen,
                                String openKeyMySelf, int openKeyMySelfLen);// 连接上udp的接口的返回值

    /**
     * Takes only slockfd.
     */
    public native int Clean_cache(long slockfd);

    /**
     * The int checktimes comes before both key pairs.
     */
    public native int UserCountRegCheck(long slockfd, int checktimes,
                                        String openKeyMySelf, int openKeyMySelfLen,
                                        String openKeyPublished, int openKeyPublishedLen);

    public native int ClearUnRead(long slockfd, long lockid);

    /**
     * Returns a long instead of an int status and takes a string plus an int logmode.
     */
    public native long RJModuleInit(long slockfd, String scorpid, int logmode);

    public native int getVcode(long slockfd, String openKeyMySelf, int openKeyMySelfLen);

    /**
     * Returns a long and takes only lockid, as UdpMsgMgmtCheck does.
     */
    public native long UdpMsgCreat(long lockid); // 创建UDP的消息

    public native long UdpMsgMgmtCheck(long lockid);

    /**
     * Sends a byte buffer with its length but no key pair, unlike UdpHandle.
     */
    public native int UdpMsgSend(long slockfd, byte[] MsgBuff, int dataLen);

    /**
     * The first parameter is named slockid, in the position where other natives have slockfd.
     */
    public native int MessageList(long slockid, int pageNum, int fetchNum, String openKeyMySelf, int openKeyMySelfLen);

    /**
     * Forwards with code 1001008 and extra value 3.
     */
    public int MessageListBack(int result, String results, int fromID) {
        if (serviceDataCallback != null) {

            serviceDataCallback.onProgress(result, results, fromID, 1001008, 3);
        }
        return 0;
    }

    public native int MessageUnRead(long slockid);

    /**
     * pMsg is a long passed right after slockid.
     */
    public native int MessageListDelete(long slockid, long pMsg);

    /**
     * slChatListNum and flag come before the single key pair.
     */
    public native int ChatList(long slockfd, long lockid, int slChatListNum, int flag, String openKeyMySelf, int openKeyMySelfLen);

    /**
     * Forwards with code 1001009 and extra value 4. It is the only handler that passes 4.
     */
    public int ChatListBack(int result, String results, int fromID) {
        if (serviceDataCallback != null) {

            serviceDataCallback.onProgress(result, results, fromID, 1001009, 4);
        }
        return 0;
    }

    /**
     * Like MessageListDelete, but with lockid between slockfd and pMsg.
     */
    public native int ChatListDelete(long slockfd, long lockid, long pMsg);

    // 获取工作意向
    public native int RJGetJobIntent(long slockfd, int corpId, String openKeyMySelf, int openKeyMySelfLen);

    /**
     * One of two handlers named after RJGetJobIntent. This one goes through serviceDataCallback
     * with code 1001015 and extra value 3, while RJGetJobIntentForAndroid queues a task instead.
     */
    public int RJGetJobIntentBack(int result, String results, int fromID) {
        Logger.info("BeldeLinJnirjpin", "求职意向的回调result=" + result);
        if (serviceDataCallback != null) {

            serviceDataCallback.onProgress(result, results, fromID, 1001015, 3);
        }
        return 0;
    }

    /**
     * Builds a fresh map holding What 1002106 and the three values under Status, Json and
     * UniqueID, then queues it as task 1002901 through BeldeLinService.newTask. The JSON is passed
     * on as raw text and not parsed. The other …ForAndroid handlers follow this pattern, each with
     * its own What value.
     */
    public int RJGetJobIntentForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_JOBINTENT获取求职意向的回调函数 Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_JOBINTENT已经进入RJGetJobIntentForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_JOBINTENT  Status:" + status + "Json" + json);
        // A raw HashMap keeps the boxed types: Status and UniqueID are Integer, and Json is a
        // String.
        Map map = new HashMap();
        map.put("What", 1002106);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        // Every queued result in the class uses task code 1002901, and the What entry carries the
        // value specific to each handler.
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    /**
     * Converts Object arguments for RJGetJobIntent by calling toString on each element and parsing
     * the text, so a Long, an Integer or a numeric String all work. For example, ("42", 7, "k", 1)
     * becomes RJGetJobIntent(42L, 7, "k", 1). A null element throws NullPointerException, a
     * non-numeric one throws NumberFormatException, and fewer than four elements throws
     * ArrayIndexOutOfBoundsException.
     */
    public int ntvGetJobIntent(Object... params) {
        // The whole array is logged before any parsing, so the inputs of a call that then fails
        // are still recorded.
        Logger.debug("lisi", " 获取求职意向的参数 :  " + Arrays.toString(params));
        // params[2] is used through toString, so the text form of any object becomes
        // openKeyMySelf.
        return RJGetJobIntent(Long.parseLong(params[0].toString()), Integer.parseInt(params[1].toString()),
                params[2].toString(), Integer.parseInt(params[3].toString()));
    }

    // 更新工作意向
    public native int RJPutJobIntent(long slockfd, int corpId, String form, int fromLen, String openKeyMySelf, int openKeyMySelfLen);

    /**
     * Queues the values as What 1002107 under task 1002901.
     */
    public int RJPutJobIntentForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_PUT_USER_JOBINTENT更新求职意向的回调函数 Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_JOBINTENT已经进入RJPutJobIntentForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_JOBINTENT  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002107);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    /**
     * Reads six elements as long, int, String, int, String, int, and ignores any elements after
     * the sixth. For example, (5L, 2, "form", 4, "key", 3) calls RJPutJobIntent(5, 2, "form", 4,
     * "key", 3).
     */
    public int ntvPutJobIntent(Object... params) {
        Logger.debug("lisi", " 更新求职意向 [参数]：" + Arrays.toString(params));
        return RJPutJobIntent(Long.parseLong(params[0].toString()), Integer.parseInt(params[1].toString()),
                params[2].toString(), Integer.parseInt(params[3].toString()), params[4].toString(),
                Integer.parseInt(params[5].toString()));
    }

    //添加招聘候选人
    public native int ntvRewardCandidateAdd(
            long lockid
            , int corpid
            , String buffer
            , int bufferlen
            , String openKeyMySelf
            , int openKeyMySelfLen);

    /**
     * Uses the same six-element order as ntvPutJobIntent, mapped onto ntvRewardCandidateAdd, where
     * params[0] becomes lockid.
     */
    public int ntvCrtRewardCandidateAdd(Object... params) {
        Logger.debug("lisi", "ntvRewardCandidateAdd [參數]:" + Arrays.toString(params));
        return ntvRewardCandidateAdd(Long.parseLong(params[0].toString()), Integer.parseInt(params[1].toString()),
                params[2].toString(), Integer.parseInt(params[3].toString()), params[4].toString(),
                Integer.parseInt(params[5].toString()));
    }

    // 搜索工作列表
    public native int RJGetSearchJobList(long slockfd, int iCorpId, int iCityId,
                                         int iJobTypeId, String scSearch, int iSearchLen,
                                         String openKeyMySelf, int openKeyMySelfLen);

    /**
     * Queues the values as What 1003107.
     */
    public int RJGetSearchJobListForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_SEARCHJOBLIST 获取用户搜索职位列表的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_SEARCHJOBLIST已经进入RJGetSearchJobListForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_SEARCHJOBLIST  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1003107);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    /**
     * Reads eight elements as long, int, int, int, String, int, String, int. For example, (9L, 1,
     * 310, 0, "java", 4, "k", 1) calls RJGetSearchJobList(9, 1, 310, 0, "java", 4, "k", 1).
     */
    public int ntvGetJobList(Object... params) {
        Logger.debug("lisi", "用户搜索职位列表 参数:" + Arrays.toString(params));
        return RJGetSearchJobList(Long.parseLong(params[0].toString()), Integer.parseInt(params[1].toString()),
                Integer.parseInt(params[2].toString()), Integer.parseInt(params[3].toString()), params[4].toString(),
                Integer.parseInt(params[5].toString()), params[6].toString(), Integer.parseInt(params[7].toString()));
    }

    // 招聘热词搜索接口__语音和列表
    public native int ntvGetRewardList(long lockid,
                                       int pageNum,
                                       int arg3,
                                       int corpID,
                                       int arg5,
                                       String searchString, int searchLen,
                                       String scOpenKeyPublished, int OpenKeyPublishedLen);

    /**
     * Reads nine elements: a long, four ints, then String, int, String, int. The int at index 6
     * goes to searchLen and the last one to OpenKeyPublishedLen.
     */
    public int ntvConvertGetRewardList(Object... params) {
        Logger.debug("lisi", "ntvGetRewardList [參數]:" + Arrays.toString(params));
        return ntvGetRewardList(Long.parseLong(params[0].toString()), Integer.parseInt(params[1].toString()),
                Integer.parseInt(params[2].toString()), Integer.parseInt(params[3].toString()),
                Integer.parseInt(params[4].toString()), params[5].toString(), Integer.parseInt(params[6].toString()),
                params[7].toString(), Integer.parseInt(params[8].toString()));
    }

    // 更新位置
    public native String ntvUpdateLocation(long lockid, int countryCode, int provinceCode);
    // 更新行业
    public native String ntvUpdateIndustry(long lockid, int corpID, int acctCorpTags);
    // 推荐他人
    public native int ntvRewardRecmdOther(long lockid, int corpId ,String account,int accountLen ,String openKeyMySelf, int openKeyMySelfLen);

    /**
     * Reads six elements in long, int, String, int, String, int order. The first String becomes
     * account.
     */
    public int ntvCrtRewardRecmdOther(Object... params) {
        Logger.debug("lisi", "ntvRewardRecmdOther [參數]:" + Arrays.toString(params));
        return ntvRewardRecmdOther(Long.parseLong(params[0].toString()), Integer.parseInt(params[1].toString()),
                params[2].toString(), Integer.parseInt(params[3].toString()), params[4].toString(),
                Integer.parseInt(params[5].toString()));
    }

    // 查看红包
    public native int ntvRewardGetMyInfo(long lockid, int arg3 ,long idUser ,String openKeyMySelf,int openKeyMySelfLen ) ;

    /**
     * Reads five elements, parsing index 2 with Long.parseLong into idUser, so a value beyond int
     * range is accepted there. For example, ("1", "0", "8000000000", "k", "1") passes idUser
     * 8000000000L.
     */
    public int ntvCrtRewardGetMyInfo(Object... params) {
        Logger.debug("lisi", "ntvRewardGetMyInfo [參數]:" + Arrays.toString(params));
        return ntvRewardGetMyInfo(Long.parseLong(params[0].toString()), Integer.parseInt(params[1].toString()),
                Long.parseLong(params[2].toString()), params[3].toString(), Integer.parseInt(params[4].toString()));
    }

    // 发布招聘
    public native int ntvRewardOnBoardPut(long lockid, int arg3 , String openKeyPublished, int lurlLen, String openKeyMySelf,int openKeyMySelfLen ) ;

    /**
     * Reads six elements. params[2] and params[3] reach the parameters named openKeyPublished and
     * lurlLen.
     */
    public int ntvCrtRewardOnBoardPut(Object... params) {
        Logger.debug("lisi", "ntvRewardOnBoardPut [參數]:" + Arrays.toString(params));
        return ntvRewardOnBoardPut(Long.parseLong(params[0].toString()), Integer.parseInt(params[1].toString()),
                params[2].toString(), Integer.parseInt(params[3].toString()), params[4].toString(),
                Integer.parseInt(params[5].toString()));
    }

    // 招聘接收候选人接口
    public native int ntvRewardRecmdMe(long lockid, int exg3 ,String openKeyPublished ,int lurlLen,String openKeyMySelf,int openKeyMySelfLen ) ;

    /**
     * Same conversion and order as ntvCrtRewardOnBoardPut, but calls ntvRewardRecmdMe.
     */
    public int ntvCrtRewardRecmdMe(Object... params) {
        Logger.debug("lisi", "ntvRewardRecmdMe [參數]:" + Arrays.toString(params));
        return ntvRewardRecmdMe(Long.parseLong(params[0].toString()), Integer.parseInt(params[1].toString()),
                params[2].toString(), Integer.parseInt(params[3].toString()), params[4].toString(),
                Integer.parseInt(params[5].toString()));
    }

    // 我的奖励信息
    public native int ntvGetMyRewardList(
            long lockid
            , int u
            , int pageNum
            , int iFrom
            , int backId
            , String openKeyPublished
            , int openKeyPublishedLen);

    /**
     * Reads seven elements: a long, four ints, a String and an int.
     */
    public int ntvConvertGetMyRewardList(Object... params) {
        Logger.debug("lisi", "ntvGetMyRewardList [參數]:" + Arrays.toString(params));
        return ntvGetMyRewardList(Long.parseLong(params[0].toString()), Integer.parseInt(params[1].toString()),
                Integer.parseInt(params[2].toString()), Integer.parseInt(params[3].toString()),
                Integer.parseInt(params[4].toString()), params[5].toString(), Integer.parseInt(params[6].toString()));
    }

    //招聘候选人列表
    public native int ntvRewardCandidateGetList(long lockid
            , int start
            , int u
            , int p
            , int n
            , String search
            , int l
            , String openKeyPublished
            , int OpenKeyPublishedLen);

    /**
     * Reads nine elements and converts them exactly as ntvConvertGetRewardList does.
     */
    public int ntvCrtRewardCandidateGetList(Object... params) {
        Logger.debug("lisi", "ntvRewardCandidateGetList [參數]:" + Arrays.toString(params));
        return ntvRewardCandidateGetList(Long.parseLong(params[0].toString()), Integer.parseInt(params[1].toString()),
                Integer.parseInt(params[2].toString()), Integer.parseInt(params[3].toString()),
                Integer.parseInt(params[4].toString()), params[5].toString(), Integer.parseInt(params[6].toString()),
                params[7].toString(), Integer.parseInt(params[8].toString()));
    }


    // 招聘候选人删除
    public native int ntvRewardCandidateDelete(long lockid
            , int iCorpID
            , long idEntry
            , String openKeyPublished
            , int OpenKeyPublishedLen);

    /**
     * Reads five elements as long, int, long, String, int. idEntry is parsed as a long.
     */
    public int ntvCrtRewardCandidateDelete(Object... params) {
        Logger.debug("lisi", "ntvRewardCandidateDelete [參數]:" + Arrays.toString(params));
        return ntvRewardCandidateDelete(Long.parseLong(params[0].toString()), Integer.parseInt(params[1].toString()),
                Long.parseLong(params[2].toString()), params[3].toString(), Integer.parseInt(params[4].toString()));
    }

    /**
     * Paging takes three ints, iPageNumber, iFetchNumber and iForward, between iCorpId and the key
     * pair.
     */
    public native int RJGetRecommendJobList(long slockfd,int iCorpId,int iPageNumber,int iFetchNumber,int iForward,String openKeyMySelf,int openKeyMySelfLen);

    /**
     * Queues the values as What 1003100.
     */
    public int RJGetRecommendJobListForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_RECOMMENDJOBLIST获取推荐工作列表的回调函数 Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_RECOMMENDJOBLIST已经进入RJGetRecommendJobListForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_RECOMMENDJOBLIST  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1003100);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    /**
     * Reads seven elements as a long, four ints, a String and an int, matching the parameters of
     * RJGetRecommendJobList.
     */
    public int ntvGetRecommendJobList(Object... params) {
        Logger.debug("lisi", "获取推荐工作列表 参数 : " + Arrays.toString(params));
        return RJGetRecommendJobList(Long.parseLong(params[0].toString()), Integer.parseInt(params[1].toString()),
                Integer.parseInt(params[2].toString()), Integer.parseInt(params[3].toString()),
                Integer.parseInt(params[4].toString()), params[5].toString(), Integer.parseInt(params[6].toString()));
    }

    // 获取用户的奖励总数
    public native long ntvGetUserRewardTotalNum(long lockid);

    /**
     * Reads only params[0] and returns the native long unchanged.
     */
    public long ntvConvertGetUserRewardTotalNum(Object... params) {
        Logger.debug("lisi", "ntvGetUserRewardTotalNum [參數]:" + Arrays.toString(params));
        return ntvGetUserRewardTotalNum(Long.parseLong(params[0].toString()));
    }

    // 获取用户的未读奖励数量
    public native long ntvGetUserRewardUnReadNum(long lockid);

    /**
     * Same single-element conversion as ntvConvertGetUserRewardTotalNum.
     */
    public long ntvConvertGetUserRewardUnReadNum(Object... params) {
        Logger.debug("lisi", "ntvGetUserRewardUnReadNum [參數]:" + Arrays.toString(params));
        return ntvGetUserRewardUnReadNum(Long.parseLong(params[0].toString()));
    }

    // 设置用户的奖励已读标识
    public native int ntvSetUserRewardReadFlag(long lockid,long lFlag);

    /**
     * Parses both elements as longs. For example, ("3", 1) calls ntvSetUserRewardReadFlag(3L, 1L).
     */
    public int ntvConvertSetUserRewardReadFlag(Object... params) {
        Logger.debug("lisi", "ntvSetUserRewardReadFlag [參數]:" + Arrays.toString(params));
        return ntvSetUserRewardReadFlag(Long.parseLong(params[0].toString()), Long.parseLong(params[1].toString()));
    }

    // 删除用户的无效奖励
    public native int ntvDeleteUserInvalidReward(long lockid);

    /**
     * Reads only params[0], as lockid.
     */
    public int ntvCrtDeleteUserInvalidReward(Object... params) {
        Logger.debug("lisi", "ntvDeleteUserInvalidReward [參數]:" + Arrays.toString(params));
        return ntvDeleteUserInvalidReward(Long.parseLong(params[0].toString()));
    }

    // 获取用户发出奖励获赞事件列表
    public native int ntvGetRewardEventList(long lockid
            , long lastNewsID
            , int iFrom
            , int backID
            , int iFetchNum// 获取数量
            , String openKeyMyself
            , int keyLen);

    /**
     * Reads seven elements: two longs, three ints, a String and an int. The second long becomes
     * lastNewsID.
     */
    public int ntvCrtGetRewardEventList(Object... params) {
        Logger.debug("lisi", "ntvGetRewardEventList [參數]:" + Arrays.toString(params));
        return ntvGetRewardEventList(Long.parseLong(params[0].toString()), Long.parseLong(params[1].toString()),
                Integer.parseInt(params[2].toString()), Integer.parseInt(params[3].toString()),
                Integer.parseInt(params[4].toString()), params[5].toString(), Integer.parseInt(params[6].toString()));
    }

    // 我的提交邮件
    public native int RJPutEmailNotice(long slockfd, int iCorpId, String scSubject, int iSubjectLen, String openKeyMySelf, int openKeyMySelfLen);

    /**
     * Queues the values as What 1002174.
     */
    public int RJPutEmailNoticeForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_PUT_USER_EMAILNOTICE邮件通知的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_EMAILNOTICE已经进入RJPutEmailNoticeForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_EMAILNOTICE  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002174);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    /**
     * Reads six elements in long, int, String, int, String, int order for RJPutEmailNotice.
     */
    public int ntvCrtRJPutEmailNotice(Object... params) {
        Logger.debug("lisi", "RJPutEmailNotice [參數]:" + Arrays.toString(params));
        return RJPutEmailNotice(Long.parseLong(params[0].toString()), Integer.parseInt(params[1].toString()),
                params[2].toString(), Integer.parseInt(params[3].toString()), params[4].toString(),
                Integer.parseInt(params[5].toString()));
    }

    /**
     * itemId and u are both longs, placed between slCorpId and the key pair.
     */
    public native int RJTransferInfoItem(long slockfd,int slCorpId,long itemId,long u,String openKeyMySelf,int openKeyMySelfLen);

    /**
     * Queues the values as What 1002147.
     */
    public int RJTransferInfoItemForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_TRAN_USER_INFOSTREAM转发某一条信息流的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_TRAN_USER_INFOSTREAM已经进入RJTransferInfoItemForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_TRAN_USER_INFOSTREAM  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002147);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    /**
     * Queues the values as What 1002148, with the same map keys as the other queued results.
     */
    public int RJSendMessageForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_TRAN_USER_TODIALOGUE转发某一条信息流的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_TRAN_USER_TODIALOGUE已经进入RJSendMessageForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_TRAN_USER_TODIALOGUE  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002148);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    //添加工作经历
    public native int
    RJPutWorkHistory(long slockfd, final int corpId, String buffer, final int bufferLen, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002112.
     */
    public int RJPutWorkHistoryForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_PUT_USER_WORKHISTORY添加工作经历的回调函数 Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_WORKHISTORY已经进入RJPutWorkHistoryForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_WORKHISTORY  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002112);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }


    //删除工作经历
    public native int
    RJDelWorkHistory(long slockfd, final int corpId, final int itemId, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002113. On the native side, itemId is an int here, unlike the
     * long item ids of the info-item natives.
     */
    public int RJDelWorkHistoryForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_DEL_USER_WORKHISTORY删除一条工作经历的回调函数 Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_DEL_USER_WORKHISTORY已经进入RJDelWorkHistoryForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_DEL_USER_WORKHISTORY  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002113);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJUserBindEmail(long slockfd, final int corpId, String buffer, final int bufferLen, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002153.
     */
    public int RJUserBindEmailForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_BIND_USER_EMAIL用户绑定邮箱的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_BIND_USER_EMAIL已经进入RJUserBindEmailForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_BIND_USER_EMAIL  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002153);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }


    /**
     * Takes only slockfd and one key pair.
     */
    public native int
    RJGetUserBindEmail(long slockfd, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002155.
     */
    public int RJGetUserBindEmailForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_BINDEMAIL获取用户绑定的邮箱的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_BINDEMAIL已经进入RJGetUserBindEmailForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_BINDEMAIL  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002155);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }


    public native int
    RJUnUserBindEmail(long slockfd, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002154. Its name orders UnBind and User differently from the
     * native RJUnUserBindEmail.
     */
    public int RJUserUnBindEmailForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_UNBIND_USER_EMAIL用户解除绑定邮箱的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_UNBIND_USER_EMAIL已经进入RJUserUnBindEmailForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_UNBIND_USER_EMAIL  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002154);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    //添加教育背景
    public native int RJPutEducation(long slockfd, final int corpId, String buffer, final int bufferLen, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002109.
     */
    public int RJPutEducationForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_PUT_USER_EDUCATION添加教育背景的回调函数 Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_EDUCATION已经进入RJPutEducationForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_EDUCATION  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002109);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJDelEducation(long slockfd, final int corpId, final int itemId, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002110.
     */
    public int RJDelEducationForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_DEL_USER_EDUCATION删除一条教育背景的回调函数 Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_DEL_USER_EDUCATION已经进入RJDelEducationForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_DEL_USER_EDUCATION  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002110);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    /**
     * Takes slockfd, corpId and one key pair, the same shape as RJGetDocPreview and RJGetUserCard.
     */
    public native int
    RJGetDocCompleteDegree(long slockfd, final int corpId, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002117.
     */
    public int RJGetDocCompleteDegreeForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_DOCCOMPLETEDEGREE获得个人档案完整度的回调函数 Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_DOCCOMPLETEDEGREE已经进入RJGetDocCompleteDegreeForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_DOCCOMPLETEDEGREE  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002117);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJGetDocPreview(long slockfd, final int corpId, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002118.
     */
    public int RJGetDocPreviewForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_DOCPREVIEW获得个人档案预览信息的回调函数 Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_DOCPREVIEW已经进入RJGetDocPreviewForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_DOCPREVIEW  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002118);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJGetUserCard(long slockfd, final int corpId, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002102.
     */
    public int RJGetUserCardForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_CARD获得个人名片信息的回调函数 Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_CARD  Status:" + status + "Json" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_CARD已经进入RJGetUserCardForAndroid的回调函数");
        Map map = new HashMap();
        map.put("What", 1002102);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    //更新个人名片信息
    public native int
    RJPutUserCard(long slockfd, final int corpId, final String buffer, final int bufferLen, final String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002103.
     */
    public int RJPutUserCardForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_PUT_USER_CARD更新个人名片信息的回调函数 Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_CARD已经进入RJPutUserCardForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_CARD  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002103);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    /**
     * After the fid string and its length, passes a byte array with its own length before the key
     * pair.
     */
    public native int
    RJGetFilePath(long slockfd, final String fid, final int fidLen, byte[] data, final int dataLen, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Unlike the other …ForAndroid handlers, parses the JSON into a map. It queues a result only
     * when the map holds both IconFID and LocalFile, and otherwise returns 0 without queueing
     * anything. The queued Json entry is a map, not the raw string.
     */
    public int RJGetFilePathForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_FILEPATH获得文件路径的回调函数 Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_FILEPATH已经进入了RJGetFilePathForAndroid的回调函数,TASK_JNI_GET_USER_FILEPATH返回值为：" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_FILEPATH  Status:" + status + "Json" + json);
        // Parsed with fastjson into Map<String, Object> and then used as a raw map, so every
        // lookup returns an Object.
        Map map = JSON.parseObject(json.toString(), new TypeReference<Map<String, Object>>() {
        });
        // Both keys must be present and non-null. If either is missing, nothing is queued.
        if (map.get("IconFID") != null && map.get("LocalFile") != null) {
            Logger.info("TASKLOG", "TASK_JNI_GET_USER_FILEPATH 已经进入了RJGetFilePathForAndroid的回调函数  BeldeLinService.newTask(new Task(Task.TASK_JNI_SENDMESSAGE_TO_MAINTHREAD, map));");
            Map fileInfo = new HashMap();
            // From this point ContentType must also be present, because its toString is called
            // without a null check.
            Logger.info("TASKLOG", "TASK_JNI_GET_USER_FILEPATH RJGetFilePathForAndroid得到文件的类型为：" + map.get("ContentType").toString());
            // 语音文件用FID，其他优先用IconFID
            if (map.get("ContentType").equals("audio/x-iqixin-opus")) {
                // For example, ContentType "audio/x-iqixin-opus" with FID "a1" and IconFID "i1"
                // stores "a1". Audio always reports FID, even when an icon id exists.
                fileInfo.put("FID", map.get("FID").toString());
                Logger.info("TASKLOG", "RJGetFilePathForAndroid FID的id赋值给Fid");
            } else if (!StringUtils.isEmpty(map.get("IconFID").toString())) {
                // For example, ContentType "image/jpeg" with IconFID "i1" and FID "f1" stores
                // "i1".
                fileInfo.put("FID", map.get("IconFID").toString());
                Logger.info("TASKLOG", "RJGetFilePathForAndroid IconFID的id赋值给Fid");
            } else {
                // Reached for non-audio content whose IconFID StringUtils.isEmpty reports as
                // empty. FID must then be present, since its toString is called.
                fileInfo.put("FID", map.get("FID").toString());
            }
            // LocalFile becomes FilePath, so the queued map holds exactly two keys, FID and
            // FilePath.
            fileInfo.put("FilePath", map.get("LocalFile").toString());
            Map message = new HashMap();
            // Uses What 1002001, with status and uniqueID passed through as in the other handlers.
            message.put("What", 1002001);
            message.put("Status", status);
            message.put("Json", fileInfo);
            message.put("UniqueID", uniqueID);
            BeldeLinService.newTask(new Task(1002901, message));
        }
        return 0;
    }

    /**
     * Paging ints and a search string with its length come before the key pair.
     */
    public native int
    RJUserSearchCorp(long slockfd, final int corpId, final int pageNumber, final int fetchNumber, String search, final int searchLen, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002411.
     */
    public int RJUserSearchCorpForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_CORP_USERSEARCHCORP用户根据某些条件搜索企业的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_CORP_USERSEARCHCORP已经进入RJUserSearchCorpForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_CORP_USERSEARCHCORP  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002411);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    /**
     * jobId is a long and ext an int, both placed before the key pair.
     */
    public native int
    RJGetCorpJobInfo(long slockfd, final int corpId, final long jobId, final int ext, final String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1003102.
     */
    public int RJGetCorpJobInfoForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_CORP_JOBINFO获取企业的工作详情的回调函数 Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_CORP_JOBINFO已经进入RJGetCorpJobInfoForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_CORP_JOBINFO  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1003102);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    //删除点评
    public native int
    RJDelUserCmt(long slockfd, final int corpId, final long cmtId, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002161.
     */
    public int RJDelUserCmtForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_DEL_UC_USERCMT用户对企业进行评论的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_DEL_UC_USERCMT已经进入RJPutUserCmtForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_DEL_UC_USERCMT  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002161);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    /**
     * corpId and userId are longs here, while most natives in the class take corpId as an int.
     */
    public native int
    RJGetCorpInfoList(long slockfd, long corpId, long userId, int pageNumber
            , final int fetchNumber, final int forward, final int ext, final String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002404.
     */
    public int RJGetCorpInfoListForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_CORP_INFOSTREAMLIST 获取企业的信息流列表的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_CORP_INFOSTREAMLIST已经进入RJGetCorpInfoListForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_CORP_INFOSTREAMLIST  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002404);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    /**
     * targetCorpId is a long, while corpId stays an int.
     */
    public native int
    RJGetCorpHome(long slockfd, final int corpId, final long targetCorpId, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002401.
     */
    public int RJGetCorpHomeForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_CORP_COMPANYHOME获取企业的主页的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_CORP_COMPANYHOME已经进入RJGetCorpHomeForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_CORP_COMPANYHOME  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002401);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    // 获取用户设置的背景列表
    public native int
    RJGetUserBackgroundList(long slockfd, final int userId, final int forward, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002146.
     */
    public int RJGetUserBackgroundListForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_BKIMGLIST获取用户的背景列表的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_BKIMGLIST已经进入RJGetUserBackgroundListForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_BKIMGLIST  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002146);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    /**
     * userId is an int here, while RJGetUCCmtList takes it as a long.
     */
    public native int
    RJGetUserMediaList(long slockfd, final int corpId, final int userId, final int pageNumber, final int fetchNumber, final int forward, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002156.
     */
    public int RJGetUserMediaListForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_MEDIALIST  获取用户的多媒体列表的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_MEDIALIST已经进入RJGetUserMediaListForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_MEDIALIST  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002156);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    /**
     * Same shape as the other buffer writers: slockfd, corpId, a buffer pair, then a key pair.
     */
    public native int RJSetUserPortrait(long slockfd, final int corpId, String buffer, final int bufferLen, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002138.
     */
    public int RJSetUserPortraitForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_SET_USER_PORTRAIT设置用户的头像的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_SET_USER_PORTRAIT已经进入RJSetUserPortraitForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_SET_USER_PORTRAIT  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002138);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJSetUserJobState(long slockfd, final int corpId, final int jobState, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002140.
     */
    public int RJSetUserJobStateForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_SET_USER_JOBSTATUS 设置用户的工作状态的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_SET_USER_JOBSTATUS已经进入RJSetUserJobStateForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_SET_USER_JOBSTATUS  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002140);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    /**
     * imagePath is a String without a separate length, unlike the buffer arguments elsewhere.
     */
    public native int
    RJSetUserBackground(long slockfd, final int corpId, final int backgroundId, String imagePath, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002139.
     */
    public int RJSetUserBackgroundForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_SET_USER_BACKGROUND修改用户的背景的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_SET_USER_BACKGROUND已经进入RJSetUserBackgroundForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_SET_USER_BACKGROUND  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002139);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJGetUserShieldList(long slockfd, final int corpId, final int pageNumber, final int fetchNumber, final int forward, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002162.
     */
    public int RJGetUserShieldListForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_SHIELDLIST获取用户的屏蔽企业列表的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_SHIELDLIST已经进入RJGetUserShieldListForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_SHIELDLIST  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002162);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJPutUserCmt(long slockfd, final int corpId, String buffer, final int bufferLen, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002160. RJDelUserCmtForAndroid queues 1002161.
     */
    public int RJPutUserCmtForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_PUT_UC_USERCMT用户对企业进行评论的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_PUT_UC_USERCMT已经进入RJPutUserCmtForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_PUT_UC_USERCMT  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002160);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJPutUserExpose(long slockfd, final int corpId, String buffer, final int bufferLen, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002158.
     */
    public int RJPutUserExposeForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_PUT_USER_EXPOSE用户举报的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_EXPOSE已经进入RJPutUserExposeForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_EXPOSE  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002158);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJPutUserMedia(long slockfd, final int corpId, String buffer, final int bufferLen, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002171.
     */
    public int RJPutUserMediaForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_PUT_USER_MEDIA  添加用户的多媒体的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_MEDIA已经进入RJPutUserMediaForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_MEDIA  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002171);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJDelUserMedia(long slockfd, final int corpId, String buffer, final int bufferLen, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002172.
     */
    public int RJDelUserMediaForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_DEL_USER_MEDIA  删除用户的多媒体的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_DEL_USER_MEDIA已经进入RJDelUserMediaForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_DEL_USER_MEDIA  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002172);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    //关注用户
    public native int
    RJPutUserAttention(long slockfd, final int corpId, final long targetId, String buffer, final int bufferLen, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002132.
     */
    public int RJPutUserAttentionForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_ADD_USER_ATTENTION用户关注某一个企业的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_ADD_USER_ATTENTION已经进入RJPutUserAttentionForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_ADD_USER_ATTENTION  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002132);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJGetVisitTrackList(long slockfd, final int corpId, final int pageNumber, final int fetchNumber, final int forward, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002157.
     */
    public int RJGetVisitTrackListForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_VISITTRACKLIST获取用户被访问的企业列表的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_VISITTRACKLIST已经进入RJGetVisitTrackListForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_VISITTRACKLIST  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002157);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJRepublishUserMedia(long slockfd, final int corpId, final String buffer, final int bufferLen, final String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002176.
     */
    public int RJRepublishUserMediaForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_REPUBLISH_USER_MEDIA  转藏用户的多媒体的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_REPUBLISH_USER_MEDIA已经进入RJRepublishUserMediaForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_REPUBLISH_USER_MEDIA  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002176);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    /**
     * targetId is a long, and there is no buffer pair, unlike RJPutUserAttention.
     */
    public native int
    RJDelUserAttention(long slockfd, final int corpId, final long targetId, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002133.
     */
    public int RJDelUserAttentionForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_DEL_USER_ATTENTION用户取消关注某一个企业的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_DEL_USER_ATTENTION已经进入RJDelUserAttentionForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_DEL_USER_ATTENTION  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002133);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJGetUserAttentionList(long slockfd, final int corpId, final int userId, final int pageNumber, final int fetchNumber, final int forward, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002129.
     */
    public int RJGetUserAttentionListForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_MYATTENTION获取用户的关注列表的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_MYATTENTION已经进入RJGetUserAttentionListForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_MYATTENTION  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002129);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJUpdateUserMedia(long slockfd, final int corpId, String buffer, final int bufferLen, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002177.
     */
    public int RJUpdateUserMediaForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_UPDATE_USER_MEDIA   修改多媒体的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_UPDATE_USER_MEDIA已经进入RJUpdateUserMediaForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_UPDATE_USER_MEDIA  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002177);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJGetUserMediaUploadingList(long slockfd, final int corpId, final int pageNumber, final int fetchNumber, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002173.
     */
    public int RJGetUserMediaUploadingListForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_MEDIAUPLOADINGLIST 获取用户正在上传的文件列表的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_MEDIAUPLOADINGLIST  已经进入RJGetUserMediaUploadingListForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_MEDIAUPLOADINGLIST  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002173);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJGetUserCashFlowList(long slockfd, final int corpId, final int pageNumber, final int fetchNumber, final int forward, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002165.
     */
    public int RJGetUserCashFlowListForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_CASHFLOWLIST获取用户的账户流水列表的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_CASHFLOWLIST已经进入RJGetUserCashFlowListForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_CASHFLOWLIST  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002165);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    /**
     * Takes only slockfd and returns the native int directly.
     */
    public native int
    RJCanApplyJobPositoin(long slockfd);

    public native int
    RJUserApplyJob(long slockfd, final int corpId, String buffer, final int bufferLen, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1003104.
     */
    public int RJUserApplyJobForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_PUT_USER_APPLYJOB 用户申请谋一份工作的回调函数 Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_APPLYJOB已经进入RJUserApplyJobForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_APPLYJOB  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1003104);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJGetApplyJobList(long slockfd, final int corpId, final int pageNumber, final int fetchNumber, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1003103.
     */
    public int RJGetApplyJobListForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_APPLYJOBLIST获取用户的申请工作列表的回调函数 Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_APPLYJOBLIST已经进入RJGetApplyJobListForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_APPLYJOBLIST  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1003103);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJGetWorkHistoryList(long slockfd, final int corpId, final int pageNumber, final int fetchNumber, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002111.
     */
    public int RJGetWorkHistoryListForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_WORKHISTORYLIST 获取工作经历列表的回调函数 Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_WORKHISTORYLIST已经进入RJGetWorkHistoryListForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_WORKHISTORYLIST  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002111);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJGetEducationList(long slockfd, final int corpId, final int pageNumber, final int fetchNumber, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002108.
     */
    public int RJGetEducationListForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_EDUCATIONLIST获取教育背景列表的回调函数 Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_EDUCATIONLIST已经进入RJGetEducationListForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_EDUCATIONLIST  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002108);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJPutJobAssess(long slockfd, final int corpId, String buffer, final int bufferLen, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1003106.
     */
    public int RJPutJobAssessForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_PUT_USER_JOBASSESS 获取职位评估问题列表的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_JOBASSESS已经进入RJPutJobAssessForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_JOBASSESS  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1003106);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJGetProjectList(long slockfd, final int corpId, final int pageNumber, final int fetchNumber, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002114.
     */
    public int RJGetProjectListForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_PROJECTLIST更新个人名片信息的回调函数 Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_PROJECTLIST已经进入RJPutUserCardForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_PROJECTLIST  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002114);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJGetAssessQuestionList(long slockfd, final int corpId, final long jobId, final int ext, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1003105.
     */
    public int RJGetAssessQuestionListForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_JOB_ASSESSQUESTIONLIST 获取职位评估问题列表的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_JOB_ASSESSQUESTIONLIST已经进入RJGetAssessQuestionListForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_JOB_ASSESSQUESTIONLIST  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1003105);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    /**
     * An int type comes before the buffer pair. RJGetMoveResumePara takes the same type argument.
     */
    public native int
    RJPutMoveResume(long slockfd, final int corpId, final int type, String buffer, final int bufferLen, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002122.
     */
    public int RJPutMoveResumeForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_PUT_USER_MOVERESUME上传简历搬家内容的回调函数 Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_MOVERESUME已经进入RJPutMoveResumeForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_MOVERESUME  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002122);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    //添加加项目经历
    public native int
    RJPutProject(long slockfd, final int corpId, String buffer, final int bufferLen, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002115.
     */
    public int RJPutProjectForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_PUT_USER_PROJECT添加加项目经历的回调函数 Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_PROJECT已经进入RJPutProjectForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_PROJECT  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002115);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJGetResumeHome(long slockfd, final int corpId, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002101.
     */
    public int RJGetResumeHomeForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_RESUMEHOME  我的简历主页信息的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_RESUMEHOME已经进入RJGetResumeHomeForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_RESUMEHOME  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002101);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJPutMediaResume(long slockfd, final int corpId, String buffer, final int bufferLen, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002119.
     */
    public int RJPutMediaResumeForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_PUT_USER_MEDIARESUME添加多媒体简历的回调函数 Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_MEDIARESUME已经进入RJPutMediaResumeForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_MEDIARESUME  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002119);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    /**
     * Takes both an int itemId and a buffer pair.
     */
    public native int
    RJDelMediaResume(long slockfd, final int corpId, final int itemId, String buffer, final int bufferLen, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002120.
     */
    public int RJDelMediaResumeForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_DEL_USER_MEDIARESUME删除多媒体简历的回调函数 Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_DEL_USER_MEDIARESUME已经进入RJDelMediaResumeForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_DEL_USER_MEDIARESUME  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002120);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJGetMoveResumePara(long slockfd, final int corpId, final int type, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002121.
     */
    public int RJGetMoveResumeParaForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_MOVERESUMEPARA获取简历搬家所需要的参数的回调函数 Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_MOVERESUMEPARA已经进入RJGetMoveResumeParaForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_MOVERESUMEPARA  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002121);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    /**
     * Two long ids, targetCorpId and userId, come before the paging ints.
     */
    public native int
    RJGetUCCmtList(long slockfd, final int corpId, final long targetCorpId, final long userId, final int pageNumber, final int fetchNumber, String
            openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002159.
     */
    public int RJGetUCCmtListForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_UC_CMTLIST获取企业和用户的评论列表(非信息流)的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_UC_CMTLIST已经进入RJGetUCCmtListForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_UC_CMTLIST  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002159);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJPutUserReport(long slockfd, final int corpId, String buffer, final int bufferLen, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002150.
     */
    public int RJPutUserReportForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_PUT_USER_REPORT用户提交建议的回调函数tatus=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_REPORT已经进入RJPutUserReportForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_REPORT  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002150);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJGetCorpMediaList(long slockfd, final int corpId, final long targetCorpId, final int pageNumber, final int fetchNumber, final int forward, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002407.
     */
    public int RJGetCorpMediaListForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_CORP_MEDIALIST获取企业的媒体列表的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_CORP_MEDIALIST已经进入RJGetCorpMediaListForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_CORP_MEDIALIST  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002407);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJGetCorpJobList(long slockfd, final int corpId, final long targetCorpId, final int pageNumber, final int fetchNumber, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1003101.
     */
    public int RJGetCorpJobListForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_CORP_JOBLIST获取企业的工作列表的回调函数 Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_CORP_JOBLIST已经进入RJGetCorpJobListForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_CORP_JOBLIST  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1003101);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJGetUserHome(long slockfd, final int corpId, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002131.
     */
    public int RJGetUserHomeForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_MYHOME  我的主页信息的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_MYHOME已经进入RJGetUserHomeForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_MYHOME  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002131);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJGetUserFansList(long slockfd, final int corpId, final int userId, final int pageNumber, final int fetchNumber, final int forward, String openKeyMySelf, final
    int openKeyMySelfLen);

    /**
     * Queues the values as What 1002130. It also logs uniqueID, which the other handlers leave out
     * of their log lines.
     */
    public int RJGetUserFansListForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_ATTENTIONME获取用户的关注列表的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_ATTENTIONME已经进入RJGetUserFansListForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_ATTENTIONME  Status:" + status + "Json" + json + "UniqueID为：" + uniqueID);
        Map map = new HashMap();
        map.put("What", 1002130);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    /**
     * itemId and userId are both longs.
     */
    public native int
    RJPutUserPraise(long slockfd, final int corpId, final long itemId, final long userId, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002142.
     */
    public int RJPutUserPraiseForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_ADD_USER_INFOAPPROVE用户赞某一条信息流的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_ADD_USER_INFOAPPROVE已经进入RJPutUserPraiseForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_ADD_USER_INFOAPPROVE  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002142);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJDelUserPraise(long slockfd, final int corpId, final long itemId, final long userId, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002143. RJPutUserPraiseForAndroid queues 1002142.
     */
    public int RJDelUserPraiseForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_DEL_USER_INFOAPPROVE 用户取消赞某一条信息流的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_DEL_USER_INFOAPPROVE已经进入RJDelUserPraiseForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_DEL_USER_INFOAPPROVE  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002143);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    /**
     * Takes no key pair. itemId is a long, and position and ext are ints.
     */
    public native int
    RJUpdateWebViewPosition(long slockfd, final long itemId, final int position, final int ext);

    public int RJUpdateWebViewPositionForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_SET_USER_WEBVIEWPOSITION记录某一条WebView的位置的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_SET_USER_WEBVIEWPOSITION已经进入RJUpdateWebViewPositionForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_SET_USER_WEBVIEWPOSITION  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002149);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    /**
     * Carries three string-and-length pairs: two keys and a password.
     */
    public native int
    RJUserChangePassword(long slockfd, final long lockid, String openKeyMySelf, final int openKeyMySelfLen, String openKeyTemp, final int openKeyTempLen, String password, final int passwordLen);

    /**
     * Queues the values as What 1002152. ChangePasswordBack, by contrast, reports through
     * serviceDataCallback.
     */
    public int RJUserChangePasswordForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_SET_USER_PASSWORD用户修改密码的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_SET_USER_PASSWORD已经进入RJUserChangePasswordForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_SET_USER_PASSWORD  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002152);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJPutUserWithdraw(long slockfd, final int corpId, String buffer, final int bufferLen, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002166.
     */
    public int RJPutUserWithdrawForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_PUT_USER_WITHDRAW获取用户的账户流水列表的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_WITHDRAW已经进入RJPutUserWithdrawForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_WITHDRAW  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002166);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    /**
     * targetCorpId is an int here, while RJGetCorpHome takes it as a long.
     */
    public native int
    RJDelShieldCorp(long slockfd, final int corpId, final int targetCorpId, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002164.
     */
    public int RJDelShieldCorpForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_DEL_USER_SHILEDCORP用户取消屏蔽某一家企业的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_DEL_USER_SHILEDCORP已经进入RJDelShieldCorpForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_DEL_USER_SHILEDCORP  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002164);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJPutShieldCorp(long slockfd, final int corpId, String buffer, final int bufferLen, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002163.
     */
    public int RJPutShieldCorpForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_PUT_USER_SHILEDCORP用户屏蔽某一家企业的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_SHILEDCORP已经进入RJPutShieldCorpForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_SHILEDCORP  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002163);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJGetLastCorpList(long slockfd, final int corpId, final int pageNumber, final int fetchNumber, final int forward, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002412.
     */
    public int RJGetLastCorpListForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_CORP_LASTCORPLIST获取最新注册的企业的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_CORP_LASTCORPLIST已经进入RJGetLastCorpListForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_CORP_LASTCORPLIST  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002412);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    /**
     * Takes only slockfd and a buffer pair, with no key.
     */
    public native int
    RJSetPicTextCache(long slockfd, String buffer, final int bufferLen);

    public native int
    RJGetRecmdCorpList(long slockfd, final int corpId, final int pageNumber, final int fetchNumber, final int forward, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002413.
     */
    public int RJGetRecmdCorpListForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_CORP_RECMDCORPLIST获取企业的主页的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_CORP_RECMDCORPLIST已经进入RJGetRecmdCorpListForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_CORP_RECMDCORPLIST  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002413);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJGetMapCorpList(long slockfd, final int corpId, String buffer, final int bufferLen, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1003111.
     */
    public int RJGetMapCorpListForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_SEARCHMAPCORPLIST 获取用户在地图上搜索的企业的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_SEARCHMAPCORPLIST 已经进入RJGetMapCorpListForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_SEARCHMAPCORPLIST  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1003111);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJGetSearchLocalCorpList(long slockfd, final int corpId, final int cityId, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002168.
     */
    public int RJGetSearchLocalCorpListForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_SEARCHLOCALCORPLIST获取用户搜索本地企业列表的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_SEARCHLOCALCORPLIST已经进入RJGetSearchLocalCorpListForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_SEARCHLOCALCORPLIST  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002168);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJGetSearchMapJobList(long slockfd, final int corpId, String buffer, final int bufferLen, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1003110.
     */
    public int RJGetSearchMapJobListForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_SEARCHMAPJOBLIST获取用户在地图上搜索的企业和工作列表的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_SEARCHMAPJOBLIST已经进入RJGetSearchMapJobListForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_SEARCHMAPJOBLIST  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1003110);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    /**
     * Takes only slockfd.
     */
    public native int
    RJCleanSearchJobRecord(long slockfd);

    /**
     * Queues the values as What 1003108, a value RJGetSearchJobRecordForAndroid also queues.
     */
    public int RJCleanSearchJobRecordForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_SEARCHJOBRECORD获取用户搜索记录列表的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_SEARCHJOBRECORD已经进入RJGetSearchJobRecordForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_SEARCHJOBRECORD  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1003108);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    // 热词
    public native int
    RJGetSearchJobHotWordList(long slockfd, final int corpId, final int userId, final int pageNumber, final int fetchNumber, String
            openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1003109.
     */
    public int RJGetSearchJobHotWordListForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_SEARCHJOBHOTWORDLIST获取用户搜索热词列表的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_SEARCHJOBHOTWORDLIST已经进入RJGetSearchJobHotWordListForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_SEARCHJOBHOTWORDLIST  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1003109);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJGetSearchJobRecord(long slockfd, final int corpId, final int userId, final int pageNumber, final int fetchNumber, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1003108.
     */
    public int RJGetSearchJobRecordForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_SEARCHJOBRECORD获取用户搜索记录列表的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_SEARCHJOBRECORD已经进入RJGetSearchJobRecordForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_SEARCHJOBRECORD  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1003108);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJGetCollectInfoList(long slockfd, final int corpId, final int pageNumber, final int fetchNumber, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002141.
     */
    public int RJGetCollectInfoListForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_COLLECTSTREAMLIST获取用户的收藏信息流列表的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_COLLECTSTREAMLIST已经进入RJGetCollectInfoListForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_COLLECTSTREAMLIST  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002141);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJPutColletInfoItem(long slockfd, final int corpId, final long itemId, final long userId, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002127.
     */
    public int RJPutColletInfoItemForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_ADD_USER_COLLECT收藏一条信息流的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_ADD_USER_COLLECT已经进入RJColletInfoItemForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_ADD_USER_COLLECT  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002127);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJDelColletInfoItem(long slockfd, final int corpId, final long itemId, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002128.
     */
    public int RJDelColletInfoItemForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_DEL_USER_COLLECT用户取消收藏某一条信息流的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_DEL_USER_COLLECT已经进入RJDelColletInfoItemForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_DEL_USER_COLLECT  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002128);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    //删除某一条信息流
    public native int
    RJDelInfoItem(long slockfd, final int corpId, final long itemId, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002126.
     */
    public int RJDelInfoItemForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_DEL_USER_INFOSTREAM删除某一条信息流的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_DEL_USER_INFOSTREAM已经进入RJDelInfoItemForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_DEL_USER_INFOSTREAM  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002126);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    //对某一条的信息流进行评论
    public native int
    RJPutInfoCmt(long slockfd, final int corpId, String buffer, final int bufferLen, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002135.
     */
    public int RJPutInfoCmtForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_ADD_USER_INFOCOMMENT对某一条信息流进行评论的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_ADD_USER_INFOCOMMENT已经进入RJPutInfoCmtForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_ADD_USER_INFOCOMMENT  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002135);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    //获取某一条信息流的评论列表
    public native int
    RJGetInfoCmtList(long slockfd, final int corpId, final long itemId, final long userId, final int pageNumber, final int fetchNumber, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002134.
     */
    public int RJGetInfoCmtListForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_INFOCOMMENTLIST获取一条信息流的评论列表的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_INFOCOMMENTLIST已经进入RJGetInfoCmtListForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_INFOCOMMENTLIST  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002134);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    //删除某一条信息流的评论
    public native int
    RJDelInfoCmt(long slockfd, final int corpId, final long itemId, final long cmtId, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002136.
     */
    public int RJDelInfoCmtForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_DEL_USER_INFOCOMMENT删除某一条信息流的评论的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_DEL_USER_INFOCOMMENT已经进入RJDelInfoCmtForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_DEL_USER_INFOCOMMENT  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002136);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    /**
     * Paging by pageNumber, fetchNumber and forward comes after corpId and userId.
     */
    public native int
    RJGetMyCmtList(long slockfd, final int corpId, final int userId, final int pageNumber, final int fetchNumber, final int forward, String openKeyMySelf, final int
            openKeyMySelfLen);

    /**
     * Queues the values as What 1002175.
     */
    public int RJGetMyCmtListForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_MY_CMTLIST获取我的点评列表的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_MY_CMTLIST已经进入RJGetMyCmtList的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_MY_CMTLIST  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002175);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    /**
     * The buffer pair comes right after slockfd, before the ids. userId is a long and corpId an
     * int.
     */
    public native int
    RJGetUserInfoList(long slockfd, final String buffer, final int bufferLen, final long userId, final int corpId, final int pageNumber, final int fetchNumber, final int forward, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002124.
     */
    public int RJGetUserInfoListForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_INFOSTREAMLIST 获取用户的信息流列表的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_INFOSTREAMLIST已经进入RJGetUserInfoListForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_INFOSTREAMLIST  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002124);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int RJGetUserInfoItem(long slockfd,
                                        final int slCorpId, final long itemId, final String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002145.
     */
    public int RJGetUserInfoItemForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_GET_USER_INFOSTREAM获取某一条信息流的详情的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_INFOSTREAM已经进入RJGetUserInfoItemForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_INFOSTREAM  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002145);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJPutInfoItem(long slockfd, final int corpId, String buffer, final int bufferLen, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002125.
     */
    public int RJPutInfoItemForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_SEND_USER_INFOSTREAM发送一条信息流的回调函数Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_SEND_USER_INFOSTREAM已经进入RJPutInfoItemForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_SEND_USER_INFOSTREAM  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002125);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public native int
    RJDelProject(long slockfd, final int corpId, final int itemId, String openKeyMySelf, final int openKeyMySelfLen);

    /**
     * Queues the values as What 1002116.
     */
    public int RJDelProjectForAndroid(int status, String json, int uniqueID) {
        Logger.trace("TASK_JNI_DEL_USER_PROJECT 删除一条加项目经历的回调函数 Status=" + status + "Json=" + json);
        Logger.info("TASKLOG", "TASK_JNI_DEL_USER_PROJECT已经进入RJDelProjectForAndroid的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_DEL_USER_PROJECT  Status:" + status + "Json" + json);
        Map map = new HashMap();
        map.put("What", 1002116);
        map.put("Status", status);
        map.put("Json", json);
        map.put("UniqueID", uniqueID);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    // 获取消息文件
    public int getMessageFile(int result, String results, int fromID) {

        // Logs under the tag MYAdapterImageLoader, then passes all three values unchanged to
        // messageFileCallback.onEvent when one is set.
        Logger.info("MYAdapterImageLoader", "results=" + results);
        Logger.trace("获取消息图片，音频的回调  getMessageFile回调  result=" + result + "results=" + results);
        if (messageFileCallback != null) {
            messageFileCallback.onEvent(result, results, fromID);
        }
        return 0;
    }

    /**
     * Replaces the process-wide listener, because the field is static. Passing null stops
     * forwarding from every handler that uses it.
     */
    public void setServiceData(JniListener callback) {
        serviceDataCallback = callback;
    }

    /**
     * Writes the static field, so calling it on any instance changes what Notice uses everywhere.
     * Passing null leaves Notice with only its serviceDataCallback call.
     */
    public void setDataSystem(SystemNoticeListener callback) {
        this.dataSystemCallback = callback;
    }

    /**
     * Writes a static field. Passing null makes getMessageFile drop its results after logging
     * them.
     */
    public void setMessageFileInterFace(JniCallback callback) {
        this.messageFileCallback = callback;
    }

    /**
     * Writes a static field. Passing null makes getAudioFile only log.
     */
    public void setAudioFileDown(JniEventHandler callback) {
        this.audioFileCallback = callback;
    }

    /**
     * 将JNI回调交给ModuleHub分发
     *
     * @return 返回值 0
     **/
    public int moduleDispatch(int todo, String data, int resultid) {

        ModuleHub.dispatchResponse(todo, data, resultid);
        return 0;
    }

    // 验证下载的文件
    public int verifTheFile(int todo, String data, int resultid) {

        ModuleHub.verifyDownFid(data);

        return 0;
    }


    //下载文件的进度
    public int fileget_method_name(int todo, String data, int resultid) {

        ModuleHub.forwardDownloadTaskProgress(data);
        Logger.trace("TASK_JNI_GET_USER_FILEPROGRESS 获取用户搜索企业列表的回调函数" + "Status=" + todo + "Json=" + data);
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_FILEPROGRESS 已经进入 fileget_method_name 的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_GET_USER_FILEPROGRESS  Status:" + todo + "Json" + data);
        Map map = new HashMap();
        map.put("What", 1002170);
        map.put("Status", todo);
        map.put("Json", data);
        map.put("UniqueID", resultid);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }

    public int fileput_method_name(int todo, String data, int resultid) {

        Logger.trace("TASK_JNI_PUT_USER_FILEPROGRESS 获取用户搜索企业列表的回调函数" + "Status=" + todo + "Json=" + data);
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_FILEPROGRESS 已经进入 fileput_method_name 的回调函数");
        Logger.info("TASKLOG", "TASK_JNI_PUT_USER_FILEPROGRESS  Status:" + todo + "Json" + data);
        Map map = new HashMap();
        map.put("What", 1002169);
        map.put("Status", todo);
        map.put("Json", data);
        map.put("UniqueID", resultid);
        BeldeLinService.newTask(new Task(1002901, map));
        return 0;
    }
}
