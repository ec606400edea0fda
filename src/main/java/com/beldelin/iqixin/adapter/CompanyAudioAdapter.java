/*
 * Shows a list of company audio items and plays them one at a time. Ordinary media streams through
 * one MediaPlayer, while items whose MIME type is audio/x-iqixin-opus go through a DecodePlayer. A
 * tap reaches playAudio, which stops whatever is playing. It then either prepares the MediaPlayer
 * asynchronously, finishing in onPrepared, or asks BeldeLinService for a local file that
 * PlayPathCallback or PlayFileCallback hands to the opus player. The per-item playing and loading
 * flags, together with playingPosition, form the shared state that bindViewHolder turns into icons
 * and animations. When a track ends, onCompletion or PlaybackHandler2 clears the flags and
 * playNext moves on, while long-presses open a delete or collect dialog.
 */
package com.beldelin.iqixin.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;
import com.beldelin.iqixin.bean.CorpMedia;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.opus.DecodePlayer;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.DateUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.io.IOException;
import java.util.List;

/**
 * Acts as its own listener for MediaPlayer events and for row clicks and long-presses, so the
 * single player and every row report back into this one instance.
 */
public class CompanyAudioAdapter extends AbstractListAdapter<CorpMedia> implements
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener, View.OnClickListener , View.OnLongClickListener{

    /**
     * Single player reused for every non-opus item; it is reset before each new data source
     * because setDataSource is only allowed in the idle state.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Its completion is reported through OpusPlayListener or FilePlayListener, not through this
     * class's MediaPlayer callbacks.
     */
    DecodePlayer opusPlayer;// opus解码播放器
    /**
     * Index in items of the row that is playing or loading; -1 means none, so each use checks it
     * against 0 and items.size() first.
     */
    int playingPosition = -1;
    /**
     * Both animation fields are shared across rows: each holds the drawable of whichever row first
     * started it and is replaced only once it has stopped running.
     */
    private AnimationDrawable leftAnimation;
    private AnimationDrawable rightAnimation;
    /**
     * Built with the adapter, so the handler uses the looper of the thread that creates the
     * adapter, and opus completion messages posted from decoder callbacks are handled there.
     */
    Handler handler = new PlaybackHandler2(this);
    /**
     * Owner id of the listed media, compared with the logged-in user's id in onLongClick; a value
     * of 0 never counts as a match.
     */
    long currentUserId;


    public CompanyAudioAdapter(Context context, List<CorpMedia> list, long userId) {
        super(context, list);

        // An exception while configuring the player is only logged; construction still goes on and
        // the opus player is still created.
        try {

            if (this.mediaPlayer != null) {
                this.mediaPlayer.reset();
                this.mediaPlayer.release();
                this.mediaPlayer = null;
            }
            // Plays on the music stream; buffering, prepared and completion listeners point back
            // at this adapter.
            this.mediaPlayer = new MediaPlayer();
            this.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            this.mediaPlayer.setOnBufferingUpdateListener(this);
            this.mediaPlayer.setOnPreparedListener(this);
            this.mediaPlayer.setOnCompletionListener(this);

        } catch (Exception e) {
            Logger.debug("APPLOG","CompanyAudioAdapter:" + e.toString());
        }
        this.opusPlayer = new DecodePlayer();
        currentUserId = userId;
    }

    /**
     * Toggles or switches playback for the row at pos. With playingPosition 3 and a track playing,
     * tapping row 3 stops it, clears its flags and leaves playingPosition at 3. Tapping row 5
     * instead clears row 3's flags and starts row 5. Synchronized on the adapter so two taps
     * cannot interleave the stop-and-start sequence.
     */
    private synchronized void playAudio(final int pos) {
        Logger.info("APPLOG","doPlayAudio的播放的文件的MIME类型为：" + items.get(pos).getMime());
        // release() nulls both players, so this check ends any attempt that comes after it.
        if (this.mediaPlayer == null || this.opusPlayer == null) {
            Logger.debug("APPLOG","mediaPlayer或者adap为空，不能播放音频");
            return;
        }
        if (this.opusPlayer.isPlaying() || this.mediaPlayer.isPlaying()) {
            Logger.info("APPLOG","isPlaying");
            // Both players are stopped whichever one was active, so at most one track plays at a
            // time.
            this.opusPlayer.stop();
            try {
                mediaPlayer.reset();
            } catch (Exception e) {
                Logger.debug("APPLOG","CompanyAudioAdapter" + e.toString());
                e.printStackTrace();
            }
            // tapping the item that is playing only stops it
            if (this.playingPosition == pos) {
                items.get(pos).setIsAudioPlaying(false);
                items.get(pos).setIsAudioLoading(false);
                notifyDataSetChanged();
            } else {
                Logger.info("APPLOG","lastPlayTextView.not equals(v)");
                if (playingPosition >= 0 && items != null
                        && items.size() > playingPosition) {
                    items.get(playingPosition).setIsAudioPlaying(false);
                    items.get(playingPosition).setIsAudioLoading(false);
                }
                // Opus items need a local file, so the path is fetched asynchronously;
                // PlayPathCallback later starts playback and sets playingPosition, which is why it
                // is not set here.
                if (items.get(pos).getMime() != null
                        && items.get(pos).getMime().equals("audio/x-iqixin-opus")) {
                    items.get(pos).setIsAudioLoading(true);
                    notifyDataSetChanged();
                    BeldeLinService.getFilePath(items.get(pos).getFID(), 0, new PlayPathCallback(this, pos));
                } else {
                    try {
                        // A stored play URL is used when present; otherwise the URL is built from
                        // the item's FID.
                        if (!StringUtils.isEmpty(items.get(pos).getPlayURL())) {
                            this.mediaPlayer.setDataSource(items.get(pos).getPlayURL());
                            Logger.info("APPLOG","mListData.get(pos).getPlayURL()" + items.get(pos).getPlayURL());
                        } else {
                            this.mediaPlayer.setDataSource("http://app.media.example:88/play?fid=" + items.get(pos).getFID());
                            Logger.info("APPLOG","音频的地址为：http://app.media.example:88/play?fid=" + items.get(pos).getFID());
                        }
                        // Returns at once; the stream starts in onPrepared, so the row shows the
                        // loading state until then.
                        this.mediaPlayer.prepareAsync();
                        items.get(pos).setIsAudioLoading(true);
                        this.playingPosition = pos;
                        notifyDataSetChanged();
                    } catch (IllegalArgumentException e2) {
                        Logger.debug("APPLOG",e2.toString());
                        e2.printStackTrace();
                    } catch (IllegalStateException e3) {
                        Logger.debug("APPLOG",e3.toString());
                        e3.printStackTrace();
                    } catch (IOException e4) {
                        Logger.debug("APPLOG",e4.toString());
                        e4.printStackTrace();
                    }
                }
            }
        } else {
            Logger.info("APPLOG","is not Playing");
            // With nothing playing, opus goes through PlayFileCallback; the loading flag set here
            // becomes visible at the next notifyDataSetChanged, such as the one that callback
            // makes.
            if (items.get(pos).getMime() != null
                    && items.get(pos).getMime().equals("audio/x-iqixin-opus")) {
                items.get(pos).setIsAudioLoading(true);
                this.mediaPlayer.reset();
                BeldeLinService.getFilePath(items.get(pos).getFID(), 0, new PlayFileCallback(this, pos));
                return;
            }
            try {
                // Reset returns the player to idle so setDataSource is allowed, for example after
                // a completed track.
                this.mediaPlayer.reset();
                items.get(pos).setIsAudioPlaying(false);
                items.get(pos).setIsAudioLoading(false);

                if (!StringUtils.isEmpty(items.get(pos).getPlayURL())) {
                    this.mediaPlayer.setDataSource(items.get(pos).getPlayURL());
                    Logger.info("APPLOG","mListData.get(pos).getPlayURL()" + items.get(pos).getPlayURL());
                } else {
                    this.mediaPlayer.setDataSource("http://app.media.example:88/play?fid=" + items.get(pos).getFID());
                    Logger.info("APPLOG","音频的地址为：http://app.media.example:88/play?fid=" + items.get(pos).getFID());
                }
                this.mediaPlayer.prepareAsync();
                // Clears the previous row's flags; when called from playNext this is the same row
                // as pos, since playingPosition was already advanced.
                if (playingPosition >= 0 && items != null
                        && items.size() > playingPosition) {
                    items.get(playingPosition).setIsAudioPlaying(false);
                    items.get(playingPosition).setIsAudioLoading(false);
                }
                items.get(pos).setIsAudioLoading(true);
                this.playingPosition = pos;
                notifyDataSetChanged();
            } catch (IllegalArgumentException e2) {
                Logger.debug("APPLOG",e2.toString());
                e2.printStackTrace();
            } catch (IllegalStateException e3) {
                Logger.debug("APPLOG",e3.toString());
                e3.printStackTrace();
            } catch (IOException e4) {
                Logger.debug("APPLOG",e4.toString());
                e4.printStackTrace();
            }
        }
    }

    @Override
    protected int getItemLayout(int pos) {
        return R.layout.companyshowcenteraudio_lsv_item;
    }

    @Override
    protected BaseViewHolder createViewHolder(int pos, View converView) {
        return new CompanyAudioViewHolder(this, converView);
    }

    /**
     * Maps the item's flags to the row: pause icon while playing or loading, loading view only
     * while loading, play icon otherwise.
     */
    @Override
    protected void bindViewHolder(BaseViewHolder holder, CorpMedia item, int pos) {
        final CompanyAudioViewHolder viewHolder = (CompanyAudioViewHolder) holder;

        // Animation state follows the players rather than this row, so the animations run whenever
        // either player is playing.
        if (opusPlayer.isPlaying() || mediaPlayer.isPlaying()) {
            if (leftAnimation == null || leftAnimation.isRunning()==false) {
                leftAnimation = (AnimationDrawable)viewHolder.playingView.getDrawable();
                leftAnimation.start();
            }

            if (rightAnimation == null || rightAnimation.isRunning()==false) {
                rightAnimation = (AnimationDrawable)viewHolder.loadingView.getDrawable();
                rightAnimation.start();
            }

        } else {
            if (leftAnimation  != null) {
                leftAnimation.stop();
            }
            if (rightAnimation != null) {
                rightAnimation.stop();
            }
        }
        if (items.get(pos).getIsAudioPlaying() || items.get(pos).getIsAudioLoading()) {
            viewHolder.iconView.setImageResource(R.drawable.companyaudio_pause_up2);
        } else {
            viewHolder.iconView.setImageResource(R.drawable.companyaudio_play_up2);
        }

        // playingView is hidden in both branches, so a playing row shows the pause icon.
        if (items.get(pos).getIsAudioLoading()) {
            viewHolder.iconView.setVisibility(View.GONE);
            viewHolder.loadingView.setVisibility(View.VISIBLE);
            viewHolder.playingView.setVisibility(View.GONE);
        } else {
            viewHolder.iconView.setVisibility(View.VISIBLE);
            viewHolder.loadingView.setVisibility(View.GONE);
            viewHolder.playingView.setVisibility(View.GONE);
        }

        // The position tag lets onClick and onLongClick find the item behind a tapped view, since
        // recycled views move between rows.
        viewHolder.iconView.setTag(pos);
        viewHolder.loadingView.setTag(pos);
        viewHolder.playingView.setTag(pos);
        viewHolder.backgroundView.setTag(pos);

        // Rows without a name get a fixed placeholder label.
        if (!StringUtils.isEmpty(items.get(pos).getMediaName())) {
            viewHolder.descriptionView.setText(items.get(pos)
                    .getMediaName());
        } else {
            viewHolder.descriptionView.setText("未命名");
        }
        // An MTime of 0 or less hides the time view instead of formatting it.
        if (item.getMTime() > 0) {
            viewHolder.timeView.setText(DateUtils.formatDate(item.getMTime()));
            viewHolder.timeView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.timeView.setVisibility(View.GONE);
        }
    }

    /**
     * Stops either player and returns the MediaPlayer to idle; item flags and playingPosition stay
     * as they are. Both players are used without null checks, so this must run before release().
     */
    public void pausePlayback() {
        if (opusPlayer.isPlaying()) {
            opusPlayer.stop();
        }
        if (this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.stop();
        }
        this.mediaPlayer.reset();
    }

    /**
     * Frees the MediaPlayer and drops the list, inflater and opus player; call it last, because
     * later binding or playback uses the fields nulled here.
     */
    public void release() {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.reset();
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        if (opusPlayer != null && opusPlayer.isPlaying()) {
            opusPlayer.stop();
        }
        leftAnimation = null;
        inflater = null;
        items = null;
        opusPlayer = null;
    }

    /**
     * Buffering progress is ignored.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer arg0, int arg1) {
    }

    /**
     * The icon, loading and playing views all behave alike: the tag set in bindViewHolder gives
     * the row, and playAudio toggles it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgv_CompanyAudio_Icon:
                playAudio((Integer) v.getTag());
                return;
            case R.id.imgv_CompanyAudio_Icon_Loading:
                playAudio((Integer) v.getTag());
                return;
            case R.id.imgv_CompanyAudio_Icon_Playing:
                playAudio((Integer) v.getTag());
                return;
        }
    }

    /**
     * Called by the MediaPlayer when a stream ends; clears the finished row, refreshes the list
     * and advances to the next row.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        if (playingPosition >= 0 && items != null && items.size() > playingPosition) {
            items.get(playingPosition).setIsAudioPlaying(false);
            items.get(playingPosition).setIsAudioLoading(false);
            notifyDataSetChanged();
        }
        playNext();
    }

    /**
     * Advances playingPosition and plays that row; at the last row nothing happens. With 5 items,
     * from 3 it plays 4, and from 4 the check 5 < 5 fails, so playback stops.
     */
    final void playNext() {
        if (playingPosition + 1 < items.size()) {
            playingPosition++;
            playAudio(playingPosition);
            Logger.info("APPLOG","CompanyAudioPlayerActivity====private void doPlayNext() {");
        }
    }

    /**
     * Resets the player to idle; returning false reports the error as not handled.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (this.mediaPlayer != null) {
            this.mediaPlayer.reset();
        }
        return false;
    }

    /**
     * Only the row background reacts. A user who is not connected is sent to login first. Every
     * path returns false, so the long-press is reported as not consumed.
     */
    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()){
            case R.id.relel_CompanyAudio_bg:
                if (!LoginManager.getInstance().isConnected()){
                    LoginManager.getInstance().showLoginActivity(context);
                    return false;
                }
                // own media can be deleted, media of others can only be collected
                if (currentUserId != 0 && currentUserId == AppUtils.getUserId(context)){
                    showDeleteDialog((Integer) v.getTag());
                    return false;
                }
                showForwardDialog((Integer) v.getTag());
                return false;
        }
        return false;
    }
    /**
     * Skips an item with an empty FID with only a log entry, since the delete request is keyed by
     * FID. Otherwise it opens a confirm dialog whose positive button runs DeleteAudioClick with
     * the item and its position.
     */
    private void showDeleteDialog(final int pos){
        final CorpMedia corpMedia = items.get(pos);
        if (corpMedia != null && StringUtils.isEmpty(corpMedia.getFID())) {
            Logger.info("APPLOG", "CompanyDocActivity刪除時fid為空");
        } else {
            final CustomDialog dialog = CustomDialog.getInstance(context);
            dialog.setHeaderText("删除音频").setTitleColor("#555555")
                    .setDividerColor("#11000000")
                    .setMessage("是否确定删除该音频,删除后将不能恢复")
                    .setMessageColor("#555555").setBackgroundColor("#fbfbfb")
                    .setIcon(context.getResources().getDrawable(R.drawable.icon))
                    .setTouchDismissible(true).setDuration(200).setEffect(Effectstype.Fall)
                    .setPositiveButton("确定").setNegativeButton("取消")
                    .setPositiveClickListener(new DeleteAudioClick(this,dialog,corpMedia,pos))
                    .setNegativeClickListener(new DialogDismissListener2(this,dialog)).show();
        }
    }
    /**
     * Uses the same FID guard as showDeleteDialog; the positive button hands the item to
     * CollectClickListener and the negative one to DialogCancelListener.
     */
    private void showForwardDialog(final int pos){
        final CorpMedia corpMedia = items.get(pos);
        if (corpMedia != null && StringUtils.isEmpty(corpMedia.getFID())) {
            Logger.info("APPLOG", "CompanyDocActivity刪除時fid為空");
        } else {
            final CustomDialog dialog = CustomDialog.getInstance(context);
            dialog.setHeaderText("转藏文件").setTitleColor("#555555")
                    .setDividerColor("#11000000")
                    .setMessage("是否确定转藏该文件,转藏后将保存到自已的展示空间?")
                    .setMessageColor("#555555").setBackgroundColor("#fbfbfb")
                    .setIcon(context.getResources().getDrawable(R.drawable.icon))
                    .setTouchDismissible(true).setDuration(200).setEffect(Effectstype.Fall)
                    .setPositiveButton("确定").setNegativeButton("取消")
                    .setPositiveClickListener(new CollectClickListener(this,dialog,corpMedia))
                    .setNegativeClickListener(new DialogCancelListener(this,dialog)).show();
        }
    }

    /**
     * Completes the asynchronous prepare started in playAudio: the current row switches from
     * loading to playing, then the stream starts.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        if (playingPosition >= 0 && items != null
                && items.size() > playingPosition) {
            items.get(playingPosition).setIsAudioPlaying(true);
            items.get(playingPosition).setIsAudioLoading(false);
        }
        this.mediaPlayer.start();
        notifyDataSetChanged();
    }
}
