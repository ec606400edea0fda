/*
 * Builds a Picture for one file id and posts it to the activity's UI handler.
 */
package com.beldelin.iqixin.Activity;

import android.os.Message;

import com.beldelin.iqixin.bean.Picture;

    class ChatPictureLoadTask implements Runnable {
        final ChatActivity activity;
        String picFid;

        public ChatPictureLoadTask(ChatActivity activity, String picFid) {
            this.activity = activity;
            this.picFid = picFid;
        }

        public void run() {

            // 封装图片
            Picture picture = activity.buildPicture(this.picFid);

            // 发送消息给主线程
            Message msg = new Message();
            // Code 600 is the message type the handler must match to pick the Picture out of obj.
            msg.what = 600;
            msg.obj = picture;
            activity.uiHandler.sendMessage(msg);
        }

    }
