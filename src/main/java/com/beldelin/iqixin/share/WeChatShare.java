/*
 * Shares an InfoItem2 to WeChat as a webpage link, either to a chat or to the timeline.
 * sendWebpage registers the app and checks that WeChat is installed, then fills a webpage message,
 * using defaults for empty fields. The message is sent at once with the built-in icon as
 * thumbnail, or, when a thumbnail path is given, later from ShareFileCallback once the path lookup
 * finishes.
 */
package com.beldelin.iqixin.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.BitmapUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

public class WeChatShare {

    private static boolean sendWebpage(final Context context, int scene, InfoItem2 i) {
        boolean result = false;
        final String APP_ID = "YOUR_WECHAT_APP_ID";

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID);
        api.registerApp(APP_ID);

        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还没有安装微信，请先安装微信", 2000).show();
        } else {
            if (i != null) {
                // 初始化一个WXWebpageObject对象
                WXWebpageObject wxWebpageObject = new WXWebpageObject();
                if (!StringUtils.isEmpty(i.getUrl())) {
                    wxWebpageObject.webpageUrl = i.getUrl();
                } else {
                    // With an empty url the link is built from the id, for example id 42 ends in
                    // item/42.html.
                    wxWebpageObject.webpageUrl = "www.jobs.example/info/item/" + i.getId() + ".html";
                }
                // 用WXWebpageObject对象初始化一个WXMediaMessage对象
                WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
                if (!StringUtils.isEmpty(i.getTitle())) {
                    msg.title = i.getTitle();
                } else {
                    msg.title = "来自示例平台";
                }
                if (!StringUtils.isEmpty(i.getDescription())) {
                    msg.description = i.getDescription();
                } else {
                    msg.description = "来自示例平台";
                }

                // 构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = StringUtils.buildTransaction("webpage");
                req.scene = scene;// 表示希望分享到的目标场景，SendMessageToWX.Req.WXSceneSession 为聊天界面；
                // With a thumbnail path the send happens later in the callback, so result stays
                // false here even if that send succeeds.
                if (!StringUtils.isEmpty(i.getThumbPath())) {
                    ShareFileCallback callback = new ShareFileCallback(msg, req, api, context);
                    BeldeLinService.getFilePath(i.getThumbPath(), 0,callback);
                } else {
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.beldelin_icon_128);
                    msg.thumbData = BitmapUtils.toPngBytes(bitmap);
                    req.message = msg;
                    result = api.sendReq(req);
                    Logger.info("APP", "已经调用了TextView的Click方法,发送的结果是："
                            + result);
                }
            } else {
                Logger.info("APP", "shareToWeiXinTimeLine传入的InfoItem为空");
            }
        }
        // true only when the immediate send succeeded; false also when WeChat is missing or the
        // item is null.
        return result;
    }

    public static boolean shareToTimeline(Context context,  InfoItem2 i) {
        // Passes scene 1 for the timeline; the value goes straight into req.scene.
        return sendWebpage(context, 1, i);
    }

    public static boolean shareToSession(Context context, InfoItem2 i) {
        // Passes scene 0 for a chat session; the value goes straight into req.scene.
        return sendWebpage(context, 0, i);
    }
}
