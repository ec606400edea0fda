/*
 * Turns the Tencent SDK's share outcome into a status for the host's shareHelper: 301 on
 * completion, 303 on error and 302 on cancel.
 */
package com.beldelin.iqixin.Activity.reward;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QQShareListener implements IUiListener {
	final QQShareHelper host;

	QQShareListener(QQShareHelper host) {
		this.host = host;
	}

	@Override
	public void onComplete(JSONObject arg0) {
		// With no shareHelper set, the outcome is dropped.
		if (this.host.shareHelper != null) {
			this.host.shareHelper.onResult(ShareChannel.QQ, 301);
		}
	}

	@Override
	public void onError(UiError arg0) {
		if (this.host.shareHelper != null) {
			this.host.shareHelper.onResult(ShareChannel.QQ, 303);
		}
	}

	@Override
	public void onCancel() {
		if (this.host.shareHelper != null) {
			this.host.shareHelper.onResult(ShareChannel.QQ, 302);
		}
	}
}
