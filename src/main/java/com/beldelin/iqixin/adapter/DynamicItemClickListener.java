/*
 * Handles a tap on a feed row's avatar by opening a screen chosen from that row's interaction
 * type. DynamicListAdapter creates one listener per bound row and passes in the row's type,
 * nickname, portrait file id, user id and body, which are kept in final fields, along with itself
 * so that its context can build and start each Intent. Types 20, 21, 22, 24, 26, 27 and 60 to 63
 * all open CompanyRecordActivity with the same three corp extras. Type 23 opens the comment screen
 * for the logged-in user, type 25 opens a notice page, type 50 opens the reward list, and any
 * other type does nothing.
 */
package com.beldelin.iqixin.adapter;

import android.content.Intent;
import android.view.View;

import com.beldelin.iqixin.Activity.CompanyCommentActivity;
import com.beldelin.iqixin.Activity.CompanyRecordActivity;
import com.beldelin.iqixin.Activity.SystemNoticeActivity;
import com.beldelin.iqixin.Activity.reward.MyRewardList;
import com.beldelin.iqixin.login.LoginManager;

/**
 * The class is package-private and reads adapter.context directly, so that field must stay visible
 * within this package.
 */
class DynamicItemClickListener implements View.OnClickListener {

    /**
     * The adapter is used only for its context, which both builds each Intent and starts the
     * activity.
     */
    final DynamicListAdapter<?> adapter;
    private final int interactType;
    private final String nickName;
    private final String portraitFid;
    /**
     * This holds the constructor's uid argument and is sent as the CurrentCorpCorpid extra.
     */
    private final long ucid;
    private final String interactBody;

    DynamicItemClickListener(DynamicListAdapter<?> adapter, int interactType, String nickName, String portraitFid, long uid, String interactBody) {
        this.adapter = adapter;
        this.interactType = interactType;
        this.nickName = nickName;
        this.portraitFid = portraitFid;
        this.ucid = uid;
        this.interactBody = interactBody;
    }

    @Override
    public void onClick(View view) {

        // The branches for 20, 21, 22, 24, 26, 27, 60, 61, 62 and 63 are identical, so a change to
        // the corp-record extras has to be repeated in each of them to keep these types
        // consistent.
        if(interactType == 20){
            Intent intent = new Intent(adapter.context,CompanyRecordActivity.class);
                    intent.putExtra("CurrentCorpNickName",nickName);
                    intent.putExtra("CurrentCorpHeadpictureFid",portraitFid);
                    // Because ucid is a long, the receiving screen has to read CurrentCorpCorpid
                    // as a long extra, or it gets its default instead.
                    intent.putExtra("CurrentCorpCorpid", ucid);
                    adapter.context.startActivity(intent);
        }else if(interactType == 21){
            Intent intent = new Intent(adapter.context,CompanyRecordActivity.class);
                    intent.putExtra("CurrentCorpNickName",nickName);
                    intent.putExtra("CurrentCorpHeadpictureFid",portraitFid);
                    intent.putExtra("CurrentCorpCorpid", ucid);
                    adapter.context.startActivity(intent);
        }else if(interactType == 23){
            Intent intent = new Intent(adapter.context,CompanyCommentActivity.class);
                    // This branch ignores the row's ucid and passes the logged-in user's id from
                    // LoginManager, so every type 23 row opens the same comment screen whichever
                    // row was tapped.
                    intent.putExtra("CurrentUcUcid", LoginManager.getInstance().getUid());
                    adapter.context.startActivity(intent);
        }else if(interactType == 24){
            Intent intent = new Intent(adapter.context,CompanyRecordActivity.class);
                    intent.putExtra("CurrentCorpNickName",nickName);
                    intent.putExtra("CurrentCorpHeadpictureFid",portraitFid);
                    intent.putExtra("CurrentCorpCorpid", ucid);
                    adapter.context.startActivity(intent);
        }else if(interactType == 25){
            Intent intent = new Intent(adapter.context,SystemNoticeActivity.class);
                    // The interaction body goes through unchanged as the ViewUrl extra, including
                    // when it is null or empty.
                    intent.putExtra("ViewUrl",interactBody);
                    adapter.context.startActivity(intent);
        }else if(interactType == 26){
            Intent intent = new Intent(adapter.context,CompanyRecordActivity.class);
                    intent.putExtra("CurrentCorpNickName",nickName);
                    intent.putExtra("CurrentCorpHeadpictureFid",portraitFid);
                    intent.putExtra("CurrentCorpCorpid", ucid);
                    adapter.context.startActivity(intent);
        }else if(interactType == 27){
            Intent intent = new Intent(adapter.context,CompanyRecordActivity.class);
                    intent.putExtra("CurrentCorpNickName",nickName);
                    intent.putExtra("CurrentCorpHeadpictureFid",portraitFid);
                    intent.putExtra("CurrentCorpCorpid", ucid);
                    adapter.context.startActivity(intent);
        }else if(interactType == 50){
            // The reward list opens with no extras; none of the row's fields are used for this
            // type.
            Intent intent = new Intent(adapter.context,MyRewardList.class);
            adapter.context.startActivity(intent);
        }else if(interactType == 60){
            Intent intent = new Intent(adapter.context,CompanyRecordActivity.class);
                    intent.putExtra("CurrentCorpNickName",nickName);
                    intent.putExtra("CurrentCorpHeadpictureFid",portraitFid);
                    intent.putExtra("CurrentCorpCorpid", ucid);
                    adapter.context.startActivity(intent);
        }else if(interactType == 61){
            Intent intent = new Intent(adapter.context,CompanyRecordActivity.class);
                    intent.putExtra("CurrentCorpNickName",nickName);
                    intent.putExtra("CurrentCorpHeadpictureFid",portraitFid);
                    intent.putExtra("CurrentCorpCorpid", ucid);
                    adapter.context.startActivity(intent);
        }else if(interactType == 22){
            Intent intent = new Intent(adapter.context,CompanyRecordActivity.class);
                    intent.putExtra("CurrentCorpNickName",nickName);
                    intent.putExtra("CurrentCorpHeadpictureFid",portraitFid);
                    intent.putExtra("CurrentCorpCorpid", ucid);
                    adapter.context.startActivity(intent);
        }else if(interactType == 63){
            Intent intent = new Intent(adapter.context,CompanyRecordActivity.class);
                    intent.putExtra("CurrentCorpNickName",nickName);
                    intent.putExtra("CurrentCorpHeadpictureFid",portraitFid);
                    intent.putExtra("CurrentCorpCorpid", ucid);
                    adapter.context.startActivity(intent);
        }else if(interactType == 62){
            Intent intent = new Intent(adapter.context,CompanyRecordActivity.class);
                    intent.putExtra("CurrentCorpNickName",nickName);
                    intent.putExtra("CurrentCorpHeadpictureFid",portraitFid);
                    intent.putExtra("CurrentCorpCorpid", ucid);
                    adapter.context.startActivity(intent);
        }
    }
}
