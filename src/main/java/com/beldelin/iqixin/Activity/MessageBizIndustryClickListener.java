/*
 * Industry list click handler. It marks the tapped row as selected in industryItemAdapter, redraws
 * the list, and stores that row's Option code as the biz industry on the activity's jobIntent.
 */
package com.beldelin.iqixin.Activity;

import android.view.View;
import android.widget.AdapterView;

import com.beldelin.iqixin.bean.Option;
import com.beldelin.iqixin.utils.Logger;

class MessageBizIndustryClickListener implements AdapterView.OnItemClickListener {
    final MessageActivity activity;

    MessageBizIndustryClickListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // There is no -1 shift here, so position is the adapter index. notifyDataSetChanged is
        // needed for the new highlight to render.
        this.activity.industryItemAdapter.setSelectedPosition(position);
        this.activity.industryItemAdapter.notifyDataSetChanged();
        Logger.info("MessageActivityPER", "点击了我position=" + position);
        Option mOption = (Option) this.activity.industryItemAdapter.getItem(position);
        this.activity.jobIntent.setBizIndustry(mOption.getCode());
    }
}
