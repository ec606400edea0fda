/*
 * Performs the native anonymous registration call RegCount on the thread that runs it, using the
 * stored handle, fixed arguments and the string RegAnonyMousCountBack with its byte length. The
 * returned code is only logged.
 */
package com.beldelin.iqixin.login;

import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.utils.Logger;

class AnonymousLoginTask implements Runnable
{
	final LoginManager owner;
	
	private final long jniHandle;

	AnonymousLoginTask(LoginManager o, long jHandle)
	{
		this.owner = o;
		this.jniHandle = jHandle;
	}

	public void run()
	{
		String strBack = "RegAnonyMousCountBack";
		int countBack = strBack.getBytes().length;
		Logger.info("LoginManager", "匿名登录的handler=" + jniHandle);
		Logger.trace("匿名登录的handler=" + jniHandle);
		int iAnMous = BeldeLinJni.getInstance().RegCount(jniHandle, 1, "", 0,
				"", 0, "", 0, strBack, countBack);

		Logger.info("LoginManager", "匿名登录的返回值=AnonyMous=" + iAnMous);
		Logger.trace("匿名登录的返回值=AnonyMous=" + iAnMous);
	}
}
