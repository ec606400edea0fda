/*
 * Runs the login session as one shared instance. It keeps the user, password, uid and flags
 * through LoginState, saves and restores them in the app SharedPreferences, and drives the native
 * BeldeLinJni login, logout, registration and authenticate-code calls. Native calls run on new
 * threads through LoginTask, LocalLoginTask, LogoutTask and AnonymousLoginTask. Local login and
 * logout results return as messages to LoginHandler, which calls onLoginResult or onLogout. Data
 * arriving through getData reaches onLoginResponse, handleError or the code image view. The stored
 * context must be an Activity wherever the code casts it to finish the screen.
 */
package com.beldelin.iqixin.login;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.Activity.LoinActivity;
import com.beldelin.iqixin.Activity.MainActivity;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Activity.StudyFirstInActivity;
import com.beldelin.iqixin.bean.AnthCode;
import com.beldelin.iqixin.bean.LoginUser;
import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.service.DataCallback;
import com.beldelin.iqixin.service.DataManager;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.BitmapUtils;
import com.beldelin.iqixin.utils.Logger;

public class LoginManager extends LoginState implements DataCallback {

	/**
	 * Persisted under the key "FillRatio" plus the uid; filled from a server login response or
	 * from a non-negative local login result.
	 */
	private int fillRatio;

	/**
	 * Read by autoLogin: 1 starts a credential login, and 0 takes the screen path only when
	 * isLoggedIn() is true. Stored as "logintype".
	 */
	private int loginType = 0;

	/**
	 * Set true by onLoginSuccess and false by onLogout; showLoginActivity opens the login screen
	 * only while it is false.
	 */
	private boolean connected = false;

	/**
	 * Start time in milliseconds of the last anonymous registration thread. It is 0 at first, so
	 * the first call is never held back by the 30 second check.
	 */
	private long lastAnonymousTime = 0;

	/**
	 * While true, startAnonymousLogin starts nothing; only setRegInProgress changes it.
	 */
	private boolean regInProgress = false;

	private LinearLayout anthCodeLayout;

	/**
	 * Counts -184 results seen by handleError; saveSessionState resets it to 0.
	 */
	private int failCount = 0;

	/**
	 * 0 makes onLogout finish the current activity; any other value leaves it open.
	 */
	private int finishOnLogout = 0;

	/**
	 * Last context handed to loadLoginConfig, autoLogin, attachDialog or logout. Later callbacks
	 * toast, read preferences and start activities with it.
	 */
	private Context context;
	ProgressDialog progressDialog;
	/**
	 * Created with the no-argument Handler constructor when the instance is built, so it runs
	 * messages on the looper of that thread. getInstance must first be called from a thread with a
	 * looper, normally the main thread.
	 */
	Handler handler = new LoginHandler(this);

	private static LoginManager instance;

	private LoginManager() {
	}

	/**
	 * Creates the instance lazily; the null test is repeated inside the synchronized
	 * createInstance so two racing first callers still build only one.
	 */
	public static LoginManager getInstance() {
		if (instance == null) {
			createInstance();
		}
		return instance;
	}

	private static synchronized void createInstance() {
		if (instance == null) {
			instance = new LoginManager();
		}
	}

	public int getFillRatio2() {
		return fillRatio;
	}

	public int resolveUid(long uid) {
		return 0;
	}

