/*
 * WeChat share provider. The setters fill an InfoItem2, and share() turns its url, title and
 * description into a webpage message sent through IWXAPI with the stored scene. The id and the
 * image URL are stored but never placed in the message. WXShareEventProcessor receives broadcasts,
 * passes them to the same API and logs what comes back.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.beldelin.iqixin.share.InfoItem2;
import com.beldelin.iqixin.utils.Logger;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WeiXinShare extends ShareProvider {

	InfoItem2 shareContent = new InfoItem2();

	private int scene;

	public WeiXinShare(Context context) {
		super(context);
		// The API client is created and registered with the app id here, before any setter or
		// share call.
		wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
		wxApi.registerApp("YOUR_WX_APP_ID");
	}

	public static class WXShareEventProcessor extends BroadcastReceiver implements IWXAPIEventHandler {

		/**
		 * onReceive reads share.wxApi, so this field must be set before any broadcast arrives.
		 */
		WeiXinShare share;

		/**
		 * Both callbacks only log arg0.getType() under the devlog tag.
		 */
		@Override
		public void onReq(BaseReq arg0) {
			Logger.warn("devlog", "" + arg0.getType());
		}

		@Override
		public void onResp(BaseResp arg0) {
			Logger.warn("devlog", "" + arg0.getType());
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// handleIntent dispatches a matching intent to onReq or onResp on this handler.
			if (share.wxApi.handleIntent(intent, this)) {
			}
		}
	}

	IWXAPI wxApi;

	@Override
	public ShareProvider setId(int id) {
		// The int id is widened to long for InfoItem2.
		shareContent.setId((long) id);
		return this;
	}

	@Override
	public ShareProvider setDescription(String description) {
		shareContent.setDescription(description);
		return this;
	}

	@Override
	public void share() {
		// When wxApi.isWXAppInstalled() returns false, only the not-installed toast is shown and no request is
		// built.
		if (!wxApi.isWXAppInstalled()) {
			showNotInstalledToast(context, ShareChannel.WX_FRIEND);
			return;
		}

		WXWebpageObject so = new WXWebpageObject();
		so.webpageUrl = shareContent.getUrl();

		WXMediaMessage mm = new WXMediaMessage(so);
		mm.title = shareContent.getTitle();
		mm.description = shareContent.getDescription();

		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The time suffix makes each transaction string distinct, unless two shares fall within
		// the same millisecond.
		req.transaction = "webpage" + System.currentTimeMillis();
		// The scene is 0 when setType was never called.
		req.scene = scene;
		req.message = mm;

		boolean result = wxApi.sendReq(req);
		Logger.warn("devlog", "result: " + result);
	}

	@Override
	public ShareProvider setType(int type) {
		// The type goes to both InfoItem2 and the scene field, but share() reads only the field.
		shareContent.setScene(type);
		scene = type;
		return this;
	}

	@Override
	public ShareProvider setTitle(String title) {
		shareContent.setTitle(title);
		return this;
	}

	@Override
	public ShareProvider setImageUrl(String imageUrl) {
		shareContent.setThumbPath(imageUrl);
		return this;
	}

	@Override
	public ShareProvider setUrl(String url) {
		shareContent.setUrl(url);
		return this;
	}
}
