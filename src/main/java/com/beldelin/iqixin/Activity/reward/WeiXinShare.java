package com.beldelin.iqixin.Activity.reward;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.beldelin.iqixin.share.InfoItem2;
import com.beldelin.iqixin.utils.Logger;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;
import com.tencent.mm.sdk.openapi.a;
import com.tencent.mm.sdk.openapi.b;
import com.tencent.mm.sdk.openapi.e;
import com.tencent.mm.sdk.openapi.f;
import com.tencent.mm.sdk.openapi.j;
import com.tencent.mm.sdk.openapi.n;

/**
 * Sends a webpage message through wxApi. The setters only fill shareContent and return this so
 * calls can be chained.
 */
public class WeiXinShare extends ShareProvider {

	/**
	 * State filled by the setters and read by share().
	 */
	InfoItem2 shareContent = new InfoItem2();

	public WeiXinShare(Context context) {
		super(context);
		wxApi = n.a(context, "YOUR_WX_APP_ID");
		wxApi.a("YOUR_WX_APP_ID");
	}

	/**
	 * share must be assigned before a broadcast arrives, because onReceive dereferences it without
	 * a null check.
	 */
	public static class WXShareEventProcessor extends BroadcastReceiver implements f {

		WeiXinShare share;

		/**
		 * Both callbacks only log arg0.a() under the devlog tag.
		 */
		@Override
		public void a(a arg0) {
			Logger.warn("devlog", "" + arg0.a());
		}

		@Override
		public void a(b arg0) {
			Logger.warn("devlog", "" + arg0.a());
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			if (share.wxApi.a(intent, this)) {
			}
		}
	}

	e wxApi;

	@Override
	public ShareProvider setId(int id) {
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
		// When wxApi.a() returns false, only the not-installed toast is shown and no request is
		// built.
		if (!wxApi.a()) {
			showNotInstalledToast(context, ShareTarget.WX_FRIEND);
			return;
		}

		WXWebpageObject so = new WXWebpageObject();
		so.webpageUrl = shareContent.getUrl();

		WXMediaMessage mm = new WXMediaMessage(so);
		mm.title = shareContent.getTitle();
		mm.description = shareContent.getDescription();

		j req = new j();
		// The millisecond suffix gives different values to calls made in different milliseconds.
		req.a = "webpage" + System.currentTimeMillis();
		req.c_3 = 0;
		req.b = mm;

		// The result is only logged. share() returns nothing, so callers never see a failure.
		boolean result = wxApi.a(req);
		Logger.warn("devlog", "result: " + result);
	}

	@Override
	public ShareProvider setType(int type) {
		shareContent.setScene(type);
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