	/**
	 * Runs on a LocalLoginTask thread. Lengths sent to the native call are byte counts from
	 * getBytes() in the default charset, not character counts: under UTF-8 a name of two Chinese
	 * characters gives 6. A null name or password throws. The result goes back through message
	 * 1003 to onLoginResult.
	 */
	public int localLogin(String userName, String passWord, long uId) {

		long LocalHandle = getJniHandle();

		int NameLength = userName.getBytes().length;
		int PassWordLength = passWord.getBytes().length;

		String function = "RJUserLocalLoginForAndroid";

		int FunctionLength = function.getBytes().length;
		Logger.info("LoginManager", "LocalLogin-----name=" + userName
				+ "PassWord=***" + "uid=" + uId + "handler="
				+ LocalHandle);
		Logger.trace("LocalLogin-----name=" + userName + "PassWord=***"
				+ "uid=" + uId + "handler=" + LocalHandle);
		int iLocalLogin = BeldeLinJni.getInstance().RJUserLocalLogin(LocalHandle,
				uId, userName, NameLength, passWord, PassWordLength, function,
				FunctionLength);
		Logger.info("LoginManager", "\u767b\u5f55\u7684\u65f6\u5019LocalLogin-----jni iLocalLogin="
				+ iLocalLogin);
		Logger.trace("\u767b\u5f55\u7684\u65f6\u5019LocalLogin-----jni iLocalLogin=" + iLocalLogin);
		return iLocalLogin;

	}

	public void setFinishOnLogout(int i) {
		this.finishOnLogout = i;
	}

	/**
	 * Saves immediately under "FillRatio" plus getUid() as it is at call time, so whether setUid
	 * runs before or after decides which uid key receives the value.
	 */
	public void setFillRatio(int fillRatio, Context context) {
		this.fillRatio = fillRatio;
		SharedPreferences prefs = AppUtils.getAppPrefs(context);
		Editor editor = prefs.edit();
		editor.putInt("FillRatio" + getUid(), getFillRatio2());
		editor.commit();
	}

	/**
	 * Starts a registration thread only when no anonymous uid is stored, more than 30000 ms have
	 * passed since the last start, and regInProgress is false. Example: a start at 100000 blocks a
	 * call at 120000 (a gap of 20000) and allows one at 131000 (a gap of 31000).
	 */
	public void startAnonymousLogin(long handler, Context context) {

		final long handler2 = handler;
		long current = System.currentTimeMillis();

		// register an anonymous account at most once every 30 seconds
		if (AppUtils.getAnonymousUid(context) == 0
				&& ((current - this.lastAnonymousTime) > 30000L)

				&& (!this.regInProgress)) {

			AnonymousLoginTask mAnonymousLoginTask = new AnonymousLoginTask(
					this, handler2);
			new Thread(mAnonymousLoginTask).start();
			// The time is taken when the thread starts, not when it ends, so even a slow or failed
			// registration blocks new ones for 30 seconds.
			this.lastAnonymousTime = current;
		}
	}

	/**
	 * Restores state from the app preferences and keeps the context for later callbacks. The uid
	 * is stored under the user name itself, and the per-user flag under uid joined to name: uid
	 * 1005 and name amy give the key "1005amy". That flag defaults to true; when it is false, as
	 * saveSessionState leaves it, onLoginSuccess runs at once.
	 */
	public void loadLoginConfig(Context context) {
		this.context = context;

		SharedPreferences prefs = AppUtils.getAppPrefs(context);
		String recordUserName = prefs.getString("name", null);
		String recordUserPassWord = prefs.getString("password", null);
		boolean firstUser = prefs.getBoolean("FristUsed", false);
		long uid = prefs.getLong(recordUserName, 0);
		int fillRatio = prefs.getInt("FillRatio" + uid, 0);

		String onlykey = uid + recordUserName;
		boolean islogout = prefs.getBoolean(onlykey, true);
		int type = prefs.getInt("logintype", 0);
		long AnyMousUid = AppUtils.getAnonymousUid(context);
		Boolean IsRP = prefs.getBoolean("IsRememberP", false);

		Logger.info("LoginManager", "InitLogin\uff08\uff09\u521d\u59cb\u5316 \u7684\u65f6\u5019recordUserName="
				+ recordUserName + "recordUserPassWord=***"
				+ "uid=" + uid + "onlykey=" + onlykey + "islogout=" + islogout
				+ "AnonyMousUid=" + AnyMousUid);
		// loggedIn takes the stored flag as it is: false after saveSessionState, true after
		// saveLoginConfig or clearLoginState or when the key is absent.
		setLoggedIn(islogout);
		setUserName(recordUserName);
		setPassword(recordUserPassWord);

		setUid(uid);
		setAnonymous(firstUser);
		setLoginType(type);
		// Runs after setUid, so the ratio is written back under the same key it was just read
		// from.
		setFillRatio(fillRatio, context);
		setAnonymousUid(AnyMousUid);
		setRemembered(IsRP);

		if (!islogout) {
			this.onLoginSuccess();
		}

	}

