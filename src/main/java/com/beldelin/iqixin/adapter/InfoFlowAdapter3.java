/*
 * Backs a feed list in which each row is either a text post (with optional picture grid, voice
 * clip and inline video) or a web-link card, followed by sender, time, praise and comment counts.
 * getView reuses row views through an ItemViewHolder2 filled once by initViewHolder, stamps every
 * clickable child with its row position as a tag, and points all clicks, long clicks and video
 * taps back at this adapter, which reads the position from the tag. Audio and video share state:
 * audioPlayingPos and videoPlayingPos mark the active rows, and the per-item playing and loading
 * flags decide what getView draws. Starting one kind of media stops the other, and each video
 * callback redraws the list. Server work such as file-path lookups, praise and forwarding goes
 * through BeldeLinService with callback objects that hold this adapter and the row position, and
 * release must be called once the list is no longer shown.
 */
package com.beldelin.iqixin.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.beldelin.iqixin.Activity.CommentActivity;
import com.beldelin.iqixin.Activity.InfoFlowCommonTextActivity;
import com.beldelin.iqixin.Activity.InfoFlowWebTextActivity;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Activity.VideoPlayerActivity;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;
import com.beldelin.iqixin.bean.CorpInfo;
import com.beldelin.iqixin.bean.InfoItem;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.Video;
import com.beldelin.iqixin.image.ImageLoader;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.opus.DecodePlayer;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.BitmapUtils;
import com.beldelin.iqixin.utils.DateUtils;
import com.beldelin.iqixin.utils.FileUtils;
import com.beldelin.iqixin.utils.RegexUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.video.PlaybackCompletionListener;
import com.beldelin.iqixin.video.PlaybackLoadingListener;
import com.beldelin.iqixin.video.PlaybackPreparedListener;
import com.beldelin.iqixin.video.VideoPlayerController;
import com.beldelin.iqixin.widget.CommonSurfaceView;
import com.beldelin.iqixin.widget.NinePictureGridView;
import com.beldelin.iqixin.widget.OnDoubleClickListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance handles events for every row, so each handler tells rows apart only by the Integer
 * position tag that getView writes onto the view.
 */
