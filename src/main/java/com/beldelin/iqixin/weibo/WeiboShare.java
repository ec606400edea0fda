package com.beldelin.iqixin.weibo;

import android.content.Context;
import android.widget.Toast;

import com.beldelin.iqixin.share.InfoItem2;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

/**
 * Shares an item to Sina Weibo as a web page, with the same fallbacks as WeChatShare. Weibo answers
 * by starting the sharing activity again; an activity that implements IWeiboHandler.Response gets
 * the result when it hands that intent to handleWeiboResponse.
 */
public class WeiboShare {

    public static final String APP_KEY = "YOUR_WEIBO_APP_KEY";

    /**
     * The result is true when the request reached Weibo. Without Weibo installed only a toast is
     * shown; a null item sends nothing.
     */
    public static boolean share(Context context, InfoItem2 i) {
        boolean result = false;
        IWeiboShareAPI api = WeiboShareSDK.createWeiboAPI(context, APP_KEY);
        if (!api.isWeiboAppInstalled()) {
            Toast.makeText(context, "您还没有安装微博，请先安装微博", Toast.LENGTH_SHORT).show();
            return result;
        }
        api.registerApp();
        if (i == null) {
            Logger.info("APP", "shareToWeibo传入的InfoItem为空");
            return result;
        }
        WebpageObject page = new WebpageObject();
        if (!StringUtils.isEmpty(i.getUrl())) {
            page.actionUrl = i.getUrl();
        } else {
            page.actionUrl = "www.jobs.example/info/item/" + i.getId() + ".html";
        }
        page.title = StringUtils.isEmpty(i.getTitle()) ? "来自示例平台" : i.getTitle();
        page.description = StringUtils.isEmpty(i.getDescription()) ? "来自示例平台" : i.getDescription();
        page.defaultText = page.title + " " + page.actionUrl;

        WeiboMessage message = new WeiboMessage();
        message.mediaObject = page;
        SendMessageToWeiboRequest req = new SendMessageToWeiboRequest();
        req.transaction = StringUtils.buildTransaction("webpage");
        req.message = message;
        result = api.sendRequest(req);
        Logger.info("APP", "微博分享请求发送的结果是：" + result);
        return result;
    }

    public static boolean shareToWeibo(Context context, InfoItem2 i) {
        return share(context, i);
    }
}
