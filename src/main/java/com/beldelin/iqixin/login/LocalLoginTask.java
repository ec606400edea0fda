/*
 * Runs localLogin off the calling thread and posts its result as message 1003, with the code in
 * arg1, so LoginHandler can pass it to onLoginResult on the handler's thread.
 */
package com.beldelin.iqixin.login;

import android.os.Message;

class LocalLoginTask implements Runnable {

	final LoginManager owner;

	private final String userName;
	private final String password;
	private final long uid;

	LocalLoginTask(LoginManager o, String name, String passwordValue, long uId) {
		this.owner = o;
		this.userName = name;
		this.password = passwordValue;
		this.uid = uId;
	}

	public void run() {
		int localLoginResponse = owner.localLogin(userName, password, uid);
		Message msg = new Message();
		msg.what = 1003;
		msg.arg1 = localLoginResponse;
		owner.handler.sendMessage(msg);
	}
}
