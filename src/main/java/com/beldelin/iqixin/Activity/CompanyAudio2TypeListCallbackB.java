/*
 * Handles a media type list reply for CompanyAudioActivity2 in the same way as
 * CompanyAudio2TypeListCallbackA. The JSON is parsed into a map and TypeList is stored as
 * MediaList entries in mediaLists. The user media of every type-2 entry are added to mediaList and
 * the adapter is notified. A missing TypeList on an empty first page shows the emptyMessageId
 * toast. Each reply then ends the list's refresh and load-more states, and page 0 also hides the
 * title-bar spinner.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.MediaList;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.Map;

class CompanyAudio2TypeListCallbackB implements GetDataCallback {

    final CompanyAudioActivity2 activity;
    /**
     * When set, mediaList is emptied before a type-2 entry's items are appended, turning the load
     * into a replacement.
     */
    private final boolean clearExisting;
    /**
     * Page 0 is the first page; only there do the empty toast and the title-bar spinner hiding
     * apply.
     */
    private final int pageIndex;
    /**
     * String resource id used for the toast when no TypeList arrives on the first page.
     */
    private final int emptyMessageId;

    CompanyAudio2TypeListCallbackB(CompanyAudioActivity2 activity, boolean clearExisting, int pageIndex, int emptyMessageId) {
        this.activity = activity;
        this.clearExisting = clearExisting;
        this.pageIndex = pageIndex;
        this.emptyMessageId = emptyMessageId;
    }

    @Override
    public void onDataLoaded(int result, String data, int ID) {
        if (result >= 0 && !StringUtils.isBlank(data)) {
            try {
                // Parsing into Map<String, Object> keeps nested arrays as JSON values, which are
                // turned back into text and parsed again below.
                Map<String, Object> datamap = JSON.parseObject(data, new CompanyAudio2TypeListTypeRefB(this));
                String listData = null;
                if (datamap.get("TypeList") != null) {
                    listData = datamap.get("TypeList").toString();
                    activity.mediaLists = JSON.parseArray(listData, MediaList.class);
                    if (activity.mediaLists != null && activity.mediaLists.size() > 0) {
                        Logger.info("APP_LOG", "CompanyAudioActivity ==> TASK_JNI_GET_USER_MEDIALIST if (listData != null && listData.size() > 0) {");
                        // Type 2 holds the audio entries
                        for (int i = 0; i < activity.mediaLists.size(); i++) {
                            int type = ((MediaList) activity.mediaLists.get(i)).getMType();
                            if (type == 2 && ((MediaList) activity.mediaLists.get(i)).getUserMediaList() != null) {
                                if (clearExisting) {
                                    // Passing the list to its own removeAll empties it.
                                    activity.mediaList.removeAll(activity.mediaList);
                                }
                                activity.mediaList.addAll(((MediaList) activity.mediaLists.get(i)).getUserMediaList());
                                activity.adapter.notifyDataSetChanged();
                            }
                        }
                    }
                } else if ((activity.mediaList == null || activity.mediaList != null && activity.mediaList.size() == 0) && pageIndex == 0) {
                    Toast.makeText(activity, emptyMessageId, 2000).show();
                }
            } catch (Exception e) {
                Logger.debug("APP_LOG", e.toString());
            }
        } else {
            Logger.info("APP_LOG", "ApplyJobRecordActivity  TASK_JNI_GET_USER_APPLYJOBLIST  获取数据失败");
        }
        // Reached after success, failure and parse errors alike, so the list's refresh and
        // load-more indicators stop after each reply.
        activity.listView.onRefreshComplete();
        activity.listView.onLoadComplete();
        if (pageIndex == 0) {
            activity.titleBar.setLoadingVisibility(View.GONE);
        }
    }
}
