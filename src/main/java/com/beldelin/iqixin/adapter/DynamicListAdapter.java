/*
 * Binds DynamicListInfo entries to rows of an activity feed, choosing the nickname and message
 * text by interaction type, formatting the time and loading the avatar. Items enter through
 * replaceItems and appendItems, which first remove each entry whose UCID is 1000 and then hand the
 * list to the base adapter. createItemView and bindView are the overrides that build and fill a
 * row. Avatars are loaded from messageService by portrait file id; for types 21 and 27 without a
 * portrait the current user's stored head picture is used, and otherwise a default company picture
 * is shown. Each avatar gets a DynamicItemClickListener that carries the same type and fields.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.DynamicListInfo;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.DateUtils;
import com.beldelin.iqixin.utils.Logger;

import java.util.List;

/**
 * 功能：动态列表适配器
 *
 */
public class DynamicListAdapter <T> extends GenericListAdapter<T> {

    /**
     * This is read once in the constructor from user prefs and read again on every bind of a type
     * 21 or 27 row without a portrait, so a head picture changed after construction still shows.
     */
    private String currentUserHeadFid;

    public DynamicListAdapter(Context context) {
        super(context);
        currentUserHeadFid = AppUtils.getUserPrefs(context).getString("CurrentUserHeadpictureFid", null);
    }

    @Override
    protected View createItemView() {
        return inflater.inflate(R.layout.my_dynamic_listitem_new, null);
    }

