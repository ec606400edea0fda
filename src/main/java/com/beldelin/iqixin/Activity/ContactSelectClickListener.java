/*
 * Returns the tapped contact to the screen that started SelectContactActivity. When a network is
 * available, the contact's id, nickname and portrait id go into a result intent with result code
 * 10, and the activity is finished through ActivityStack.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.bean.UCFollow;
import com.beldelin.iqixin.utils.AppUtils;

class ContactSelectClickListener implements AdapterView.OnItemClickListener {

    final SelectContactActivity activity;

    ContactSelectClickListener(SelectContactActivity selectContactActivity) {
        this.activity = selectContactActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        if (AppUtils.checkNetwork(activity, true)) {
            // Positions are one ahead of contacts indexes, so position 1 selects contacts element
            // 0.
            int pos = position - 1;
            UCFollow follow = activity.contacts.get(pos);
            long uCID = follow.getUCID();
            Intent intent = new Intent();
            // These extra keys match the ones used when opening a company record, but here the id
            // comes from the contact's UCID.
            intent.putExtra("CurrentCorpCorpid", uCID);
            intent.putExtra("CurrentCorpNickName", follow.getNickName());
            intent.putExtra("CurrentCorpHeadpictureFid",
                    follow.getPortraitFID());
            activity.setResult(10, intent);
            ActivityStack.getInstance().finishActivity(activity);
        }
    }

}
