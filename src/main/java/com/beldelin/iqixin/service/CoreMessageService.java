/*
 * Long-running service that hosts the app's messaging link. Each start command hands the service
 * to the native layer via setServiceData, registers screen, network and minute-tick receivers and
 * starts a pipe-handling task on a new thread. It also initializes the application module and,
 * when logged in or holding a nonzero anonymous uid, opens a UdpConnection with a 15-second send
 * timer. Native callbacks arrive through the JniListener methods and become broadcasts: notices
 * map to per-type notice actions, chat messages to MESSAGE_EVENT plus a notification or sound, and
 * send results to MESSAGE_EVENT statuses. Progress callbacks become a message for
 * CoreMessageHandler. onDestroy removes the receivers, timer and connection.
 */
package com.beldelin.iqixin.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.Activity.ChatActivity;
import com.beldelin.iqixin.Activity.RJApplication;
import com.beldelin.iqixin.bean.NoticeMessageInfo;
import com.beldelin.iqixin.bean.RevChat;
import com.beldelin.iqixin.bean.SendStatus;
import com.beldelin.iqixin.jni.JniListener;
import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.Logger;

import java.util.List;
import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

public class CoreMessageService extends Service implements JniListener{

	boolean ready = false;
	int count = 0;
	/**
	 * Created once by startConnection under the service monitor. A non-null timer is never
	 * replaced, so repeated connections do not stack send tasks.
	 */
	private Timer timer;
	/**
	 * Replaced on each startConnection; onDestroy closes whichever connection is current.
	 */
	UdpConnection connection;
	RJApplication app;

	private static final String TAG = "CoreMessageService";

	private ServiceBroadcastReceiver timeTickReceiver;
	private NetworkChangeReceiver networkReceiver; // 网络变化

