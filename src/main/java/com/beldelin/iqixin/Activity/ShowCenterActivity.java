/*
 * Shows an account's showcase screen with four sections (pictures, audio, video, documents), each
 * previewing at most four items, and opens or plays an item when its slot is tapped. init wires
 * every view and picks a mode by comparing the intent's account id with the logged-in uid. In
 * owner mode it sends one request for the user's own media; otherwise it sends four per-type
 * requests, each handed to a callback object built with this activity. dispatchMediaLists and the
 * show methods store the per-type lists in fields, which onClick later indexes, and reveal one
 * slot per item. Audio state is shared through playingIndex, playingAnimation and the handler, and
 * onDestroy releases both players and undoes the ActivityStack registration made in init.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.beldelin.iqixin.bean.CorpMedia;
import com.beldelin.iqixin.bean.MediaList;
import com.beldelin.iqixin.bean.PhotoAlbum;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.bean.Video;
import com.beldelin.iqixin.config.StoragePaths;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.opus.DecodePlayer;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.FileUtils;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;
import com.beldelin.iqixin.widget.CommonTitleBar;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The single MediaPlayer created in init registers this activity for its buffering, prepared,
 * completion and error events. Every clickable view registered in init routes through onClick.
 */
public class ShowCenterActivity extends BaseActivity implements MediaPlayer.OnBufferingUpdateListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
		View.OnClickListener {

	/**
	 * These four fields hold the document-section icons, looked up from the Doc ids; hideDocPics
	 * and showDocs drive them.
	 */
	private ImageView albumPicOneView;
	private ImageView albumPicTwoView;
	private ImageView albumPicThreeView;
	private ImageView albumPicFourView;
	/**
	 * Section header layouts start disabled in init, and each becomes enabled and visible only
	 * when its show method receives at least one item.
	 */
	private View albumLayout;
	private View audioLayout;
	private View videoLayout;
	private View docLayout;
	private View descLayout;
	
	/**
	 * Used only as the empty list passed to dispatchMediaLists during init.
	 */
	List<MediaList> mediaLists;
	/**
	 * Per-type lists start empty in init and are replaced in dispatchMediaLists by lists that are
	 * not null. onClick checks their size before indexing, so a tap on a slot past the end of a
	 * list does nothing.
	 */
	List<CorpMedia> albumMedia;
	List<CorpMedia> audioMedia;
	List<CorpMedia> videoMedia;
	List<CorpMedia> docMedia;
	
	/**
	 * playAudio sends items with the custom opus MIME type down the opusPlayer path and every
	 * other item to mediaPlayer. Before starting anything new it stops whichever player is
	 * playing.
	 */
	DecodePlayer opusPlayer;
	private MediaPlayer mediaPlayer;

	/**
	 * Frame animation on the icon of the item being played; it is null or stopped when nothing
	 * plays, and is checked before stopping.
	 */
	AnimationDrawable playingAnimation;
	CommonTitleBar titleBar;

    private TextView albumCountText;
	private TextView albumEmptyText;
	private TextView audioCountText;
	private TextView audioEmptyText;
	private TextView videoCountText;
	private TextView videoEmptyText;
	private TextView docCountText;
	private TextView docEmptyText;
	private TextView uploadText;
	
	private TextView albumTitleText;
	private TextView audioTitleText;
	private TextView videoTitleText;
	private TextView docTitleText;
	private ImageView albumPicOne;
	private ImageView albumPicTwo;
	private ImageView albumPicThree;
	private ImageView albumPicFour;
	ImageView audioPicOne, audioPicTwo, audioPicThree, audioPicFour;
	private ImageView videoPicOne;
	private ImageView videoPicTwo;
	private ImageView videoPicThree;
	private ImageView videoPicFour;
	
	/**
	 * Account id taken from the CurrentUcUcid extra, 0 when absent; it selects owner or visitor
	 * mode and is forwarded to every section page.
	 */
	private long corpId = 0;
	
	// index of the audio item currently playing, -1 if none
	int playingIndex = -1;
	/**
	 * Local path last chosen by openDocument; as a field it keeps that value after the method
	 * returns.
	 */
	String filePath = "";
	
	/**
	 * Owner-mode request: MType 0 here, unlike the per-type values 1 to 4 in loadCompanyMedia.
	 * GetNum 4 from StartIndex 0 matches the four slots per section, and the title bar's loading
	 * indicator is shown before sending.
	 */
	private void loadLocalMedia(int localFlag){
		titleBar.setLoadingVisibility(View.VISIBLE);
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("LocalFlag", localFlag);
		map.put("MType", 0);
		map.put("GetNum", 4);
		map.put("StartIndex", 0);
		
		Task task = new Task(1002156, map);
		BeldeLinService.getData(task, new MediaTypeListCallback(this));
	}
	
	/**
	 * Hides all sixteen thumbnail slots but leaves the section layouts and count texts untouched.
	 */
	private void hideAllMedia(){
		hideAlbumPics();
		hideAudioPics();
		hideVideoPics();
		hideDocPics();
	}

	/**
	 * Order matters here: every view must be found before dispatchMediaLists runs, because its
	 * hide calls dereference the thumbnail fields. corpId must also be read before the owner
	 * check.
	 */
	@Override
	public void init(){
		super.init();
        ActivityStack.getInstance().addActivity(this);
		titleBar = new CommonTitleBar(this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);
		titleBar.setCenterText("展示空间");

		mediaLists = new ArrayList<MediaList>();
		albumMedia = new ArrayList<CorpMedia>();
		audioMedia = new ArrayList<CorpMedia>();
		videoMedia = new ArrayList<CorpMedia>();
		docMedia = new ArrayList<CorpMedia>();
		opusPlayer = new DecodePlayer();

		// Exceptions while creating or configuring the player are only logged, and init goes on to
		// wire the views.
		try{
			if (this.mediaPlayer != null) {  
				mediaPlayer.reset();  
				mediaPlayer.release();  
				mediaPlayer = null;  
			}  
			
			mediaPlayer = new MediaPlayer();			
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC); 
			mediaPlayer.setOnBufferingUpdateListener(this);
			mediaPlayer.setOnPreparedListener(this);
			mediaPlayer.setOnCompletionListener(this);
			mediaPlayer.setOnErrorListener(this);
        }
        catch (Exception e){        	
		Logger.debug("APPLOG","CompanyAudioAdapter:" + e.toString());
		e.printStackTrace();
        }             			
		
		albumCountText = (TextView)this.findViewById(R.id.txtv_CompanyPicNum);
		albumEmptyText = (TextView)this.findViewById(R.id.txtv_CompanyAlbumNoPic);
		audioCountText = (TextView)this.findViewById(R.id.txtv_CompanyAudioNum);
		audioEmptyText = (TextView)this.findViewById(R.id.txtv_CompanyNoAudio);
		videoCountText = (TextView)this.findViewById(R.id.txtv_CompanyVideoNum);
		videoEmptyText = (TextView)this.findViewById(R.id.txtv_CompanyNoVideo);
		docCountText = (TextView)this.findViewById(R.id.txtv_CompanyDocNum);
		docEmptyText = (TextView)this.findViewById(R.id.txtv_CompanyNoDoc);
		uploadText = (TextView)this.findViewById(R.id.txtv_IWantUpload);
		uploadText.setOnClickListener(this);
		
		albumTitleText = (TextView)this.findViewById(R.id.txtv_CompanyAlbum);
		audioTitleText = (TextView)this.findViewById(R.id.txtv_CompanyAudio);
		videoTitleText = (TextView)this.findViewById(R.id.txtv_CompanyVideo);
		docTitleText = (TextView)this.findViewById(R.id.txtv_CompanyDoc);
		albumPicOne =(ImageView)this.findViewById(R.id.imgv_CompanyAlbumPicOne);
		albumPicOne.setOnClickListener(this);
		albumPicTwo =(ImageView)this.findViewById(R.id.imgv_CompanyAlbumPicTwo);
		albumPicTwo.setOnClickListener(this);
		albumPicThree =(ImageView)this.findViewById(R.id.imgv_CompanyAlbumPicThree);
		albumPicThree.setOnClickListener(this);
		albumPicFour =(ImageView)this.findViewById(R.id.imgv_CompanyAlbumPicFour);
		albumPicFour.setOnClickListener(this);
		
		audioPicOne =(ImageView)this.findViewById(R.id.imgv_CompanyAudioPicOne);
		audioPicOne.setOnClickListener(this);
		audioPicTwo =(ImageView)this.findViewById(R.id.imgv_CompanyAudioPicTwo);
		audioPicTwo.setOnClickListener(this);
		audioPicThree =(ImageView)this.findViewById(R.id.imgv_CompanyAudioPicThree);
		audioPicThree.setOnClickListener(this);
		audioPicFour =(ImageView)this.findViewById(R.id.imgv_CompanyAudioPicFour);
		audioPicFour.setOnClickListener(this);
		
		videoPicOne = (ImageView)this.findViewById(R.id.imgv_CompanyVideoPicOne);
		videoPicOne.setOnClickListener(this);
		videoPicTwo = (ImageView)this.findViewById(R.id.imgv_CompanyVideoPicTwo);
		videoPicTwo.setOnClickListener(this);
		videoPicThree = (ImageView)this.findViewById(R.id.imgv_CompanyVideoPicThree);
		videoPicThree.setOnClickListener(this);
		videoPicFour = (ImageView)this.findViewById(R.id.imgv_CompanyVideoPicFour);
		videoPicFour.setOnClickListener(this);
		albumPicOneView = (ImageView)this.findViewById(R.id.imgv_CompanyDocPicOne);
		albumPicOneView.setOnClickListener(this);
		albumPicTwoView = (ImageView)this.findViewById(R.id.imgv_CompanyDocPicTwo);
		albumPicTwoView.setOnClickListener(this);
		albumPicThreeView = (ImageView)this.findViewById(R.id.imgv_CompanyDocPicThree);
		albumPicThreeView.setOnClickListener(this);
		albumPicFourView = (ImageView)this.findViewById(R.id.imgv_CompanyDocPicFour);
		albumPicFourView.setOnClickListener(this);

        // Defaults to 0 when the extra is missing, so the owner check then compares the uid
        // against 0.
        corpId = getIntent().getLongExtra("CurrentUcUcid", 0);

		albumLayout = this.findViewById(R.id.relel_CompanyAlbum);
		// Disabled until showAlbum finds an item, so an empty section header does not respond to
		// taps; the same holds for the three headers below.
		albumLayout.setEnabled(false);
		albumLayout.setOnClickListener(this);
		
		audioLayout = this.findViewById(R.id.relel_CompanyAudio);
		audioLayout.setEnabled(false);
		audioLayout.setOnClickListener(this);
		
		videoLayout = this.findViewById(R.id.relel_CompanyVideo);
		videoLayout.setEnabled(false);
		videoLayout.setOnClickListener(this);
		
		docLayout = this.findViewById(R.id.relel_CompanyDoc);
		docLayout.setEnabled(false);
		docLayout.setOnClickListener(this);
		
		
		descLayout = this.findViewById(R.id.linel_ShowCenterDesc);

		// With the still-empty list, this call only hides every thumbnail slot before any data
		// arrives.
		this.dispatchMediaLists(mediaLists);
		
		// If the logged-in uid is 42 and the extra is 42, the owner branch sends one request
		// through loadLocalMedia. An extra of 7 takes the visitor branch, which sends four
		// requests.
		if (corpId == LoginManager.getInstance().getUid()){
			albumTitleText.setText("我的相册");
			audioTitleText.setText("我的音频");
			videoTitleText.setText("我的视频");
			docTitleText.setText("我的文档");
			descLayout.setVisibility(View.VISIBLE);
			uploadText.setVisibility(View.VISIBLE);
			loadLocalMedia(0);
		}
		else{
			// Visitor mode hides each header and count text. A show method makes its header
			// visible again once that type returns items, while the count and empty texts stay
			// hidden.
			albumLayout.setVisibility(View.GONE);
			audioLayout.setVisibility(View.GONE);
			videoLayout.setVisibility(View.GONE);
			docLayout.setVisibility(View.GONE);
			
			albumCountText.setVisibility(View.GONE);
			albumEmptyText.setVisibility(View.GONE);
			audioCountText.setVisibility(View.GONE);
			audioEmptyText.setVisibility(View.GONE);
			videoCountText.setVisibility(View.GONE);
			videoEmptyText.setVisibility(View.GONE);
			docCountText.setVisibility(View.GONE);
			docEmptyText.setVisibility(View.GONE);
			
			albumTitleText.setText("企业相册");
			audioTitleText.setText("企业音频");
			videoTitleText.setText("企业视频");
			docTitleText.setText("企业文档");
			descLayout.setVisibility(View.GONE);
			uploadText.setVisibility(View.GONE);
			loadCompanyMedia(0);
		}

	}

	/**
	 * The layout must be set before init, because init looks up every view by id.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_showcenter);
		init();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Repeats init's owner or visitor branch, so the media is requested again each time the
	 * activity comes back from the stopped state.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		if (LoginManager.getInstance().getUid() == corpId){
			loadLocalMedia(0);
		}
		else{
			loadCompanyMedia(0);
		}
	}
	
	/**
	 * Section headers open their sub-page and pass corpId along. Thumbnail slot n acts only when
	 * its list holds more than n items: with audioMedia of size 2, a tap on the third audio slot
	 * is ignored.
	 */
	@Override
	public void onClick(View view){
		Intent intent;
		
		switch (view.getId()) {
		case R.id.relel_CompanyAlbum:
			intent = new Intent();
			intent.putExtra("CurrentUcUcid", corpId);
			intent.setClass(this, CompanyPhotoAlbumActivity.class);
			this.startActivity(intent);
			break;
		case R.id.relel_CompanyAudio:
			intent = new Intent();
			intent.putExtra("CurrentUcUcid", corpId);
			intent.setClass(this, CompanyAudioActivity.class);
			this.startActivity(intent);
			break;
		case R.id.relel_CompanyVideo:
			intent = new Intent();
			intent.putExtra("CurrentUcUcid", corpId);
			intent.setClass(this, CompanyVideoActivity.class);
			this.startActivity(intent);
			break;
		case R.id.relel_CompanyDoc:
			intent = new Intent();
			intent.putExtra("CurrentUcUcid", corpId);
			intent.setClass(this, CompanyDocActivity.class);
			this.startActivity(intent);
			break;
		// The upload page is opened without extras.
		case R.id.txtv_IWantUpload:
			intent = new Intent();
			intent.setClass(this, UploadFileActivity.class);
			this.startActivity(intent);
			break;
		case R.id.imgv_CompanyAlbumPicOne:
			if (this.albumMedia != null && albumMedia.size() > 0)
				openLargePicture(albumMedia, 0);
			break;
		case R.id.imgv_CompanyAlbumPicTwo:
			if (this.albumMedia != null && albumMedia.size() > 1)
				openLargePicture(albumMedia, 1);
			break;
		case R.id.imgv_CompanyAlbumPicThree:
			if (this.albumMedia != null && albumMedia.size() > 2)
				openLargePicture(albumMedia, 2);
			break;
		case R.id.imgv_CompanyAlbumPicFour:
			if (this.albumMedia != null && albumMedia.size() > 3)
				openLargePicture(albumMedia, 3);
			break;
        // The tapped view itself is passed so playback can attach to that icon.
        case R.id.imgv_CompanyAudioPicOne:
            if (this.audioMedia != null && audioMedia.size() > 0)
            	playAudio((ImageView)view, 0);
            break;
        case R.id.imgv_CompanyAudioPicTwo:
            if (this.audioMedia != null && audioMedia.size() > 1)
            	playAudio((ImageView)view, 1);
            break;
        case R.id.imgv_CompanyAudioPicThree:
            if (this.audioMedia != null && audioMedia.size() > 2)
            	playAudio((ImageView)view, 2);
            break;
        case R.id.imgv_CompanyAudioPicFour:
            if (this.audioMedia != null && audioMedia.size() > 3)
            	playAudio((ImageView)view, 3);
            break;
        case R.id.imgv_CompanyVideoPicOne:
        	if (this.videoMedia != null && videoMedia.size() > 0)
				openVideo(videoMedia.get(0));
			break;
		case R.id.imgv_CompanyVideoPicTwo:
			if (this.videoMedia != null && videoMedia.size() > 1)
				openVideo(videoMedia.get(1));
			break;
		case R.id.imgv_CompanyVideoPicThree:
			if (this.videoMedia != null && videoMedia.size() > 2)
				openVideo(videoMedia.get(2));
			break;
		case R.id.imgv_CompanyVideoPicFour:
			if (this.videoMedia != null && videoMedia.size() > 3)
				openVideo(videoMedia.get(3));
			break;
		case R.id.imgv_CompanyDocPicOne:
			if (this.docMedia != null && docMedia.size() > 0){
				openDocument(docMedia.get(0));
			}
			break;
		case R.id.imgv_CompanyDocPicTwo:
			if (this.docMedia != null && docMedia.size() > 1)
				openDocument(docMedia.get(1));
			break;
		case R.id.imgv_CompanyDocPicThree:
			if (this.docMedia != null && docMedia.size() > 2)
				openDocument(docMedia.get(2));
			break;
		case R.id.imgv_CompanyDocPicFour:
			if (this.docMedia != null && docMedia.size() > 3){
				openDocument(docMedia.get(3));
			}
			break;
		// The view with this id finishes the activity through ActivityStack rather than calling
		// finish directly.
		case R.id.imgv_LeftInfo:
            ActivityStack.getInstance().finishActivity(this);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Wraps the item's FID and play URL in a Video, storing the URL in its local-file field, and
	 * starts the player page with a fade transition.
	 */
	private void openVideo(CorpMedia corpMedia) {
    	Intent intent = new Intent();
    	intent.setClass(this, VideoPlayerActivity.class);
    	Video video = new Video();
    	video.setFID(corpMedia.getFID());
    	video.setLocalFile(corpMedia.getPlayURL());
    	intent.putExtra("Video", video);
    	this.startActivity(intent);
    	this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
	
	/**
	 * Sends four separate requests for MType 1 to 4, each asking for up to four items from index
	 * 0. Each request has its own callback class for one section.
	 */
	private void loadCompanyMedia(int localFlag){
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("CorpId", corpId);
		map.put("MType", 1);
		map.put("GetNum", 4);
		map.put("StartIndex", 0);
		
		Task task = new Task(1002407, map);
		BeldeLinService.getData(task, new ShowCenterAlbumMediaCallback(this));
		
		Map<String, Object> mapL = new HashMap<String, Object>();
		mapL.put("CorpId", corpId);
		mapL.put("MType", 2);
		mapL.put("GetNum", 4);
		mapL.put("StartIndex", 0);
		
		Task taskL = new Task(1002407, mapL);
		BeldeLinService.getData(taskL, new ShowCenterAudioMediaCallback(this));
		
		Map<String, Object> mapM = new HashMap<String, Object>();
		mapM.put("CorpId", corpId);
		mapM.put("MType", 3);
		mapM.put("GetNum", 4);
		mapM.put("StartIndex", 0);
		
		Task taskM = new Task(1002407, mapM);
		BeldeLinService.getData(taskM, new ShowCenterVideoMediaCallback(this));
		
		Map<String, Object> mapN = new HashMap<String, Object>();
		mapN.put("CorpId", corpId);
		mapN.put("MType", 4);
		mapN.put("GetNum", 4);
		mapN.put("StartIndex", 0);
		
		Task taskN = new Task(1002407, mapN);
		BeldeLinService.getData(taskN, new ShowCenterDocMediaCallback(this));
		
	}

	/**
	 * MType 1 fills the album, 2 audio, 3 video and 4 documents; other MType values and entries
	 * with a null list are skipped. Because hideAllMedia runs first, a section with no usable
	 * entry stays hidden. If a type appears twice, the later entry replaces the field list and
	 * redraws the section.
	 */
	final void dispatchMediaLists(List<MediaList> mediaLists){
		this.hideAllMedia();
		
		for (int index = 0; index < mediaLists.size(); index++){
			if (mediaLists.get(index).getMType() == 1){
				if (mediaLists.get(index).getUserMediaList() != null){
					albumMedia = mediaLists.get(index).getUserMediaList();
					showAlbum(albumMedia);
				}
			}
			else if (mediaLists.get(index).getMType() == 2){
				if (mediaLists.get(index).getUserMediaList() != null){
					audioMedia = mediaLists.get(index).getUserMediaList();
					showAudio(audioMedia);
				}
			}
			else if (mediaLists.get(index).getMType() == 3){
				if (mediaLists.get(index).getUserMediaList() != null){
					videoMedia = mediaLists.get(index).getUserMediaList();
					showVideo(videoMedia);
				}
			}
			else if (mediaLists.get(index).getMType() == 4){
				if (mediaLists.get(index).getUserMediaList() != null){
					docMedia = mediaLists.get(index).getUserMediaList();
					showDocs(docMedia);
				}
			}
		}
	}
	
	private void hideAlbumPics(){
		albumPicOne.setVisibility(android.view.View.GONE);
		albumPicTwo.setVisibility(android.view.View.GONE);
		albumPicThree.setVisibility(android.view.View.GONE);
		albumPicFour.setVisibility(android.view.View.GONE);
	}
	

	
	/**
	 * Resolves the FID to a file through BeldeLinService.getFilePath and gives the callback both
	 * the target view and the FID. A null view or empty FID is only logged.
	 */
	private void loadImage(ImageView imageView, String picUrl){
		if (imageView != null && !StringUtils.isEmpty(picUrl)){
			BeldeLinService.getFilePath(picUrl, 0, new ShowCenterImageLoadCallback(this, imageView, picUrl));
		}
        else{
            Logger.info("APPLOG", "doSetImageBitmap的imageView 或者是fid为空");
        }
	}
	
	/**
	 * Converts the whole list, not just the four previewed items, into PhotoAlbum entries carrying
	 * FID and name; Position selects the starting picture. With seven pictures and a tap on the
	 * third slot, seven entries are sent with Position 2.
	 */
	private void openLargePicture(List<CorpMedia> albumPictures, int position){
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putInt("Position", position);
		List<PhotoAlbum> list = new ArrayList<PhotoAlbum>();
		
		for (int index = 0; index < albumPictures.size(); index++){
			PhotoAlbum photoAlbum = new PhotoAlbum();
			photoAlbum.setFID(albumPictures.get(index).getFID());
			photoAlbum.setPicTitle(albumPictures.get(index).getMediaName());
			list.add(photoAlbum);
		}
		
		bundle.putSerializable("ListData", (Serializable) list);
		intent.putExtras(bundle);
		intent.setClass(this, ShowLargePictureActivity.class);
		this.startActivity(intent);
	}

	/**
	 * Resets the slots and picks the count text by whether the list is empty. It then reveals one
	 * slot per item and loads its image, and index 0 also enables and shows the header. Items past
	 * index 3 match no branch, so six items fill four slots and load images for items 0 to 3.
	 */
	void showAlbum(List<CorpMedia> albumPictures){
		hideAlbumPics();
		
		if (albumPictures.size() > 0){
			this.albumCountText.setText("已经上传图片");
		}
		else{
			this.albumCountText.setText("还没有上传图片");
		}
		for (int index = 0; index < albumPictures.size(); index++){
			if (index == 0){
				albumLayout.setEnabled(true);
				albumLayout.setVisibility(android.view.View.VISIBLE);
				albumPicOne.setVisibility(android.view.View.VISIBLE);
				loadImage(albumPicOne, albumPictures.get(index).getFID());
			}
			else if (index == 1){
				albumPicTwo.setVisibility(android.view.View.VISIBLE);
				loadImage(albumPicTwo, albumPictures.get(index).getFID());
			}
			else if (index == 2){
				albumPicThree.setVisibility(android.view.View.VISIBLE);
				loadImage(albumPicThree, albumPictures.get(index).getFID());
			}
			else if (index == 3){
				albumPicFour.setVisibility(android.view.View.VISIBLE);
				loadImage(albumPicFour, albumPictures.get(index).getFID());
			}
		}
	}

    private void hideAudioPics(){
        audioPicOne.setVisibility(android.view.View.GONE);
        audioPicTwo.setVisibility(android.view.View.GONE);
        audioPicThree.setVisibility(android.view.View.GONE);
        audioPicFour.setVisibility(android.view.View.GONE);
    }

    /**
     * Follows the showAlbum pattern but loads no images, so each audio icon keeps whatever
     * drawable it already shows.
     */
    void showAudio(List<CorpMedia> audioMedia){
        hideAudioPics();

        if (audioMedia.size() > 0){
            this.audioCountText.setText("已经上传音频");
        }
        else{
            this.audioCountText.setText("还没有上传音频");
        }
        for (int index = 0; index < audioMedia.size(); index++){
            if (index == 0){
                audioLayout.setEnabled(true);
                audioLayout.setVisibility(android.view.View.VISIBLE);
                audioPicOne.setVisibility(android.view.View.VISIBLE);
            }
            else if (index == 1){
                audioPicTwo.setVisibility(android.view.View.VISIBLE);
            }
            else if (index == 2){
                audioPicThree.setVisibility(android.view.View.VISIBLE);
            }
            else if (index == 3){
                audioPicFour.setVisibility(android.view.View.VISIBLE);
            }
        }
    }


    private void hideVideoPics(){
        videoPicOne.setVisibility(android.view.View.GONE);
        videoPicTwo.setVisibility(android.view.View.GONE);
        videoPicThree.setVisibility(android.view.View.GONE);
        videoPicFour.setVisibility(android.view.View.GONE);
    }

    /**
     * Same slot pattern as showAudio, with no thumbnail loading for videos.
     */
    final void showVideo(List<CorpMedia> videoMedia){
        this.hideVideoPics();


        if (videoMedia.size() > 0){
            this.videoCountText.setText("已经上传视频");
        }
        else{
            this.videoCountText.setText("还没有上传视频");
        }
        for (int index = 0; index < videoMedia.size(); index++){
            if (index == 0){
            	videoLayout.setEnabled(true);
            	videoLayout.setVisibility(android.view.View.VISIBLE);
                videoPicOne.setVisibility(android.view.View.VISIBLE);
            }
            else if (index == 1){
                videoPicTwo.setVisibility(android.view.View.VISIBLE);
            }
            else if (index == 2){
                videoPicThree.setVisibility(android.view.View.VISIBLE);
            }
            else if (index == 3){
                videoPicFour.setVisibility(android.view.View.VISIBLE);
            }
        }
    }

    private void hideDocPics(){
        albumPicOneView.setVisibility(android.view.View.GONE);
        albumPicTwoView.setVisibility(android.view.View.GONE);
        albumPicThreeView.setVisibility(android.view.View.GONE);
        albumPicFourView.setVisibility(android.view.View.GONE);
    }
    

    /**
     * The count text comes from docList, but the slots are filled from the docMedia field, so that
     * field must already hold the list to display. dispatchMediaLists assigns it just before
     * calling.
     */
    final void showDocs(List<CorpMedia> docList){
        hideDocPics();

        if (docList.size() > 0){
            this.docCountText.setText("已经上传文档");
        }
        else{
            this.docCountText.setText("还没有上传文档");
        }
        for (int index = 0; index < this.docMedia.size(); index++){
            if (index == 0){
            	docLayout.setVisibility(android.view.View.VISIBLE);
            	docLayout.setEnabled(true);
                this.albumPicOneView.setVisibility(View.VISIBLE);
                // A null or empty MIME is mapped to the empty string, so setFileIcon never
                // receives null and shows the unknown icon.
                if (!StringUtils.isEmpty(docMedia.get(index).getMime())){
                	setFileIcon(albumPicOneView, docMedia.get(index).getMime());
                }
                else{
                	setFileIcon(albumPicOneView, "");
                }
            }
            else if (index == 1){
            	this.albumPicTwoView.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(docMedia.get(index).getMime())){
                	setFileIcon(albumPicTwoView, docMedia.get(index).getMime());
                }
                else{
                	setFileIcon(albumPicTwoView, "");
                }
            }
            else if (index == 2){
            	this.albumPicThreeView.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(docMedia.get(index).getMime())){
                	setFileIcon(albumPicThreeView, docMedia.get(index).getMime());
                }
                else{
                	setFileIcon(albumPicThreeView, "");
                }
            }
            else if (index == 3){
            	this.albumPicFourView.setVisibility(View.VISIBLE);
                if (!StringUtils.isEmpty(docMedia.get(index).getMime())){
                	setFileIcon(albumPicFourView, docMedia.get(index).getMime());
                }
                else{
                	setFileIcon(albumPicFourView, "");
                }
            }
        }
    }
	
	
	
	/**
	 * Compares mType exactly against five MIME strings; anything else, including the empty string
	 * or different letter case, gets the unknown icon. Since equals is called on mType, it must
	 * not be null.
	 */
	private void setFileIcon(ImageView imageV, String mType){
		if (mType.equals("text/plain")){
			imageV.setImageResource(R.drawable.common_uploadfile_txt_icon);
		}
		else if (mType.equals("application/vnd.ms-powerpoint")){
			imageV.setImageResource(R.drawable.common_uploadfile_ppt_icon);
		}
		else if (mType.equals("application/pdf")){
			imageV.setImageResource(R.drawable.common_uploadfile_pdf_icon);
		}
		else if (mType.equals("application/vnd.ms-excel")){
			imageV.setImageResource(R.drawable.common_uploadfile_exl_icon);
		}
		else if (mType.equals("application/msword")){
			imageV.setImageResource(R.drawable.common_uploadfile_doc_icon);
		}
		else {
			imageV.setImageResource(R.drawable.common_uploadfile_unknow_icon);
		}
	}
	
	/**
	 * Rejects a null item, an empty FID, or a MIME equal to the listed value with the failure
	 * toast before any path is built.
	 */
	private void openDocument(CorpMedia docFile){
		if (docFile == null || (docFile != null && StringUtils.isEmpty(docFile.getFID()))
				|| docFile.getMime() != null 
				&& (docFile.getMime().equals("audio/x-ms-wmv") 
    					|| docFile.getMime().equals("audio/x-ms-wmv") 
    					|| docFile.getMime().equals("audio/x-ms-wmv")
    					|| docFile.getMime().equals("audio/x-ms-wmv")
    					|| docFile.getMime().equals("audio/x-ms-wmv"))){
			Toast.makeText(this.getApplicationContext(), "文件打开失败" , 2000).show();
			return;
        }
        
        // A non-empty media name gives APP_DIR/name. Otherwise the FID is followed directly by the
        // extension FileUtils returns for the MIME, under TEMP_DIR, and with neither the open
        // fails. Each candidate must stay inside its directory after canonicalization, so a name
        // such as ../x is refused.
        if (!StringUtils.isEmpty(docFile.getMediaName())){
        	String path = StoragePaths.APP_DIR + "/" + docFile.getMediaName();
        	if (!isInsideDir(StoragePaths.APP_DIR, path)){
        		Toast.makeText(this.getApplicationContext(), "文件打开失败" , 2000).show();
        		return;
        	}
        	filePath = path;
        }
        else if (!StringUtils.isEmpty(FileUtils.getExtensionFromMimeType(docFile.getMime()))){
        	String path = StoragePaths.TEMP_DIR + "/" + docFile.getFID() + FileUtils.getExtensionFromMimeType(docFile.getMime());
        	if (!isInsideDir(StoragePaths.TEMP_DIR, path)){
        		Toast.makeText(this.getApplicationContext(), "文件打开失败" , 2000).show();
        		return;
        	}
        	filePath = path;
        }
        else{
        	Toast.makeText(this.getApplicationContext(), "文件打开失败" , 2000).show();
        	return;
        }
		
		// Opens a file already present at the chosen path; otherwise it asks the service for the
		// FID's file through ShowCenterDownloadCallback, which is built with this activity.
		if (FileUtils.isFile(filePath)){
			openFile(filePath);
		}
		else{
			BeldeLinService.getFilePath(docFile.getFID(), 0, new ShowCenterDownloadCallback(this));
		}
		
	}
	
	/**
	 * Compares canonical paths, with a trailing separator added to the base. Base /data/app
	 * rejects /data/app2/f because the prefix checked is /data/app/, while /data/app/sub/../f
	 * becomes /data/app/f and passes. The base directory itself fails, and an IOException yields
	 * false.
	 */
	private static boolean isInsideDir(String baseDir, String path) {
		try {
			String base = new File(baseDir).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
		}
		catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * Opens an existing file with an ACTION_VIEW intent, a file Uri and the MIME type FileUtils
	 * derives from the file, using NEW_TASK. A missing file only produces the toast.
	 */
	void openFile(String fileName) {
        if(!FileUtils.isFile(fileName)){
            Toast.makeText(this.getApplicationContext(), "文件打开失败" , 2000).show();
        }
        else{
	        File file = new File(fileName);
	        Intent intent = new Intent();
	        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
	        intent.setAction(Intent.ACTION_VIEW);
	        String type = com.beldelin.iqixin.utils.FileUtils.getMimeType(file);
	        intent.setDataAndType(Uri.fromFile(file), type);
	        startActivity(intent);
        }
    }
	
	
    /**
     * Steps: validate the item, stop any current playback and restore its icon, then toggle. If
     * item 1 is playing, a second tap on item 1 stops it and message 2 leaves nothing playing. A
     * tap on item 2 instead prepares item 2 and sets playingIndex to 2.
     */
    private void playAudio(ImageView audioPic, int position){
    	// The position is in range because onClick checked the list size before calling.
    	CorpMedia corpMedia = audioMedia.get(position);
    	
    	if (corpMedia == null || (corpMedia != null && StringUtils.isEmpty(corpMedia.getFID()))){
            Logger.info("APPLOG", "ShowCenterActivity ===>doplayaudio传入的参数有误");
    		return;
    	}
    	
        // The icon is restored through getPlayingView while playingIndex still holds the previous
        // item.
        if (mediaPlayer != null && mediaPlayer.isPlaying()){
            mediaPlayer.stop();
            mediaPlayer.reset();
            if (playingAnimation != null && playingAnimation.isRunning()){
                playingAnimation.stop();
                getPlayingView().setImageResource(R.drawable.common_upload_audio_unplay);
            }
        }
        if (opusPlayer != null && opusPlayer.isPlaying()){
            opusPlayer.stop();
        }
        
        // playingIndex has not changed yet, so equality here means the item just tapped is the one
        // already playing.
        if (position == playingIndex){
            handler.sendEmptyMessage(2);
        }
        else{
            // For the custom opus MIME type, only a file-path request is sent, and its callback
            // receives the icon and position. playingIndex is not set on this path.
            if (corpMedia.getMime() != null && corpMedia.getMime().equals("audio/x-iqixin-opus")){
                if (opusPlayer != null){
                	Logger.info("APPLOG", "adap为空了");
					BeldeLinService.getFilePath(corpMedia.getFID(), 0, new PlayAudioFilePathCallback(this, audioPic, position));
                }
            } 
            else{
                if (mediaPlayer != null){
                	Logger.info("APPLOG", "mediaPlayer为空了");
                    try {
                    	// reset returns the player to the idle state that setDataSource requires.
                    	// Without a play URL, a service URL built from the FID is used.
                    	mediaPlayer.reset();
                    	if (!StringUtils.isEmpty(corpMedia.getPlayURL())){
                    		mediaPlayer.setDataSource(corpMedia.getPlayURL());
                    		Logger.info("APPLOG", "corpMedia.getPlayURL()" + corpMedia.getPlayURL());
                    	}
                    	else{
                    		mediaPlayer.setDataSource("http://media.app.example:88/play?fid=" + corpMedia.getFID());
                    		Logger.info("APPLOG", "音频的地址为：http://media.app.example:88/play?fid=" + corpMedia.getFID());
                    	}

                    	// prepareAsync returns at once, and onPrepared arrives later through the
                    	// main thread's message loop, by which time playingIndex holds the new
                    	// position. If any of the caught exceptions occur, they are only logged
                    	// and playingIndex keeps its old value.
                    	mediaPlayer.prepareAsync();
                    	playingIndex = position;
                    } 
                    catch (IllegalArgumentException e) {                    	
                    	Logger.debug("APPLOG",e.toString());
                    	e.printStackTrace();
                    } 
                    catch (IllegalStateException e) {
                    	Logger.debug("APPLOG",e.toString());
                    	e.printStackTrace();
                    } 
                    catch (IOException e) {
                    	Logger.debug("APPLOG",e.toString());
                    	e.printStackTrace();
                    }
                }
            }
        }
	}
    
    /**
     * Indexes 0 to 3 map to the four audio icons; any other value, including -1, returns the
     * fourth icon.
     */
    private ImageView getPlayingView(){
    	return  playingIndex == 0 ? audioPicOne : (playingIndex == 1? audioPicTwo:(playingIndex == 2?audioPicThree:audioPicFour));
    }

	/**
	 * Message 1 starts the player and animates the current icon, as onPrepared does. Message 2
	 * ends the playing state. Message 3 restores the idle icon for each listed audio item, up to
	 * four, and message 0 does nothing.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				break;
			case 1:
				if (mediaPlayer!= null)
					mediaPlayer.start();
				/** 以下代码显示音频的动画 ***/
	        	ImageView audioPic = getPlayingView();
	        	// Setting this animation resource makes the icon's drawable an AnimationDrawable,
	        	// which the cast on the next line relies on.
	        	audioPic.setImageResource(R.anim.common_upload_audio_playing);
				playingAnimation = (AnimationDrawable) audioPic.getDrawable();
	        	playingAnimation.start();
				break;
			case 2:
				// The icon is fetched before playingIndex is cleared, because getPlayingView would
				// otherwise return the fourth icon.
				ImageView playedPic = getPlayingView();
		        playingIndex = -1;
				if (playingAnimation != null && playingAnimation.isRunning()){
					playingAnimation.stop();
			    	playedPic.setImageResource(R.drawable.common_upload_audio_unplay);
				}
				
				playingAnimation = null;
				
				break;
			case 3:
		        for (int index = 0; index < audioMedia.size(); index++){
		        	if (index == 0){
		        		audioPicOne.setImageResource(R.drawable.common_upload_audio_unplay);
		        	}
		        	else if (index == 1){
		        		audioPicTwo.setImageResource(R.drawable.common_upload_audio_unplay);
		        	}
		        	else if (index == 2){
		        		audioPicThree.setImageResource(R.drawable.common_upload_audio_unplay);
		        	}
		        	else if (index == 3){
		        		audioPicFour.setImageResource(R.drawable.common_upload_audio_unplay);
		        	}
		        	
		        }
				

				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	};



    @Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {

	}

	/**
	 * Posts message 2 instead of changing state directly, so the icon and index are reset on the
	 * handler's thread.
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		handler.sendEmptyMessage(2);
		Logger.info("APPLOG", "public void onCompletion(MediaPlayer arg0) {");
	}

	/**
	 * Resets the player to idle, restores the icon and clears playingIndex. Returning false makes
	 * MediaPlayer also call onCompletion, whose message 2 then finds nothing running.
	 */
	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
    	if (mediaPlayer != null)
            mediaPlayer.reset();
        if (playingAnimation != null && playingAnimation.isRunning()){
            playingAnimation.stop();
            getPlayingView().setImageResource(R.drawable.common_upload_audio_unplay);
        }
        playingIndex = -1;
		return false;
	}

	/**
	 * Starts playback and swaps the icon at playingIndex for the running frame animation.
	 */
	@Override
	public void onPrepared(MediaPlayer mp) {
		mediaPlayer.start();
		ImageView audioPic = getPlayingView();
		audioPic.setImageResource(R.anim.common_upload_audio_playing);
		playingAnimation = (AnimationDrawable) audioPic.getDrawable();
		playingAnimation.start();
		Logger.info("APPLOG", "public void onPrepared(MediaPlayer arg0) {");
	}
	
	/**
	 * Stops and resets the player if it is playing, releases it in any case, and then clears both
	 * player fields. It also removes this activity from ActivityStack, pairing with addActivity in
	 * init.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (opusPlayer.isPlaying()){
			opusPlayer.stop();
		}
		if (mediaPlayer != null&& mediaPlayer.isPlaying()){
			mediaPlayer.stop();
			mediaPlayer.reset();
		}
		if (mediaPlayer != null)
			mediaPlayer.release();
		mediaPlayer = null;
		opusPlayer = null;
		ActivityStack.getInstance().removeActivity(this);
	}
}
