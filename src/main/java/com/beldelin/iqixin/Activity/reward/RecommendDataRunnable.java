/*
 * Fills the recommend-person list screen on the UI thread. A null list shows the empty hint and
 * clears the adapter. Otherwise the rows go into the adapter together with the job from the
 * launching intent, and a click handler is attached.
 */
package com.beldelin.iqixin.Activity.reward;

import android.view.View;

import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.utils.Logger;

import java.util.List;

class RecommendDataRunnable implements Runnable {
    final RecommendPersonCallBack owner;

    private final List dataList;

    RecommendDataRunnable(RecommendPersonCallBack owner, List dataList) {
        this.owner = owner;
        this.dataList = dataList;
    }

    @Override
    public void run() {
        // Only null counts as empty here; an empty non-null list hides the hint and gives the
        // adapter zero rows.
        if (dataList == null) {
            owner.list.emptyHintView.setVisibility(View.VISIBLE);
            owner.list.candidateAdapter.clear2();
        } else {
            owner.list.emptyHintView.setVisibility(View.GONE);
            Logger.warn("linhao", "listData : " + dataList.size());
            owner.list.candidateAdapter.setItems(dataList);

            // The job is the one passed to this screen under jobinformation, and the adapter gets
            // it before it is set on the list view.
            JobPosition jobPosition = (JobPosition) owner.list.getIntent().getSerializableExtra("jobinformation");
            owner.list.candidateAdapter.setSelectedJob(jobPosition);
            owner.list.candidateListView.setAdapter(owner.list.candidateAdapter);
            owner.list.candidateListView.setOnItemClickListener(new RecommendItemClickListener(this, dataList));
        }
    }
}