	/**
	 * Chooses the start path from the stored flags. With isLoggedIn() true and type 0, a
	 * non-anonymous state starts anonymous registration and opens StudyFirstInActivity. An
	 * anonymous state with no anonymous uid also starts registration but opens MainActivity;
	 * otherwise MainActivity opens directly. With type 1, whatever isLoggedIn() returns, a known
	 * uid runs a local login and uid 0 a server login. isLoggedIn() false with type 0 does
	 * nothing.
	 */
	public void autoLogin(Context context, int modeFlg) {

		setStartMode(modeFlg);
		this.context = context;

		int type = getLoginType();
		Intent intent;
		if (isLoggedIn()) {

			if (type == 0) {
				if (!this.isAnonymous()) {

					Logger.info("LoginManager", "\u53bb\u53d6\u533f\u540dUid");
					startAnonymousLogin(this.getJniHandle(), this.context);
					intent = new Intent(this.context, StudyFirstInActivity.class);
					this.context.startActivity(intent);
					((Activity) this.context).finish();
				}

				else if (getAnonymousUid() == 0) {
					Logger.info("LoginManager", "\u53bb\u53d6\u533f\u540dUid");
					startAnonymousLogin(this.getJniHandle(), this.context);
					intent = new Intent(this.context, MainActivity.class);
					this.context.startActivity(intent);
					((Activity) this.context).finish();
				}

				else {
					resolveUid(getAnonymousUid());
					intent = new Intent(this.context, MainActivity.class);
					this.context.startActivity(intent);
					((Activity) this.context).finish();
				}
			}

			else if (type == 1) {
				// A non-zero uid allows the local login; if its result is -173 and the start mode
				// is not 0, onLoginResult falls back to doLogin.
				if (getUid() != 0) {
					this.loginLocally();
				} else {

					this.loginWithSavedCredentials();
				}
			}

		}

		else {

			if (type == 1) {

				if (getUid() != 0) {
					this.loginLocally();
				} else {

					this.loginWithSavedCredentials();
				}
			}
		}

	}

	/**
	 * Registers this object with DataManager as callback 0 and keeps the dialog that handleError,
	 * onLoginResponse and the logout message dismiss.
	 */
	public void attachDialog(Context context, ProgressDialog pb) {
		this.context = context;
		DataManager.getInstance().registerCallback(0, this);
		progressDialog = pb;
	}

	/**
	 * Stores the context, dialog and finish flag before starting LogoutTask, because handling
	 * message 305 later reads all three through the dialog and onLogout.
	 */
	public void logout(final Context context, final ProgressDialog pDialog,
			final int finish) {
		this.context = context;
		this.progressDialog = pDialog;
		setFinishOnLogout(finish);
		new Thread(new LogoutTask(this)).start();
	}

	/**
	 * Saves the entry through AppUtils with uid 0 and not remembered. When it is the current user,
	 * it also clears the stored name and password and zeroes the uid kept under that name. The
	 * preferences come from the stored context, not the argument.
	 */
	public void removeAccount(Context context, String userName,
			String password) {
		AppUtils.saveUserName(context, userName, password, 0, false);
		if (userName.equals(this.getUserName())) {
			SharedPreferences prefs = AppUtils.getAppPrefs(this.context);
			Editor editor = prefs.edit();
			editor.putString("name", null);
			editor.putString("password", null);
			editor.putLong(this.getUserName(), 0);
			editor.commit();

		}

	}

	public void setAnthCodeLayout(LinearLayout layout) {
		this.anthCodeLayout = layout;
	}

