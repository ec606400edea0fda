/*
 * Opens the candidate preview for a tapped row of the recommend-person list. It passes the
 * candidate, the job this screen was given, and the screen's fromWhere value.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beldelin.iqixin.Activity.reward.bean.CandidateInfo;
import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.bean.RecommendPerson;

import java.util.List;

class RecommendItemClickListener implements AdapterView.OnItemClickListener {
    final RecommendDataRunnable owner;

    private final List dataList;

    RecommendItemClickListener(RecommendDataRunnable owner, List dataList) {
        this.owner = owner;
        this.dataList = dataList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list view's position is one ahead of the data index, so position 3 reads index 2.
        // The list used is the one captured when the data arrived.
        RecommendPerson person = (RecommendPerson) dataList.get(position - 1);
        Intent intent = new Intent(owner.owner.list, RecommendPersonPreview.class);
        JobPosition jobPosition = (JobPosition) owner.owner.list.getIntent().getSerializableExtra("jobinformation");
        intent.putExtra("from_where", owner.owner.list.fromWhere);
        intent.putExtra("CandidateInfo", CandidateInfo.createBy(person));
        intent.putExtra("jobinformation", jobPosition);
        // fromWhere is used as both an extra and the request code, so the preview's result, such
        // as 702 after a deletion, comes back to onActivityResult under that code.
        owner.owner.list.startActivityForResult(intent, owner.owner.list.fromWhere);
    }
}
