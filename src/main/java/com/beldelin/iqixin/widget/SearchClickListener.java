/*
 * Reads the search box text at click time and hands it, untrimmed and possibly empty, to the
 * header's reward callback.
 */
package com.beldelin.iqixin.widget;

import android.view.View;

/**
 * 搜索图标点击
 */
class SearchClickListener implements View.OnClickListener {
    final FKHead fkHead;

    SearchClickListener(FKHead fkHead) {
        this.fkHead = fkHead;
    }

    @Override
    public void onClick(View v) {
        // Nothing happens until a reward callback is set.
        if (fkHead.rewardCallback != null) {
            fkHead.rewardCallback.onStartNewJob(fkHead.searchEdit.getText().toString());
        }
    }
}
