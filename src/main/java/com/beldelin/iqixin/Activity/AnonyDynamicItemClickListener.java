/*
 * Handles taps on the anonymous dynamic list by turning the tapped row into a screen launch.
 * onItemClick reads the row from the activity's anonymousAdapter and pulls out the interaction
 * type, company id, nickname, portrait id and body. It then picks a target by type. Types 20 to
 * 24, 26, 27 and 60 to 63 open CompanyRecordActivity with the company extras, type 25 opens
 * SystemNoticeActivity with the body as a URL, and type 50 opens MyRewardList with no extras. Any
 * other type does nothing.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beldelin.iqixin.Activity.reward.MyRewardList;
import com.beldelin.iqixin.bean.AnonyDynamicListInfo;

class AnonyDynamicItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Activity that owns anonymousAdapter and serves as the Context for every Intent and
     * startActivity call below.
     */
    final MessageActivity activity;

    AnonyDynamicItemClickListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The adapter index is one below the list position, so position 3 reads item 2.
        AnonyDynamicListInfo anonyDynamicListInfo = (AnonyDynamicListInfo) this.activity.anonymousAdapter.getItem(position - 1);

        // All five values are read before the type check; a branch uses either the three company
        // values or only the body.
        int interactionType = anonyDynamicListInfo.getInteractType();
        long corpId = anonyDynamicListInfo.getUCID();
        String nickName = anonyDynamicListInfo.getNickName();
        String headPic = anonyDynamicListInfo.getPortraitFID();
        String url = anonyDynamicListInfo.getInteractBody();
        // Eleven type codes share this same company-record launch, and only 25 and 50 differ. The
        // extras are keyed CurrentCorpNickName, CurrentCorpHeadpictureFid and CurrentCorpCorpid.
        // The id goes in as a long, so the receiver must read it with getLongExtra.
        if (interactionType == 20) {
            Intent mIntent = new Intent(this.activity, CompanyRecordActivity.class);
            mIntent.putExtra("CurrentCorpNickName", nickName);
            mIntent.putExtra("CurrentCorpHeadpictureFid", headPic);
            mIntent.putExtra("CurrentCorpCorpid", corpId);
            this.activity.startActivity(mIntent);
        } else if (interactionType == 21) {
            Intent mIntent = new Intent(this.activity, CompanyRecordActivity.class);
            mIntent.putExtra("CurrentCorpNickName", nickName);
            mIntent.putExtra("CurrentCorpHeadpictureFid", headPic);
            mIntent.putExtra("CurrentCorpCorpid", corpId);
            this.activity.startActivity(mIntent);
        } else if (interactionType == 23) {
            // In this listener type 23 opens CompanyRecordActivity, while DynamicItemClickListener
            // sends the same code to CompanyCommentActivity.
            Intent mIntent = new Intent(this.activity, CompanyRecordActivity.class);
            mIntent.putExtra("CurrentCorpNickName", nickName);
            mIntent.putExtra("CurrentCorpHeadpictureFid", headPic);
            mIntent.putExtra("CurrentCorpCorpid", corpId);
            this.activity.startActivity(mIntent);
        } else if (interactionType == 24) {
            Intent mIntent = new Intent(this.activity, CompanyRecordActivity.class);
            mIntent.putExtra("CurrentCorpNickName", nickName);
            mIntent.putExtra("CurrentCorpHeadpictureFid", headPic);
            mIntent.putExtra("CurrentCorpCorpid", corpId);
            this.activity.startActivity(mIntent);
        } else if (interactionType == 25) {
            // Type 25 treats getInteractBody as a page address and hands it over under ViewUrl; no
            // company extras are sent.
            Intent mIntent = new Intent(this.activity, SystemNoticeActivity.class);
            mIntent.putExtra("ViewUrl", url);
            this.activity.startActivity(mIntent);
        } else if (interactionType == 26) {
            Intent mIntent = new Intent(this.activity, CompanyRecordActivity.class);
            mIntent.putExtra("CurrentCorpNickName", nickName);
            mIntent.putExtra("CurrentCorpHeadpictureFid", headPic);
            mIntent.putExtra("CurrentCorpCorpid", corpId);
            this.activity.startActivity(mIntent);
        } else if (interactionType == 27) {
            Intent mIntent = new Intent(this.activity, CompanyRecordActivity.class);
            mIntent.putExtra("CurrentCorpNickName", nickName);
            mIntent.putExtra("CurrentCorpHeadpictureFid", headPic);
            mIntent.putExtra("CurrentCorpCorpid", corpId);
            this.activity.startActivity(mIntent);
        } else if (interactionType == 50) {
            // Type 50 opens the reward list with no extras, so nothing from the tapped row is
            // passed on.
            Intent mIntent = new Intent(this.activity, MyRewardList.class);

            this.activity.startActivity(mIntent);

        } else if (interactionType == 60) {
            Intent mIntent = new Intent(this.activity, CompanyRecordActivity.class);
            mIntent.putExtra("CurrentCorpNickName", nickName);
            mIntent.putExtra("CurrentCorpHeadpictureFid", headPic);
            mIntent.putExtra("CurrentCorpCorpid", corpId);
            this.activity.startActivity(mIntent);
        } else if (interactionType == 61) {
            Intent mIntent = new Intent(this.activity, CompanyRecordActivity.class);
            mIntent.putExtra("CurrentCorpNickName", nickName);
            mIntent.putExtra("CurrentCorpHeadpictureFid", headPic);
            mIntent.putExtra("CurrentCorpCorpid", corpId);
            this.activity.startActivity(mIntent);
        } else if (interactionType == 22) {
            Intent mIntent = new Intent(this.activity, CompanyRecordActivity.class);
            mIntent.putExtra("CurrentCorpNickName", nickName);
            mIntent.putExtra("CurrentCorpHeadpictureFid", headPic);
            mIntent.putExtra("CurrentCorpCorpid", corpId);
            this.activity.startActivity(mIntent);
        } else if (interactionType == 63) {
            Intent mIntent = new Intent(this.activity, CompanyRecordActivity.class);
            mIntent.putExtra("CurrentCorpNickName", nickName);
            mIntent.putExtra("CurrentCorpHeadpictureFid", headPic);
            mIntent.putExtra("CurrentCorpCorpid", corpId);
            this.activity.startActivity(mIntent);
        } else if (interactionType == 62) {
            Intent mIntent = new Intent(this.activity, CompanyRecordActivity.class);
            mIntent.putExtra("CurrentCorpNickName", nickName);
            mIntent.putExtra("CurrentCorpHeadpictureFid", headPic);
            mIntent.putExtra("CurrentCorpCorpid", corpId);
            this.activity.startActivity(mIntent);
        }
    }
}
