/*
 * Shares a link to QQ through the Tencent SDK. Each fluent setter fills the one ShareInfo and
 * returns this so calls can chain. share() copies those fields into the bundle keys shareToQQ
 * reads, and results go to the QQShareListener created in the constructor. Setters must be called
 * before share(), since it reads the fields only then.
 */
package com.beldelin.iqixin.Activity.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.beldelin.iqixin.qq.ShareInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QQShareHelper extends ShareProvider {
	ShareInfo shareParams = new ShareInfo();
	IUiListener shareListener;
	Tencent tencent;

	public QQShareHelper(Context context) {
		super(context);
		this.shareParams.setAppName("示例应用");
		this.shareListener = new QQShareListener(this);
		// One Tencent instance is made per helper and reused by every share() call.
		this.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
	}

	@Override
	public ShareProvider setId(int id) {
		// The int id is widened to the long that ShareInfo stores.
		this.shareParams.setId((long) id);
		return this;
	}

	@Override
	public ShareProvider setType(int type) {
		this.shareParams.setType(type);
		return this;
	}

	@Override
	public ShareProvider setTitle(String title) {
		this.shareParams.setTitle(title);
		return this;
	}

	@Override
	public ShareProvider setUrl(String url) {
		this.shareParams.setTargetUrl(url);
		return this;
	}

	@Override
	public ShareProvider setDescription(String description) {
		this.shareParams.setSummary(description);
		return this;
	}

	@Override
	public ShareProvider setImageUrl(String imageUrl) {
		this.shareParams.setImageUrl(imageUrl);
		return this;
	}

	@Override
	public void share() {
		// When isQQInstalled fails, nothing is sent and a not-installed toast for the QQ channel
		// is shown instead.
		if (isQQInstalled(this.context)) {
			Bundle bundle = new Bundle();
			bundle.putString("targetUrl", this.shareParams.getTargetUrl());
			bundle.putString("title", this.shareParams.getTitle());
			bundle.putString("imageUrl", this.shareParams.getImageUrl());
			bundle.putString("summary", this.shareParams.getSummary());
			bundle.putString("appName", this.shareParams.getAppName());
			// The site value is the app name followed directly by the app id string.
			bundle.putString("site", this.shareParams.getAppName() + "YOUR_QQ_APP_ID");
			// The context given to the constructor must be an Activity, or this cast throws
			// ClassCastException.
			this.tencent.shareToQQ((Activity) this.context, bundle, this.shareListener);
			return;
		}
		showNotInstalledToast(this.context, ShareChannel.QQ);
	}
}
