/*
 * Applies one visitor list reply to VisitTrackActivity. In a parsed reply, a positive CurNum
 * appends the UCVisitorList entries to followList as UCFollow items, clearing the list first on
 * refresh, and then notifies the adapter. Otherwise the no-visitor image follows the list size.
 * Every outcome then ends the list view's refresh and load states.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.beldelin.iqixin.bean.UCFollow;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.Map;

/**
 * @noinspection rawtypes
 */
class VisitTrackCallback implements BeldeLinService.GetDataCallback {
    final VisitTrackActivity activity;
    private final boolean refresh;
    /**
     * loadMode 0 permits the empty toast; loadMode 1 turns off load-more once the reply is
     * handled, whatever its outcome.
     */
    private final int loadMode;
    private final int emptyMessageResId;

    VisitTrackCallback(VisitTrackActivity activity, boolean refresh, int loadMode, int emptyMessageResId) {
        this.activity = activity;
        this.refresh = refresh;
        this.loadMode = loadMode;
        this.emptyMessageResId = emptyMessageResId;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDataLoaded(int resultCode, String jsonString, int flag) {
        if (resultCode >= 0 && !StringUtils.isEmpty(jsonString)) {
            try {
                Map jsonMap = JSON.parseObject(jsonString, new VisitTrackTypeRef(this));
                // CurNum goes through toString, so "3" and 3 both count. Zero, a negative value or
                // a missing key takes the empty branch.
                if (jsonMap.get("CurNum") != null && Integer.valueOf(jsonMap.get("CurNum").toString()).intValue() > 0) {
                    this.activity.noVisitorImage.setVisibility(View.GONE);
                    if (this.refresh) {
                        // The list is cleared before UCVisitorList is parsed, so a refresh whose
                        // list fails to parse leaves followList empty, and the catch then shows
                        // the no-visitor image.
                        this.activity.followList.removeAll(this.activity.followList);
                    }

                    // UCVisitorList must be present when CurNum is positive. If it is missing, the
                    // exception is logged and the catch notifies the adapter.
                    this.activity.followList.addAll(JSON.parseArray(jsonMap.get("UCVisitorList").toString(), UCFollow.class));
                    this.activity.adapter.notifyDataSetChanged();
                } else {
                    if (this.activity.followList.size() > 0) {
                        this.activity.noVisitorImage.setVisibility(View.GONE);
                    } else {
                        this.activity.noVisitorImage.setVisibility(View.VISIBLE);
                    }

                    // The toast needs an empty list and loadMode 0, so a load-more reply with
                    // nothing new after earlier items shows no message.
                    if ((this.activity.followList == null || this.activity.followList != null && this.activity.followList.size() == 0) && this.loadMode == 0) {
                        Toast.makeText(this.activity, this.emptyMessageResId, 2000).show();
                    }
                }
            } catch (Exception e) {
                Logger.debug("BELDELIN", e.toString());
                this.activity.adapter.notifyDataSetChanged();
                if (this.activity.followList.size() > 0) {
                    this.activity.noVisitorImage.setVisibility(View.GONE);
                } else {
                    this.activity.noVisitorImage.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // A failed request keeps the current items; only the image visibility is recomputed.
            if (this.activity.followList.size() > 0) {
                this.activity.noVisitorImage.setVisibility(View.GONE);
            } else {
                this.activity.noVisitorImage.setVisibility(View.VISIBLE);
            }

            Logger.info("BELDELIN", "VisitTrackActivity  TASK_JNI_GET_USER_VISITTRACKLIST  获取数据失败");
        }
        this.activity.listView.onRefreshComplete();
        this.activity.listView.onLoadComplete();
        if (this.loadMode == 1) {
            this.activity.listView.setCanLoadMore(false);
        }

    }
}
