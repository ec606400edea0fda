/*
 * Binds a list of info items to list rows and routes taps on those rows to audio playback, inline
 * video playback, popups, a confirm dialog and other screens. Type 0 items show text, pictures,
 * audio and video, and type 1 items show a web-link card. Each clickable child view carries its
 * row position as a tag, reset on every getView call, and the handlers read it back to index into
 * items. Playback state lives in the InfoItem flags and in lastAudioPosition and
 * lastVideoPosition; handlers change the flags and call notifyDataSetChanged so getView redraws
 * icons and progress. Starting video stops audio and starting audio stops video; release() must
 * come last because it nulls the players, context and list.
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

import com.beldelin.iqixin.Activity.CompanyRecordActivity;
import com.beldelin.iqixin.Activity.InfoFlowCommonTextActivity;
import com.beldelin.iqixin.Activity.InfoFlowWebTextActivity;
import com.beldelin.iqixin.Activity.R;
import com.beldelin.iqixin.Activity.VideoPlayerActivity;
import com.beldelin.iqixin.Dialog.CustomDialog;
import com.beldelin.iqixin.Dialog.Effectstype;
import com.beldelin.iqixin.bean.InfoItem;
import com.beldelin.iqixin.bean.Video;
import com.beldelin.iqixin.image.ImageLoader;
import com.beldelin.iqixin.opus.DecodePlayer;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.AppUtils;
import com.beldelin.iqixin.utils.BitmapUtils;
import com.beldelin.iqixin.utils.DateUtils;
import com.beldelin.iqixin.utils.FileUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.RegexUtils;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.video.PlaybackCompletionListener;
import com.beldelin.iqixin.video.PlaybackLoadingListener;
import com.beldelin.iqixin.video.PlaybackPreparedListener;
import com.beldelin.iqixin.video.VideoPlayerController;
import com.beldelin.iqixin.widget.CommonSurfaceView;
import com.beldelin.iqixin.widget.NinePictureGridView;
import com.beldelin.iqixin.widget.OnDoubleClickListener;

import java.util.List;

/**
 * Acts as the adapter and as the single listener for row clicks, long clicks, double clicks and
 * the three video playback events, so every handler branches on the view id or works from the
 * remembered positions.
 */
