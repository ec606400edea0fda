// Stand-in for the old Weibo share SDK's IWeiboShareAPI implementation (and the Weibo app it talks to).
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Weibo is installed only when the system property "stubs.weibo.installed" is true (not by
 * default). A share sent to an installed Weibo is recorded in SENT and answered as Weibo does: it
 * starts the sending activity again with the response, which the activity hands to
 * handleWeiboResponse (from onNewIntent), which calls its handler's onResponse. The answer is
 * success, or what "stubs.weibo.result" says ("cancel" or "fail").
 */
public class WeiboShareStandIn implements IWeiboShareAPI {

    public static final List<BaseRequest> SENT = new ArrayList<BaseRequest>();

    private static final String ACTION_RESPONSE = "com.sina.weibo.sdk.action.ACTION_SDK_RESPONSE";
    private static final String EXTRA_ERR_CODE = "_weibo_resp_errcode";
    private static final String EXTRA_ERR_MSG = "_weibo_resp_errstr";
    private static final String EXTRA_TRANSACTION = "_weibo_transaction";

    private final Context context;
    private final String appKey;
    private boolean registered;

    WeiboShareStandIn(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }

    @Override
    public boolean isWeiboAppInstalled() {
        return Boolean.getBoolean("stubs.weibo.installed");
    }

    @Override
    public boolean registerApp() {
        registered = isWeiboAppInstalled() && appKey != null;
        return registered;
    }

    @Override
    public boolean sendRequest(BaseRequest request) {
        if (!registered || !(context instanceof Activity)) {
            return false;
        }
        if (request instanceof SendMessageToWeiboRequest && ((SendMessageToWeiboRequest) request).message == null) {
            return false;
        }
        SENT.add(request);
        String result = System.getProperty("stubs.weibo.result", "success");
        final Intent answer = new Intent(ACTION_RESPONSE);
        answer.setClass(context, context.getClass());
        answer.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        answer.putExtra(EXTRA_ERR_CODE, "cancel".equals(result) ? 1 : "fail".equals(result) ? 2 : 0);
        answer.putExtra(EXTRA_ERR_MSG, "fail".equals(result) ? "share failed" : null);
        answer.putExtra(EXTRA_TRANSACTION, request.transaction);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                context.startActivity(answer);
            }
        });
        return true;
    }

    @Override
    public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
        if (intent == null || !ACTION_RESPONSE.equals(intent.getAction()) || handler == null) {
            return false;
        }
        BaseResponse response = new BaseResponse();
        response.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
        response.errMsg = intent.getStringExtra(EXTRA_ERR_MSG);
        response.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
        handler.onResponse(response);
        return true;
    }
}
