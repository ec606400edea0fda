/*
 * Binds user comments to rows showing author name, friendly time, text, a delete control for the
 * user's own comments, and a voice-clip button whose width grows with clip length. One
 * DecodePlayer serves all rows, and playingPosition marks the row whose clip plays.
 * AudioFilePathCallback and PlaybackHandler update that marker and call notifyDataSetChanged, so
 * rebinding redraws the play and playing views. Clicks reach onClick, which reads the row index
 * from view tags set during binding and then opens a company profile, toggles playback or asks to
 * confirm deletion.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.beldelin.iqixin.Activity.CompanyRecordActivity;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;
import com.beldelin.iqixin.bean.UserComment;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.opus.DecodePlayer;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.DateUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.util.List;

public class CommentListAdapter2 extends AbstractListAdapter<UserComment>
        implements View.OnClickListener {

    /**
     * Created with the adapter, this Handler delivers on that thread's looper; AudioPlayCallback2
     * posts message 2 to it when a clip ends.
     */
    Handler handler = new PlaybackHandler(this);
    /**
     * Index into items of the row whose clip plays, or -1 for none; playAudio,
     * AudioFilePathCallback and PlaybackHandler all write it.
     */
    int playingPosition = -1;
    private AnimationDrawable playingAnimation;
    /**
     * Because one player is shared, starting another row's clip first stops the current one in
     * playAudio.
     */
    DecodePlayer audioPlayer = new DecodePlayer();

    public CommentListAdapter2(Context context, List<UserComment> data) {
        super(context, data);
    }

    /**
     * Picks the clip id, preferring AudioFID over AVFID, and returns silently when both are empty.
     * While something plays, the player is stopped first. Tapping the same row then only clears
     * the marker, which acts as a stop toggle. Tapping another row fetches that row's file with
     * AudioFilePathCallback, which plays it and moves the marker. When idle, the fetch uses
     * AudioFileLoadCallback instead.
     */
    private void playAudio(View v) {
        // The tag is the Integer row index that bindViewHolder set on both play views.
        int position = (int) v.getTag();
        String speakAudioFid;
        if (!StringUtils.isEmpty(items.get(position).getAudioFID())) {
            speakAudioFid = items.get(position).getAudioFID();
        } else if (!StringUtils.isEmpty(items.get(position).getAVFID())) {
            speakAudioFid = items.get(position).getAVFID();
        } else {
            return;
        }

        Logger.info("BELDELIN", "CompanyCommentAdapter 播放音频的fid为：" + speakAudioFid);
        if (audioPlayer.isPlaying()) {
            Logger.info("BELDELIN", "isPlaying");
            audioPlayer.stop();

            if (playingPosition == position) {
                items.get(position).setIsAudioPlaying(false);
                playingPosition = -1;
                notifyDataSetChanged();
            } else {
                Logger.info("BELDELIN", "lastPlayTextView.not equals(v)");
                BeldeLinService.getFilePath(speakAudioFid, 0,
                        new AudioFilePathCallback(this, position));
            }
        } else {
            Logger.info("BELDELIN", "is not Playing");
            BeldeLinService.getFilePath(speakAudioFid, 0,
                    new AudioFileLoadCallback(this, position));
        }
    }

    /**
     * The positive listener captures the row index at the moment the dialog opens and uses it to
     * remove that row and send the delete request.
     */
    private void confirmDeleteComment(int position) {
        final CustomDialog alertDialog = CustomDialog.getInstance(context);
        Effectstype effect = Effectstype.Fall;
        alertDialog.setHeaderText("删除评论")
                .setTitleColor("#555555")
                .setDividerColor("#11000000")
                .setMessage("是否要删除此条评论？")
                .setMessageColor("#555555")
                .setBackgroundColor("#fbfbfb")
                .setIcon(context.getResources().getDrawable(R.drawable.icon))
                .setTouchDismissible(true)
                .setDuration(200)
                .setEffect(effect)
                .setPositiveButton("确定")
                .setNegativeButton("取消")
                .setPositiveClickListener(new DeleteCommentConfirmListener(this, alertDialog, position))
                .setNegativeClickListener(new CommentDialogCancelListener(this, alertDialog))
                .show();
    }

    @Override
    protected int getItemLayout(int viewType) {
        return R.layout.companycomment_lsv_item;
    }

    @Override
    protected BaseViewHolder createViewHolder(int viewType, View view) {
        return new CommentViewHolder2(this, view);
    }

    /**
     * Every clickable view is tagged with the row position so that onClick and playAudio can find
     * the UserComment again.
     */
    @Override
    protected void bindViewHolder(BaseViewHolder holder, UserComment data, int position) {

        CommentViewHolder2 viewHolder = (CommentViewHolder2) holder;

        final UserComment item = data;
        viewHolder.userNameView.setTag(position);
        viewHolder.deleteLayout.setTag(position);

        viewHolder.playRadioView.setTag(position);
        viewHolder.playingView.setTag(position);
        viewHolder.deleteView.setTag(position);

        // While playback runs, each bound row starts its playingView background animation, and
        // playingAnimation keeps the drawable of the last row bound. When nothing plays, only that
        // kept drawable is stopped. The cast requires that background to be an AnimationDrawable.
        if (audioPlayer.isPlaying()) {
            playingAnimation = (AnimationDrawable) viewHolder.playingView.getBackground();
            playingAnimation.start();
        } else if (playingAnimation != null) {
            playingAnimation.stop();
        }

        // Anonymous comments show the guest label and disable the name view, so clicks on it are
        // not delivered to onClick.
        if (item.getAnonym() == 1) {

            viewHolder.userNameView.setText("游客");
            viewHolder.userNameView.setEnabled(false);
        } else {

            viewHolder.userNameView.setEnabled(true);
            if (!StringUtils.isEmpty(item.getNickName())) {
                viewHolder.userNameView.setText(item.getNickName());
            } else if (LoginManager.getInstance().getUid() == item.getCmtUCID() || LoginManager.getInstance().getUid() == item.getUCID()) {
                if (!StringUtils.isEmpty(AppUtils.getUserPrefs(context).getString(
                        "CurrentUserNickName", ""))) {
                    viewHolder.userNameView
                            .setText(AppUtils.getUserPrefs(context).getString(
                                    "CurrentUserNickName", ""));

                } else if (!StringUtils
                        .isEmpty(AppUtils.getUserPrefs(context).getString(
                                "CurrentUserRealName", ""))) {
                    viewHolder.userNameView
                            .setText(AppUtils.getUserPrefs(context).getString(
                                    "CurrentUserRealName", ""));
                } else {

                    viewHolder.userNameView.setText("游客");
                }
            } else {

                viewHolder.userNameView.setText("游客");
        }

        }

        // A time of zero or below leaves the label empty instead of formatting it.
        if (item.getMTime() > 0) {
            viewHolder.commentTimeView.setText(DateUtils.formatFriendlyTime(item
                    .getMTime()));
        } else {
            viewHolder.commentTimeView.setText("");
        }

        if (!StringUtils.isEmpty(item.getCmtBody())) {
            viewHolder.commentContentView.setVisibility(View.VISIBLE);
            viewHolder.commentContentView.setText(item.getCmtBody());

        } else {
            viewHolder.commentContentView.setVisibility(View.GONE);
        }

        // The delete control appears only when the logged-in uid equals the comment's UCID.
        if (LoginManager.getInstance().getUid() == item.getUCID()) {
            viewHolder.deleteLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.deleteLayout.setVisibility(View.GONE);
        }

        // Play controls are hidden when both clip ids are empty, or when the MIME is non-null and
        // equals video/mp4. A comment with a clip id and a null MIME keeps its controls.
        if (StringUtils.isEmpty(items.get(position).getAudioFID())
                && StringUtils.isEmpty(items.get(position).getAVFID())
                || (items.get(position).getMIME() != null
                && (items.get(position).getMIME() == null || items
                .get(position).getMIME().equals("video/mp4")))) {

            viewHolder.playRadioView.setVisibility(View.GONE);
            viewHolder.playingView.setVisibility(View.GONE);
        } else {

            // Only the row at playingPosition shows the playing view, and only while the player
            // reports playing. Every other row shows the idle play view.
            if (audioPlayer.isPlaying() && position == playingPosition) {
                viewHolder.playingView.setVisibility(View.VISIBLE);
                viewHolder.playRadioView.setVisibility(View.GONE);
            } else {
                viewHolder.playingView.setVisibility(View.GONE);
                viewHolder.playRadioView.setVisibility(View.VISIBLE);
            }

            // Duration is in milliseconds, and integer division gives whole seconds, so 12500
            // becomes 12. The value then goes through its string form to reach an int for
            // formatDuration.
            viewHolder.playRadioView.setText(StringUtils
                    .formatDuration(Integer.parseInt(String.valueOf(items
                            .get(position).getDuration() / 1000))));

            viewHolder.playingView.setText(StringUtils
                    .formatDuration(Integer.parseInt(String.valueOf(items
                            .get(position).getDuration() / 1000))));

            // Between 1 s and 91 s, width grows linearly as min + center * duration / 91000.
            // Multiplication comes before division, so 45500 ms gives min + center / 2 instead of
            // truncating to min. Durations of 91 s or more get min + center, and 1 s or less get
            // the min width.
            if (items.get(position).getDuration() > 1000) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.playRadioView
                        .getLayoutParams();
                // For example, with a min of 60 px and a center of 200 px, 30000 ms gives 60 + 200
                // * 30000 / 91000 = 60 + 65 = 125 px after integer truncation.
                if (items.get(position).getDuration() < 91000) {
                    layoutParams.width = (int) (context
                            .getResources()
                            .getDimensionPixelSize(
                                    R.dimen.common_txtv_playradio_min_width) + context
                            .getResources()
                            .getDimensionPixelSize(
                                    R.dimen.common_txtv_playradio_center_width)
                            * items.get(position).getDuration()
                            / (91 * 1000));
                } else {
                    layoutParams.width = context
                            .getResources()
                            .getDimensionPixelSize(
                                    R.dimen.common_txtv_playradio_min_width)
                            + context
                            .getResources()
                            .getDimensionPixelSize(
                                    R.dimen.common_txtv_playradio_center_width)
                            * 91 * 1000 / (91 * 1000);
                }
                // The same LayoutParams object goes to both views, so the idle and playing views
                // always share one width.
                viewHolder.playRadioView.setLayoutParams(layoutParams);
                viewHolder.playingView.setLayoutParams(layoutParams);
            } else {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.playRadioView
                        .getLayoutParams();
                // Clips of 1000 ms or less, including 0, get only the minimum width.
                layoutParams.width = context.getResources()
                        .getDimensionPixelSize(
                                R.dimen.common_txtv_playradio_min_width);
                viewHolder.playRadioView.setLayoutParams(layoutParams);
                viewHolder.playingView.setLayoutParams(layoutParams);

            }
        }

        if (items.get(position).getMIME() != null) {
            if (items.get(position).getMIME().equals("video/mp4")) {

            }
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.txtv_UserName: {
                UserComment item = items.get((int) v.getTag());
                // The profile opens only for another user's non-anonymous comment whose UCID is
                // above 600000000. Otherwise the click does nothing.
                if (LoginManager.getInstance().getUid() != item.getUCID() && item.getAnonym() == 0 && item.getUCID() > 600000000) {
                    Intent intent = new Intent();
                    intent.setClass(context, CompanyRecordActivity.class);
                    intent.putExtra("CurrentCorpCorpid", item.getUCID());
                    intent.putExtra("CurrentCorpNickName",
                            item.getNickName());
                    intent.putExtra("CurrentCorpHeadpictureFid",
                            item.getPortraitFID());
                    context.startActivity(intent);
                }
            }
            break;
            // Both the idle and the playing view route to playAudio, which decides between
            // stopping and switching rows.
            case R.id.txtv_PlayRadio1:
                playAudio(v);
                break;
            case R.id.txtv_PlayRadio1_Playing:
                playAudio(v);
                break;
            case R.id.txtv_DeleteUCCmt:
                int position = (int) v.getTag();
                confirmDeleteComment(position);
                break;
            default:
                break;
        }
    }
}
