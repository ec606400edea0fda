/*
 * Reacts to a tap on a chat message by looking up its record and opening what fits its message
 * type. Type 2 plays audio in place, type 1 opens the picture viewer with the file id, type 4
 * rebuilds an info item and opens it for a result, and type 3 starts the video player; other types
 * do nothing. The checks are separate ifs, but a record has one type, so at most one branch runs.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beldelin.iqixin.bean.ChatRecords;
import com.beldelin.iqixin.bean.InfoItem;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.video.VideoPlayTESTActivity;

        class ChatItemClickListener implements AdapterView.OnItemClickListener {
            final ChatActivity activity;

            ChatItemClickListener(ChatActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                //点击消息列表
                Logger.info("ChatActivityNew", "position=" + position);

                // List positions run one ahead of adapter indexes here, so a tap on list position
                // 1 reads adapter item 0.
                ChatRecords mChatRecords = (ChatRecords) activity.chatRecordAdapter.getItem( position - 1);
                int type = mChatRecords.getMsgType();
                Logger.info("ChatActivityNew", "type=" + type);

                //声音
                if (type == 2) {
                    // The same minus-one mapping applies: a tap on position 3 plays adapter item
                    // 2, and then the whole list is redrawn.
                    int i = position - 1;
                    activity.chatRecordAdapter.playAudio(i);
                    //重新渲染ListView
                    activity.chatRecordAdapter.notifyDataSetChanged();
                }

                //图片
                if (type == 1) {
                    String pictureid = mChatRecords.getFID();
                    Intent intent = new Intent(activity, ChatPicActivity.class);
                    intent.putExtra("pic", pictureid);
                    activity.startActivity(intent);
                }



                //资讯信息 infoshare 自定义消息
                if (type == 4) {
                    // Copies the fields that the web text screen uses from the chat record into a
                    // new InfoItem, which goes over whole as one extra.
                    InfoItem mInfoItem = new InfoItem();
                    mInfoItem.setCID(mChatRecords.getObjID());
                    mInfoItem.setViewURL(mChatRecords.getViewURL());
                    Logger.info("ChatActivityNew", "getViewURL()=" + mChatRecords.getViewURL());
                    mInfoItem.setTitle(mChatRecords.getTitle());
                    mInfoItem.setAbstract(mChatRecords.getAbstract());
                    mInfoItem.setInfoType(mChatRecords.getInfoType());
                    mInfoItem.setIconFID(mChatRecords.getIconFID());
                    mInfoItem.setShareURL(mChatRecords.getShareURL());
                    mInfoItem.setPostX(mChatRecords.getPostX());
                    mInfoItem.setPostY(mChatRecords.getPostY());
                    Logger.info("ChatActivityNew", "mChatRecords.getPostX()=" + mChatRecords.getPostX() + "mChatRecords.getPostY()=" + mChatRecords.getPostY());
                    //存放位置ID
                    activity.scrollItemId = mChatRecords.getChatID();
                    Intent intent = new Intent(activity, InfoFlowWebTextActivity.class);
                    intent.putExtra("InfoItem", mInfoItem);
                    // Request code 300 marks this result in onActivityResult, and scrollItemId has
                    // been stored just before the screen opens.
                    activity.startActivityForResult(intent, 300);
                }


                //视频
                if (type == 3) {
                    Logger.info("ChatActivityNew", "进来了mChatRecords.getFID()="+mChatRecords.getFID());
                    // The player gets the file id as tagFid, with playonly set to true and
                    // playmessage set to 1.
                    Intent intent= new Intent(activity, VideoPlayTESTActivity.class);
                    intent.putExtra("tagFid", mChatRecords.getFID());
                    intent.putExtra("playonly",true);
                    intent.putExtra("playmessage",1);
                    activity.startActivity(intent);

                }

            }

        }
