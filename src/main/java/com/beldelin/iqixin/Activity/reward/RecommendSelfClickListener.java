/*
 * Opens RecommandSelfIntroduce so the user can recommend themselves, forwarding the host
 * activity's job extra as jobinformation.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.view.View;

import com.beldelin.iqixin.bean.JobPosition;
import com.beldelin.iqixin.utils.Logger;

class RecommendSelfClickListener implements View.OnClickListener {
    final RecommendSelfFragment owner;

    RecommendSelfClickListener(RecommendSelfFragment recommendSelfFragment) {
        this.owner = recommendSelfFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getActivity(),RecommandSelfIntroduce.class);
        SelectWayTOGetMoney selectWayTOGetMoney = (SelectWayTOGetMoney)owner.getActivity();
        JobPosition job = (JobPosition)selectWayTOGetMoney.getIntent().getSerializableExtra("job");
        //传递职位信息给下一步
        intent.putExtra("jobinformation",job);
        Logger.warn("zhangsan", "跳转到RecommandSelfIntroduce 参数: dutyId " + selectWayTOGetMoney.getDutyId() + " corpId" + selectWayTOGetMoney.getCorpId());
        // Started from the fragment with request code 0, so the result returns to
        // RecommendSelfFragment.onActivityResult, which disables the button on success.
        owner.startActivityForResult(intent,0);
    }
}
