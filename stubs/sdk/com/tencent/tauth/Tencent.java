// Stand-in for com.tencent.tauth.Tencent of the old QQ Connect SDK (and the QQ app it hands the share to).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A share is recorded in SENT and answered to its listener on the main thread, as QQ does when the
 * user comes back: complete (ret 0) by default, or what the system property "stubs.qq.result"
 * says ("cancel" or "error"). A share without a target url is refused with an error, as the SDK
 * does.
 */
public class Tencent {

    public static final List<Bundle> SENT = new ArrayList<Bundle>();

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, final Bundle params, final IUiListener listener) {
        final boolean valid = params.getString("targetUrl") != null;
        final String result = valid ? System.getProperty("stubs.qq.result", "complete") : "error";
        if (valid) {
            SENT.add(params);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if ("cancel".equals(result)) {
                    listener.onCancel();
                } else if ("error".equals(result)) {
                    listener.onError(new UiError(-6, valid ? "share failed" : "targetUrl is empty", appId));
                } else {
                    try {
                        listener.onComplete(new JSONObject().put("ret", 0));
                    } catch (JSONException e) {
                        listener.onError(new UiError(-4, e.getMessage(), null));
                    }
                }
            }
        });
    }
}
