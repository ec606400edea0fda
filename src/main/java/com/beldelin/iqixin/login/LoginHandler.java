/*
 * Receives results that task threads post to LoginManager.handler. Code 1003 passes the local
 * login result to onLoginResult. Code 305 with a non-negative result dismisses the dialog, runs
 * onLogout and then saveLoginConfig. Negative logout results and other codes are ignored.
 */
package com.beldelin.iqixin.login;

import android.os.Handler;
import android.os.Message;

class LoginHandler extends Handler
{
	
	final LoginManager owner;
	
	
	LoginHandler(LoginManager owner)
	{
		this.owner=owner;
	}
	
	
	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{

		// result of a local login
		case 1003:
		{
			int result = msg.arg1;
			owner.onLoginResult(result);
			break;
		}
		
		// result of a logout request
		case 305:
			if (msg.arg1 >= 0)
			{
				if(owner.progressDialog!=null)
				{
				owner.progressDialog.dismiss();
				}

				owner. onLogout();
				owner.saveLoginConfig();
			}
			break;
		
		default:
			break;
		}
		
	}
	
}
