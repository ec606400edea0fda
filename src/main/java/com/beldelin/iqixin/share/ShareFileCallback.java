/*
 * Finishes a WeChat share after a thumbnail path lookup: it fills the message thumbnail, attaches
 * the message to the request and sends it. The message, request and API come from
 * WeChatShare.sendWebpage, which passes this object to BeldeLinService.getFilePath.
 */
package com.beldelin.iqixin.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.service.BeldeLinService.GetFilePathCallback;
import com.beldelin.iqixin.utils.BitmapUtils;
import com.beldelin.iqixin.utils.Logger;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;

class ShareFileCallback implements GetFilePathCallback {
    private final WXMediaMessage msg;
    private final SendMessageToWX.Req req;
    private final IWXAPI api;
    private final Context context;

    ShareFileCallback(WXMediaMessage msg, SendMessageToWX.Req req,
                      IWXAPI api, Context context) {
        this.msg = msg;
        this.req = req;
        this.api = api;
        this.context = context;
    }

    @Override
    public void onDataLoaded(boolean succ, String name, String path) {
        if (succ) {
            // On success the file is compressed to a 128 by 128 thumbnail; the send result is only
            // logged, so sendWebpage's caller never sees it.
            msg.thumbData = BitmapUtils.compressThumbnailForUpload(path, 128, 128, true,null).toByteArray();
            Logger.info("APP", "文件的路径为：" + path);
            req.message = msg;
            boolean a = api.sendReq(req);
            Logger.info("APP", "已经调用了TextView的Click方法,发送的结果是："
                    + a);
        } else {
            // On failure the bundled 128 icon is used instead, so the share still goes out.
            Bitmap bitmap = BitmapFactory.decodeResource(
                    context.getResources(), R.drawable.beldelin_icon_128);
            msg.thumbData = BitmapUtils.toPngBytes(bitmap);
            req.message = msg;
            boolean a = api.sendReq(req);
            Logger.info("APP", "已经调用了TextView的Click方法,发送的结果是："
                    + a);
            Logger.info("APP", "shareToWeiXinTimeLine获取文件的路径为空");

        }
    }
}
