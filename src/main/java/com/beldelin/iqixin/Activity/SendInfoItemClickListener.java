/*
 * Handles taps on the send-info item grid. A tapped item marked as the add entry opens the album
 * picker. Any other item opens the large-picture screen. That screen receives the tapped position,
 * permission to delete, and a list of the pictures that have both an id and a source, and it
 * returns its result under request code 202.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.beldelin.iqixin.bean.PhotoAlbum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class SendInfoItemClickListener implements AdapterView.OnItemClickListener {
    final SendInfoActivity activity;

    SendInfoItemClickListener(SendInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // The item at the tapped index is read before the null check below, so sendInfoList must
        // be set for any tap.
        if(activity.sendInfoList.get(arg2).getIsAddFlag()) {
            // 添加照片
            activity.openAlbum();
        } else {
            // 查看图片
            if(activity.sendInfoList != null) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Position is the adapter index over the whole sendInfoList, counting entries the
                // loop below leaves out. With the add entry first, for example, the tapped index 2
                // is the second entry of ListData.
                bundle.putInt("Position", arg2);
                bundle.putBoolean("IsCanDelete", true);
                List<PhotoAlbum> listData = new ArrayList<PhotoAlbum>();
                for (int i = 0; i < activity.sendInfoList.size(); i++) {
                    // Only real pictures are passed on; the add entry and items missing a fid or
                    // primary source are skipped.
                    if (activity.sendInfoList.get(i).getFid() != null && activity.sendInfoList.get(i).getPrimarySrc() != null && !activity.sendInfoList.get(i).getIsAddFlag()) {
                        PhotoAlbum sendInfo = new PhotoAlbum();
                        sendInfo.setFID(activity.sendInfoList.get(i).getFid());
                        sendInfo.setPicSrc(activity.sendInfoList.get(i).getPrimarySrc());
                        listData.add(sendInfo);
                    }
                }
                // ArrayList implements Serializable, which is what lets the cast succeed.
                bundle.putSerializable("ListData", (Serializable) listData);
                intent.putExtras(bundle);
                intent.setClass(activity, ShowLargePictureActivity.class);
                activity.startActivityForResult(intent, 202);
            }
        }
    }
}