	/**
	 * Receives onProgress messages. A service is constructed on the main thread, so
	 * CoreMessageHandler runs there.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new CoreMessageHandler(this);
		

	private ScreenStateReceiver screenReceiver;
	

	/**
	 * 打开屏幕的广播
	 */
	private void registerScreenReceiver() {
		// Start commands can arrive more than once; the null check stops a second registration of
		// the same receiver.
		if (screenReceiver == null) {
			screenReceiver = new ScreenStateReceiver(this);

			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("LOGIN_EVENT");
			intentFilter.addAction(Intent.ACTION_SCREEN_ON);
			intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
			registerReceiver(screenReceiver, intentFilter);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Logger.info(TAG, "CoreMessageService 初始化了");
		BeldeLinJni.getInstance().setServiceData(this);
		// Sound player used by onNotice; each start command replaces the previous one.
		pipeThread = new NotificationSoundPlayer(this);
		registerScreenReceiver();
		registerNetworkReceiver();
		registerTimeTickReceiver();
		// Pipe and lock file paths, component name and cache directory passed to
		// ServiceHandleTask, which gets a new thread on every start command.
		startPipe("/data/data/com.beldelin.iqixin.Activity/pipe", "/data/data/com.beldelin.iqixin.Activity/lock",
				"com.beldelin.iqixin.Activity/com.beldelin.iqixin.service.CoreMessageService",
				"/data/data/com.beldelin.iqixin.Activity");
		app = (RJApplication)getApplication();
		if(app!=null){
			app.initBeldeLinModule();
		}
		// A connection opens for a logged-in user or for a nonzero anonymous uid; otherwise
		// nothing connects until startConnection is called elsewhere.
		if (LoginManager.getInstance().isConnected()) {
			Logger.info(TAG, "登录了");
			Logger.trace("登录了");
			startConnection();
		} else {
			if(LoginManager.getInstance().getAnonymousUid()!=0){
				Logger.info(TAG, "进来了吗");
				startConnection();
			}
			Logger.info(TAG, "未登录");
			Logger.trace("未登录");
		}
		// START_STICKY is passed as the flags argument; the restart mode returned is whatever the
		// base Service implementation returns.
		return super.onStartCommand(intent, Service.START_STICKY, startId);
	}

	/**
	 * 注册网络变化的广播
	 */
	private void registerNetworkReceiver() {
		Logger.info(TAG, "注册网络变化的广播");
		if (networkReceiver == null) {
			networkReceiver = new NetworkChangeReceiver(this);
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			// Also listens for an action named after this class, so a broadcast of that name
			// reaches NetworkChangeReceiver as well as real connectivity changes.
			intentFilter.addAction(getClass().getName());
			Logger.info(TAG, "注册本activity广播 " + getClass().getName());
			registerReceiver(networkReceiver, intentFilter);
		}
	}

	/**
	 * 取消注册网络变化的广播
	 */
	private void unregisterNetworkReceiver() {
		if (networkReceiver != null) {
			unregisterReceiver(networkReceiver);
			networkReceiver = null;
		}
	}

	/**
	 * 建立连接，并打开定时任务
	 */
	public synchronized void startConnection() {
		// Synchronized with the block in onDestroy, so the timer cannot be created while it is
		// being cancelled.
		connection = new UdpConnection(this, LoginManager.getInstance().getJniHandle());
		connection.initConnection();

		if (timer == null) {
			timer = new Timer();
			// UdpSendTask runs at once, then every 15000 ms, on the Timer's single background
			// thread.
			timer.schedule(new UdpSendTask(this), 0, 15000);
		}
	}

	public void startPipe(String pipeName, String lockName, String serverName, String cachePath) {
		// Each call starts a new thread and keeps no reference to it.
		ServiceHandleTask serviceHandleTask = new ServiceHandleTask(this, pipeName, lockName, serverName, cachePath);
		new Thread(serviceHandleTask).start();
	}

	private NotificationSoundPlayer pipeThread;

	@Override
	public void onResult(int result, String results, int act) {
		Logger.info("NoticeMessage", "这个地方收到了信息改变动态");
		sendBroadcast(new Intent("com.BeldeLin.action.notice.Dynamic"));    //只要收到消息，就更新我的动态
		String ViewUrl;
		// Failed or empty callbacks end after the Dynamic broadcast. Otherwise MsgType picks one
		// action; for example, type 25 broadcasts the system action with the ViewUrl extra, and an
		// unlisted type broadcasts nothing more.
		if (result == 0 && results != null && !"".equals(results)) {
			try {
				NoticeMessageInfo nmi = JSON.parseObject(results, NoticeMessageInfo.class);	//解析消息体
				if (nmi != null) {
					int MsgType=nmi.getMsgType();
					ViewUrl=nmi.getNoticeURL();
					switch (MsgType) {
					case 20: // 新加的粉==>提示 关注我的
						sendBroadcast(new Intent("com.BeldeLin.action.notice.newfans"));
						break;
					case 21: // 新关注的==>提示 我的关注
						sendBroadcast(new Intent("com.BeldeLin.action.notice.newfoucs"));
						break;
					case 22: // 关注人有新信息
						sendBroadcast(new Intent("com.BeldeLin.action.notice.foucsinfo"));
						break;
					case 23: // 审阅了别人的信息
						sendBroadcast(new Intent("com.BeldeLin.action.notice.reviewSomeOne"));
						break;
					case 24: // 访问了别人信息
						sendBroadcast(new Intent("com.BeldeLin.action.notice.accessSomeOne"));
						break;
					case 25: // 系统通知

						Logger.info( "systemNotice", "来了几次");
						Intent intent=new Intent("com.BeldeLin.action.notice.system");
						intent.putExtra("ViewUrl", ViewUrl);
						sendBroadcast(intent);
						break;
						
					case 30: // 招聘岗位消息
						sendBroadcast(new Intent("com.BeldeLin.action.notice.newjob"));
						break;
					case 40:
						sendBroadcast(new Intent("com.BeldeLin.action.notice.rewardJob"));
						break;
					case 50:
						sendBroadcast(new Intent("com.BeldeLin.action.notice.rewardJobwithYOU"));
						break;
					}

				}
			} catch (Exception e) {
				// Parse errors are printed and swallowed, so a malformed notice only produces the
				// Dynamic broadcast.
				e.printStackTrace();
			}
		}
	}


	/**
	 * Unregisters the three receivers; each step does nothing if that receiver is already null.
	 * Then cancels the timer and closes the UDP link.
	 */
	@Override
	public void onDestroy() {
		Logger.info(TAG, "onDestroy");
		// 注销广播接收器
		unregisterScreenReceiver();
		unregisterTimeTickReceiver();
		unregisterNetworkReceiver();
		// Same monitor as startConnection, so cancelling the timer and closing the connection
		// cannot interleave with creating them.
		synchronized (this) {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			if (connection != null) {
				connection.close();
			}
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// A new binder is returned for every bind.
		return new CoreMessageBinder(this);
	}

	private void unregisterScreenReceiver() {
		if (screenReceiver != null) {
			unregisterReceiver(screenReceiver);
			screenReceiver = null;
		}
	}

	public void unregisterTimeTickReceiver() {
		if (timeTickReceiver != null) {
			unregisterReceiver(timeTickReceiver);
			timeTickReceiver = null;
		}
	}

	/**
	 * 注册ACTION_TIME_TICK广播接收
	 */
	public void registerTimeTickReceiver() {
		if (timeTickReceiver == null) {
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(Intent.ACTION_TIME_TICK); // 广播接收分钟改变
			// ACTION_TIME_TICK is only delivered to receivers registered in code, which is why it
			// is registered here rather than in the manifest.
			timeTickReceiver = new ServiceBroadcastReceiver();
			registerReceiver(timeTickReceiver, intentFilter);
		}
	}

	@Override
	public void onNotice(int result, String results, int act) {
		Logger.info("AllMessageBack", "全局消息回调result=" + result + "results=" + results);
		// Only non-negative results with a non-empty payload are handled; others are only logged.
		if (result >= 0 && results != null && !"".equals(results)) {
			// 发送广播
			Intent intent = new Intent("com.BeldeLin.action.MESSAGE_EVENT");
			intent.putExtra("what", 769);
			sendBroadcast(intent);
			RJApplication app = (RJApplication)getApplication();
			Logger.info("CoreMessageService", "是不是在最小化" + app.isInBackground());
			// In the background every message shows a notification and plays the sound unless the
			// isSound preference, which defaults to true, is off.
			if (app.isInBackground()) {
				Logger.info("CoreMessageService", "AppManager.getInstance().getActivitsNum()=" + ActivityStack.getInstance().getActivityCount());
				AppUtils.showLoginNotification(this, "聊天消息", "你有新的消息！", null, 0);
				if(AppUtils.getUserPrefs(this).getBoolean("isSound", true)){
					pipeThread.playSound();
				}
			}else {
				// While a chat screen is open, sound plays only if ChatMsgList holds a message
				// whose peer differs from ChatActivity.corpId. For example, with corpId 5, peers
				// [5, 5] stay silent and [5, 9] play.
				if (ChatActivity.chatVisible) {
					
					boolean isPlay=false;
					if(results != null && !"".equals(results)){
						try {
							
							JSONObject jsonObject=new JSONObject(results);
							if(!jsonObject.isNull("ChatMsgList")){
								List<RevChat> list=JSON.parseArray(jsonObject.getJSONArray("ChatMsgList").toString(),RevChat.class);
								if(list!=null&&list.size()>0){
									for(int i=0;i<list.size();i++){
										if(list.get(i).getPeerID()!=ChatActivity.corpId){
											isPlay=true;
											break;
										}
									}
								}
							}
						} catch (JSONException e) {
							// A JSON error leaves isPlay false, so no sound plays.
							e.printStackTrace();
						}
					}
					
					
					if (isPlay) {
						// 有来自当前聊天对象以外的消息时才提示
						if(AppUtils.getUserPrefs(this).getBoolean("isSound", true)){
							pipeThread.playSound();
						}
					}
				}else{
					// In the foreground with no chat open, every message plays the sound when the
					// preference allows it.
					if(AppUtils.getUserPrefs(this).getBoolean("isSound", true)){
						pipeThread.playSound();
					}
				}
			}
		}
	}

	@Override
	public void onStatus(int result, String results, int act) {
		// 发送消息回调
		if (result == 0) {// 接收到发送成功回掉
			if (results != null && !"".equals(results)) {
				SendStatus mSendStatus = JSON.parseObject(results, SendStatus.class);

				Intent intent = new Intent("com.BeldeLin.action.MESSAGE_EVENT");
				intent.putExtra("what", 768);
				intent.putExtra("appid", mSendStatus.getAppChatID());
				intent.putExtra("status", 1);
				Logger.info(TAG, "mSendStatus.getAppChatID()=" + mSendStatus.getAppChatID());
				sendBroadcast(intent);
			}

		} else {// 接收到发送失败回掉
			if (results != null && !"".equals(results)) {
				SendStatus mSendStatus = JSON.parseObject(results, SendStatus.class);
				Intent intent = new Intent("com.BeldeLin.action.MESSAGE_EVENT");
				intent.putExtra("what", 768);
				intent.putExtra("appid", mSendStatus.getAppChatID());
				intent.putExtra("status", 2);
				Logger.info(TAG, "mSendStatus.getAppChatID()=" + mSendStatus.getAppChatID());
				sendBroadcast(intent);
			}
		}
	}

	@Override
	public void onProgress(int sendCount, String results, int act, int missCount, int activity) {
		// Moves the callback onto the handler's thread as what 100, with sendCount in arg1,
		// missCount in arg2, results as obj and activity in the data bundle; act is dropped.
		Message msg = new Message();
		msg.what = 100;
		msg.arg1 = sendCount;
		msg.arg2 = missCount;
		msg.obj = results;
		msg.getData().putInt("Activity", activity);
		handler.sendMessage(msg);
	}

}
