/*
 * Static helpers shared across the app, grouped around a few kinds of state. Saved-login data
 * lives in one private preferences file. saveUserName and saveUserNameList write a #-separated
 * list of name*password*uid*remember records, which getUserNameList and splitUserNames read back;
 * the same file holds the anonymous uid that getCurrentUid falls back to. Per-user settings come
 * from a second file whose name carries the LoginManager uid, so they follow whoever is logged in.
 * The rest maps location names to codes on the JobIntentJson singleton, reads device and package
 * details, labels a visit's terminal type, and shows toasts, a notification and a login broadcast.
 */
package com.beldelin.iqixin.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.beldelin.iqixin.Activity.LoadingActivity;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.JobIntentJson;
import com.beldelin.iqixin.login.LoginManager;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public class AppUtils {

	/**
	 * 缓存到文件中
	 * @param context
	 * @return
	 */
	public static SharedPreferences getAppPrefs(Context context) {
		// One file for the whole app, independent of who is logged in; it holds the saved
		// user-name list and the anonymous uid.
		SharedPreferences prefs = context.getSharedPreferences("beldelin_android_config", Context.MODE_PRIVATE);
		return prefs;
	}
	/**
	 * 保存用户名
	 * 
	 * @param UserName
	 * @param Password
	 * @param Uid
	 * @param RemPassword
	 */
	public static void saveUserName(Context context, String UserName, String Password,long Uid, boolean RemPassword) {
		// Each saved account is one record name*password*uid*remember ending in #, e.g.
		// alice*pw*12*true#; with remember false the password slot is empty, as in bob**7*false#.
		// The format relies on names and passwords containing neither # nor *.
		SharedPreferences prefs = getAppPrefs(context);
		// 不记住密码时不保存密码
		String savedPassword = RemPassword ? Password : "";
		// A null list means no account has been saved yet, so the record starts a new list in the
		// last branch.
		String uName_List = prefs.getString("UserNameList", null);
		if (uName_List != null) {
			StringBuffer nameListSb = new StringBuffer();
			// Prefixing # lets a match start only at a record boundary, so saving al does not
			// match an existing xal* record, and the trailing * keeps al from matching alice.
			if (("#" + uName_List).contains("#" + UserName + "*")) {
				String[] uNames = splitUserNames(uName_List);
				for (int i = 0; i < uNames.length; i++) {
					// Only the matching record is rewritten in place; every other record is copied
					// unchanged, so the list keeps its order.
					if (uNames[i].startsWith(UserName + "*")) {
						uNames[i] = UserName+"*"+savedPassword+"*"+Uid+"*"+RemPassword;
						nameListSb.append(uNames[i]).append("#");
					} else {
						nameListSb.append(uNames[i]).append("#");
					}
				}
				// commit writes synchronously, so a read made right after this call sees the new
				// list.
				prefs.edit().putString("UserNameList", nameListSb.toString()).commit();
				Logger.info("SaveToSharedPreferences", "包含UserNameList");
			} else {
				// Stored lists end in #, so the new record can be appended directly after the old
				// text.
				nameListSb.append(uName_List).append(UserName).append("*")
				.append(savedPassword).append("*").append(Uid).append("*").append(RemPassword).append("#");
				prefs.edit().putString("UserNameList", nameListSb.toString()).commit();
				Logger.info("SaveToSharedPreferences", "不包含UserNameList");
			}
		} else {
			StringBuffer nameListSb = new StringBuffer();
			nameListSb.append(UserName).append("*").append(savedPassword).append("*").append(Uid).append("*")
			.append(RemPassword).append("#");
			String npu = nameListSb.toString();
			Logger.info("SaveToSharedPreferences", "npu");
			prefs.edit().putString("UserNameList", npu).commit();
		}
	}
	
	/**
	 * 获取用户名列表
	 * 
	 * @param context
	 * @return
	 */
	public static  String getUserNameList(Context context) {
		SharedPreferences prefs = getAppPrefs(context);
		String userNameList = prefs.getString("UserNameList",
				null);
		// Null when nothing has been saved yet.
		return userNameList;
	} 
	
	/**
	 * 保存用户名列表
	 * 
	 * @param context
	 * @param userNameList
	 */
	public static void saveUserNameList(Context context, ArrayList<String> userNameList) {
		SharedPreferences prefs = getAppPrefs(context);
		StringBuffer nameListSb = new StringBuffer();
		for (int i = 0; i < userNameList.size(); i++) {
			// Each element is written as given, so callers must pass complete
			// name*password*uid*remember records; an empty list stores an empty string.
			nameListSb.append(userNameList.get(i)).append("#");
		}
		prefs.edit().putString("UserNameList", nameListSb.toString()).commit();
	}
	
	/**
	 * 拆分以#分割的多个用户名列表
	 * 
	 * @param multiUserNames
	 * @return
	 */
	public static String[] splitUserNames(String multiUserNames) {
		if (multiUserNames != null && !multiUserNames.equals("")) {
			// String.split drops trailing empty strings, so the final # adds no element:
			// a*1*2*true#b**3*false# gives two records.
			String[] array = multiUserNames.split("#");
			return array;
		}
		// Null rather than an empty array for a missing or empty list, so callers must check
		// before looping.
		return null;
	}
	
	/**
	 * 获取当前用户的配置
	 * 
	 * @param context
	 **/
	public static SharedPreferences getUserPrefs(Context context) {
		// The file name ends with the current LoginManager uid, so each account gets its own
		// settings file, and the uid must already be set when this is called.
		SharedPreferences prefs = context.getSharedPreferences("beldelin_android_config" + LoginManager.getInstance().getUid(),Context.MODE_PRIVATE);
		return prefs;
	}
	
	/**
	 * 获取cityd code
	 * 
	 * @param sCurrentProvince
	 * @param sCurrentCity
	 * @param sCurrentDistrict
	 * **/
	public static void setLocationIds(String sCurrentProvince,
			String sCurrentCity, String sCurrentDistrict) {
		// A code stays 0 for any level that is not matched, and that 0 is what gets written to
		// JobIntentJson.
		int pCode = 0, cCode = 0, dCode = 0;
		String currentprovname = null, currentcityname = null, currentdistrictname = null;
		Map<String, Integer> cityCodeMap = new CityCodeMap();
		Map<Integer, String> allprovMap = ConstantDataUtil.getInstance().getTopLevelLocation();
		if (sCurrentProvince != null) {
			// Province names are compared with 省 removed, so the rest of the input must equal a
			// name in the top-level table exactly; the first equal entry wins.
			sCurrentProvince = sCurrentProvince.replaceAll("省", "");
			for (Map.Entry<Integer, String> entry : allprovMap.entrySet()) {
				if (entry.getValue().equals(sCurrentProvince)) {
					pCode = entry.getKey();
					currentprovname = entry.getValue();
					break;
				}
			}
		}
		if (sCurrentCity != null) {
			sCurrentCity = sCurrentCity.replaceAll("市", "");
			// A found province narrows the city search to that province's own table; without one,
			// only the four entries of CityCodeMap can match.
			if (pCode > 0) {
				Map<String, Integer> citymap = ConstantDataUtil.getInstance().getLocationConstMapByNum(pCode);
				for (Map.Entry<String, Integer> entry : citymap.entrySet()) {
					if (entry.getKey().equals(sCurrentCity)) {
						cCode = entry.getValue();
						currentcityname = entry.getKey();
						break;
					}
				}
			} else {
				for (Map.Entry<String, Integer> entry : cityCodeMap.entrySet()) {
					if (entry.getKey().equals(sCurrentCity)) {
						cCode = entry.getValue();
						currentcityname = entry.getKey();
						break;
					}
				}
			}
		}
		// Districts are looked up only under a found city, and an entry matches when the input
		// contains its name, so the first such entry in map order wins.
		if (sCurrentDistrict != null) {
			sCurrentDistrict = sCurrentDistrict.replaceAll("市", "");
			if (cCode > 0) {
				Map<String, Integer> districtmap = ConstantDataUtil.getInstance().getLocationConstMapByNum(cCode);
				for (Map.Entry<String, Integer> entry : districtmap.entrySet()) {
					if (sCurrentDistrict.contains(entry.getKey())) {
						dCode = entry.getValue();
						currentdistrictname = entry.getKey();
						break;
					}
				}
			}
		}
		Logger.info("ContextUtil", "pCode=" + pCode + "cCode=" + cCode
				+ "dCode=" + dCode);
		// All three ids are overwritten on every call, clearing earlier values whenever a level is
		// not found.
		JobIntentJson.getInstance().setProvID(pCode);
		JobIntentJson.getInstance().setCityID(cCode);
		JobIntentJson.getInstance().setCountyID(dCode);
	}
	
	/**
	 * 保存匿名ID
	 * 
	 * @param Uid
	 */
	public static void saveAnonymousUid(long Uid,Context context) {
		SharedPreferences config = getAppPrefs(context);
		config.edit().putLong("AnonyMousUid", Uid).commit();
	}

	/**
	 * 获取匿名ID的值
	 * 
	 * @param context
	 * @return
	 */
	public static long getAnonymousUid(Context context) {
		// 0 means no anonymous uid has been saved.
		long AnonymouseUid = getAppPrefs(context).getLong("AnonyMousUid", 0);
		return AnonymouseUid;
	}
	
	/**
	 * 获取ip4地址
	 * 
	 * @param context
	 * @return
	 */ 
	public static String getIpAddress2(Context context) {
		WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		int ip = wifiManager.getConnectionInfo().getIpAddress();
		Logger.warn("BELDELIN", "int ip " + ip);
		if (ip == 0)
			return null;
		else
			return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "."
					+ ((ip >> 16) & 0xff) + "." + (ip >> 24 & 0xff);
	}
	
	/**
	 * 获取当前用户id
	 * 
	 * @param context
	 */
	public static long getCurrentUid(Context context) {
		long mUid = 0;
		SharedPreferences prefs = getAppPrefs(context);
		// The stored login name is itself a key: its value is the uid, and the logout flag sits
		// under the uid followed by the name, e.g. 12alice for alice with uid 12.
		String name = prefs.getString("name", null);
		mUid = prefs.getLong(name, 0);
		boolean islogout = prefs.getBoolean(mUid + name, false);
		Logger.info("RJApplication", "Logout islogout=" + islogout);
		// A logged-out user, or one with no stored uid, falls back to the anonymous uid, which may
		// itself be 0.
		if (islogout) {
			mUid = getAnonymousUid(context);
		} else {
			if (mUid == 0 && getAnonymousUid(context) != 0) {
				mUid = getAnonymousUid(context);
			}
		}
		return mUid;
	}
	
	/**
	 * 获取当前登录用户id
	 * 
	 * @return
	 */
	public static long getUserId(Context context) {
		// The context is not used; the uid comes from LoginManager alone and can differ from
		// getCurrentUid, which reads preferences.
		return LoginManager.getInstance().getUid();
	}
	
	/**
	 * 获取渠道信息
	 * 
	 * @param context
	 * @return
	 */
	public static String getChannelName(Context context) {
		ApplicationInfo appInfo = null;
		try {
			appInfo = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// The channel comes from the application's manifest meta-data under this key.
		String channel = appInfo.metaData.getString("com.beldelin.iqixin.channel");
		Logger.info("channel", "Context channel=" + channel);
		return channel;
	}
	
	/**
	 * 获取版本号名称
	 * @param context
	 * @return
	 */
	public static String getVersionName(Context context) {
		// Stays empty when the package lookup fails.
		String versionName = "";
		try {
			versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}
	
	/**
	 * 根据设备号获取deviceID
	 * 
	 * @param context
	 * @return
	 */
	public static String getDeviceId(Context context) {
		return (new DeviceIdHelper(context)).getDeviceId().toString();
	}
	
	/**
	 * 取消所有Notification
	 * 
	 * @param context
	 */
	public static void cancelAllNotifications(Context context) {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Removes every notification this app has posted, including the login notification with id
		// 1.
		manager.cancelAll();
	}
	
	/**
	 * 获取屏幕分辩率
	 * 
	 * @param context
	 * **/
	@SuppressWarnings("deprecation")
	public static int[] getScreenSize(Context context) {
		final int[] screenSize = new int[2];
		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		// Index 0 holds the width and index 1 the height, in pixels, of the default display.
		screenSize[0] = windowManager.getDefaultDisplay().getWidth();
		screenSize[1] = windowManager.getDefaultDisplay().getHeight();
		return screenSize;
	}
	
	/**
	 * 读取CPU信息
	 * @return
	 */
	public static String readCpuModel() {
		BufferedReader bReaderConnection = null;
		try {
			FileReader fReaderConnection = new FileReader(
					"/proc/cpuinfo");
			bReaderConnection = new BufferedReader(
					fReaderConnection);
			String sCpuConnectionDetail = bReaderConnection
					.readLine();
			// Only the first line is read; splitting at the first colon plus whitespace gives the
			// name and the value, so a line name: value returns value.
			String[] sCpuConnection = sCpuConnectionDetail.split(":\\s+", 2);
			for (int i = 0; i < sCpuConnection.length; i++) {
			}
			return sCpuConnection[1];
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The reader is closed whether reading succeeded or failed; after a read error the
			// method returns null.
			if (bReaderConnection != null) {
				try {
					bReaderConnection.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}
	
	/**
	 * 百分比布局
	 */
	public static LinearLayout.LayoutParams applyWidthToView(Context context, TextView view, long ratio) {
		// The view must already sit in a LinearLayout, or the cast fails.
		LinearLayout.LayoutParams parray = (LinearLayout.LayoutParams) view
				.getLayoutParams();
		// Width is the minimum dimension plus ratio / 91000 of the center dimension, computed in
		// long and truncated: with a 100 px minimum, a 182 px center and ratio 45500, width is 100
		// + 91 = 191.
		int width = context.getResources().getDimensionPixelSize(
				R.dimen.common_txtv_playradio_min_width);

		width += (int) ((long) context.getResources().getDimensionPixelSize(
				R.dimen.common_txtv_playradio_center_width)
				* ratio / 91000);

		// The params are changed in place and also returned.
		parray.width = width;
		return parray;
	}

	/**
	 * @param termType
	 * @param imgv_VisitDevice
	 * @param txtv_VisitDevice
	 * 
	 */
	public static void setVisitDeviceIconAndText(int termType,
			ImageView imgv_VisitDevice, TextView txtv_VisitDevice) {
		// Both views are needed; if either is null nothing is changed.
		if (imgv_VisitDevice == null || txtv_VisitDevice == null) {
			Logger.info("BELDELIN", "if(imgv_VisitDevice==null||txtv_VisitDevice==null)");
			return;
		}
		Logger.info("BELDELIN", "setVisitDevice==============>termType" + termType);
		// Codes without a case get the same PC icon and label as 30000; several codes share the
		// android icon although their labels differ.
		switch (termType) {
		case 30000:
			imgv_VisitDevice.setImageResource(R.drawable.common_device_pc_icon);
			txtv_VisitDevice.setText("来自PC网页版");
			break;
		case 40000:
			imgv_VisitDevice
					.setImageResource(R.drawable.common_device_android_icon);
			txtv_VisitDevice.setText("来自安卓客户端");
			break;
		case 40100:
			imgv_VisitDevice
					.setImageResource(R.drawable.common_device_android_icon);
			txtv_VisitDevice.setText("来自安卓客户端");

			break;
		case 41000:
			imgv_VisitDevice
					.setImageResource(R.drawable.common_device_iphone_icon);
			txtv_VisitDevice.setText("来自苹果客户端");
			break;
		case 41100:
			imgv_VisitDevice
					.setImageResource(R.drawable.common_device_iphone_icon);
			txtv_VisitDevice.setText("来自苹果客户端");
			break;
		case 42000:
			imgv_VisitDevice
					.setImageResource(R.drawable.common_device_android_icon);
			txtv_VisitDevice.setText("来自WinPhone手机客户端");
			break;
		case 43000:
			imgv_VisitDevice
					.setImageResource(R.drawable.common_device_android_icon);
			txtv_VisitDevice.setText("来自BlackBerry手机客户端");
			break;
		case 44000:
			imgv_VisitDevice
					.setImageResource(R.drawable.common_device_android_icon);
			txtv_VisitDevice.setText("来自Symbian V1手机客户端");
			break;
		case 45000:
			imgv_VisitDevice
					.setImageResource(R.drawable.common_device_android_icon);
			txtv_VisitDevice.setText("来自Symbian V3手机客户端");
			break;
		case 50000:
			imgv_VisitDevice.setImageResource(R.drawable.common_device_pad_icon);
			txtv_VisitDevice.setText("来自IPad平板客户端");
			break;
		case 51000:
			imgv_VisitDevice.setImageResource(R.drawable.common_device_pad_icon);
			txtv_VisitDevice.setText("来自安卓平板客户端");
			break;
		case 52000:
			imgv_VisitDevice.setImageResource(R.drawable.common_device_pc_icon);
			txtv_VisitDevice.setText("来自Windows商店应用");
			break;
		case 60000:
			imgv_VisitDevice.setImageResource(R.drawable.common_device_pc_icon);
			txtv_VisitDevice.setText("来自安卓智能电视终端");
			break;
		case 61000:
			imgv_VisitDevice.setImageResource(R.drawable.common_device_pc_icon);
			txtv_VisitDevice.setText("来自苹果智能电视终端");
			break;
		case 62000:
			imgv_VisitDevice.setImageResource(R.drawable.common_device_pc_icon);
			txtv_VisitDevice.setText("来自Linux智能电视终端");
			break;
		case 10000:
			imgv_VisitDevice.setImageResource(R.drawable.common_device_pc_icon);
			txtv_VisitDevice.setText("来自Windows客户端");
			break;
		case 11000:
			imgv_VisitDevice.setImageResource(R.drawable.common_device_pc_icon);
			txtv_VisitDevice.setText("来自Macintosh客户端");
			break;
		case 12000:
			imgv_VisitDevice.setImageResource(R.drawable.common_device_pc_icon);
			txtv_VisitDevice.setText("来自Linux客户端");
			break;
		case 20000:
			imgv_VisitDevice.setImageResource(R.drawable.common_device_pc_icon);
			txtv_VisitDevice.setText("来自IE浏览器扩展");
			break;
		case 21000:
			imgv_VisitDevice.setImageResource(R.drawable.common_device_pc_icon);
			txtv_VisitDevice.setText("来自Firefox扩展");
			break;
		case 22000:
			imgv_VisitDevice.setImageResource(R.drawable.common_device_pc_icon);
			txtv_VisitDevice.setText("来自Chrome扩展");
			break;
		case 23000:
			imgv_VisitDevice.setImageResource(R.drawable.common_device_pc_icon);
			txtv_VisitDevice.setText("来自Safari扩展");
			break;
		case 24000:
			imgv_VisitDevice.setImageResource(R.drawable.common_device_pc_icon);
			txtv_VisitDevice.setText("来自Opera扩展");
			break;
		case 25000:
			imgv_VisitDevice.setImageResource(R.drawable.common_device_pc_icon);
			txtv_VisitDevice.setText("来自360安全浏览器扩展");
			break;
		case 25100:
			imgv_VisitDevice.setImageResource(R.drawable.common_device_pc_icon);
			txtv_VisitDevice.setText("来自搜狗高速浏览器扩展");
			break;
		case 25200:
			imgv_VisitDevice.setImageResource(R.drawable.common_device_pc_icon);
			txtv_VisitDevice.setText("来自360极速浏览器扩展");
			break;
		case 25300:
			imgv_VisitDevice.setImageResource(R.drawable.common_device_pc_icon);
			txtv_VisitDevice.setText("来自遨游浏览器扩展");
			break;
		case 25400:
			imgv_VisitDevice.setImageResource(R.drawable.common_device_pc_icon);
			txtv_VisitDevice.setText("来自QQ浏览器扩展");
			break;
		case 25500:
			imgv_VisitDevice.setImageResource(R.drawable.common_device_pc_icon);
			txtv_VisitDevice.setText("来自猎豹浏览器扩展");
			break;
		default:
			imgv_VisitDevice.setImageResource(R.drawable.common_device_pc_icon);
			txtv_VisitDevice.setText("来自PC网页版");
			break;
		}
	}
	
	/**
	 * 
	 * @param termType
	 * @param txtv_VisitDevice
	 * 
	 */
	public static void setVisitDeviceText(int termType, TextView txtv_VisitDevice) {
		// Text-only variant: for some codes, such as 30000, 40000 and 41000, its labels differ
		// from setVisitDeviceIconAndText, and unknown codes get the same label as 30000.
		if (txtv_VisitDevice == null) {
			Logger.info("BELDELIN",
					"if(imgv_VisitDevice==null||txtv_VisitDevice==null)");
			return;
		}
		Logger.info("BELDELIN", "setVisitDevice==============>termType"
				+ termType);
		switch (termType) {
		case 30000:
			txtv_VisitDevice.setText("来自jobsite.example");
			break;
		case 40000:
			txtv_VisitDevice.setText("来自android");
			break;
		case 40100:
			txtv_VisitDevice.setText("来自android");
			break;
		case 41000:
			txtv_VisitDevice.setText("来自iPhone");
			break;
		case 41100:
			txtv_VisitDevice.setText("来自苹果客户端");
			break;
		case 42000:
			txtv_VisitDevice.setText("来自WinPhone手机客户端");
			break;
		case 43000:
			txtv_VisitDevice.setText("来自BlackBerry手机客户端");
			break;
		case 44000:
			txtv_VisitDevice.setText("来自Symbian V1手机客户端");
			break;
		case 45000:
			txtv_VisitDevice.setText("来自Symbian V3手机客户端");
			break;
		case 50000:
			txtv_VisitDevice.setText("来自IPad平板客户端");
			break;
		case 51000:
			txtv_VisitDevice.setText("来自android平板客户端");
			break;
		case 52000:
			txtv_VisitDevice.setText("来自Windows商店应用");
			break;
		case 60000:
			txtv_VisitDevice.setText("来自android智能电视终端");
			break;
		case 61000:
			txtv_VisitDevice.setText("来自苹果智能电视终端");
			break;
		case 62000:
			txtv_VisitDevice.setText("来自Linux智能电视终端");
			break;
		case 10000:
			txtv_VisitDevice.setText("来自Windows客户端");
			break;
		case 11000:
			txtv_VisitDevice.setText("来自Macintosh客户端");
			break;
		case 12000:
			txtv_VisitDevice.setText("来自Linux客户端");
			break;
		case 20000:
			txtv_VisitDevice.setText("来自IE浏览器扩展");
			break;
		case 21000:
			txtv_VisitDevice.setText("来自Firefox扩展");
			break;
		case 22000:
			txtv_VisitDevice.setText("来自Chrome扩展");
			break;
		case 23000:
			txtv_VisitDevice.setText("来自Safari扩展");
			break;
		case 24000:
			txtv_VisitDevice.setText("来自Opera扩展");
			break;
		case 25000:
			txtv_VisitDevice.setText("来自360安全浏览器扩展");
			break;
		case 25100:
			txtv_VisitDevice.setText("来自搜狗高速浏览器扩展");
			break;
		case 25200:
			txtv_VisitDevice.setText("来自360极速浏览器扩展");
			break;
		case 25300:
			txtv_VisitDevice.setText("来自遨游浏览器扩展");
			break;
		case 25400:
			txtv_VisitDevice.setText("来自QQ浏览器扩展");
			break;
		case 25500:
			txtv_VisitDevice.setText("来自猎豹浏览器扩展");
			break;
		default:
			txtv_VisitDevice.setText("来自jobsite.example");
			break;
		}
	}
	
	/**
	 * 没有登陆发送广播接收
	 * 
	 * @param context
	 */
	public static void sendLoginBroadcast(Context context) {
		// An implicit broadcast with only an action and no extras; any receiver registered for
		// LOGIN_EVENT gets it.
		Intent intent = new Intent("LOGIN_EVENT");
		context.sendBroadcast(intent);
	}
	
	/**
	 * @param title
	 * @param topMsg
	 * @param msg
	 * @param flag
	 */
	public static void showLoginNotification(Context context, String title,String topMsg, String msg, int flag) {
		NotificationManager mngr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		long when = System.currentTimeMillis();
		// The title doubles as the ticker text, and the post time is now.
		Notification notification = new Notification(R.drawable.notify_icon,title, when);
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		// Vibration follows the per-user isShark setting, on by default; the pattern waits 0 ms,
		// vibrates 100 ms, pauses 200 ms, then vibrates 300 ms.
		boolean isShark = getUserPrefs(context).getBoolean("isShark", true);
		if (isShark) {
			notification.defaults |= Notification.DEFAULT_VIBRATE;
			long[] vibratePattern = { 0L, 100L, 200L, 300L };
			notification.vibrate = vibratePattern;
		}
		/* 添加提示 */
		Intent intent = new Intent();
		// Tapping opens LoadingActivity as a launcher entry, with the boolean extra flag set to
		// true.
		intent.setAction(Intent.ACTION_MAIN);
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.setClass(context, LoadingActivity.class);
		intent.putExtra("flag", true);
		PendingIntent pending = PendingIntent.getActivity(context, 0, intent, 0);
		// topMsg becomes the content text under the title.
		notification.setLatestEventInfo(context, title, topMsg,pending);
		// The fixed id 1 means each call replaces the previous login notification, and
		// FLAG_AUTO_CANCEL removes it once tapped.
		mngr.cancel(1);
		mngr.notify(1, notification);
	}
	
	/**
	 * 判断是否有网络
	 * 
	 * @param toast
	 */

	public static boolean checkNetwork(Context context, boolean toast) {
		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

		// No active network and a network not yet connected both count as offline; the toast is
		// shown only when asked for.
		if (networkInfo == null || !networkInfo.isConnected()) {
			if (toast) {
				Toast.makeText(context, "网络连接失败,请检查网络", Toast.LENGTH_SHORT).show();
			}
			return false;
		} else {
			networkInfo.getTypeName();
			return true;
		}
	}

	/**
	 * Shows the reason of a failed request, with the error codes after it so that a report can
	 * name them; an empty reason shows only the codes.
	 */
	public static void showErrorMsg(Context context, int errCode, int errSubcode, String errReason) {
		// With errCode 500 and subcode 3 the codes read (500/3); a subcode of 0 is left out,
		// giving (500), and a blank reason then shows 操作失败(500).
		String codes = "(" + errCode + (errSubcode != 0 ? "/" + errSubcode : "") + ")";
		String text = StringUtils.isBlank(errReason) ? "操作失败" + codes : errReason + codes;
		Logger.warn("AppUtils", "error " + codes + ": " + errReason);
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
