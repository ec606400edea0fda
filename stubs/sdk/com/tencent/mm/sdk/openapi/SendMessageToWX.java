// Stand-in for com.tencent.mm.sdk.openapi.SendMessageToWX of the old WeChat SDK: sharing a message.
package com.tencent.mm.sdk.openapi;

public final class SendMessageToWX {

    static final int TYPE = 2;

    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {

        /** 0: a chat, 1: the timeline. */
        public int scene;
        public WXMediaMessage message;

        @Override
        public int getType() {
            return TYPE;
        }
    }

    public static class Resp extends BaseResp {

        @Override
        public int getType() {
            return TYPE;
        }
    }
}