public class InfoFlowAdapter extends BaseAdapter 
implements View.OnClickListener,View.OnLongClickListener,
PlaybackPreparedListener,PlaybackLoadingListener,
PlaybackCompletionListener,OnDoubleClickListener{

        /**
         * Shared list whose InfoItem playback flags are written by the handlers below and read by
         * getView; it is set to null by release().
         */
        List<InfoItem> items; 
        private LayoutInflater inflater;
        Context context;
        /**
         * Built with this adapter as well as the context; getView asks it for avatar, icon and
         * video thumbnail bitmaps and falls back to a placeholder drawable when it returns null.
         */
        private ImageLoader imageLoader;
        //------------音频模块---------
        /**音频播放器*/
        DecodePlayer audioPlayer = new DecodePlayer();
        /**
         * 播放时候的动画实例
         */
        private AnimationDrawable playingAnimation;

        /**
         * Row of the audio last started, or -1 for none; every read first checks that it is at
         * least 0 and below items.size() before indexing.
         */
        int lastAudioPosition = -1;
        /**
         * Handler built with this adapter; release() drops it by setting it to null.
         */
        Handler handler = new AudioStopHandler(this);
        //--------------视频模块------------
        VideoPlayerController videoPlayer;
        /**
         * Row of the video last reported by onPlaybackStarting or onVideoPrepared, or -1 before
         * any video event; it is what the handlers clear when playback moves on.
         */
        private int lastVideoPosition = -1;
        //--------------公用--------------
      PopupWindow shieldPopup;
      /**
       * Built lazily on the first long press and then reused, with only its tag, focus and
       * background refreshed on each showing.
       */
      private PopupWindow copyPopup;
      
        /**
         * The context must be an Activity, because it is cast to one here for the video controller
         * and again in onDoubleClick.
         */
        public InfoFlowAdapter(Context c,List<InfoItem> i)
        {
                this.context = c;
                this.items = i;
                inflater = LayoutInflater.from(context);
                imageLoader = new ImageLoader(context,this);
                videoPlayer = new VideoPlayerController((Activity)c);
          //设置播放准备
                videoPlayer.setPreparedListener(this);
          //设置播放完成
                videoPlayer.setCompletionListener(this);
          //设置播放滚动加载条
                videoPlayer.setLoadingListener(this);
        }
        //显示更多的信息的PoPupWindow
        private void showShieldPopup(View v,int pos){
    			// The popup layout is inflated with no parent, so its own root layout params are
    			// not applied.
    			View popupW = inflater.inflate(R.layout.infoflow_lsv_item_shieldcollect_popupwindow2, null);  		  
    			View l = popupW.findViewById(R.id.linel_MyPage_HeadPicture_Popupwindow2);
    			TextView txtvCollect = (TextView)popupW.findViewById(R.id.txtv_popup_CollectMessage);
    			txtvCollect.setText("取消收藏");
    			// The collect-removal and report listeners each receive this adapter and the
    			// tapped row position, so they act on that one item.
    			txtvCollect.setOnClickListener(new CollectRemoveClickListener(this,pos));
    			txtvCollect.setVisibility(View.VISIBLE);
    			
    			TextView txtvReport = (TextView)popupW.findViewById(R.id.txtv_popup_Report);
    			txtvReport.setOnClickListener(new ExposeClickListener(this,pos));
    			txtvReport.setVisibility(View.VISIBLE);
    				
    			// The outside-touch listener is given the inner layout l, so it can tell touches
    			// on the menu apart from touches elsewhere on the full-screen popup.
    			OutsideTouchListener t = new OutsideTouchListener(this,l);
    			popupW.setOnTouchListener(t);
    			// The width passed here is replaced by the fill-parent width and height set below,
    			// so the popup covers the window and is shown centered.
    			shieldPopup = new PopupWindow(popupW, context.getResources()
    								         .getDimensionPixelSize(R.dimen.infoflow_lsv_item_shieldcollect_popupwindow_width),
    								                  ViewGroup.LayoutParams.WRAP_CONTENT);
    			shieldPopup.setFocusable(true);
    			shieldPopup.setOutsideTouchable(true);
    			// PopupWindow needs a non-null background drawable for outside touches and the
    			// back key to dismiss it; an empty BitmapDrawable satisfies that without drawing
    			// anything.
    			shieldPopup.setBackgroundDrawable(new BitmapDrawable());
    			shieldPopup.setWidth(WindowManager.LayoutParams.FILL_PARENT);
    			shieldPopup.setHeight(WindowManager.LayoutParams.FILL_PARENT);
    			shieldPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
        }
        
                  /**绑定控件*/
        private void bindViewHolder(ItemViewHolder holder,View convertView,int position){
  	        holder.itemView = convertView.findViewById(R.id.linel_CommonShow);
	        holder.avatar = (ImageView)convertView.findViewById(R.id.imgv_SenderHeadPicture); 	        
	        holder.avatar.setOnClickListener(this);
	        holder.nameText = (TextView)convertView.findViewById(R.id.txtv_MessageSender);
	        holder.nameText.setOnClickListener(this);
	        holder.timeText = (TextView)convertView.findViewById(R.id.txtv_MessageSendTime);
	        holder.coverImage = (ImageView)convertView.findViewById(R.id.imgv_ShieldCollect);
	        holder.coverImage.setOnClickListener(this);
	        holder.titleText = (TextView)convertView.findViewById(R.id.txtv_MessageContent);
	        holder.titleText.setOnLongClickListener(this);
	        holder.contentText = (TextView)convertView.findViewById(R.id.txtv_ClickExpand);
	        holder.contentText.setOnClickListener(this);
	        holder.pictureGrid = (NinePictureGridView)convertView.findViewById(R.id.griv_NinePicture);
	        holder.praiseText = (TextView)convertView.findViewById(R.id.txtv_PlayRadio);
	        holder.praiseText.setOnClickListener(this);
	        holder.commentText = (TextView)convertView.findViewById(R.id.txtv_PlayRadio_Playing);
	        holder.commentText.setOnClickListener(this);
	        
			holder.videoLayout = convertView.findViewById(R.id.inclu_WebShow);
			holder.videoLayout.setOnClickListener(this);
			holder.moreIcon = (ImageView)convertView.findViewById(R.id.imgv_webshow_Thumbnail);
			holder.durationText = (TextView)convertView.findViewById(R.id.txtv_webshow_Title);
			holder.countText = (TextView)convertView.findViewById(R.id.txtv_webshow_Abstract);
			holder.audioView = (CommonSurfaceView)convertView.findViewById(R.id.surf_PlayVideo);
	        // The surface view gets a double-click listener rather than a plain click listener, so
	        // single taps reach playVideo through onSingleClick and double taps open the
	        // full-screen player.
	        holder.audioView.setOnDoubleClickListener(this);
			holder.playIcon = (ImageView)convertView.findViewById(R.id.imgv_PlayVideo);
			holder.audioLayout = convertView.findViewById(R.id.relel_PlayVideo);
			holder.bottomBar = convertView.findViewById(R.id.linel_Transfer);
			holder.bottomBar.setOnClickListener(this);
			holder.loadingBar = (ProgressBar)convertView.findViewById(R.id.prog_Loading);
			
	        // getView reads this tag back for recycled rows, so it must be set before the row is
	        // first returned.
	        convertView.setTag(holder);
        }
        
        /**
         * 显示共同的对某一条信息的操作
         * 现在有的操作是拷贝功能
         */
       
     private void showCopyPopup(View v,int pos){
        // The popup and its inflated view are created only once; later calls reuse them.
        if(copyPopup==null){
	             LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
	     				View popupV = layoutInflater.inflate(R.layout.common_copy_popupwindow, null);  		  
	     				TextView t = (TextView)popupV.findViewById(R.id.txtv_CopyText);
	     				t.setOnClickListener(this);
	     				// This tag is written again just below on every call, so the copy action
	     				// always reads the row that was long-pressed last.
	     				t.setTag(pos);
	     				copyPopup = new PopupWindow(popupV, context.getResources()
	     								.getDimensionPixelSize(R.dimen.common_copy_popupwindow_width),
	     								context.getResources().getDimensionPixelSize(R.dimen.common_copy_popupwindow_height));
        }
	     	    //每次长按都更新要拷贝的条目位置
	     	    copyPopup.getContentView().findViewById(R.id.txtv_CopyText).setTag(pos);
	     	    copyPopup.setFocusable(true);
	     	    copyPopup.setOutsideTouchable(true);
	     	    copyPopup.setBackgroundDrawable(new BitmapDrawable());
	     	    
	     	    //当前视图在屏幕上的位置（X,Y）
	     	    int[] location = new int[2];
	     	    // location[1] is the top edge of the pressed view in screen coordinates and is
	     	    // used to place the popup directly above it.
	     	    v.getLocationOnScreen(location);
	     	    //当前窗口管理器
	     		WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
	     		int screenWidth = wm.getDefaultDisplay().getWidth();
	     		
	     		// The popup is centered horizontally on the screen; for example, a 1080-pixel
	     		// screen and a 400-pixel popup give x = 540 - 200 = 340, and a view top at 600
	     		// with a 120-pixel popup gives y = 480.
	     		int screenX = screenWidth/2  - copyPopup.getWidth()/2;
	     		int screenY = location[1] - copyPopup.getHeight();
	     		
	     		copyPopup.showAtLocation(v, Gravity.NO_GRAVITY, 
	     			                           screenX, screenY);
        }
        
	  /**
	   * 播放视频
	   * 参数是点击动作的View
	   */
		private void playVideo(View v){
		    // The tag is the row position written onto the surface view by getView.
		    int pos = (Integer)v.getTag();
		  //如果音频正在播放，先停止音频的播放
          if(audioPlayer.isPlaying()){
		      audioPlayer.stop();
          }
          //更新界面
          if(items.size()>lastAudioPosition&&lastAudioPosition>=0){
        	 // Only the flag of the previously playing audio row is cleared, so the next redraw
        	 // shows that row's idle audio control again.
        	 items.get(lastAudioPosition).setIsAudioPlaying(false);;
          }
            
	       //如果当前没有视频正在播放，也没有视频预处于准备状态的话
		   if(!items.get(pos).getIsVideoPlaying()&&!items.get(pos).getIsVideoLoading()){
		      //PlayURL可用时直接播放
			  if(RegexUtils.checkURL(items.get(pos).getPlayURL())||FileUtils.isFile(items.get(pos).getPlayURL())){
				     videoPlayer.playVideo((SurfaceView)v, items.get(pos).getPlayURL());
				     Logger.info("BELDELIN","if (RegexUtils.checkURL(mListData.get(pos).getPlayURL())");
			  }//否则先根据VideoFID获取文件路径，再进行播放
			    else if (!StringUtils.isBlank(items.get(pos).getVideoFID())){
			    	 Logger.info("BELDELIN","} else if (!StringUtils.isBlank(mListData.get(pos).getVideoFID())) {");
			    	 // The lookup is asynchronous; the callback keeps the view and position so
			    	 // playback can start once the path arrives, and a blank FID means nothing
			    	 // happens at all.
			    	 BeldeLinService.getFilePath(items.get(pos).getVideoFID(), 0,new VideoPathCallback(this,v,pos));
			     }
	        }
          //当前视频正在播放或加载中，则停止播放
          else {
        	     // Stopping playback here leaves the row flags alone; they are changed only by the
        	     // listener methods below.
        	     videoPlayer.stopPlayback();
          }
		}
		/**
		 * 音频的播放
		 * @param v
		 */
		private void playAudio(View v){
			//首先终止可能正在播放的视频
            videoPlayer.stopPlayback();
	        if(items.size()>lastVideoPosition&&lastVideoPosition>=0){
	          items.get(lastVideoPosition).setIsVideoPlaying(false);
	        }
            // Position tag written by getView onto both audio controls, so either control leads to
            // the same row.
            int currentClickPos = (Integer) (v.getTag());
            if(audioPlayer.isPlaying())//先停止音频播放的状态
        	{
        		Logger.info("BELDELIN","isPlaying");
        		audioPlayer.stop();
        		// Tapping the row that is already playing only stops it, so the two audio controls
        		// work as a toggle.
        		if(lastAudioPosition==currentClickPos){//如果当前点击控件还是正在播放的那个控件就停止音频播放
        			items.get(currentClickPos).setIsAudioPlaying(false);;
        			notifyDataSetChanged();
        		}//如果点击的是不同的纪录项
                else{
               	 Logger.info("BELDELIN","lastPlayTextView.not equals(v)");
                 //等待下载音频文件发出响应之后，进入下一个方法
                    BeldeLinService.getFilePath(items.get(currentClickPos).getAudioFID(), 0,new AudioPathCallback(this,currentClickPos));
                }
               //如果当前是处于停止的状态，这个时候就要播放音频了 	
        	} else{
        		Logger.info("BELDELIN","is not Playing");
               //等待下载音频文件发出响应之后，进入下一个方法
        	    BeldeLinService.getFilePath(items.get(currentClickPos).getAudioFID(), 0,new AudioPlayCallback(this,currentClickPos));
        	}
		}
        
    	/**
    	 * Stops and frees both players and then drops every reference; after this call getView,
    	 * getCount and all the handlers would dereference null fields, so it must be the last call
    	 * on the adapter.
    	 */
    	public void release(){
		    if(videoPlayer!=null){
		       if(videoPlayer.isPlaying()){
			      videoPlayer.stopPlayback();
		       }
		       // The controller is stopped first if it is playing, then released and nulled so
		       // this block runs only once.
		       videoPlayer.release();
		       videoPlayer = null;
		    }
		    if(audioPlayer.isPlaying()){
    	       audioPlayer.stop();
            }
    		audioPlayer = null;
		    context = null;
		    items = null;
		    inflater = null;
		    shieldPopup = null;
		    copyPopup = null;
		    playingAnimation=null;
		    handler =null;
		}
    	/**
    	 * 视频的单击事件
    	 */
        @Override
        public void onSingleClick(View view) {
            // Only taps on the inline video surface are handled; taps on other views are ignored.
            switch(view.getId()){
            case R.id.surf_PlayVideo:
                Logger.info("BELDELIN", "单击事件===》OnSingleTap case R.id.surf_PlayVideo:");
                playVideo(view);
                break;
            }
        }

        @Override
        public void onVideoPrepared(int pos) {
		     // The previous video row loses both flags before the new row is recorded, so at most
		     // one row keeps a video flag from these events.
		     if(items.size()>this.lastVideoPosition&&this.lastVideoPosition>=0){
  	          items.get(this.lastVideoPosition).setIsVideoPlaying(false);
  	          items.get(this.lastVideoPosition).setIsVideoLoading(false);  	          
        	}    	
     	      lastVideoPosition = pos;
 	       if(items.size()>this.lastVideoPosition && this.lastVideoPosition>=0){
 	        	items.get(this.lastVideoPosition).setIsVideoPlaying(true);
 	       }
 	        this.notifyDataSetChanged();
        }
        
        @Override
        public void onPlaybackCompleted(int pos) {
		     if(items.size()>this.lastVideoPosition&&this.lastVideoPosition>=0){
  	          items.get(this.lastVideoPosition).setIsVideoPlaying(false);
  	          items.get(this.lastVideoPosition).setIsVideoLoading(false);  	          
        	}    	
 	        this.notifyDataSetChanged();
        }
        
        @Override
        public void onPlaybackStarting(int pos) {
		     if(items.size()>this.lastVideoPosition&&this.lastVideoPosition>=0){
  	          items.get(this.lastVideoPosition).setIsVideoPlaying(false);
  	          items.get(this.lastVideoPosition).setIsVideoLoading(false);
        	}
     	      lastVideoPosition = pos;
 	       if(items.size()>this.lastVideoPosition && this.lastVideoPosition>=0){
 	        	items.get(this.lastVideoPosition).setIsVideoLoading(true);
 	       }
 	        this.notifyDataSetChanged();
 	        Logger.info("BELDELIN","public void onPlayLoading(int pos) {");
        }
        
        @Override
		public void onDoubleClick(View view) {
		   switch(view.getId()){
		   case R.id.surf_PlayVideo:
			   Logger.info("BELDELIN", "双击事件===》OnDoubleTap case R.id.surf_PlayVideo:");
          	   int p = (Integer)view.getTag();
                   Intent intent = new Intent(); 
        		   intent.setClass(context, VideoPlayerActivity.class);
        		   Video v = new Video();
        		   v.setFID(items.get(p).getVideoFID());
        		   
        		   if(!StringUtils.isBlank(items.get(p).getPlayURL())){
        			   v.setLocalFile(items.get(p).getPlayURL());
        		   }else{//在线播放的地址
        			   v.setLocalFile("http://app.example:88/play?fid=" + items.get(p).getVideoFID());
        		   }
        		   intent.putExtra("Video", v);
        		   //启动这个Activity
                   context.startActivity(intent);
        		   // overridePendingTransition is called right after startActivity so the switch
        		   // uses the fade animations; the context cast needs it to be an Activity.
        		   Activity a1 =(Activity)context;
                   a1.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        		   break;
		   }
	}
        @Override
        public int getCount() {
   		 return items.size();
        }

        @Override
        public Object getItem(int position) {
   		 return items.get(position);
        }

        @Override
        public long getItemId(int position) {
   		 
   		 // The row position doubles as the item id, so ids are not stable when the list changes.
   		 return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
        	ItemViewHolder element;
            // A new row is inflated and bound only when the list view has no recycled view to
            // offer.
            if(convertView == null)
            {
            	element = new ItemViewHolder();
            	convertView  = inflater.inflate(R.layout.collect_lsv_item, null);
            	bindViewHolder(element,convertView,position);
            }
            else{
            	element = (ItemViewHolder) convertView.getTag();
            }

            // Tags are reassigned on every call because a recycled row may have last shown a
            // different position, and the click handlers trust these tags.
            element.coverImage.setTag(position);
            element.titleText.setTag(position);
            element.praiseText.setTag(position);
            element.commentText.setTag(position);
            element.bottomBar.setTag(position);
            element.contentText.setTag(position);
            element.videoLayout.setTag(position);
            element.nameText.setTag(position);
            element.avatar.setTag(position);
            element.audioView.setTag(position);
            
	                  // While audio plays, the background of this row's playing control is cast to
	                  // AnimationDrawable and started; it has to be an AnimationDrawable or the
	                  // cast fails. The field keeps the drawable of the last row bound.
	                  if(audioPlayer.isPlaying())
		              {
		    	           playingAnimation = (AnimationDrawable) element.commentText.getBackground();
		    	           playingAnimation.start();
		               }
		               else{
		            	   if(playingAnimation!=null)
		                      playingAnimation.stop();
		               }

	        // With an empty list the whole primary area and bottom bar are hidden instead of
	        // filled.
	        if (items != null && items.size() > 0)
	        {
	        	convertView.findViewById(R.id.inclu_InfomationFlow_Primary).setVisibility(View.VISIBLE);
	        	element.bottomBar.setVisibility(View.VISIBLE);
	        	// Type 0 items use the common layout and hide the web-link card.
	        	if (items.get(position) != null && items.get(position).getInfoType() == 0)
	        	{
					element.videoLayout.setVisibility(View.GONE);
					element.itemView.setVisibility(View.VISIBLE);
					//显示内容区
					if (!StringUtils.isBlank(items.get(position).getAbstract()))
					{
						element.titleText.setVisibility(View.VISIBLE);
						element.titleText.setText(items.get(position).getAbstract());
					}
					else
					{
						element.titleText.setVisibility(View.GONE);
					}
					// 如果内容大于180个字符，显示详细内容
					if (items.get(position).getWordCount() > 180)
					{
						element.contentText.setVisibility(View.VISIBLE);
					}
					else
					{
						element.contentText.setVisibility(View.GONE);
					}

					// 显示图片列表
					if (items.get(position).getPicNum() > 0 && items.get(position).getPicList() != null)
					{	
						// A new picture adapter is built on every bind, so the grid always matches
						// the item currently shown in this recycled row.
						PictureGridAdapter pictureAdapter = new PictureGridAdapter(context, items.get(position).getPicList());
						element.pictureGrid.setAdapter(pictureAdapter);

						element.pictureGrid.setVisibility(View.VISIBLE);
						
					}
					else{
					    element.pictureGrid.setVisibility(View.GONE);
					}
					
					// The audio controls are shown only when the audio FID has exactly 32
					// characters; anything else hides both.
					if(StringUtils.isBlank(items.get(position).getAudioFID()) || items.get(position).getAudioFID() == null || items.get(position).getAudioFID().length() != 32){
		            	element.praiseText.setVisibility(View.GONE);
		            	element.commentText.setVisibility(View.GONE);
		            }else{
		                // The playing control appears only on the row at lastAudioPosition while
		                // the player is active; every other audio row shows the idle control.
		                if(audioPlayer.isPlaying()&& position== lastAudioPosition){
				        	   element.commentText.setVisibility(View.VISIBLE);
				        	   element.praiseText.setVisibility(View.GONE);
			    	    }
				       else{
				    	  element.commentText.setVisibility(View.GONE);
				    	  element.praiseText.setVisibility(View.VISIBLE);
			           }               
	                   // The duration is divided by 1000 before formatting; for example 15500
	                   // becomes 15, which is passed to formatDuration.
	                   element.praiseText.setText(StringUtils.formatDuration(Integer.parseInt(String.valueOf(items.get(position).getADuration()/1000))));
	                   element.commentText.setText(StringUtils.formatDuration(Integer.parseInt(String.valueOf(items.get(position).getADuration()/1000))));
						   
					     // Durations strictly between 1000 and 91000 set the control width from
					     // the duration; any other value passes 0 instead. Both widths are
					     // computed from praiseText, so the two controls stay the same size.
					     if(items.get(position).getADuration()>1000 && items.get(position).getADuration()<91000){    	         			
		                 	 ViewGroup.LayoutParams layoutParams = AppUtils.applyWidthToView(context,element.praiseText,items.get(position).getADuration());
							 element.praiseText.setLayoutParams(layoutParams);
							 
							 ViewGroup.LayoutParams l = AppUtils.applyWidthToView(context,element.praiseText,items.get(position).getADuration());
							 element.commentText.setLayoutParams(l);
		                 }	else{
		                 	ViewGroup.LayoutParams layoutParams = AppUtils.applyWidthToView(context,element.praiseText,0);
							element.praiseText.setLayoutParams(layoutParams);
							
							ViewGroup.LayoutParams l = AppUtils.applyWidthToView(context,element.praiseText,0);
							element.commentText.setLayoutParams(l);
						}
		            }
					
					
					// The video area needs a VideoFID of exactly 32 characters; a blank PlayURL falls back to the FID.
					if(!StringUtils.isBlank(items.get(position).getVideoFID()) && items.get(position).getVideoFID() != null && items.get(position).getVideoFID().length()==32){
		            	 // The layout holding the video surface and thumbnail is shown only when
		            	 // the check above passes.
		            	 element.audioLayout.setVisibility(View.VISIBLE);
		            	 if(!StringUtils.isBlank(items.get(position).getVideoPic())){
	 			            // The thumbnail is looked up by FID and picture path; a null result or
	 			            // a blank picture path falls back to the default surface background.
	 			            Bitmap m = imageLoader.getImageByPath(items.get(position).getVideoFID(), items.get(position).getVideoPic(),0);
	 		  	            if(m != null){
	 		  	            	Logger.info("BELDELIN","InfoflowAdapter 已经获取到了视频的图片");
	 		  		 	            element.playIcon.setBackgroundDrawable(BitmapUtils.toDrawable(m)); 
	 		  	            }
	 		  	            else{
	 		  	            	Logger.info("BELDELIN","InfoflowAdapter 没有获取到了视频的图片");
	 		  	            	element.playIcon.setBackgroundResource(R.drawable.common_surfaceview_default_bg);
	 		                }
	 		            }
	 		            else{
	 		            	Logger.info("BELDELIN","InfoflowAdapter 传入的视频VideoPic为空");
	 		            	element.playIcon.setBackgroundResource(R.drawable.common_surfaceview_default_bg);
	 		            }
		            }
		            else{
		            	element.audioLayout.setVisibility(View.GONE);
		            } 
	                  
	                   // The play icon is hidden while the row is playing or loading, so a tap on
	                   // the surface then stops playback in playVideo.
	                   if(!items.get(position).getIsVideoPlaying() &&! items.get(position).getIsVideoLoading()){
		            	  element.playIcon.setVisibility(View.VISIBLE);
		               }
		               else{
		            	   element.playIcon.setVisibility(View.GONE);
		                }
	                   
	                   // The progress bar follows only the loading flag set in onPlaybackStarting
	                   // and cleared by the other playback events.
	                   if(items.get(position).getIsVideoLoading()){
		            	  element.loadingBar.setVisibility(View.VISIBLE);
		               }
		               else{
		            	   element.loadingBar.setVisibility(View.GONE);
		               }
					
					} 
	        	    else if(items.get(position) != null && items.get(position).getInfoType() == 1){
	        	    	 element.videoLayout.setVisibility(View.VISIBLE);
						 element.itemView.setVisibility(View.GONE);
						 Logger.info("BELDELIN","MyPageAdapter的ViewUrl是：" + items.get(position).getViewURL());
						 if(!StringUtils.isBlank(items.get(position).getIconFID())){
							// A null bitmap, as with a blank icon FID, shows the no-picture
							// placeholder.
							Bitmap b = imageLoader.getImage(items.get(position).getIconFID(), 0);
							if(b != null){
								element.moreIcon.setImageBitmap(b);
							}
							else{
								element.moreIcon.setImageResource(R.drawable.common_webview_nopicture_bg);
							}
							
						 }
						 else{
							 element.moreIcon.setImageResource(R.drawable.common_webview_nopicture_bg);	
						 }
						 
						// Empty strings are set explicitly so a recycled row does not keep text
						// from the item it showed before.
						if(!StringUtils.isBlank(items.get(position).getAbstract())){
						      element.countText.setText(items.get(position).getAbstract());
					    } else {
						      element.countText.setText("");
					    }
					    if(!StringUtils.isBlank(items.get(position).getTitle())){
						      element.durationText.setText(items.get(position).getTitle());
					    } else{
						     element.durationText.setText("");
					    }
	        	}
	        	else if (items.get(position) != null && items.get(position).getInfoType() == 2) {
				}
	        	
	        	//显示头像，用户昵称和发布时间。这是显示的公共元素
	        	element.nameText.setText(items.get(position).getNickName());
	            // The time text is the item's MTime run through DateUtils.formatTime.
	            element.timeText.setText(DateUtils.formatTime(items.get(position).getMTime()));

	            // A blank portrait FID or a null bitmap from the loader shows the default head
	            // picture.
	            if (items.get(position) != null && !StringUtils.isBlank(items.get(position).getPortraitFID())) {
					Bitmap b = imageLoader.getImage(items.get(position).getPortraitFID(), 0);
					if (b != null) {
						element.avatar.setImageBitmap(b);
					} else {
								element.avatar.setImageResource(R.drawable.common_headpicture_imgv_company);
							}
				} else {
					element.avatar.setImageResource(R.drawable.common_headpicture_imgv_company);
				}
				
	        }
	       else{
	    	   // Hides the content area and bottom bar when there are no items.
	    	   convertView.findViewById(R.id.inclu_InfomationFlow_Primary).setVisibility(View.GONE);
	    	   element.bottomBar.setVisibility(View.GONE);
	          }
        	
 	        return convertView;
        }
 
        @Override
		public void onClick(View view) {
			int pos;
	        Intent intent;
			 
			switch(view.getId()){
			case R.id.txtv_CopyText:
				 // Copies the abstract of the row whose position the popup's copy text carries,
				 // then closes the popup.
				 ClipboardManager copy = (ClipboardManager)context.getSystemService(context.CLIPBOARD_SERVICE);
			     copy.setText(items.get((Integer) view.getTag()).getAbstract());
				 copyPopup.dismiss();
				 break;
		    case R.id.txtv_MessageSender:
			     // The click does nothing when the network check fails.
			     if(AppUtils.checkNetwork(context, true)){//判断网络连接情况
					  pos = (Integer) view.getTag();
					  long ucid = items.get(pos).getUCID();
					  long mine = AppUtils.getUserId(context);
					  // Clicking one's own name does nothing; other ids above 600000000 open the
					  // record screen, while smaller ids build the intent without starting it.
					  if(ucid!=mine)
					  {
				           intent = new Intent();
				           intent.putExtra("CurrentCorpCorpid", ucid);  		
				           intent.putExtra("CurrentCorpNickName", items.get(pos).getNickName());
				           intent.putExtra("CurrentCorpHeadpictureFid", items.get(pos).getPortraitFID());
				
				           if(ucid >600000000)
				           {
					          intent.setClass(context,CompanyRecordActivity.class);
					          context.startActivity(intent);
				           }
					   } 
				 }
			    break;
		        case R.id.imgv_SenderHeadPicture:
			    // The avatar follows the same rule as the name: it requires the network check,
			    // skips the user's own id and opens the record screen only for ids above
			    // 600000000.
			    if(AppUtils.checkNetwork(context,true)){
					   pos = (Integer) view.getTag();
					   long ucid  = items.get(pos).getUCID();
					   long mine = AppUtils.getUserId(context);
					   if(ucid!=mine)
					   {
				           intent = new Intent();
				           intent.putExtra("CurrentCorpCorpid", ucid);  		
				           intent.putExtra("CurrentCorpNickName", items.get(pos).getNickName());
				           intent.putExtra("CurrentCorpHeadpictureFid", items.get(pos).getPortraitFID());
				           if(ucid >600000000)
				           {
					          intent.setClass(context,CompanyRecordActivity.class);
                              context.startActivity(intent);
				           }
					   } 
				 }
				 break;
		         // Both audio controls go to playAudio, which decides from the player state and
		         // lastAudioPosition whether to stop or start.
		         case R.id.txtv_PlayRadio:
		          	playAudio(view);
		        	break;
		        case R.id.txtv_PlayRadio_Playing:
		                playAudio(view);
		        	break;
		        case R.id.imgv_ShieldCollect:
		        	// The position tag is passed on to the shield popup so its collect and report
		        	// actions target this row.
		        	int p = (Integer)view.getTag();
		          	showShieldPopup(view,p);	
		        	break;
		        case R.id.inclu_WebShow:
		        	pos = (Integer)view.getTag();
		        	intent = new Intent();
		        	// The whole InfoItem is put into the intent as an extra for the web text
		        	// screen.
		        	intent.putExtra("InfoItem", items.get(pos));
					intent.setClass(context,InfoFlowWebTextActivity.class);
					context.startActivity(intent);
                    break;
		        case R.id.txtv_ClickExpand:
			    pos = (Integer)view.getTag();
		        intent = new Intent();
				// The expand text passes the full item to the common text screen.
				intent.putExtra("InfoItem", items.get(pos));
				intent.setClass(context, InfoFlowCommonTextActivity.class);
				context.startActivity(intent);
					break;
		         case R.id.surf_PlayVideo:
		        	  playVideo(view);
				break;
		        case R.id.linel_Transfer:
			     if(AppUtils.checkNetwork(context,true))
			     {
				    // The confirm listener receives the dialog and the row position; the cancel
				    // listener receives only the dialog.
				    pos =(Integer)view.getTag();
				    CustomDialog customDialog = CustomDialog.getInstance(context);
		            Effectstype effect = Effectstype.Fall;
				    customDialog
				            .setHeaderText("转载信息")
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
				            .setPositiveClickListener(new ReportClickListener(this,customDialog,pos))
				            .setNegativeClickListener(new DialogDismissListener(this,customDialog))
				            .show();
			     }  
				 break;
			
			}
		}

        @Override
        public boolean onLongClick(View view) {
            switch(view.getId()){
            case R.id.txtv_MessageContent:
                showCopyPopup(view,(Integer) view.getTag());
                break;
            }
            return false;
        }
		
   
	}