	/**
	 * Handles a server login reply. Null, empty or unparsable text, or a parse to null, dismisses
	 * the dialog and shows the failure toast. On success it saves the ratio and uid and then the
	 * session, marks success, zeroes the login count, stores the user through AppUtils and
	 * finishes the activity. The try also wraps those later steps, so an exception in any of them
	 * shows the same toast after the earlier ones have run.
	 */
	public void onLoginResponse(String response) {
		if (response == null || "".equals(response)) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			Toast.makeText(context, "\u767b\u5f55\u5931\u8d25\uff01", Toast.LENGTH_SHORT).show();
		}

		else {
			try {

				LoginUser loguser = JSON.parseObject(response, LoginUser.class);
				if (loguser == null) {
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
					Toast.makeText(context, "\u767b\u5f55\u5931\u8d25\uff01", Toast.LENGTH_SHORT).show();
				}

				else {
					int fillRatio = loguser.getFillRatio();
					long uid = loguser.getUID();

					// setFillRatio runs before setUid and so writes under the previous uid key;
					// saveSessionState then writes the ratio again under the new uid.
					setFillRatio(fillRatio, context);
					setUid(uid);
					this.saveSessionState();
					this.onLoginSuccess();
					setLoginCount(0);
					AppUtils.saveUserName(context, getUserName(),
							getPassword2(), getUid(), isRemembered());
					((Activity) context).finish();
				}

			} catch (Exception e) {

				e.printStackTrace();
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				Toast.makeText(context, "\u767b\u5f55\u5931\u8d25\uff01", Toast.LENGTH_SHORT).show();
			}

		}
	}

	/**
	 * Sends a server login through the native layer with the byte length of each string. A null
	 * authenticate code is sent with length 0, while a null name or password throws. The native
	 * return value is only logged, not returned.
	 */
	public void doLogin(String userName, String passWord, int count,
			String anthcode) {
		int anthcodeLength = 0;
		if (anthcode != null) {
			anthcodeLength = anthcode.getBytes().length;
		}

		long LoginHandle = this.getJniHandle();

		int NameLength = userName.getBytes().length;
		int PassWordLength = passWord.getBytes().length;

		String function = "RJUserLoginfoForAndroid";

		int FunctionLength = function.getBytes().length;

		Logger.info("LoginManager", "Login-----name=" + userName + "PassWord=***"
				+ "handler=" + LoginHandle + "count=" + count
				+ "anthcode=" + anthcode);
		Logger.trace("Login-----name=" + userName + "PassWord=***"
				+ "handler=" + LoginHandle + "count=" + count + "anthcode="
				+ anthcode);

		int iLogin = BeldeLinJni.getInstance().RJUserLogin(this.getJniHandle(),
				0, userName, NameLength, passWord, PassWordLength, count,
				anthcode, anthcodeLength, function, FunctionLength);
		Logger.info("LoginManager", "\u767b\u5f55\u7684\u65f6\u5019Login----- jni iLogin\u8fd4\u56de\u503c="
				+ iLogin);
		Logger.trace("\u767b\u5f55\u7684\u65f6\u5019Login----- jni iLogin\u8fd4\u56de\u503c=" + iLogin);
	}

	/**
	 * Loads a chosen account into state. The uid comes from the preference named by the user name,
	 * or 0 if it is absent, which later sends autoLogin to a server login instead of a local one.
	 */
	public void loadSavedUser(String userName, String password,
			String AuthCode, Context context) {

		this.setPassword(password);
		this.setUserName(userName);
		this.setAnthCode(AuthCode);

		this.setUid((AppUtils.getAppPrefs(context)).getLong(userName, 0));

	}

	public void setRegInProgress(boolean regInProgress) {
		this.regInProgress = regInProgress;
	}

	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}

	/**
	 * Writes the logged-out preferences first, since the uid and user-name keys need the current
	 * values, then clears the name, password and uid in memory. Preferences come from the stored
	 * context, not the argument.
	 */
	public void clearLoginState(Context context) {

		SharedPreferences prefs = AppUtils.getAppPrefs(this.context);
		Editor editor = prefs.edit();

		editor.putString("name", null);
		editor.putString("password", null);
		editor.putLong(getUserName(), getUid());
		editor.putBoolean(getUid() + getUserName(), true);
		editor.putInt("logintype", 0);
		editor.putInt("FillRatio" + getUid(), getFillRatio2());
		editor.putBoolean("IsRememberP", false);
		editor.commit();
		setUserName(null);
		setPassword(null);

		setUid(0);

	}

	public void setConnected(boolean connected) {
		this.connected = connected;
	}

	public boolean isConnected() {
		return connected;
	}

	/**
	 * Handles a local login result posted as message 1003. A non-negative result is taken as the
	 * fill ratio: 80 stores ratio 80, marks success, saves the session, zeroes the count and
	 * stores the user. It then opens MainActivity when the start mode is 0, or just finishes
	 * otherwise. A negative result with start mode 0 still opens MainActivity. Only with another
	 * start mode does -173 retry as a server login, and other codes go to handleError.
	 */
	public void onLoginResult(int result) {
		if (result >= 0) {
			this.setFillRatio(result, this.context);
			this.onLoginSuccess();
			this.saveSessionState();
			this.setLoginCount(0);
			AppUtils.saveUserName(this.context, this.getUserName(),
					this.getPassword2(), this.getUid(), this.isRemembered());
			if (this.getStartMode() == 0) {
				Intent intent = new Intent(this.context, MainActivity.class);
				this.context.startActivity(intent);
				((Activity) this.context).finish();
			} else {
				((Activity) this.context).finish();
			}
		}

		else if ((this.getStartMode()) == 0) {
			Intent intent = new Intent(this.context, MainActivity.class);
			this.context.startActivity(intent);
			((Activity) this.context).finish();
		}

		else if (result == -173) {

			// local login failed, retry with a server login
			this.doLogin(this.getUserName(), this.getPassword2(),
					this.getLoginCount(), this.getAnthCode());

		}

		else {
			this.handleError(result);
		}
	}

	/**
	 * Opens the login screen only while not connected, using the application context.
	 */
	public void showLoginActivity(Context context) {
		Logger.info("LoginManager", "\u70b9\u51fb\u4e86\u5f39\u51faactivity");
		if ((!this.connected)) {
			context.startActivity(new Intent(context.getApplicationContext(),
					LoinActivity.class));
		}

	}

	public int getLoginType() {
		return loginType;
	}

	/**
	 * Turns known negative codes into a dismissed dialog and a toast; unknown codes do nothing and
	 * leave the dialog showing.
	 */
	public void handleError(int errCode) {
		switch (errCode) {

		case -162: {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			Toast.makeText(this.context, "\u7528\u6237\u540d\u4e0d\u5b58\u5728", Toast.LENGTH_SHORT).show();
			break;
		}
		case -184: {
			// The pre-increment makes the stored login count equal the new failure count, so the
			// next doLogin sends it: the third -184 sets both to 3.
			this.setLoginCount(++this.failCount);
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			// Every failure from the third on requests a new code and shows anthCodeLayout, which
			// must have been set through setAnthCodeLayout first.
			if (this.failCount >= 3) {
				// the user needs to input the authenticate code this time

				Logger.info("LoginManager", "\u8fdb\u6765\u4e86\u53d6\u9a8c\u8bc1\u7801");

				// code that get the authenticate code
				this.requestAuthCode();

				// pop the ui of the authenticate code user input
				anthCodeLayout.setVisibility(View.VISIBLE);

			}
			Toast.makeText(this.context, "\u5bc6\u7801\u9519\u8bef", Toast.LENGTH_SHORT).show();

			break;
		}
		case -173: {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			Toast.makeText(this.context, "\u8d26\u53f7\u4e0d\u6b63\u786e\uff01", Toast.LENGTH_SHORT).show();
			break;
		}
		case -130: {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			Toast.makeText(this.context, "\u9a8c\u8bc1\u7801\u9519\u8bef\uff01", Toast.LENGTH_SHORT).show();
			break;
		}
		case -500: {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			Toast.makeText(this.context, "\u8fde\u63a5\u670d\u52a1\u5668\u8d85\u65f6\uff01", Toast.LENGTH_SHORT).show();
			break;
		}

		default: {
			break;
		}

		}

	}

	/**
	 * Copies the current values into the task at call time, so later changes to state do not
	 * affect the running attempt.
	 */
	public void loginWithSavedCredentials() {
		String name = getUserName();
		String password = getPassword2();
		int count = getLoginCount();
		String anthcode = getAnthCode();
		new Thread(new LoginTask(this, name, password, count, anthcode))
				.start();
	}

	/**
	 * Uses the same snapshot pattern as loginWithSavedCredentials; the result is posted back as
	 * message 1003.
	 */
	public void loginLocally() {
		String name = getUserName();
		String password = getPassword2();
		long uId = getUid();

		new Thread(new LocalLoginTask(this, name, password, uId)).start();
	}

	/**
	 * Marks the session connected, sends the login broadcast and sets the native picture-text
	 * cache from the user preference "picTextCache", which defaults to true. The JSON text is
	 * passed with its byte length.
	 */
	public void onLoginSuccess() {

		this.setConnected(true);

		AppUtils.sendLoginBroadcast(context);

		if (AppUtils.getUserPrefs(this.context).getBoolean("picTextCache",
				true)) {
			BeldeLinJni.getInstance().RJSetPicTextCache(this.getJniHandle(),
					"{\"LocalWeb\":1}", "{\"LocalWeb\":1}".getBytes().length);
		}

		else {
			BeldeLinJni.getInstance().RJSetPicTextCache(this.getJniHandle(),
					"{\"LocalWeb\":0}", "{\"LocalWeb\":0}".getBytes().length);
		}

	}

	/**
	 * Dispatches data by command id. 10060001 goes to onLoginResponse when the result is
	 * non-negative and to handleError otherwise. 10010003 with a non-negative result and non-empty
	 * data is parsed as AnthCode; its picture file is decoded with 60 and 24, and a non-null
	 * bitmap replaces the text view in anthCodeLayout. Parse or view failures are only printed,
	 * and other ids are ignored.
	 */
	@Override
	public void getData(int result, String data, int len, int cmdId) {

		if (cmdId == 10060001) {
			if (result >= 0) {
				onLoginResponse(data);
			} else {
				handleError(result);
			}
		}

		else if (cmdId == 10010003) {
			if (result >= 0) {
				if (data != null && !"".equals(data)) {

					try {
						AnthCode code = JSON.parseObject(data, AnthCode.class);

						String buffer = code.getVCodePicFile();
						Bitmap mbitmap = BitmapUtils.decodeScaledBitmap(buffer,
								60, 24);
						Logger.info("LoginManager", "mbitmap=" + mbitmap);

						if (mbitmap != null) {

							ImageView iv = (ImageView) anthCodeLayout
									.findViewById(R.id.img_anthcode);
							TextView tv = (TextView) anthCodeLayout
									.findViewById(R.id.tv_getcode);
							tv.setVisibility(View.GONE);
							iv.setVisibility(View.VISIBLE);
							iv.setImageBitmap(mbitmap);
						}

					} catch (Exception e) {

						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Clears connected, broadcasts LOGOUT_EVENT and opens the login screen; the current activity
	 * is finished only when finishOnLogout is 0.
	 */
	public void onLogout() {
		this.setConnected(false);

		Intent intent = new Intent("LOGOUT_EVENT");
		this.context.sendBroadcast(intent);

		Intent toLoinActivity = new Intent(context, LoinActivity.class);
		context.startActivity(toLoinActivity);
		if (finishOnLogout == 0) {
			((Activity) context).finish();
			Logger.info("LoginManager", "\u767b\u51fa\u6210\u529f");
		}

	}

	/**
	 * Saves the configuration after a successful logout: the per-user flag is set to true, the
	 * login type to 0, and the password is kept only when remembered. In memory, the password is
	 * then blanked when it is not remembered.
	 */
	public void saveLoginConfig() {

		SharedPreferences prefs = AppUtils.getAppPrefs(context);
		Editor edit = prefs.edit();
		edit.putString("name", getUserName());
		edit.putString("password", isRemembered() ? getPassword2() : null);
		edit.putLong(getUserName(), getUid());
		String onlykey = getUid() + getUserName();
		edit.putBoolean(onlykey, true);
		edit.putInt("logintype", 0);

		edit.putInt("FillRatio" + getUid(), getFillRatio2());

		edit.putBoolean("IsRememberP", isRemembered());

		edit.commit();

		SharedPreferences pre = AppUtils.getAppPrefs(context);
		Logger.info(
				"LoginManager",
				"SaveLoginConfig\u4fdd\u5b58\u7684\u6570\u636egetName()=" + getUserName()
						+ "getPassword()=***" + "onlykey="
						+ onlykey + "getType()=" + getLoginType()
						+ "getFillRatio()=" + getFillRatio2());
		pre.edit().commit();

		if (!isRemembered()) {
			setPassword("");
		}

	}

	/**
	 * Saves the active session after a login. The password is always written, and the per-user
	 * flag is set to false so that loadLoginConfig calls onLoginSuccess on the next start; the
	 * current login type is also written. Resets both the login count and failCount, so the
	 * authenticate-code threshold starts again from 0.
	 */
	public void saveSessionState() {

		SharedPreferences prefs = AppUtils.getAppPrefs(context);
		Editor edit = prefs.edit();
		edit.putString("name", getUserName());
		edit.putString("password", getPassword2());
		edit.putLong(getUserName(), getUid());
		String onlykey = getUid() + getUserName();
		edit.putBoolean(onlykey, false);
		edit.putInt("logintype", getLoginType());
		edit.putInt("FillRatio" + getUid(), getFillRatio2());

		edit.putBoolean("IsRememberP", isRemembered());

		edit.commit();

		setLoginCount(0);
		this.failCount = 0;
		Logger.info(
				"LoginManager",
				"SaveLoginConfig\u4fdd\u5b58\u7684\u6570\u636egetName()=" + getUserName()
						+ "getPassword()=***" + "onlykey="
						+ onlykey + "getType()=" + getLoginType()
						+ "getFillRatio()=" + getFillRatio2());

	}

	/**
	 * Shows anthCodeLayout and asks the native layer for an authenticate code. The return value is
	 * only logged; getData with command 10010003 is where an AnthCode picture is placed into this
	 * layout.
	 */
	public void requestAuthCode() {

		long handler = this.getJniHandle();

		anthCodeLayout.setVisibility(View.VISIBLE);

		String function = "getVcodeBack";

		int FunctionLength = function.getBytes().length;
		Logger.info("LoginManager", "\u9a8c\u8bc1\u7801\u7684\u83b7\u53d6\u5f00\u59cb getAuthCode () handler=" + handler);
		Logger.trace("\u9a8c\u8bc1\u7801\u7684\u83b7\u53d6\u5f00\u59cb getAuthCode () handler=" + handler);

		int iCODE = BeldeLinJni.getInstance().getVcode(this.getJniHandle(),
				function, FunctionLength);

		Logger.info("LoginManager", "\u9a8c\u8bc1\u7801\u8c03\u7528jni\u7684\u8fd4\u56de\u503c iCODE=" + iCODE);

	}

	/**
	 * Runs on a LogoutTask thread and passes the anonymous uid to the native logout. The return
	 * code goes back to LogoutTask, which posts it as message 305.
	 */
	public int requestLogout() {

		String function = "LogoutBack";
		int length = function.getBytes().length;

		int iLog_out = BeldeLinJni.getInstance().Logout(this.getJniHandle(),
				this.getAnonymousUid(), function, length);
		Logger.trace("\u5f00\u59cblogin\u6267\u884c\u767b\u51fa\u7684jni---iLog_out=" + iLog_out);
		Logger.info("LoginManager", "\u5f00\u59cblogin\u6267\u884c\u767b\u51fa\u7684jni---iLog_out=" + iLog_out);
		return iLog_out;

	}

}
