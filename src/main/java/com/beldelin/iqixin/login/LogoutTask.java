/*
 * Calls requestLogout off the calling thread and posts the code as message 305 for LoginHandler.
 */
package com.beldelin.iqixin.login;

import android.os.Message;

class LogoutTask implements Runnable {
	final LoginManager owner;

	LogoutTask(LoginManager owner) {
		this.owner = owner;
	}

	public void run() {
		int logoutRetCode = owner.requestLogout();
		Message msg = new Message();
		msg.arg1 = logoutRetCode;
		msg.what = 305;
		owner.handler.sendMessage(msg);
	}
}
