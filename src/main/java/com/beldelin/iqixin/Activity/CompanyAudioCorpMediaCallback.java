/*
 * Handles a company media list reply for CompanyAudioActivity. It parses the JSON into a map and
 * adds the UCMediaList array, as CorpMedia items, to corpMedias, emptying the list first when
 * clearExisting is set. Without UCMediaList, an empty list on page 0 gets the emptyMessageId
 * toast. Each reply then ends the audio list's refresh and load states and, on page 0, hides the
 * title-bar spinner.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.CorpMedia;
import com.beldelin.iqixin.service.BeldeLinService.GetDataCallback;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.Map;

class CompanyAudioCorpMediaCallback implements GetDataCallback {

    final CompanyAudioActivity activity;
    /**
     * True for a refresh: corpMedias is emptied so the new page replaces the old items instead of
     * being appended.
     */
    private final boolean clearExisting;
    private final int emptyMessageId;
    private final int pageIndex;

    CompanyAudioCorpMediaCallback(CompanyAudioActivity activity, boolean clearExisting, int pageIndex, int emptyMessageId) {
        this.activity = activity;
        this.clearExisting = clearExisting;
        this.pageIndex = pageIndex;
        this.emptyMessageId = emptyMessageId;
    }

    @Override
    public void onDataLoaded(int result, String data, int ID) {
        if (result >= 0 && !StringUtils.isBlank(data)) {
            try {
                Map<String, Object> datamap = JSON.parseObject(data, new CompanyAudioCorpMediaTypeRef(this));
                if (datamap.get("UCMediaList") != null) {
                    if (clearExisting) {
                        // Passing the list to its own removeAll empties it.
                        activity.corpMedias.removeAll(activity.corpMedias);
                    }
                    // The nested array is turned back into JSON text and parsed a second time into
                    // CorpMedia objects.
                    activity.corpMedias.addAll(JSON.parseArray(datamap.get("UCMediaList").toString(), CorpMedia.class));
                    activity.audioAdapter.notifyDataSetChanged();
                } else if ((activity.corpMedias == null || activity.corpMedias != null && activity.corpMedias.size() == 0) && pageIndex == 0) {
                    Toast.makeText(activity, emptyMessageId, 2000).show();
                }
            } catch (Exception e) {
                // On a parse error the adapter is still notified, so the list redraws with the
                // items it already holds.
                Logger.debug("APP_LOG", e.toString());
                activity.audioAdapter.notifyDataSetChanged();
            }
        } else {
            Logger.info("APP_LOG", "ApplyJobRecordActivity  TASK_JNI_GET_USER_APPLYJOBLIST  获取数据失败");
        }
        // Runs for success and failure alike, so the list's refresh and load-more states end after
        // each reply.
        activity.audioList.onRefreshComplete();
        activity.audioList.onLoadComplete();
        if (pageIndex == 0) {
            activity.titleBar.setLoadingVisibility(View.GONE);
        }
    }
}
