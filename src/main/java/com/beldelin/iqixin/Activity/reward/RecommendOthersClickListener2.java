/*
 * Opens RecommendPersonList so the user can recommend someone else. It reads the job from the host
 * activity's own intent extra job and forwards it under jobinformation. It also adds a fixed
 * from_where value and logs the activity's duty and corp ids. The host must be
 * SelectWayTOGetMoney, and no result is awaited.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.view.View;

import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.utils.Logger;

class RecommendOthersClickListener2 implements View.OnClickListener {
    final RecommendSelfFragment owner;

    RecommendOthersClickListener2(RecommendSelfFragment recommendSelfFragment) {
        this.owner = recommendSelfFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent2 = new Intent(owner.getActivity(),RecommendPersonList.class);
        SelectWayTOGetMoney selectWayTOGetMoney = (SelectWayTOGetMoney)owner.getActivity();
        JobPosition pos = (JobPosition)selectWayTOGetMoney.getIntent().getSerializableExtra("job");
        intent2.putExtra("from_where", 888);
        intent2.putExtra("jobinformation", pos);
        Logger.warn("zhangsan", "跳转到RecommendPersonList 参数: dutyId " + selectWayTOGetMoney.getDutyId() + " corpId" + selectWayTOGetMoney.getCorpId());

        owner.startActivity(intent2);
    }
}
