/*
 * Base screen that shares lifecycle wiring, server callbacks and update prompts with the
 * activities that extend it. onCreate stores the user id, loads the app preferences, registers
 * with the native layer for system notices and registers a broadcast receiver. onResume registers
 * for DataManager callbacks, and onDestroy dismisses any dialogs and unregisters the receiver.
 * getData shows a password-changed dialog for two request types, and for the version check it
 * stores the update details in preferences and shows an optional or forced update dialog. onStart
 * reads those details back to prompt again: a forced update on every start, an optional one at
 * most once per calendar day.
 */
package com.beldelin.iqixin.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;
import com.beldelin.iqixin.bean.NoticeMessageInfo;
import com.beldelin.iqixin.bean.UpdateVersion;
import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.jni.SystemNoticeListener;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.lifecycle.Refreshable;
import com.beldelin.iqixin.service.DataCallback;
import com.beldelin.iqixin.service.DataManager;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.Logger;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class BaseActivity extends FragmentActivity implements Refreshable, SystemNoticeListener, DataCallback {

	CustomDialog DialogBuilderChangep;
	CustomDialog dialogBuilderSelect;
	CustomDialog DialogBuilderForce;

	/**
	 * User id taken from the application in onCreate.
	 */
	protected long handle;
	/**
	 * True between onStart and onStop.
	 */
	protected boolean foreground = true;
	private NetworkChangeReceiver mReceiver;
	private static final String TAG = "BaseActivity";
	public static final String CONNECTIVITY_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";

	private SharedPreferences sp;
	RJApplication mRJApplication;
	private SharedPreferences.Editor mEditor;
	private String CurrentDate;
	private String RecordDate;
	private String FilePath;
	private String VerDesc;
	private int Mandatory;
	private String VersName;

	/**
	 * 此方法为注册广播
	 */
	private void registReceiver() {
		Logger.info(TAG, "注册网络变化的广播");
		// The null check keeps the receiver from being registered twice. Besides connectivity
		// changes and system notices, it listens for an action named after the concrete subclass,
		// so a broadcast can target one kind of screen.
		if (mReceiver == null) {
			mReceiver = new NetworkChangeReceiver(this);

			IntentFilter filter = new IntentFilter();
			filter.addAction(CONNECTIVITY_CHANGE_ACTION);
			filter.addAction("com.BeldeLin.action.notice.system");
			filter.addAction(BaseActivity.this.getClass().getName());
			Logger.info(TAG, "注册本activity广播 " + BaseActivity.this.getClass().getName());
			registerReceiver(mReceiver, filter);
		}
	}

	/**
	 * 此方法为销毁广播
	 */
	private void unregisteReceiver() {
		// Clearing the field lets a later registReceiver register again and makes a second call do
		// nothing.
		if (mReceiver != null) {
			unregisterReceiver(mReceiver);
			mReceiver = null;
		}
	}

	/**
	 * 对话框提示修改密码
	 */
	public void ChangePasswprd() {
		//创建一个Builder对象

		Context context =this;
		DialogBuilderChangep=CustomDialog.getInstance(context);
		
		Effectstype effect = Effectstype.Fall;  //call using default effect
		
		//Dialog控件包括：左边头的图片，中间的文字内容,底部的一个或两个按钮的导航
		//这里设置和实例化 Dialog 头部内容
    
		DialogBuilderChangep
		         .setHeaderText("密码错误！")//头部标题
		         .setTitleColor("#555555")//标题的文字颜色 
		         .setDividerColor("#11000000")//中间那个分割线的颜色
		        .setMessage("你的密码已经在其他设备上被更改了，考虑密码的安全性，请重新登录！") //中间的文字内容
		        .setMessageColor("#555555") //中间的文字颜色
		        .setBackgroundColor("#fbfbfb")//Diglog的背景颜色
		        .setIcon(getResources().getDrawable(R.drawable.icon))//头部的图标 
		        .setTouchDismissible(false) //touch outSide 点击外面的时候 Dismissible 消失 
		        .setDismissible(false)
		        .setDuration(200) //Diglog显示的时常
		        .setEffect(effect)//Diglog显示的效果
		        .setPositiveButton("确定")//确定按钮和取消按钮
		        .setPositiveClickListener(new PasswordResetClickListener(this))
		        .show();
   }
	
    /**
     * 判断是否是当天
     * @param CurrentDate
     * @param RecordDate
     * @return
     */
	public boolean IsTheSameDay(String CurrentDate,String RecordDate) {
		
		// Compares the formatted date strings as plain text; if either is null the answer is not
		// the same day.
		if(CurrentDate!= null && RecordDate!=null){
			if(CurrentDate.equals(RecordDate)){
				return true;
			}	
		}
		return false;
		
	}
	
	
	/**
	 * 手机收到推送消息后的回调
	 */
	@Override
	public void NoticeSystem(int type, String msg, int aid) {
		// Handles only type 0 with a non-empty JSON body, and within it only message type 25,
		// which opens SystemNoticeActivity with the notice URL; parse errors are printed and
		// dropped.
		if (type == 0) {
			if (msg != null && !"".equals(msg)) {
				try {
					NoticeMessageInfo messageInfo = JSON.parseObject(msg, NoticeMessageInfo.class);
					if (messageInfo != null) {
						int msgt = messageInfo.getMsgType();
						String viewUrl = messageInfo.getNoticeURL();

						switch (msgt) {
						case 25:
							// The intent is built from the stack's current context, which need not
							// be this activity.
							Intent intent = new Intent(ActivityStack.getInstance().getCurrentContext(),SystemNoticeActivity.class);	
							intent.putExtra("ViewUrl", viewUrl);
							startActivity(intent);
							Logger.info(TAG, "viewUrl=" + viewUrl);
							break;

						}
					}
				} catch (Exception e) {	
					e.printStackTrace();
				}
			}
		}

	}
	
	/**
	 * 保存当前的时间
	 * 
	 * @param CurrentDate
	 */
	public void Save(String CurrentDate) {
		// Stores the date of the last optional prompt; onStart compares it with today. commit
		// writes synchronously.
		if (CurrentDate != null) {
			sp.edit().putString("updateDate", CurrentDate).commit();
		}
	}

	/**
	 * 可选升级对话框
	 * 
	 * @param sService
	 */
	public void SelectUpdate(String sService, String sClient) {

	    Context context =this;
		// sService is the download path given to the confirm listener; sClient is the text shown
		// in the dialog.
		dialogBuilderSelect=CustomDialog.getInstance(context);
		
		Effectstype effect = Effectstype.Fall;  //call using default effect
		
		//Dialog控件包括：左边头的图片，中间的文字内容,底部的一个或两个按钮的导航
		//这里设置和实例化 Dialog 头部内容
    
		dialogBuilderSelect
		         .setHeaderText("版本更新！")//头部标题
		         .setTitleColor("#555555")//标题的文字颜色 
		         .setDividerColor("#11000000")//中间那个分割线的颜色
		        .setMessage(sClient) //中间的文字内容
		        .setMessageColor("#555555") //中间的文字颜色
		        .setBackgroundColor("#fbfbfb")//Diglog的背景颜色
		        .setIcon(getResources().getDrawable(R.drawable.icon))//头部的图标 
		        .setTouchDismissible(false) //touch outSide 点击外面的时候 Dismissible 消失 
		        .setDismissible(false)
		        .setDuration(200) //Diglog显示的时常
		        .setEffect(effect)//Diglog显示的效果
		        .setPositiveButton("确定").setNegativeButton("取消")//确定按钮和取消按钮
                .setMessageGravity(Gravity.CENTER_VERTICAL)
		        .setPositiveClickListener(new UpdateConfirmListener(this,sService))
		        .setNegativeClickListener(new BaseDialogCancelListener(this)) 
		        .show();

	}

	/**
	 * 强制升级
	 * 
	 * @param sService
	 */
	public void forceUpdate(String sService) {

		Context context =this;
		// Has no cancel button and cannot be dismissed, so the update button is the only way out.
		DialogBuilderForce=CustomDialog.getInstance(context);
		
		Effectstype effect = Effectstype.Fall;  //call using default effect
		
		//Dialog控件包括：左边头的图片，中间的文字内容,底部的一个或两个按钮的导航
		//这里设置和实例化 Dialog 头部内容
    
		DialogBuilderForce
		         .setHeaderText("版本更新！")//头部标题
		         .setTitleColor("#555555")//标题的文字颜色 
		         .setDividerColor("#11000000")//中间那个分割线的颜色
		        .setMessage("《示例应用》迎来重大升级，优化添加了诸多全新功能。旧版本需更新后才能继续使用!") //中间的文字内容
		        .setMessageColor("#555555") //中间的文字颜色
		        .setBackgroundColor("#fbfbfb")//Diglog的背景颜色
		        .setIcon(getResources().getDrawable(R.drawable.icon))//头部的图标 
		        .setTouchDismissible(false) //touch outSide 点击外面的时候 Dismissible 消失 
		        .setDismissible(false)
		        .setDuration(200) //Diglog显示的时常
		        .setEffect(effect)//Diglog显示的效果
		        .setPositiveButton("马上更新")//确定按钮和取消按钮
		        .setMessageGravity(Gravity.CENTER_VERTICAL)
		        .setPositiveClickListener(new ForceUpdateListener(this, sService))
		        .show();
	}

	@Override
	public void refresh(Object... param) {
	}

	@SuppressLint("CommitPrefEdits")
	@Override
	public void getData(int result, String resultMessage, int subResult,
			int requestDataType) {
		Logger.info(TAG, "result=" + result + "results=" + resultMessage);
		// 1001011 with a non-negative result and 10060002 with -184 both show the password-changed
		// dialog; 1001012 is the version check.
		if (requestDataType == 1001011) {

			if (result >= 0) {
				Logger.info(TAG, "密码错误" +"result=" + result + "results=" + resultMessage);
				ChangePasswprd();

			}

		} else if (requestDataType == 1001012) {

			if (result >= 0) {

				try {
					UpdateVersion updateVersion = JSON.parseObject(resultMessage, UpdateVersion.class);
					if (updateVersion != null) {
						String FilePath = updateVersion.getFilePath();
						String VerDesc = updateVersion.getVerDesc();
						int type = updateVersion.getMandatory();
						String VerName = updateVersion.getVerName();

						Logger.info(TAG, "VerDesc=" + VerDesc);
						Logger.trace("版本的描述信息VerDesc=" + VerDesc);

						// These keys are what onStart reads on later starts to prompt again.
						mEditor.putString("FilePath", FilePath);
						mEditor.putString("VerDesc", VerDesc);
						mEditor.putInt("Mandatory", type);
						mEditor.putString("VerName", VerName);
						mEditor.commit();
						// Saving today's date stops onStart from repeating the optional prompt on
						// the same day. CurrentDate is set in onStart, and Save skips a null date.
						Save(CurrentDate);
						// Mandatory 0 means optional; any other value takes the forced path here,
						// while onStart acts only on 0 and 1.
						if (type == 0) {
							Logger.info(TAG, "可选升级");

							SelectUpdate(FilePath, VerDesc);

						} else {
							Logger.info(TAG, "强制升级");

							forceUpdate(FilePath);

						}

					}

				} catch (Exception e) {					
					e.printStackTrace();
				}
			}
		}else if (requestDataType == 10060002) {
			if (result == -184){
				ChangePasswprd();
			}
		}

	}

	/**
	 * Each screen finds its views and sets up its title bar here, after setContentView in its
	 * onCreate. The base class has no views of its own, so there is nothing to set up here.
	 */
	protected void init() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		mRJApplication = (RJApplication) this.getApplication();
		handle = mRJApplication.getUid();
		sp = AppUtils.getAppPrefs(this);
		// Registers this activity as the native layer's system-notice listener, so NoticeSystem is
		// called on it.
		BeldeLinJni.getInstance().setDataSystem(this);
		// mEditor comes from the preferences loaded here; getData writes through it.
		mEditor = sp.edit();
		registReceiver();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (DialogBuilderChangep != null){
			DialogBuilderChangep.dismiss();
		}
		if (dialogBuilderSelect != null){
			dialogBuilderSelect.dismiss();
		}
		if (DialogBuilderForce != null){
			DialogBuilderForce.dismiss();
		}
		unregisteReceiver();
		
	}

	@Override
	protected void onResume() {
		// Registered again with callback id 6 on every resume.
		DataManager.getInstance()
				.registerCallback(6, this);
		Logger.info(TAG, "BaseActivity onResume()");
		super.onResume();
	}

	@Override
	@SuppressLint("SimpleDateFormat")
	protected void onStart() {
		Logger.info(TAG, "BaseActivity onStart()");
		AppUtils.cancelAllNotifications(this);
		foreground = true;
		((RJApplication) this.getApplication()).onActivityStarted(getClass()
				.getName());
		super.onStart();
		// The format keeps only the calendar day, so two starts on the same day give the same
		// string and the optional prompt check runs once a day.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");

		CurrentDate = simpleDateFormat.format(new Date(System
				.currentTimeMillis()));
		sp = AppUtils.getAppPrefs(this);
		RecordDate = sp.getString("updateDate", null);
		FilePath = sp.getString("FilePath", null);
		VerDesc = sp.getString("VerDesc", null);
		// Defaults to 2 when no version answer has been stored; that matches neither branch below,
		// so no prompt is shown.
		Mandatory = sp.getInt("Mandatory", 2);
		VersName = sp.getString("VerName", null);
		Logger.info(TAG, "Mandatory=" + Mandatory);
		String  version = AppUtils.getVersionName(this);
		
		// Forced: prompts on every start while the stored version name differs from the installed
		// one.
		if (Mandatory == 1) {
			if (VersName != null && !version.equals(VersName)) {
				forceUpdate(FilePath);
			}

		} else if (Mandatory == 0) {
			// Optional: prompts only when today differs from the saved date, then saves today, so
			// a second start on the same day shows nothing.
			if (VersName != null && !version.equals(VersName)) {
				if (!IsTheSameDay(CurrentDate, RecordDate)) {
					SelectUpdate(FilePath, VerDesc);
				}
				Save(CurrentDate);

			}
		}
	}

	@Override
	protected void onStop() {
		// Marks the screen as in the background and tells the application which class stopped.
		foreground = false;

		((RJApplication) this.getApplication()).onActivityStopped(getClass()
				.getName());
		super.onStop();
	}

}
