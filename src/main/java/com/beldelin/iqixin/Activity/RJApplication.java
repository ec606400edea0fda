/*
 * Application singleton that starts the app's services and the native module when the process
 * starts, and tracks which activities are visible. onCreate publishes instance, copies a database,
 * starts BeldeLinService, starts and binds CoreMessageService, and builds a JSON config that
 * initBeldeLinModule passes to BeldeLinJni.RJModuleInit, keeping the returned handle.
 * onActivityStarted and onActivityStopped maintain a list of activity names and broadcast
 * foreground and background actions when that list becomes non-empty or empty. isInBackground
 * reads the same list.
 */
package com.beldelin.iqixin.Activity;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Process;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.config;
import com.beldelin.iqixin.config.StoragePaths;
import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.location.LocationHelper;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.service.BinderContract;
import com.beldelin.iqixin.service.CoreMessageService;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.ConstantDataUtil;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;
import org.acra.sender.HttpSender;

@ReportsCrashes(formKey = "", formUri = "http://crash-reports.example/acra-reports/_design/acra-storage/_update/report", httpMethod = HttpSender.Method.PUT, reportType = HttpSender.Type.JSON, formUriBasicAuthLogin = "reporter", formUriBasicAuthPassword = "ACRA_PASSWORD_PLACEHOLDER")
public class RJApplication extends Application implements
        Thread.UncaughtExceptionHandler {
    /**
     * Assigned in onCreate; getInstance returns null before that.
     */
    private static RJApplication instance = null;
    /**
     * Null until setCoreService is called.
     */
    public BinderContract coreService;
    /**
     * Holds whatever is passed to setUid; initBeldeLinModule passes the value returned by
     * RJModuleInit.
     */
    private long uid;
    ServiceConnection serviceConnection = new AppServiceConnection(this);
    String currentActivity = null;

    /**
     * A list, not a set: a name added twice needs two stops before it is gone, since remove drops
     * one occurrence per call.
     */
    private List<String> activeActivities = new ArrayList<String>();

    /**
     * 获取Application的实例
     */
    public static RJApplication getInstance() {
        return instance;
    }

    public void setUid(long id) {
        this.uid = id;
    }

    public void setCoreService(BinderContract c) {
        this.coreService = c;
    }

    public void onActivityStarted(String activity) {
        currentActivity = activity;
        activeActivities.add(activity);
        // A size of 1 right after the add means the list was empty, so this fires for the first
        // visible activity after the app went to background, and at launch.
        if (activeActivities.size() == 1) {
            // 从最小化中恢复过来。

            Logger.info("RJApplication", "最小化方式2  ---- 从最小化启动");

            Intent vIntent = new Intent();
            vIntent.setAction("com.beldelin.action.RJ_FORE2");
            sendBroadcast(vIntent);

        }

    }

    public long getUid() {
        return this.uid;
    }

    public void onActivityStopped(String activity) {
        activeActivities.remove(activity);
        // Also fires when called on an already empty list, or with a name not in the list while
        // the list is empty.
        if (activeActivities.size() <= 0) {

            Logger.info("RJApplication", "最小化方式2  ---- 应用最小化了");

            Intent vIntent = new Intent();
            vIntent.setAction("com.beldelin.action.RJ_BACK2");
            sendBroadcast(vIntent);

        }

    }

    /**
     * 初始化消息服务
     */
    public void initMessageService() {
        Logger.info("RJApplication", "初始化消息的service");
        Logger.trace("初始化消息的service");
        Intent intent = new Intent();
        intent.setClass(this, CoreMessageService.class);
        // The service is both started and bound. Starting keeps it running apart from the binding,
        // BIND_AUTO_CREATE creates it if needed, and serviceConnection receives the connection.
        startService(intent);
        this.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 初始化底层模块
     *
     * @return 底层模块返回的句柄
     */
    public long initBeldeLinModule() {

        config mconfig = new config();
        mconfig.setCachepath(StoragePaths.APP_DIR);
        mconfig.setSldbpath("/data/data/com.beldelin.iqixin.Activity/databases");
        mconfig.setAvailsize(33554432l);
        // JNI slash form of com.beldelin.iqixin.jni.BeldeLinJni. Update it if that class moves.
        mconfig.setCallback_class_path("com/beldelin/iqixin/jni/BeldeLinJni");
        // Callback method names handed to the native side, which looks them up on the class named
        // above.
        mconfig.setNetstat_method_name("android_callback_netstat");
        mconfig.setGet_sdcard_method_name("android_callback_get_sdcard");
        mconfig.setChatmsg_method_name("android_callback_chatmsg");
        mconfig.setFileput_method_name("fileput_method_name");
        mconfig.setFileget_method_name("fileget_method_name");
        mconfig.setSysnotice_method_name("Notice");
        mconfig.setImei(AppUtils.getDeviceId(this));
        mconfig.setVersion_method_name("CheckVersion");
        mconfig.setEmail_method_name("MailforALL");
        mconfig.setPasswd_cb_method("PassWord");

        mconfig.setLocalWeb(1);
        mconfig.setLocalServer(0);

        String channel = AppUtils.getChannelName(this);
        Logger.info("RJApplication", "调用后获取到的channel=" + channel);

        // An empty channel from AppUtils is replaced by a fixed default before being set as the
        // platform.
        if (StringUtils.isEmpty(channel)) {
            channel = "guanwang 40001";
            Logger.info("RJApplication", "这个地方默认的channel=" + "guanwang 40001");
        }

        mconfig.setPlatform(channel);

        String jsonconfig = JSON.toJSONString(mconfig);
        // Byte length under the platform default charset; it is passed alongside the string, so
        // the native side gets the encoded size.
        int msize = jsonconfig.getBytes().length;

        Logger.info("RJApplication", "点击提交初始jsonmconfig 的数据=" + jsonconfig);
        Logger.trace("点击提交初始jsonmconfig 的数据=" + jsonconfig);

        long vUIDm = AppUtils.getCurrentUid(this);

        Logger.info("RJApplication", "service=0传给底层的Uid=" + vUIDm);
        Logger.trace("service=0传给底层的Uid=" + vUIDm);
        long handlerjninew = BeldeLinJni.getInstance().RJModuleInit(vUIDm,
                jsonconfig, msize);

        Logger.info("RJApplication", "handlerjninew=" + handlerjninew + channel);
        Logger.trace("handlerjninew=" + handlerjninew + channel);

        // The same handle is stored as uid, given to LoginManager after its config loads, and
        // returned.
        setUid(handlerjninew);

        LoginManager.getInstance().loadLoginConfig(this);
        LoginManager.getInstance().setJniHandle(handlerjninew);

        return handlerjninew;
    }

    /**
     * 判断当前应用是否处于最小化状态
     */
    public boolean isInBackground() {

        int vActiveActivities = activeActivities.size();
        Logger.info("RJApplication", "判断是否最小化:" + (vActiveActivities == 0));
        // True only when no tracked activity remains in the list.
        return vActiveActivities == 0;

    }

    /**
     * The crash handler is installed first, so failures later in startup reach uncaughtException.
     * After that, BeldeLinService, the message service and the native module start in that order,
     * and then a location is requested.
     */
    @Override
    public void onCreate() {
        // 以下是加入crash捕获代码
        Thread.setDefaultUncaughtExceptionHandler(this);
        super.onCreate();
        ACRA.init(this);
        instance = this;
        ConstantDataUtil.copyDb(this);
        Intent intent = new Intent();
        intent.setClass(this, BeldeLinService.class);
        startService(intent);

        initMessageService();
        initBeldeLinModule();

        LocationHelper lh = new LocationHelper(this, 2);
        lh.setCallback(new LocationResultHandler(this));
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Prints the trace, finishes every activity on ActivityStack and kills this process. The
        // previous default handler is not called.
        ex.printStackTrace();
        ActivityStack.getInstance().finishAllActivities();
        Process.killProcess(Process.myPid());
    }
}
