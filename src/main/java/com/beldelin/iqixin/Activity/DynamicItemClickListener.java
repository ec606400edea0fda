/*
 * Maps a tap on the dynamic list to a screen launch keyed on the row's interaction type.
 * onItemClick reads the row from the activity's dynamicAdapter, gathers its type, company id,
 * nickname, portrait id and body, and walks an if-else chain. Types 20 to 22, 24, 26, 27 and 60 to
 * 63 open CompanyRecordActivity with the company extras. Type 23 opens CompanyCommentActivity for
 * the logged-in user, 25 opens SystemNoticeActivity with the body as URL, and 50 opens
 * MyRewardList. Other types do nothing.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.beldelin.iqixin.Activity.reward.MyRewardList;
import com.beldelin.iqixin.bean.DynamicListInfo;
import com.beldelin.iqixin.login.LoginManager;

class DynamicItemClickListener implements AdapterView.OnItemClickListener {


    /**
     * Activity that provides dynamicAdapter and serves as the Context for each launch.
     */
    final MessageActivity activity;

    DynamicItemClickListener(MessageActivity messageActivity) {
        this.activity = messageActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // List position minus one gives the adapter index, so position 1 maps to item 0;
        // DeleteDynamicClickListener uses the same shift for this adapter.
        DynamicListInfo dynamicListInfo = (DynamicListInfo) activity.dynamicAdapter.getItem(position - 1);

        // Values are read before the branch. Company branches use the id, nickname and portrait,
        // while the notice branch uses only the body.
        int interactionType = dynamicListInfo.getInteractType();
        long corpId = dynamicListInfo.getUCID();
        String nickName = dynamicListInfo.getNickName();
        String headPic = dynamicListInfo.getPortraitFID();
        String url = dynamicListInfo.getInteractBody();
        // Ten codes lead to this same company-record launch with the extras CurrentCorpNickName,
        // CurrentCorpHeadpictureFid and CurrentCorpCorpid. The id is a long, so the receiver must
        // read it with getLongExtra.
        if (interactionType == 20) {
            Intent mIntent = new Intent(activity, CompanyRecordActivity.class);
            mIntent.putExtra("CurrentCorpNickName", nickName);
            mIntent.putExtra("CurrentCorpHeadpictureFid", headPic);
            mIntent.putExtra("CurrentCorpCorpid", corpId);
            activity.startActivity(mIntent);
        } else if (interactionType == 21) {
            Intent mIntent = new Intent(activity, CompanyRecordActivity.class);
            mIntent.putExtra("CurrentCorpNickName", nickName);
            mIntent.putExtra("CurrentCorpHeadpictureFid", headPic);
            mIntent.putExtra("CurrentCorpCorpid", corpId);
            activity.startActivity(mIntent);
        } else if (interactionType == 23) {
            // Type 23 ignores the row's company data and sends the logged-in user's id from
            // LoginManager under CurrentUcUcid, so the target is the same for every type 23 row.
            Intent mIntent = new Intent(activity, CompanyCommentActivity.class);
            mIntent.putExtra("CurrentUcUcid", LoginManager.getInstance().getUid());
            activity.startActivity(mIntent);
        } else if (interactionType == 24) {
            Intent mIntent = new Intent(activity, CompanyRecordActivity.class);
            mIntent.putExtra("CurrentCorpNickName", nickName);
            mIntent.putExtra("CurrentCorpHeadpictureFid", headPic);
            mIntent.putExtra("CurrentCorpCorpid", corpId);
            activity.startActivity(mIntent);
        } else if (interactionType == 25) {
            // The interaction body is passed as the ViewUrl extra for the notice screen.
            Intent mIntent = new Intent(activity, SystemNoticeActivity.class);
            mIntent.putExtra("ViewUrl", url);
            activity.startActivity(mIntent);
        } else if (interactionType == 26) {
            Intent mIntent = new Intent(activity, CompanyRecordActivity.class);
            mIntent.putExtra("CurrentCorpNickName", nickName);
            mIntent.putExtra("CurrentCorpHeadpictureFid", headPic);
            mIntent.putExtra("CurrentCorpCorpid", corpId);
            activity.startActivity(mIntent);
        } else if (interactionType == 27) {
            Intent mIntent = new Intent(activity, CompanyRecordActivity.class);
            mIntent.putExtra("CurrentCorpNickName", nickName);
            mIntent.putExtra("CurrentCorpHeadpictureFid", headPic);
            mIntent.putExtra("CurrentCorpCorpid", corpId);
            activity.startActivity(mIntent);
        } else if (interactionType == 50) {
            // No extras are sent, so the reward list does not depend on which row was tapped.
            Intent mIntent = new Intent(activity, MyRewardList.class);

            activity.startActivity(mIntent);

        } else if (interactionType == 60) {
            Intent mIntent = new Intent(activity, CompanyRecordActivity.class);
            mIntent.putExtra("CurrentCorpNickName", nickName);
            mIntent.putExtra("CurrentCorpHeadpictureFid", headPic);
            mIntent.putExtra("CurrentCorpCorpid", corpId);
            activity.startActivity(mIntent);
        } else if (interactionType == 61) {
            Intent mIntent = new Intent(activity, CompanyRecordActivity.class);
            mIntent.putExtra("CurrentCorpNickName", nickName);
            mIntent.putExtra("CurrentCorpHeadpictureFid", headPic);
            mIntent.putExtra("CurrentCorpCorpid", corpId);
            activity.startActivity(mIntent);
        } else if (interactionType == 22) {
            Intent mIntent = new Intent(activity, CompanyRecordActivity.class);
            mIntent.putExtra("CurrentCorpNickName", nickName);
            mIntent.putExtra("CurrentCorpHeadpictureFid", headPic);
            mIntent.putExtra("CurrentCorpCorpid", corpId);
            activity.startActivity(mIntent);
        } else if (interactionType == 63) {
            Intent mIntent = new Intent(activity, CompanyRecordActivity.class);
            mIntent.putExtra("CurrentCorpNickName", nickName);
            mIntent.putExtra("CurrentCorpHeadpictureFid", headPic);
            mIntent.putExtra("CurrentCorpCorpid", corpId);
            activity.startActivity(mIntent);
        } else if (interactionType == 62) {
            Intent mIntent = new Intent(activity, CompanyRecordActivity.class);
            mIntent.putExtra("CurrentCorpNickName", nickName);
            mIntent.putExtra("CurrentCorpHeadpictureFid", headPic);
            mIntent.putExtra("CurrentCorpCorpid", corpId);
            activity.startActivity(mIntent);
        }
    }
}
