/*
 * Base for per-channel share builders. Each setter returns the provider for chaining, and share()
 * sends what was set. create picks the implementation for a channel, showNotInstalledToast reports
 * a missing app, and isQQInstalled looks up the QQ package.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.widget.Toast;

/**
 * 分享抽象类
 * 
 */
public abstract class ShareProvider {

	protected ShareResultListener shareHelper;
	protected Context context;

	public ShareProvider(Context context) {
		this.context = context;
	}

	/**
	 * A channel that matches no case returns null, so callers must check the result. A null target
	 * throws NullPointerException from the switch.
	 */
	public static ShareProvider create(Context context, ShareChannel target) {

		ShareProvider shareProvider = null;
		switch (target) {
		case WX_FRIEND:
			shareProvider = new WeiXinShare(context);
			break;
		case WEIBO:
			shareProvider = new RewardParamsBuilder(context);
			break;
		case QQ:
			shareProvider = new QQShareHelper(context);
			break;
		}
		return shareProvider;
	}

	public abstract ShareProvider setId(int id2);

	public abstract ShareProvider setDescription(String description);

	public abstract ShareProvider setTitle(String title);

	public abstract ShareProvider setImageUrl(String imageUrl);

	public abstract ShareProvider setUrl(String url);

	public abstract void share();

	public abstract ShareProvider setType(int type);

	/**
	 * Only the three listed channels show a toast. The message joins the fixed text with the
	 * channel's display name.
	 */
	protected void showNotInstalledToast(Context context, ShareChannel target) {
		switch (target) {
		case WX_FRIEND:
		case WEIBO:
		case QQ:
			Toast.makeText(context, "还未安装 " + target.getDisplayName() + "!", Toast.LENGTH_SHORT).show();
			break;
		}
	}

	/**
	 * Uses a package lookup as the install test: finding the package gives true, and
	 * NameNotFoundException gives false.
	 */
	public static boolean isQQInstalled(Context context) {

		boolean result = false;
		try {
			context.getPackageManager().getPackageInfo("com.tencent.mobileqq",
					PackageManager.GET_CONFIGURATIONS);
			result = true;
		} catch (NameNotFoundException e) {

		}

		return result;
	}
}
