/*
 * Turns interaction records into list rows. bindView looks up the row's views, picks the nickname
 * and message text from the record's interactType, sets a relative time, loads the portrait
 * through messageService, and puts a click listener on the icon that carries the record's data.
 * replaceItems and appendItems drop records whose UCID is 1000 from the incoming list before
 * passing it to the superclass, so rows added through these two methods never carry that UCID.
 * Each item is cast to AnonyDynamicListInfo, so any other element type fails with
 * ClassCastException.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.bean.AnonyDynamicListInfo;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.DateUtils;
import com.beldelin.iqixin.utils.Logger;

import java.util.List;

/**
 * 打开空间动态列表  Adapter
 */
public class AnonymousDynamicAdapter<T> extends GenericListAdapter<T> {

    public AnonymousDynamicAdapter(Context context) {
        super(context);
    }

    @Override
    protected View createItemView() {
        return inflater.inflate(R.layout.my_dynamic_listitem_new, null);
    }

    @Override
    protected void bindView(int position, View view, T item) {
        // A new holder is built and filled on every call and is not stored on the view, so each
        // bind repeats all five findViewById lookups.
        AnonymousDynamicViewHolder holder = new AnonymousDynamicViewHolder(this);
        holder.headIcon = (ImageView)view.findViewById(R.id.item_header_icon);
        holder.nickName = (TextView)view.findViewById(R.id.item_nickname);
        holder.time = (TextView)view.findViewById(R.id.item_time);
        holder.message = (TextView)view.findViewById(R.id.tvMessage);
        holder.termType = (TextView) view.findViewById(R.id.tv_termType);


        AnonyDynamicListInfo info = (AnonyDynamicListInfo) item;
        String userName = info.getNickName();
        long ucid =  info.getUCID();
        AppUtils.setVisitDeviceText(info.getTermType(),holder.termType);

        String objBody = info.getObjBody();
        int interactType =  info.getInteractType();
        String interactBody = info.getInteractBody();
        // Each interactType sets both the nickname and the message. For 21 and 27 the nickname is
        // "我" and the other user's name moves into the message. A type not listed here shows
        // the user's name and an empty message.
        if(interactType == 20) {
            holder.nickName.setText(userName);
            holder.message.setText("关注了我，成为了我的粉丝~");

        }else if(interactType == 21) {
            holder.nickName.setText("我");
            holder.message.setText("关注了" + userName);

        }else if(interactType == 23) {
            holder.nickName.setText(userName);
            if (interactBody != null && !"".equals(interactBody)) {
                holder.message.setText("点评了你："+interactBody);
            } else {
                holder.message.setText("");
            }

        }else if(interactType == 24) {
            holder.nickName.setText(userName);
            holder.message.setText("访问了我的空间");

        }else if(interactType == 25) {
            holder.nickName.setText(userName);
            holder.message.setText(objBody);

        }else if(interactType == 26) {
            holder.nickName.setText(userName);
            holder.message.setText("收藏了我的简历");

        }else if(interactType == 27) {
            holder.nickName.setText("我");
            holder.message.setText("点评了"+userName+":"+interactBody);

        }else if(interactType == 50) {
            holder.nickName.setText(userName);
            holder.message.setText("跟我有关的悬赏职位有新动态了");

        }else if(interactType == 60) {
            holder.nickName.setText(userName);
            holder.message.setText("企业更新简介");

        }else if(interactType == 61) {
            holder.nickName.setText(userName);
            holder.message.setText("更新或发布职位");

        }else if(interactType == 22) {
            holder.nickName.setText(userName);
            holder.message.setText("企业更新动态");

        }else if(interactType == 63) {
            holder.nickName.setText(userName);
            holder.message.setText("企业更新展示空间");

        }else if(interactType == 62) {
            holder.nickName.setText(userName);
            holder.message.setText("企业更新动态");

        }else {
            holder.nickName.setText(userName);
            holder.message.setText("");
        }

        // The time text is set only when the formatted string is non-empty; otherwise the TextView
        // keeps whatever text it already held.
        String currentTime = DateUtils.formatFriendlyTime(info.getInteractTime());
        if (currentTime != null && !"".equals(currentTime)) {
            holder.time.setText(currentTime);
        }

        String pictureName = info.getPortraitFID();
        Logger.info("AnonymousDynamicAdapter", "PortraitFID=" + pictureName);
        // A null or empty PortraitFID, or a null bitmap from loadBitmap, falls back to the company
        // placeholder drawable, so the icon always gets an image.
        if (pictureName != null && !pictureName.equals("")) {
            Bitmap bitmap = messageService.loadBitmap(pictureName, 0);
            if (bitmap != null) {
                holder.headIcon.setImageBitmap(bitmap);
            } else {
                holder.headIcon.setImageResource(R.drawable.common_headpicture_imgv_company);
            }
        } else {
            holder.headIcon.setImageResource(R.drawable.common_headpicture_imgv_company);
        }

        // The listener is rebuilt on every bind with this record's values, so a click always
        // carries the type, name, picture id, UCID and interact body of the row currently shown.
        holder.headIcon.setOnClickListener(new CorpRecordClickListener(this, interactType, userName, pictureName, ucid, interactBody));

    }

    /**
     * 过滤匿名登陆ucid(1000)的数据
     */
    @Override
    public void replaceItems(List<T> items) {
        // Removing at i and then stepping i back re-checks the element that shifted into slot i.
        // Example: UCIDs [1000, 1000, 5] gives i=0, which removes the first entry; i goes to -1
        // and then 0, which removes the second; 5 is kept. The caller's list is changed in place,
        // so it must be mutable, and a null list throws.
        for (int i = 0; i<items.size(); i++) {
            AnonyDynamicListInfo info = (AnonyDynamicListInfo) items.get(i);
            if (info.getUCID() == 1000) {
                items.remove(i);
                i--;
            }
        }
        super.replaceItems(items);
    }

    /**
     *  过滤匿名登陆ucid(1000)的数据
     */
    @Override
    public void appendItems(List<T> items) {
        // This is the same filter, but it removes by object: List.remove(Object) drops the first
        // element equal to info. The i-- again re-checks the slot that the next element shifts
        // into.
        for(int i = 0;i<items.size();i++){
            AnonyDynamicListInfo info = (AnonyDynamicListInfo) items.get(i);
            if (info.getUCID() == 1000) {
                items.remove(info);
                i--;
            }
        }
        super.appendItems(items);
    }



}
