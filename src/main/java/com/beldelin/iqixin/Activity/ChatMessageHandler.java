/*
 * Dispatches chat-screen messages by their what code. Code 600 turns a Picture into a ChatRecords
 * entry, sends it as JSON through the native SendMessage call and appends it to the list. Code 601
 * sends a finished voice recording, and R.id.Photos opens the system image picker. Any other code
 * is ignored.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.R;
import com.beldelin.iqixin.bean.ChatRecords;
import com.beldelin.iqixin.bean.Picture;
import com.beldelin.iqixin.jni.BeldeLinJni;
import com.beldelin.iqixin.opus.AudioInfo;
import com.beldelin.iqixin.utils.Logger;

class ChatMessageHandler extends Handler {

    final ChatActivity activity;

    ChatMessageHandler(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);
        switch (msg.what) {
        case 600:
            // Chat IDs and times are Unix seconds, and the same chatID is also stored as the
            // AppChatID below.
            long chatID = System.currentTimeMillis() / 1000;
            long tTime = System.currentTimeMillis() / 1000;

            Picture pic = (Picture) msg.obj;
            ChatRecords temp = new ChatRecords();

            temp.setChatID(chatID);
            temp.setCTime(pic.getCTime());
            temp.setDelOnSucc(pic.getDelOnSucc());
            temp.setFID(pic.getFID());

            temp.setFileSize(pic.getFileSize());

            temp.setHeight(pic.getHeight());

            temp.setLocalFile(pic.getLocalFile());
            temp.setMediaType(pic.getMediaType());
            temp.setMIME(pic.getMIME());

            temp.setMPCTime(pic.getMPCTime());
            temp.setMPHeight(pic.getMPHeight());
            temp.setMPLocalFile(pic.getMPLocalFile());

            temp.setMPMTime(pic.getMPMTime());

            temp.setMPPicFID(pic.getMPPicFID());
            temp.setMPPicSize(pic.getMPPicSize());
            temp.setMPWidth(pic.getMPWidth());

            temp.setMTime(pic.getMTime());
            temp.setPCCTime(pic.getPCCTime());

            temp.setPCHeight(pic.getPCHeight());
            temp.setPCLocalFile(pic.getPCLocalFile());

            temp.setPCMTime(pic.getPCMTime());
            temp.setPCPicFID(pic.getPCPicFID());

            temp.setPCPicSize(pic.getPCPicSize());
            temp.setPCWidth(pic.getPCWidth());
            temp.setPicType(pic.getPicType());

            temp.setWidth(pic.getWidth());

            temp.setAppChatID(chatID);
            temp.setPortraitFID(activity.portraitFid);

            temp.setNickName(activity.nickName);
            temp.setLocalChatID(0);

            temp.setMsgType(1);

            temp.setRecvId(ChatActivity.corpId);
            temp.setSendId(activity.userId);

            temp.setSendTime(tTime);
            temp.setChatTime(tTime);

            String jsonPicture = JSON.toJSONString(temp);

            // The native call takes byte lengths, not char counts. len is the JSON's length in the
            // platform default charset, and back_len for "SendMessageBack" is 15.
            byte[] b = jsonPicture.getBytes();
            int len = b.length;
            byte[] back = "SendMessageBack".getBytes();
            int back_len = back.length;

            Logger.info("ChatActivityNew", "发送json 图片的数据=" + jsonPicture);
            Logger.info("RJApplicationhandler",
                    "发送json 图片的 handler=" + activity.handle);
            Logger.trace("发送json 图片的 handler=" + activity.handle);
            Logger.info(
                    "ChatActivityNew",
                    "发送消息图片的时候的参数 RJApplication.getInstance()"
                            + ".getHandle()=" + activity.handle);
            // The return value i is only logged; the record is added to the list whatever the
            // native call returns.
            int i = BeldeLinJni.getInstance().SendMessage(
                    activity.handle, jsonPicture, len, "SendMessageBack",
                    back_len);
            Logger.info("ChatActivityNew", "发送json 图片jni 的返回值 i=" + i);
            activity.chatRecordAdapter.addRecord(temp);
            activity.chatRecordAdapter.notifyDataSetChanged();
            // Position getCount() is one past the last index, which aims the list at its end so
            // the new record comes into view.
            activity.chatListView.setSelection(activity.chatRecordAdapter
                    .getCount());

            break;

        case 601:
            AudioInfo audioInfo = (AudioInfo) msg.obj;
            // A recording is sent only when recordDuration exceeds 1000 and releasedInside is set.
            // Clearing the flag afterwards stops a repeated 601 from sending the same clip again.
            if (activity.recordDuration > 1000 && activity.releasedInside) {
                activity.sendVoiceMessage(audioInfo);
                activity.releasedInside = false;
            }
            break;

        case R.id.Photos:
            // 选择本地图片
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");
            // Request code 3 is what the activity's result handling uses to tell this image pick
            // apart from other started activities.
            activity.startActivityForResult(intent, 3);

            break;

        default:
            break;
        }

    }

}