public class InfoFlowAdapter3 extends BaseAdapter implements View.OnClickListener, View.OnLongClickListener,
  PlaybackCompletionListener, PlaybackLoadingListener, PlaybackPreparedListener, OnDoubleClickListener {

  private LayoutInflater inflater;
  Context context;
  private ImageLoader imageLoader;
  /**
   * Replaced by a new window on every showFollowPopup call, unlike copyPopup, which is built once
   * and then reused.
   */
  PopupWindow moreActionPopup;
  /**
   * Created lazily on the first long press on a message, then reused; release sets it back to
   * null.
   */
  private PopupWindow copyPopup;
  //录音播放动画
 private AnimationDrawable playingAnimation;
 /**
  * Row index of the voice clip last started, or -1 for none. Every use is range-checked against
  * infoItems, so a stale index past the end of a shrunk list is ignored.
  */
 int audioPlayingPos = -1;
  //正在播放视频的位置
  private int videoPlayingPos = -1;
  //音频播放器
  DecodePlayer audioPlayer = new DecodePlayer();
  //视频播放器
  VideoPlayerController videoPlayer;
  /**
   * Read only by showFollowPopup to choose the follow label; when it is null the popup offers to
   * follow.
   */
  CorpInfo corpInfo;
  /**
   * Holds the caller's list by reference, so changes made to that list appear here after
   * notifyDataSetChanged.
   */
  List<InfoItem> infoItems;
  Handler handler = new PlayHandler(this);

  /**
   * The context must be an Activity. It is cast here for the video controller and later for
   * startActivityForResult and the fade transition, so any other Context fails with a
   * ClassCastException.
   */
  public InfoFlowAdapter3(Context context, List<InfoItem> mListData) {
    super();
    this.context = context;
    this.inflater = LayoutInflater.from(this.context);
    this.infoItems = mListData;
    this.imageLoader = new ImageLoader(this.context, this);
    videoPlayer = new VideoPlayerController((Activity) context);
    // Registering all three listeners lets onPlaybackStarting, onVideoPrepared and
    // onPlaybackCompleted move the loading and playing flags between rows.
    videoPlayer.setCompletionListener((PlaybackCompletionListener) this);
    videoPlayer.setPreparedListener((PlaybackPreparedListener) this);
    videoPlayer.setLoadingListener((PlaybackLoadingListener) this);
  }

  // Listview全部的数据
  @Override
  public int getCount() {
    // The count follows the backing list directly, with no extra header or footer rows.
    return infoItems.size();
  }

  // 列表单行的数据
  @Override
  public Object getItem(int position) {
    return infoItems.get(position);
  }

  // 列表项等同于position
  @Override
  public long getItemId(int position) {
    // The position doubles as the id, so an item's id changes whenever items are inserted or
    // removed before it.
    return position;
  }

  /**
   * 显示关注、收藏、举报的弹出窗口，居中显示。
   *
   * @param anchor
   *            弹出窗口的锚View
   * @param pos
   *            View所在的位置
   */
  private void showFollowPopup(View anchor, int pos) {
    // 1、设置弹出窗口的View,其实质就是把弹出菜单转换成View，增加一个弹出菜单的布局文件。
    View contentView = inflater.inflate(R.layout.infoflow_lsv_item_shieldcollect_popupwindow2, null);
    // This inner panel is handed to OutsideTouchListener4, which is registered on the whole
    // content view below.
    View linelPanel = (View) contentView.findViewById(R.id.linel_MyPage_HeadPicture_Popupwindow2);
    // 2、关联可选按钮的事件
    TextView txtvCollectMessage;
    TextView txtvReport;
    TextView txtvCancelAttention;

    txtvCancelAttention = (TextView) contentView.findViewById(R.id.txtv_popup_CancelAttention);
    // Picks the label from followState. A value of 1 shows the cancel-follow text, while any other
    // value, or a null corpInfo, shows the follow text.
    if (corpInfo != null) {
      if (corpInfo.getFollowState() == 1) {
        txtvCancelAttention.setText("取消关注");
      } else {
        txtvCancelAttention.setText("关注");
      }
    } else {
      txtvCancelAttention.setText("关注");
    }

    // Each of the three actions gets its own listener built from this adapter and pos, so the
    // popup acts on the row whose button opened it.
    txtvCancelAttention.setOnClickListener(new FollowClickListener(this, pos));
    txtvCancelAttention.setVisibility(View.VISIBLE);

    txtvCollectMessage = (TextView) contentView.findViewById(R.id.txtv_popup_CollectMessage);
    txtvCollectMessage.setOnClickListener(new FavoriteClickListener3(this, pos));
    txtvCollectMessage.setVisibility(View.VISIBLE);

    txtvReport = (TextView) contentView.findViewById(R.id.txtv_popup_Report);
    txtvReport.setOnClickListener(new ExposeClickListener3(this, pos));
    txtvReport.setVisibility(View.VISIBLE);

    contentView.setOnTouchListener(new OutsideTouchListener4(this, linelPanel));
    // This width is used only when the window is built; the two setters below replace it with
    // MATCH_PARENT.
    int width = context.getResources().getDimensionPixelSize(R.dimen.infoflow_lsv_item_shieldcollect_popupwindow_width);
    /*
     * 3、新建弹出窗口，并设置大小。
     */
    moreActionPopup = new PopupWindow(contentView, width, WindowManager.LayoutParams.WRAP_CONTENT);

    //4、设置背景
    moreActionPopup.setBackgroundDrawable(new BitmapDrawable());
    // With MATCH_PARENT in both directions the window covers the whole screen, so taps anywhere
    // reach contentView and its touch listener.
    moreActionPopup.setWidth(android.view.WindowManager.LayoutParams.MATCH_PARENT);
    moreActionPopup.setHeight(android.view.WindowManager.LayoutParams.MATCH_PARENT);
    //5.设置点击窗口外边窗口消失
    moreActionPopup.setOutsideTouchable(true);
    // 6、设置此参数获得焦点，否则无法点击
    moreActionPopup.setFocusable(true);
    // 7、设置PoPupWindow的显示位置
    moreActionPopup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
  }

  /**
   * 设置每个View中内容类型和处理函数
   *
   * @param holder
   *            一个Item的所有集合
   * @param convertView
   *            Item根View
   * @param pos
   *            Listview的一项position
   */
  private void initViewHolder(ItemViewHolder2 holder, View convertView, int pos) {
    // Runs only when a row view is first inflated. pos is not stored on any view here, because a
    // recycled view later shows other rows; getView sets the tags on every bind instead.
    Logger.info("APPLOG", "setCommonControlListener被调用了");
 /* 单条动态的Web页面 */
    holder.webThumbnail = (ImageView) convertView.findViewById(R.id.imgv_webshow_Thumbnail);
    holder.webTitle = (TextView) convertView.findViewById(R.id.txtv_webshow_Title);
    holder.webAbstract = (TextView) convertView.findViewById(R.id.txtv_webshow_Abstract);
    /* 动态信息 */
    holder.commonShow = convertView.findViewById(R.id.linel_CommonShow);
    holder.senderHeadPicture = (ImageView) convertView.findViewById(R.id.imgv_SenderHeadPicture);
    // Every listener set in this method is this adapter, so the click handling for all rows lives
    // in onClick, onLongClick and the double-click callbacks.
    holder.senderHeadPicture.setOnClickListener(this);
    holder.messageSender = (TextView) convertView.findViewById(R.id.txtv_MessageSender);
    holder.messageSender.setOnClickListener(this);
    holder.messageSendTime = (TextView) convertView.findViewById(R.id.txtv_MessageSendTime);
    holder.shieldCollect = (ImageView) convertView.findViewById(R.id.imgv_ShieldCollect);
    holder.shieldCollect.setOnClickListener(this); //_3.点击调出屏蔽/关注弹出窗口
    holder.messageContent = (TextView) convertView.findViewById(R.id.txtv_MessageContent);
    holder.messageContent.setOnLongClickListener(this); //_7.文字内容长按复制
    holder.clickExpand = (TextView) convertView.findViewById(R.id.txtv_ClickExpand);
    holder.clickExpand.setOnClickListener(this); //_5点击全文跳转
    holder.ninePictureGrid = (NinePictureGridView) convertView.findViewById(R.id.griv_NinePicture);
    // The idle button and the playing button belong to one clip; getView makes exactly one of them
    // visible, depending on whether this row's clip is the one playing.
    holder.playRadio = (TextView) convertView.findViewById(R.id.txtv_PlayRadio);
    holder.playRadio.setOnClickListener(this); //_8播放录音
    holder.playRadioPlaying = (TextView) convertView.findViewById(R.id.txtv_PlayRadio_Playing);
    holder.playRadioPlaying.setOnClickListener(this); //_8播放录音
    // The web card is shown instead of commonShow when an item has InfoType 1.
    holder.webShow = (View) convertView.findViewById(R.id.inclu_WebShow);
    holder.webShow.setOnClickListener(this);
    /* 转发，评论，点赞的View */
    holder.transferLayout = (View) convertView.findViewById(R.id.linel_Transfer);
    holder.transferLayout.setOnClickListener(this);
    holder.commentLayout = (View) convertView.findViewById(R.id.linel_Comment);
    holder.commentLayout.setOnClickListener(this);
    // The praise icon has no listener of its own; the surrounding praiseLayout is the click
    // target.
    holder.praiseImage = (ImageView) convertView.findViewById(R.id.imgv_Praise);
    holder.praiseLayout = (View) convertView.findViewById(R.id.linel_Praise);
    holder.praiseLayout.setOnClickListener(this);

    holder.transferText = (TextView) convertView.findViewById(R.id.txtv_Transfer);
    holder.commentText = (TextView) convertView.findViewById(R.id.txtv_Comment);
    holder.praiseText = (TextView) convertView.findViewById(R.id.txtv_Praise);

    //自定义播放器
    holder.playVideoSurface = (CommonSurfaceView) convertView.findViewById(R.id.surf_PlayVideo);
    // The surface uses the double-click listener rather than a plain click listener. A single tap
    // arrives in onSingleClick to start or stop inline playback, and a double tap opens the
    // full-screen player.
    holder.playVideoSurface.setOnDoubleClickListener(this);
    holder.playVideoImage = (ImageView) convertView.findViewById(R.id.imgv_PlayVideo);
    holder.playVideoLayout = (View) convertView.findViewById(R.id.relel_PlayVideo);
    holder.loadingProgress = (ProgressBar) convertView.findViewById(R.id.prog_Loading);
    // Storing the holder on the root view lets getView skip every findViewById call when the view
    // is recycled.
    convertView.setTag(holder);

  }

  /**
   * 显示复制的弹出窗口，位于锚View上方并在屏幕水平居中。
   *
   * @param anchor
   *            弹出窗口的锚View
   * @param pos
   *            View所在的位置
   */
  private void showCopyPopup(View anchor, int pos) {
    // Only the first call builds the window. Later calls reuse it, which is why the button's
    // position tag is rewritten on every call below.
    if (copyPopup == null) {
      LayoutInflater lf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      // 1、设置弹出窗口的视图资源
      View view = lf.inflate(R.layout.common_copy_popupwindow, null);
      // 2、关联可选按钮的事件
      TextView txtvCopyText = (TextView) view.findViewById(R.id.txtv_CopyText);
      txtvCopyText.setOnClickListener(this);
      txtvCopyText.setTag(pos);
      // 3、新建弹出窗口，并设置大小
      copyPopup = new PopupWindow(view,
        context.getResources().getDimensionPixelSize(R.dimen.common_copy_popupwindow_width),
        context.getResources().getDimensionPixelSize(R.dimen.common_copy_popupwindow_height));
    }
    // 复用弹出窗口时更新要复制的信息位置
    copyPopup.getContentView().findViewById(R.id.txtv_CopyText).setTag(pos);
    // 4、设置此参数获得焦点，否则无法点击
    copyPopup.setFocusable(true);
    //5.设置点击窗口外边窗口消失
    copyPopup.setOutsideTouchable(true);
    // 6、设置背景
    copyPopup.setBackgroundDrawable(new BitmapDrawable());
    // 7、设置PoPupWindow的显示位置
    int[] location = new int[2];
    // location[1] is the anchor's top edge on screen. Subtracting the popup height below places
    // the popup's bottom edge on that top edge.
    anchor.getLocationOnScreen(location);
    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    int screenWidth = wm.getDefaultDisplay().getWidth();
    // For example, a screen 1080 px wide and a popup 300 px wide give 540 - 150 = 390, which
    // centres the popup no matter where the text sits horizontally.
    int xPoS = screenWidth / 2 - copyPopup.getWidth() / 2; //显示在屏幕中间
    // With NO_GRAVITY, x and y are taken as absolute screen coordinates.
    copyPopup.showAtLocation(anchor, Gravity.NO_GRAVITY, xPoS, location[1] - copyPopup.getHeight());
  }

  /**
   * 视频播放
   */
  private void playVideo(View v) {
    // The tag holds the row position written by getView; a view without an Integer tag would throw
    // here.
    int pos = (Integer) v.getTag();

    // Any voice clip is stopped first so that audio and video never play together.
    if (audioPlayer.isPlaying()) {
      audioPlayer.stop();
    }

    // Only the audio flag is cleared here, with no redraw; the redraw comes from the video
    // callbacks once the new playback begins.
    if (infoItems.size() > audioPlayingPos && audioPlayingPos >= 0) {
      infoItems.get(audioPlayingPos).setIsAudioPlaying(false);
    }

    // A row that is neither playing nor loading starts playback. Tapping a row that is already
    // playing or loading stops the controller instead.
    if (!infoItems.get(pos).getIsVideoPlaying() && !infoItems.get(pos).getIsVideoLoading()) {
      // The stored play URL is used directly when it is a valid URL or an existing local file.
      // Otherwise the path is looked up by video FID, and when the FID is also blank the tap does
      // nothing.
      if (RegexUtils.checkURL(infoItems.get(pos).getPlayURL()) || FileUtils.isFile(infoItems.get(pos).getPlayURL())) {
        videoPlayer.playVideo((SurfaceView) v, infoItems.get(pos).getPlayURL());
        Logger.info("APPLOG", "if (RegexUtils.checkURL(mListData.get(pos).getPlayURL())");
      } else if (!StringUtils.isBlank(infoItems.get(pos).getVideoFID())) {
        Logger.info("APPLOG", "} else if (!StringUtils.isBlank(mListData.get(pos).getVideoFID())) {");
        // The lookup passes the surface and row position to VideoPathCallback2 together with this
        // adapter.
        BeldeLinService.getFilePath(infoItems.get(pos).getVideoFID(), 0, new VideoPathCallback2(this, v, pos));
      }
    } else {
      videoPlayer.stopPlayback();
    }
  }

  /**
   * 音频播放
   */
  private void playAudio(View v) {
    // This mirrors playVideo: any video is stopped and its row's playing flag cleared before audio
    // is touched.
    videoPlayer.stopPlayback();
    if (infoItems.size() > videoPlayingPos && videoPlayingPos >= 0) {
      infoItems.get(videoPlayingPos).setIsVideoPlaying(false);
    }
    int pos = (int) v.getTag();
    // There are three outcomes. Tapping the clip that is playing stops it. Tapping another row
    // while a clip plays stops the old clip and fetches the new one's path with
    // AudioPathCallback3. With nothing playing, the path is fetched with SimpleAudioPathCallback.
    // For example, if row 2 is playing and row 5 is tapped, row 2 stops and row 5's path is
    // requested.
    if (audioPlayer.isPlaying()) {
      Logger.info("APPLOG", "isPlaying");
      audioPlayer.stop();
      if (audioPlayingPos == pos) {
        infoItems.get(pos).setIsAudioPlaying(false);
        // The redraw swaps this row back from the playing button to the idle one.
        notifyDataSetChanged();
      } else//播放另一个音频
      {
        Logger.info("APPLOG", "lastPlayTextView.not equals(v)");
        BeldeLinService.getFilePath(infoItems.get(pos).getAudioFID(), 0, new AudioPathCallback3(this, pos));
      }
    } else {
      Logger.info("APPLOG", "is not Playing");
      // 获取音频的文件路径
      BeldeLinService.getFilePath(infoItems.get(pos).getAudioFID(), 0, new SimpleAudioPathCallback(this, pos));
    }
  }

  /**
   * Stops each player before the video controller is released, then drops every reference. After
   * this the adapter must not be bound or clicked again, since getView and the handlers use the
   * cleared fields.
   */
  public void release() {
    if (videoPlayer != null) {
      if (videoPlayer.isPlaying()) {
        videoPlayer.stopPlayback();
      }
      videoPlayer.release();
      videoPlayer = null;
    }
    if (audioPlayer.isPlaying()) {
      audioPlayer.stop();
    }
    audioPlayer = null;
    context = null;
    infoItems = null;
    inflater = null;
    moreActionPopup = null;
    copyPopup = null;
    playingAnimation = null;
    handler = null;
  }

  /**
   * Only the video surface is handled; any other view id is ignored.
   */
  @Override
  public void onSingleClick(View v) {
    switch (v.getId()) {
      //视频播放
      case R.id.surf_PlayVideo:
        Logger.info("APPLOG", "单击事件===》OnSingleTap case R.id.surf_PlayVideo:");
        playVideo(v);
        break;
      default:
        break;
    }
  }

  @Override
  public void onVideoPrepared(int pos) {
    // The previously active row loses both flags before videoPlayingPos moves, so no more than one
    // row is marked active at a time.
    if (infoItems.size() > videoPlayingPos && videoPlayingPos >= 0) {
      infoItems.get(videoPlayingPos).setIsVideoPlaying(false);
      infoItems.get(videoPlayingPos).setIsVideoLoading(false);
    }
    videoPlayingPos = pos;
    if (infoItems.size() > videoPlayingPos && videoPlayingPos >= 0) {
      // For example, if row 3 was loading and prepared(3) arrives, row 3's loading flag is cleared
      // above and its playing flag set here. The redraw then hides the spinner, and the thumbnail
      // stays hidden.
      infoItems.get(videoPlayingPos).setIsVideoPlaying(true);
    }
    notifyDataSetChanged();

  }

  @Override
  public void onPlaybackCompleted(int pos) {
    // videoPlayingPos keeps its value after completion. The next starting or prepared callback
    // clears that row again before moving on.
    if (infoItems.size() > videoPlayingPos && videoPlayingPos >= 0) {
      infoItems.get(videoPlayingPos).setIsVideoPlaying(false);
      infoItems.get(videoPlayingPos).setIsVideoLoading(false);
    }
    notifyDataSetChanged();
  }

  /**
   * A double tap opens the full-screen player for the row named by the surface's tag.
   */
  @Override
  public void onDoubleClick(View v) {
    switch (v.getId()) {
      //视频点击
      case R.id.surf_PlayVideo:
        Logger.info("APPLOG", "双击事件===》OnDoubleTap case R.id.surf_PlayVideo:");
        int pos = (int) v.getTag();
        Intent intent = new Intent();
        intent.setClass(context, VideoPlayerActivity.class);
        Video video = new Video();
        video.setFID(infoItems.get(pos).getVideoFID());
        // A non-blank PlayURL becomes the Video's local file. Otherwise a streaming address is
        // built from a fixed prefix and the video FID.
        if (!StringUtils.isBlank(infoItems.get(pos).getPlayURL())) {
          video.setLocalFile(infoItems.get(pos).getPlayURL());
        } else {
          video.setLocalFile(("http://app.video.example:88/play?fid=" + infoItems.get(pos).getVideoFID()));
        }
        intent.putExtra("Video", video);
        // The fade transition below replaces the default activity animation, which requires the
        // context to be an Activity.
        context.startActivity(intent);//启动意图
        ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        break;
      default:
        break;
    }
  }

  @Override
  public void onPlaybackStarting(int pos) {
    // The old active row is cleared and the new row marked loading. getView then hides its
    // thumbnail and shows the progress bar until onVideoPrepared arrives.
    if (infoItems.size() > videoPlayingPos && videoPlayingPos >= 0) {
      infoItems.get(videoPlayingPos).setIsVideoPlaying(false);
      infoItems.get(videoPlayingPos).setIsVideoLoading(false);
    }
    videoPlayingPos = pos;
    if (infoItems.size() > videoPlayingPos && videoPlayingPos >= 0) {
      infoItems.get(videoPlayingPos).setIsVideoLoading(true);
    }
    notifyDataSetChanged();
    Logger.info("APPLOG", "public void onPlayLoading(int pos) {");
  }

  /***
   * 根据信息类型绑定列表项：动态文字类型（InfoType=0）和网页链接类型（InfoType=1），
   * 以及昵称、时间、头像、点赞和评论数。
   *
   * @see android.widget.Adapter#getView(int, View, ViewGroup)
   */
  @Override
  public View getView(final int pos, View convertView, ViewGroup parent) {
    ItemViewHolder2 holder;
    // A new view is inflated only when none can be recycled; a recycled view brings back the
    // holder stored by initViewHolder.
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.searchinfoflow_lsv_item, null);
      holder = new ItemViewHolder2();
      initViewHolder(holder, convertView, pos);
    } else {
      holder = (ItemViewHolder2) convertView.getTag();
    }

    /* 标签贴 */
    holder.shieldCollect.setTag(pos);
    // Tags are rewritten on every bind, because a recycled view may now show a different row and
    // the handlers read their position from these tags.
    holder.messageContent.setTag(pos);
    holder.playRadio.setTag(pos);//_8.录音
    holder.playRadioPlaying.setTag(pos);//正在播放的录音
    holder.transferLayout.setTag(pos);
    holder.commentLayout.setTag(pos);
    holder.praiseLayout.setTag(pos);
    holder.clickExpand.setTag(pos);
    holder.webShow.setTag(pos);
    holder.messageSender.setTag(pos);
    holder.senderHeadPicture.setTag(pos);

    //自定义播放器
    holder.playVideoSurface.setTag(pos);

    // While any clip plays, the background animation of this row's playing button is started. Only
    // the row at audioPlayingPos shows that button, as decided further down.
    if (audioPlayer.isPlaying()) {
      playingAnimation = (AnimationDrawable) holder.playRadioPlaying.getBackground();
      playingAnimation.start();
    } else {
      if (playingAnimation != null) {
        playingAnimation.stop();
      }
    }

    // When the list is empty, the main section and the action bar are both hidden and a blank row
    // is returned.
    if (infoItems != null && infoItems.size() > 0) {
      convertView.findViewById(R.id.inclu_InfomationFlow_Primary).setVisibility(View.VISIBLE);
      convertView.findViewById(R.id.inclu_transfer_comment_praise).setVisibility(View.VISIBLE);
      /* 动态新闻 */
      if ((infoItems.get(pos)) != null && (infoItems.get(pos)).getInfoType() == 0) {
        // InfoType 0 is a text post, 1 is a web card, and 2 gets no type-specific binding. The
        // shared fields after these branches are bound for every type.
        holder.webShow.setVisibility(View.GONE);
        holder.commonShow.setVisibility(View.VISIBLE);
        /*1.信息流内容正文*/
        if (!StringUtils.isBlank((infoItems.get(pos)).getAbstract())) {
          holder.messageContent.setVisibility(View.VISIBLE);
          holder.messageContent.setText((infoItems.get(pos)).getAbstract());
        } else {
          holder.messageContent.setVisibility(View.GONE);
        }

        // The expand link depends on the item's word count, not on the text length. A count of 181
        // shows it, and 180 hides it.
        if ((infoItems.get(pos)).getWordCount() > 180) {

          holder.clickExpand.setVisibility(View.VISIBLE);

        } else {
          holder.clickExpand.setVisibility(View.GONE);

        }
        //2.设置图片
        if ((infoItems.get(pos)).getPicNum() > 0 && (infoItems.get(pos)).getPicList() != null) {
          // A fresh PictureGridAdapter is attached on every bind, so a recycled grid never keeps
          // the previous row's pictures.
          PictureGridAdapter pictureAdapter = new PictureGridAdapter(context, (infoItems.get(pos)).getPicList());
          holder.ninePictureGrid.setAdapter(pictureAdapter);
          holder.ninePictureGrid.setVisibility(View.VISIBLE);
        } else {
          holder.ninePictureGrid.setVisibility(View.GONE);
        }

        /*_8.录音绑定播放*/
        if (!StringUtils.isBlank((infoItems.get(pos)).getAudioFID())
          && (infoItems.get(pos)).getAudioFID() != null && (infoItems.get(pos)).getAudioFID().length() == 32) {
          // The playing button appears only on the row whose clip is both current and actually
          // playing; every other row gets the idle button.
          if (audioPlayer.isPlaying() == true && pos == audioPlayingPos) {
            holder.playRadioPlaying.setVisibility(View.VISIBLE);
            holder.playRadio.setVisibility(View.GONE);
          } else {
            holder.playRadioPlaying.setVisibility(View.GONE);
            holder.playRadio.setVisibility(View.VISIBLE);
          }
          holder.playRadio.setText(StringUtils.formatDuration(//设置播放按钮上文字
            Integer.parseInt(String.valueOf((infoItems.get(pos)).getADuration() / 1000))));
          // The duration is in milliseconds and is cut to whole seconds before formatting. For
          // example, 45500 becomes 45.
          holder.playRadioPlaying.setText(StringUtils.formatDuration(Integer.parseInt(String.valueOf((infoItems.get(pos)).getADuration() / 1000))));
          // Durations strictly between 1000 and 91000 ms set the button width from the duration. A
          // 500 ms or 120000 ms clip gets the width for 0 instead.
          if ((infoItems.get(pos)).getADuration() > 1000
            && (infoItems.get(pos)).getADuration() < 91000) {
 /*设置信息流播放按钮的长度*/
            holder.playRadio.setLayoutParams(AppUtils.applyWidthToView(context,
              holder.playRadio, (infoItems.get(pos)).getADuration()));
            // Both widths are computed from playRadio, so the idle and playing buttons come out
            // the same size.
            holder.playRadioPlaying.setLayoutParams(AppUtils.applyWidthToView(context,
              holder.playRadio, (infoItems.get(pos)).getADuration()));
          } else {
            holder.playRadio.setLayoutParams(AppUtils.applyWidthToView(context, holder.playRadio, 0));
            holder.playRadioPlaying.setLayoutParams(AppUtils.applyWidthToView(context, holder.playRadio, 0));
          }
        } else {
          holder.playRadio.setVisibility(View.GONE);
          holder.playRadioPlaying.setVisibility(View.GONE);
        }

        //自定义播放器
        if (!StringUtils.isBlank((infoItems.get(pos)).getVideoFID()) && (infoItems.get(pos)).getVideoFID() != null
          && (infoItems.get(pos)).getVideoFID().length() == 32) {
          // The video block is shown only when the video FID is exactly 32 characters long; the
          // same rule applies to the audio FID above.
          holder.playVideoLayout.setVisibility(View.VISIBLE);
          if (!StringUtils.isBlank((infoItems.get(pos)).getVideoPic())) {
            Bitmap download =
              imageLoader.getImageByPath((infoItems.get(pos)).getVideoFID(), (infoItems.get(pos)).getVideoPic(), 0);
            // The thumbnail comes from the loader, keyed by video FID and picture. When it returns
            // null, the default surface background is drawn instead.
            if (download != null) {
              Logger.info("APPLOG", "InfoflowAdapter 已经获取到了视频的图片");
              holder.playVideoImage.setBackgroundDrawable(BitmapUtils.toDrawable(download));
            } else {
              Logger.info("APPLOG", "InfoflowAdapter 没有获取到了视频的图片");
              holder.playVideoImage.setBackgroundResource(R.drawable.common_surfaceview_default_bg);
            }
          } else {
            Logger.info("APPLOG", "InfoflowAdapter 传入的视频VideoPic为空");
            holder.playVideoImage.setBackgroundResource(R.drawable.common_surfaceview_default_bg);
          }
        } else {
          holder.playVideoLayout.setVisibility(View.GONE);
        }

        // The thumbnail is hidden while this row's video is playing or loading, and shown
        // otherwise.
        if ((infoItems.get(pos).getIsVideoPlaying()) || (infoItems.get(pos).getIsVideoLoading())) {
          holder.playVideoImage.setVisibility(View.GONE);
        } else {
          holder.playVideoImage.setVisibility(View.VISIBLE);
        }

        // The spinner follows only the loading flag, so it disappears once onVideoPrepared clears
        // that flag.
        if ((infoItems.get(pos).getIsVideoLoading())) {
          holder.loadingProgress.setVisibility(View.VISIBLE);
        } else {
          holder.loadingProgress.setVisibility(View.GONE);
        }
      } else if ((infoItems.get(pos)) != null && (infoItems.get(pos)).getInfoType() == 1) {
        /*网页类型*/
        holder.webShow.setVisibility(View.VISIBLE);
        // Web cards hide the whole text-post section, including the media controls.
        holder.commonShow.setVisibility(View.GONE);
        Logger.info("APPLOG", "MyPageAdapter的ViewUrl是：" + (infoItems.get(pos)).getViewURL());
        //1.加载图片
        if (!StringUtils.isBlank((infoItems.get(pos)).getIconFID())) {

          // The icon is fetched by its FID; a null result or a blank FID both fall back to the
          // no-picture placeholder.
          Bitmap download = imageLoader.getImage((infoItems.get(pos)).getIconFID(), 0);

          if (download != null) {
            holder.webThumbnail.setImageBitmap(download);
          } else {
            holder.webThumbnail.setImageResource(R.drawable.common_webview_nopicture_bg);
          }
        } else {
          holder.webThumbnail.setImageResource(R.drawable.common_webview_nopicture_bg);
        }

        //2.摘要
        if (!StringUtils.isBlank((infoItems.get(pos)).getAbstract())) {
          holder.webAbstract.setText((infoItems.get(pos)).getAbstract());
        } else {
          // A blank abstract or title is set to an empty string so that a recycled view does not
          // keep the previous row's text.
          holder.webAbstract.setText("");
        }
        //3.标题
        if (!StringUtils.isBlank((infoItems.get(pos)).getTitle())) {
          holder.webTitle.setText((infoItems.get(pos)).getTitle());
        } else {
          holder.webTitle.setText("");
        }

      } else if ((infoItems.get(pos)) != null && (infoItems.get(pos)).getInfoType() == 2) {
        // 其他类型
      }

      //2.其他共性数据的初始化
      //3.设置信息昵称
      holder.messageSender.setText((infoItems.get(pos)).getNickName());

      //4.设置信息时间
      holder.messageSendTime.setText(DateUtils.formatFriendlyTime((infoItems.get(pos)).getMTime()));

      //5.设置头像
      if ((infoItems.get(pos)) != null && !StringUtils.isBlank((infoItems.get(pos)).getPortraitFID())) {
        // The portrait falls back to the default company picture when the FID is blank or the
        // loader returns null.
        Bitmap download =
          imageLoader.getImage((infoItems.get(pos)).getPortraitFID(), 0);
        if (download != null) {
          holder.senderHeadPicture.setImageBitmap(download);
        } else {
          holder.senderHeadPicture.setImageResource(R.drawable.common_headpicture_imgv_company);
        }
      } else {
        holder.senderHeadPicture.setImageResource(R.drawable.common_headpicture_imgv_company);
      }

      //6.点赞的赋值控制
      if ((infoItems.get(pos)) != null && (infoItems.get(pos)).getAprvFlag() == 1) {
        // An AprvFlag of 1 shows the pressed icon and the cancel-praise label; any other value
        // shows the praise selector. onClick uses the same flag to choose between praising and
        // cancelling.
        holder.praiseImage.setImageResource(R.drawable.common_praise_down);
        holder.praiseText.setText("取消赞" + "(" + StringUtils.formatCount((infoItems.get(pos)).getAprvNum()) + ")");
      } else {
        holder.praiseImage.setImageResource(R.drawable.common_praise_selector);
        holder.praiseText.setText("赞" + "(" + StringUtils.formatCount((infoItems.get(pos)).getAprvNum()) + ")");
      }
      //7.评论的赋值控制
      holder.commentText.setText("评论" + "(" + StringUtils.formatCount((infoItems.get(pos)).getCmtNum()) + ")");
    } else {
      // This is the empty-list case: both sections are hidden rather than the row being left out.
      convertView.findViewById(R.id.inclu_InfomationFlow_Primary).setVisibility(View.GONE);
      convertView.findViewById(R.id.inclu_transfer_comment_praise).setVisibility(View.GONE);
    }

    return convertView;
  }

  @Override
  public void onClick(final View v) {
    switch (v.getId()) {

      //长按复制的文字
      case R.id.txtv_CopyText:
        // Copies the abstract of the row whose position showCopyPopup last wrote into this
        // button's tag.
        ClipboardManager cm = (ClipboardManager) context.getSystemService(
          Context.CLIPBOARD_SERVICE);
        cm.setText(infoItems.get((int) v.getTag())
          .getAbstract());

        // The popup closes once the text is on the clipboard.
        copyPopup.dismiss();
        break;

      /* 8.播放录音 */
      case R.id.txtv_PlayRadio:
        playAudio(v);
        break;
      case R.id.txtv_PlayRadio_Playing:
        playAudio(v);
        break;
      /* 3.点击调出屏蔽/关注弹出窗口 */
      case R.id.imgv_ShieldCollect:
        // The follow, favorite and report popup requires login; otherwise the login screen opens
        // instead.
        if (!LoginManager.getInstance().isLoggedIn()) {
          LoginManager.getInstance().showLoginActivity(context);
        } else {
          showFollowPopup(v, (int) v.getTag());
        }
        break;
      /* 5.点击"全文"跳转 */
      case R.id.txtv_ClickExpand:
        // The full-text screen receives the whole item under the InfoItem extra, with no position.
        int pos2 = (int) v.getTag();
        Intent intent = new Intent();
        intent.putExtra("InfoItem", infoItems.get(pos2));
        intent.setClass(context, InfoFlowCommonTextActivity.class);
        context.startActivity(intent);//启动意图
        break;

      /* 播放视频 */
      case R.id.surf_PlayVideo:
        playVideo(v);
        break;
      //点击打开网页信息
      case R.id.inclu_WebShow:
        // The web screen likewise receives the whole item under the InfoItem extra.
        int pos3 = (int) v.getTag();
        Intent intent3 = new Intent();
        intent3.putExtra("InfoItem", infoItems.get(pos3));
        intent3.setClass(context, InfoFlowWebTextActivity.class);
        context.startActivity(intent3);//启动意图
        break;
      //6.1转发
      case R.id.linel_Transfer:
        // Forwarding requires both login and a network check, and only then asks for confirmation.
        if (!LoginManager.getInstance().isLoggedIn()) {
          LoginManager.getInstance().showLoginActivity(context);
        } else {
          /*检查网络*/
          if (AppUtils.checkNetwork(context, true)) {
            // The position is captured before the dialog opens, so the confirm listener still acts
            // on this row later.
            final int forwarPos = (int) v.getTag();
            // The confirm button gets ForwardClickListener2 with the dialog and row position, and
            // the cancel button gets DismissClickListener3 with the dialog.
            final CustomDialog dialog = CustomDialog.getInstance(context);
            Effectstype effect = Effectstype.Fall;
            dialog.setHeaderText("转载信息")
              .setTitleColor("#555555")
              .setDividerColor("#11000000")
              .setMessage("确定转载到自己的信息动态中？")
              .setMessageColor("#555555")
              .setBackgroundColor("#fbfbfb")
              .setIcon(context.getResources().getDrawable(R.drawable.icon))
              .setTouchDismissible(true)
              .setDuration(200)
              .setEffect(effect)
              .setPositiveButton("确定")
              .setNegativeButton("取消")
              .setPositiveClickListener(new ForwardClickListener2(this, dialog,
                forwarPos))
              .setNegativeClickListener(new DismissClickListener3(this, dialog)).show();
          }
        }
        break;
      // Commenting checks the network but not login here. It starts CommentActivity for result on
      // the host Activity with request code 202, passing the Position and InfoItem extras.
      case R.id.linel_Comment:
        if (AppUtils.checkNetwork(context, true)) {
          int pos = (int) v.getTag();
          Intent intent2 = new Intent();
          intent2.setClass(context, CommentActivity.class);
          intent2.putExtra("Position", pos);
          intent2.putExtra("InfoItem", infoItems.get(pos));
          ((Activity) context).startActivityForResult(intent2, 202);
        }
        break;
      case R.id.linel_Praise:
        if (!LoginManager.getInstance().isLoggedIn()) {
          LoginManager.getInstance().showLoginActivity(context);
        } else {
          /*检查网络*/
          if (AppUtils.checkNetwork(context, true)) {

            // The request header carries the row's Cid and Ucid.
            final int poP = (int) v.getTag();
            Map<String, Object> headMap = new HashMap<String, Object>();
            headMap.put("Cid", infoItems.get(poP).getCID());
            headMap.put("Ucid", infoItems.get(poP).getUCID());
            // 判断是否已经赞了
            if (infoItems.get(poP).getAprvFlag() == 0) {

              // An AprvFlag of 0 sends task 1002142 with PraiseCallback2, and any other value
              // sends task 1002143 with CancelPraiseCallback2. Both callbacks receive this adapter
              // and the row position.
              BeldeLinService.getData(new Task(1002142, headMap),
                new PraiseCallback2(this, poP));
            } else {
              BeldeLinService.getData(new Task(1002143, headMap),
                new CancelPraiseCallback2(this, poP));
            }
          }
        }

        break;
      default:
        break;
    }
  }

  @Override
  public boolean onLongClick(View v) {
    switch (v.getId()) {
      case R.id.txtv_MessageContent: //7.长按文字中复制功能
        // The copy popup is anchored to the pressed text view, so it appears just above that
        // message.
        int pos = (int) v.getTag();
        showCopyPopup(v, pos);
        break;
    }
    //返回false 长按后仍会继续处理点击事件
    return false;
  }
}