    @Override
    protected void bindView(final int position, View convertView, T item) {
        // A new holder is made on every bind and is not stored on the view, so each bind repeats
        // the five view lookups.
        DynamicViewHolder holder = new DynamicViewHolder();

        holder.headerIcon = (ImageView) convertView.findViewById(R.id.item_header_icon);
        holder.nicknameText = (TextView) convertView.findViewById(R.id.item_nickname);
        holder.timeText = (TextView) convertView.findViewById(R.id.item_time);
        holder.messageText = (TextView) convertView.findViewById(R.id.tvMessage);
        holder.termTypeText = (TextView) convertView.findViewById(R.id.tv_termType);


        // The unchecked cast means every T item must be a DynamicListInfo at run time, or binding
        // throws ClassCastException.
        DynamicListInfo dynamicListInfo = (DynamicListInfo) item;

        String nickName = dynamicListInfo.getNickName();

        final long ucid = dynamicListInfo.getUCID();

        AppUtils.setVisitDeviceText(dynamicListInfo.getTermType(),
                holder.termTypeText);

        String objBody = dynamicListInfo.getObjBody();

        int interactType = dynamicListInfo.getInteractType();

        final String interactBody = dynamicListInfo.getInteractBody();

        // Types 21, 27 and 50 show "我" as the nickname. A type not listed here shows the nickname
        // and an empty message.
        if(interactType == 20){
            holder.nicknameText.setText(nickName);
            holder.messageText.setText("关注了我，成为了我的粉丝~");
        }else if(interactType == 21){
            holder.nicknameText.setText("我");
            holder.messageText.setText("关注了"+nickName);
        }else if(interactType == 23){
            holder.nicknameText.setText(nickName);
            // A null or empty body leaves the message blank instead of showing the bare prefix.
            if(interactBody != null && !"".equals(interactBody)){
                holder.messageText.setText("点评了我："+interactBody);
            }else{
                holder.messageText.setText("");
            }

        }else if(interactType == 24){
            holder.nicknameText.setText(nickName);
            holder.messageText.setText("访问了我的空间");
        }else if(interactType == 25){
            holder.nicknameText.setText(nickName);
            // Type 25 shows the stored objBody rather than a fixed message.
            holder.messageText.setText(objBody);
        }else if(interactType == 26){
            holder.nicknameText.setText(nickName);
            holder.messageText.setText("收藏了我的简历");
        }else if(interactType == 27){
            holder.nicknameText.setText("我");
            if(interactBody != null && !"".equals(interactBody)){
                holder.messageText.setText("点评了"+nickName+":"+interactBody);
            }else{
                holder.messageText.setText("");
            }
        }else if(interactType == 50){
            holder.nicknameText.setText("我");
            holder.messageText.setText("跟我有关的悬赏职位有新动态了");
        }else if(interactType == 60){
            holder.nicknameText.setText(nickName);
            holder.messageText.setText("更新了企业主页内容");
        }else if(interactType == 61){
            holder.nicknameText.setText(nickName);
            holder.messageText.setText("发布/更新了职位");
        }else if(interactType == 22){
            holder.nicknameText.setText(nickName);
            holder.messageText.setText("发布了新的信息动态");
        }else if(interactType == 63){
            holder.nicknameText.setText(nickName);
            holder.messageText.setText("更新了企业主页内容");
        }else if(interactType == 62){
            holder.nicknameText.setText(nickName);
            holder.messageText.setText("发布了新的信息动态");
        }else{
            holder.nicknameText.setText(nickName);
            holder.messageText.setText("");
        }

        String time = DateUtils.formatFriendlyTime(dynamicListInfo.getInteractTime());

        // When formatting gives null or empty text, timeText keeps whatever it showed before.
        if (time != null && !"".equals(time))
            holder.timeText.setText(time);

        String portraitFID = dynamicListInfo.getPortraitFID();

        Logger.info("DynamicAdapter","PortraitFID="+portraitFID);
        // The entry's own portrait takes priority over the type-specific rules below, and a load
        // that returns null falls back to the default picture.
        if (portraitFID != null && !portraitFID.equals("")) {

            Bitmap bitmap = messageService.loadBitmap(portraitFID, 0);
            if (bitmap != null) {
                holder.headerIcon.setImageBitmap(bitmap);
            } else {
                holder.headerIcon.setImageResource(R.drawable.common_headpicture_imgv_company);
            }
        }else{
            // With no portrait, types 21 and 27, whose nickname shows as 我, take the current
            // user's head picture instead; every other type gets the default picture.
            if(interactType == 21){
                currentUserHeadFid = AppUtils.getUserPrefs(context).getString("CurrentUserHeadpictureFid", null);
                if(currentUserHeadFid != null && !"".equals(currentUserHeadFid)){
                    Bitmap bitmap = messageService.loadBitmap(currentUserHeadFid, 0);//加载当前用户头像
                    if (bitmap != null) {
                        holder.headerIcon.setImageBitmap(bitmap);
                    } else {
                        holder.headerIcon.setImageResource(R.drawable.common_headpicture_imgv_company);
                    }
                }else{
                    holder.headerIcon.setImageResource(R.drawable.common_headpicture_imgv_company);
                }
            }else if(interactType == 27){
                //点评他人
                currentUserHeadFid = AppUtils.getUserPrefs(context).getString("CurrentUserHeadpictureFid", null);
                if(currentUserHeadFid != null && !"".equals(currentUserHeadFid)){
                    Bitmap bitmap = messageService.loadBitmap(currentUserHeadFid, 0);//加载当前用户头像
                    if (bitmap != null) {
                        holder.headerIcon.setImageBitmap(bitmap);
                    } else {
                        holder.headerIcon.setImageResource(R.drawable.common_headpicture_imgv_company);
                    }
                }else{
                    holder.headerIcon.setImageResource(R.drawable.common_headpicture_imgv_company);
                }
            }else{
                holder.headerIcon.setImageResource(R.drawable.common_headpicture_imgv_company);
            }
        }
        // The listener receives the entry's own portrait id, which can be null or empty here even
        // when the current user's picture is shown.
        holder.headerIcon.setOnClickListener(new DynamicItemClickListener(this,interactType,nickName,portraitFID,ucid,interactBody));
    }

    @Override
    public void replaceItems(List<T> items) {

        // Entries are removed in place from the given list, so the caller's list loses them as
        // well and must be modifiable. Decrementing i after a removal rechecks the slot the next
        // element shifted into: for UCIDs [1000, 1000, 5], i=0 removes the first entry, i returns
        // to 0 so the second is removed, and then 5 is kept.
        for(int i=0; i<items.size(); i++){
            if(((DynamicListInfo) items.get(i)).getUCID() == 1000){
                items.remove(i);
                i--;
            }
        }
        super.replaceItems(items);
    }

    @Override
    public void appendItems(List<T> items) {
        for(int i=0; i<items.size(); i++){
            DynamicListInfo dynamicInfo = (DynamicListInfo) items.get(i);
            if(dynamicInfo.getUCID() == 1000){
                // Removal is by object, which drops the first element equal to this entry; the i--
                // step that follows keeps the shifted next element from being skipped, as in
                // replaceItems.
                items.remove(dynamicInfo);
                i--;
            }
        }
        super.appendItems(items);
    }
}
