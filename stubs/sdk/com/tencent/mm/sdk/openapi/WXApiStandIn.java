// Stand-in for the old WeChat SDK's IWXAPI implementation (and the WeChat app it talks to).
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * WeChat is installed only when the system property "stubs.wechat.installed" is true (not by
 * default). A share sent to an installed WeChat is recorded in SENT and answered as WeChat does:
 * an intent to the app's ".wxapi.WXEntryActivity" that the app hands to handleIntent, which calls
 * its handler's onResp. The answer is success, or a cancel when "stubs.wechat.result" is "cancel".
 */
public class WXApiStandIn implements IWXAPI {

    public static final List<BaseReq> SENT = new ArrayList<BaseReq>();

    private static final String EXTRA_TYPE = "_wxapi_command_type";
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String EXTRA_TRANSACTION = "_wxapi_baseresp_transaction";

    private final Context context;
    private final String appId;
    private boolean registered;

    WXApiStandIn(Context context, String appId) {
        this.context = context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        registered = isWXAppInstalled() && appId != null && appId.equals(this.appId);
        return registered;
    }

    @Override
    public boolean isWXAppInstalled() {
        return Boolean.getBoolean("stubs.wechat.installed");
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (!registered || !(req instanceof SendMessageToWX.Req) || ((SendMessageToWX.Req) req).message == null) {
            return false;
        }
        SENT.add(req);
        final Intent answer = new Intent();
        answer.setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity"));
        answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        answer.putExtra(EXTRA_TYPE, req.getType());
        answer.putExtra(EXTRA_ERR_CODE, "cancel".equals(System.getProperty("stubs.wechat.result"))
                ? BaseResp.ERR_USER_CANCEL : BaseResp.ERR_OK);
        answer.putExtra(EXTRA_TRANSACTION, req.transaction);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (context.getPackageManager().resolveActivity(answer, 0) != null) {
                    context.startActivity(answer);
                }
            }
        });
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || intent.getIntExtra(EXTRA_TYPE, 0) != SendMessageToWX.TYPE) {
            return false;
        }
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ERR_OK);
        resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
        handler.onResp(resp);
        return true;
    }
}
