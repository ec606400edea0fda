/*
 * Screen offering two ways to get a reward: recommending oneself or recommending others. The self
 * option's state follows the host SelectWayTOGetMoney's recommend flag. A flag of 0 leaves the
 * option clickable, and any other value disables it with a pressed background. A successful self
 * recommendation returns through onActivityResult, which disables the option and sets the flag to
 * 1 so a rebuilt view stays disabled.
 */
package com.beldelin.iqixin.Activity.reward;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.utils.Logger;

//推荐自己的Fragment

public class RecommendSelfFragment extends Fragment {

    RelativeLayout recommendSelfView;

    public RecommendSelfFragment() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.warn("zhangsan","fragmenr onActivityResult");
        // Only result code 10 with a positive rewardId counts as success; any other result leaves
        // the button active.
        if (resultCode == 10){//悬赏成功
            int rewardId = data.getIntExtra("rewardId", -1);
            if (rewardId > 0) {
                //收到回调之后不支持再点击
                recommendSelfView.setBackgroundDrawable(getResources().getDrawable(R.drawable.choose_button_down));
                recommendSelfView.setClickable(false);
                // The first child of this view in the layout must be a TextView, or this cast
                // throws.
                TextView tv = (TextView) recommendSelfView.getChildAt(0);
                tv.setText("已经推荐过自己");
                //更新当前recmdFlag推荐标志
                ((SelectWayTOGetMoney) getActivity()).setmRecmdFlag(1);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frag_choose_way_get_reward, container, false);

        SelectWayTOGetMoney selectWayTOGetMoney = (SelectWayTOGetMoney)getActivity();

        recommendSelfView = (RelativeLayout) rootView.findViewById(R.id.recommend_self);
        int recmdFlag = selectWayTOGetMoney.getmRecmdFlag();
        // Read each time the view is created, so returning to this fragment shows the current
        // state.
        if(recmdFlag==0){
            //当前没有推荐
            recommendSelfView.setBackgroundDrawable(getResources().getDrawable(R.drawable.recommend_choose_btn_selector));
            recommendSelfView.setOnClickListener(new RecommendSelfClickListener(this));
        }else{
            //当前已经推荐
            //收到回调之后不支持再点击
            recommendSelfView.setBackgroundDrawable(getResources().getDrawable(R.drawable.choose_button_down));
            recommendSelfView.setClickable(false);
            TextView tv = (TextView) recommendSelfView.getChildAt(0);

            // Flags 1 and 2 set different labels; any other nonzero value keeps the layout's text
            // while still disabling the button.
            if (recmdFlag == 1) {
                tv.setText("已经推荐过自己");
            } else if (recmdFlag == 2) {
                tv.setText("已经被他人推荐过");
            }
        }
        View btn_recommend_others =  rootView.findViewById(R.id.recommend_others);
        btn_recommend_others.setOnClickListener(new RecommendOthersClickListener2(this));

        return rootView;
    }
}
