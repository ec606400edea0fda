/*
 * Carries a snapshot of the name, password, login count and authenticate code, and calls doLogin
 * with it on the thread that runs it.
 */
package com.beldelin.iqixin.login;

class LoginTask implements Runnable
{
	
	final LoginManager owner;
	
	private final String userName;
	private final String password;
	private final int loginCount;
	private final String anthCode;
	
	LoginTask(LoginManager o,String name,String passwordValue,int countValue,String anth)
	{
		this.owner=o;
		this.userName=name;
		this.password=passwordValue;
		this.loginCount=countValue;
		this.anthCode=anth;
	}	
	
	public void run()
	{
		owner.doLogin(userName, password,loginCount, anthCode);
	}
}
