/*
 * Shows a space of album, audio, video and document previews for the id passed as "CurrentUcUcid".
 * Comparing that id with the login uid picks either the signed-in user's own space or a company
 * space. init wires the views and four adapters over four lists, then starts loading: the own
 * space sends one request with MType 0, while a company space sends four requests, one per MType,
 * each with its own callback. dispatchMediaLists refills the lists from MediaList results, keeping
 * at most three audio and three document entries, and refreshes adapters, count labels and pager
 * arrows. onRestart reloads, onPause pauses audio playback, and onDestroy releases the audio
 * adapter and unregisters from ActivityStack.
 */
package com.beldelin.iqixin.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldelin.iqixin.R;
import com.beldelin.iqixin.adapter.CompanyAudioAdapter;
import com.beldelin.iqixin.adapter.CompanyAudioAdapter2;
import com.beldelin.iqixin.adapter.MediaPagerAdapter;
import com.beldelin.iqixin.bean.CorpMedia;
import com.beldelin.iqixin.bean.MediaList;
import com.beldelin.iqixin.bean.Task;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.login.LoginManager;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.widget.CommonTitleBar;
import com.beldelin.iqixin.widget.MyScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompanyShowCenterActivity extends BaseActivity implements View.OnClickListener {

	CommonTitleBar titleBar;
	
	/**
	 * Id whose media is shown; it is also passed to every adapter and to each "view all" screen.
	 * It is 0 when the launching intent has no "CurrentUcUcid" extra.
	 */
	private long corpId;
	
	private ImageView albumPrevButton;
	private ImageView albumNextButton;
	private TextView albumAllText;
	private TextView audioAllText;
	private TextView videoAllText;
	private TextView docAllText;
	private ImageView videoPrevButton;
	private ImageView videoNextButton;
	private ViewPager albumPager;
	private MyScrollListView audioListView;
	private ViewPager videoPager;
	private MyScrollListView docListView;
	View albumLayout;
	View audioLayout;
	View videoLayout;
	View docLayout;
	private View descLayout;
	private TextView albumTitleText;
	private TextView audioTitleText;
	private TextView videoTitleText;
	private TextView docTitleText;
	
	MediaPagerAdapter albumAdapter;
	MediaPagerAdapter videoAdapter;
	CompanyAudioAdapter audioAdapter;
	CompanyAudioAdapter2 docAdapter;
	List<MediaList> mediaLists;
	
	/**
	 * Backing lists for the four sections; init creates them once and dispatchMediaLists refills
	 * them in place.
	 */
	ArrayList<CorpMedia> albumMedia;
	ArrayList<CorpMedia> audioMedia;
	ArrayList<CorpMedia> videoMedia;
	ArrayList<CorpMedia> docMedia;
	
	TextView picNumText;
	TextView audioNumText;
	TextView videoNumText;
	TextView docNumText;//文档个数
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_companyshowcenter2);
		init();
	}

	@Override
	public void init() {
		super.init();
		
		// Registers with ActivityStack so the back arrow can finish this screen through
		// finishActivity; onDestroy undoes it with removeActivity.
		ActivityStack.getInstance().addActivity(this);
		
		titleBar = new CommonTitleBar(CompanyShowCenterActivity.this);
		titleBar.setLeftImage(R.drawable.common_titlebar_return_icon);
		titleBar.setLeftImageClickListener(this);
		
		corpId = this.getIntent().getLongExtra("CurrentUcUcid", 0L);
		
		picNumText = (TextView) findViewById(R.id.txtv_CompanyPicNum);
		audioNumText = (TextView) findViewById(R.id.txtv_CompanyAudioNum);
		videoNumText = (TextView) findViewById(R.id.txtv_CompanyVideoNum);
		docNumText = (TextView) findViewById(R.id.txtv_CompanyDocNum);
		
		albumAllText = (TextView) findViewById(R.id.txtv_CompanyAlbumAll);
		albumAllText.setOnClickListener(this);
		
		audioAllText = (TextView) findViewById(R.id.txtv_CompanyAudioAll);
		audioAllText.setOnClickListener(this);
		
		videoAllText = (TextView) findViewById(R.id.txtv_CompanyVideoAll);
		videoAllText.setOnClickListener(this);
		
		docAllText = (TextView) findViewById(R.id.txtv_CompanyDocAll);
		docAllText.setOnClickListener(this);
		
		albumPrevButton = (ImageView) findViewById(R.id.imgv_CompanyAlbumPre);
		albumPrevButton.setOnClickListener(this);
		
		albumNextButton = (ImageView) findViewById(R.id.imgv_CompanyAlbumNext);
		albumNextButton.setOnClickListener(this);
		
		videoPrevButton = (ImageView) findViewById(R.id.imgv_CompanyVideoPre);
		videoPrevButton.setOnClickListener(this);
		
		videoNextButton = (ImageView) findViewById(R.id.imgv_CompanyVideoNext);
		videoNextButton.setOnClickListener(this);
		
		albumPager = (ViewPager) findViewById(R.id.viep_CompanyAlbum);
		albumPager.setOnPageChangeListener(new ShowCenterPageSelectedListener(this));
		
		audioListView = (MyScrollListView) findViewById(R.id.lsv_CompanyAudio);
		
		videoPager = (ViewPager) findViewById(R.id.viep_CompanyVideo);
		videoPager.setOnPageChangeListener(new ShowCenterPageReloadListener(this));
		
		docListView = (MyScrollListView) findViewById(R.id.lsv_CompanyDoc);
		
		albumMedia = new ArrayList<CorpMedia>();
		audioMedia = new ArrayList<CorpMedia>();
		videoMedia = new ArrayList<CorpMedia>();
		docMedia = new ArrayList<CorpMedia>();
		mediaLists = new ArrayList<MediaList>();
		
		// The third argument is the only difference between the two pager adapters: 1 for the
		// album and 3 for video, the same numbers as the album and video MType codes handled in
		// dispatchMediaLists.
		albumAdapter = new MediaPagerAdapter(this, albumMedia, 1, corpId);
		audioAdapter = new CompanyAudioAdapter(this, audioMedia, corpId);
		videoAdapter = new MediaPagerAdapter(this, videoMedia, 3, corpId);
		docAdapter = new CompanyAudioAdapter2(this, docMedia, corpId);
		
		albumPager.setAdapter(albumAdapter);
		audioListView.setAdapter(audioAdapter);
		videoPager.setAdapter(videoAdapter);
		docListView.setAdapter(docAdapter);
		
		// All four sections start hidden; the branch below decides which ones appear.
		albumLayout = findViewById(R.id.relel_CompanyAlbum);
		albumLayout.setVisibility(View.GONE);
		audioLayout = findViewById(R.id.relel_CompanyAudio);
		audioLayout.setVisibility(View.GONE);
		videoLayout = findViewById(R.id.relel_CompanyVideo);
		videoLayout.setVisibility(View.GONE);
		docLayout = findViewById(R.id.relel_CompanyDoc);
		docLayout.setVisibility(View.GONE);
		descLayout = findViewById(R.id.linel_ShowCenterDesc);
		albumTitleText = (TextView) findViewById(R.id.txtv_CompanyAlbum);
		audioTitleText = (TextView) findViewById(R.id.txtv_CompanyAudio);
		videoTitleText = (TextView) findViewById(R.id.txtv_CompanyVideo);
		docTitleText = (TextView) findViewById(R.id.txtv_CompanyDoc);
		
		// Own space when the id equals the signed-in uid: upload button, personal titles and all
		// sections shown. Otherwise the company titles are set and the sections stay hidden in
		// this branch.
		if (corpId == LoginManager.getInstance().getUid()) {
			titleBar.setRightButtonText("上传");
			titleBar.setRightButtonClickListener(this);
			
			descLayout.setVisibility(View.GONE);
			albumLayout.setVisibility(View.VISIBLE);
			audioLayout.setVisibility(View.VISIBLE);
			videoLayout.setVisibility(View.VISIBLE);
			docLayout.setVisibility(View.VISIBLE);
			
			albumTitleText.setText("我的相册");
			audioTitleText.setText("我的音频");
			videoTitleText.setText("我的视频");
			docTitleText.setText("我的文档");
			titleBar.setCenterText("个人空间");
			
			// One request with MType 0 serves this branch, while the company branch needs four.
			loadUserMedia(0);
		} else {
			descLayout.setVisibility(View.GONE);
			albumLayout.setVisibility(View.GONE);
			audioLayout.setVisibility(View.GONE);
			videoLayout.setVisibility(View.GONE);
			docLayout.setVisibility(View.GONE);
			
			albumTitleText.setText("企业相册");
			audioTitleText.setText("企业音频");
			videoTitleText.setText("企业视频");
			docTitleText.setText("企业文档");
			titleBar.setCenterText("企业空间");
			
			loadCorpMedia(0);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.imgv_LeftInfo:
				ActivityStack.getInstance().finishActivity(this);
				break;
			case R.id.imgv_CompanyAlbumPre:
				// ViewPager clamps the index, so pressing previous on page 0 or next on the last
				// page leaves the page unchanged; the arrows are redrawn either way.
				albumPager.setCurrentItem(albumPager.getCurrentItem() - 1);
				updateAlbumArrows();
				break;
			case R.id.imgv_CompanyAlbumNext:
				albumPager.setCurrentItem(albumPager.getCurrentItem() + 1);
				updateAlbumArrows();
				break;
			// Each "all" link opens the full list screen for one media type and passes corpId
			// under the same "CurrentUcUcid" key that CompanyVideoActivity, for one, reads back.
			case R.id.txtv_CompanyAlbumAll: {
				Intent intent = new Intent();
				intent.setClass(CompanyShowCenterActivity.this, CompanyPhotoAlbumActivity.class);
				intent.putExtra("CurrentUcUcid", corpId);
				CompanyShowCenterActivity.this.startActivity(intent);
				break;
			}
			case R.id.txtv_CompanyAudioAll: {
				Intent intent = new Intent();
				intent.setClass(CompanyShowCenterActivity.this, CompanyAudioActivity.class);
				intent.putExtra("CurrentUcUcid", corpId);
				CompanyShowCenterActivity.this.startActivity(intent);
				break;
			}
			case R.id.imgv_CompanyVideoPre:
				videoPager.setCurrentItem(videoPager.getCurrentItem() - 1);
				updateVideoArrows();
				break;
			case R.id.imgv_CompanyVideoNext:
				videoPager.setCurrentItem(videoPager.getCurrentItem() + 1);
				updateVideoArrows();
				break;
			case R.id.txtv_CompanyVideoAll: {
				Intent intent = new Intent();
				intent.setClass(CompanyShowCenterActivity.this, CompanyVideoActivity.class);
				intent.putExtra("CurrentUcUcid", corpId);
				CompanyShowCenterActivity.this.startActivity(intent);
				break;
			}
			case R.id.txtv_CompanyDocAll: {
				Intent intent = new Intent();
				intent.setClass(CompanyShowCenterActivity.this, CompanyDocActivity.class);
				intent.putExtra("CurrentUcUcid", corpId);
				CompanyShowCenterActivity.this.startActivity(intent);
				break;
			}
			// Reachable only in the own-space case, since only that branch of init registers the
			// upload button.
			case R.id.btn_RightInfo:
				Intent intent = new Intent();
				intent.setClass(this, UploadFileActivity.class);
				this.startActivity(intent);
				break;
			default:
				break;
		}
	}

	/**
	 * Dims the previous arrow on the first page and the next arrow on the last page. The page
	 * count is the album size divided by three, rounded up: 7 photos give 7 / 3 + 1 = 3 pages, so
	 * page index 2 is the last.
	 */
	final void updateAlbumArrows() {
		if (albumPager.getCurrentItem() == 0) {
			albumPrevButton.setImageResource(R.drawable.common_direction_horizontal_left_off2);
		} else {
			albumPrevButton.setImageResource(R.drawable.common_direction_horizontal_left_selector2);
		}
		
		// three items per page
		int totalcount = albumMedia.size() % 3 == 0 ? albumMedia.size() / 3 : albumMedia.size() / 3 + 1;
		if (albumPager.getCurrentItem() == totalcount - 1) {
			albumNextButton.setImageResource(R.drawable.common_direction_horizontal_off2);
		} else {
			albumNextButton.setImageResource(R.drawable.common_direction_horizontal_selector2);
		}
	}
	
	/**
	 * Same rule as updateAlbumArrows for the video pager: 6 videos give exactly 2 pages, so the
	 * next arrow dims at index 1.
	 */
	final void updateVideoArrows() {
		if (videoPager.getCurrentItem() == 0) {
			videoPrevButton.setImageResource(R.drawable.common_direction_horizontal_left_off2);
		} else {
			videoPrevButton.setImageResource(R.drawable.common_direction_horizontal_left_selector2);
		}
		
		int totalcount = videoMedia.size() % 3 == 0 ? videoMedia.size() / 3 : videoMedia.size() / 3 + 1;
		if (videoPager.getCurrentItem() == totalcount - 1) {
			videoNextButton.setImageResource(R.drawable.common_direction_horizontal_off2);
		} else {
			videoNextButton.setImageResource(R.drawable.common_direction_horizontal_selector2);
		}
	}
	
	/**
	 * localflag is sent unchanged as LocalFlag; StartIndex 0 with GetNum 21 fetches only the first
	 * batch.
	 */
	private void loadUserMedia(int localflag) {
		titleBar.setLoadingVisibility(View.VISIBLE);
		Map<String, Object> parameters1 = new HashMap<String, Object>();
		parameters1.put("LocalFlag", localflag);
		parameters1.put("MType", 0);
		parameters1.put("GetNum", 21);
		parameters1.put("StartIndex", 0);
		Task task1 = new Task(1002156, parameters1);
		BeldeLinService.getData(task1, new ShowCenterTypeListCallback(this));
	}
	
	/**
	 * Fires four independent requests, each with its own callback, so replies can arrive in any
	 * order. Photos and videos ask for 21 items, seven pages of three; audio and documents ask for
	 * 3, the rows their lists show.
	 */
	private void loadCorpMedia(int localflag) {
		titleBar.setLoadingVisibility(View.VISIBLE);
		Map<String, Object> parameters1 = new HashMap<String, Object>();
		parameters1.put("CorpId", corpId);
		parameters1.put("MType", 1);
		parameters1.put("GetNum", 21);
		parameters1.put("StartIndex", 0);
		Task task1 = new Task(1002407, parameters1);
		BeldeLinService.getData(task1, new ShowCenterUcMediaCallback(this));
		
		Map<String, Object> parameters2 = new HashMap<String, Object>();
		parameters2.put("CorpId", corpId);
		parameters2.put("MType", 2);
		parameters2.put("GetNum", 3);
		parameters2.put("StartIndex", 0);
		Task task2 = new Task(1002407, parameters2);
		BeldeLinService.getData(task2, new AudioListLoadCallback(this));
		
		Map<String, Object> parameters3 = new HashMap<String, Object>();
		parameters3.put("CorpId", corpId);
		parameters3.put("MType", 3);
		parameters3.put("GetNum", 21);
		parameters3.put("StartIndex", 0);
		Task task3 = new Task(1002407, parameters3);
		BeldeLinService.getData(task3, new VideoListLoadCallback(this));
		
		Map<String, Object> parameters4 = new HashMap<String, Object>();
		parameters4.put("CorpId", corpId);
		parameters4.put("MType", 4);
		parameters4.put("GetNum", 3);
		parameters4.put("StartIndex", 0);
		Task task4 = new Task(1002407, parameters4);
		BeldeLinService.getData(task4, new DocumentListLoadCallback(this));
	}
	
	// MType: 1 photo, 2 audio, 3 video, 4 document
	void dispatchMediaLists(List<MediaList> mediaLists) {
		// Entries are matched by MType, so a batch may hold any subset of the four types in any
		// order. An entry with a null media list leaves that section and its count label
		// untouched, and other MType values are skipped.
		for (int i = 0; i < mediaLists.size(); i++) {
			if (mediaLists.get(i).getMType() == 1) {
				if (mediaLists.get(i).getUserMediaList() != null) {
					// Removing the list from itself empties it in place, so the field keeps the
					// same instance that init handed to the adapter.
					albumMedia.removeAll(albumMedia);
					albumMedia.addAll(mediaLists.get(i).getUserMediaList());
					albumAdapter.refreshPages();
					updateAlbumArrows();
					// The label uses the reported total, which can exceed the number of items held
					// here.
					picNumText.setText(mediaLists.get(i).getTotalNum() + "张图片");
				}
			} else if (mediaLists.get(i).getMType() == 2) {
				if (mediaLists.get(i).getUserMediaList() != null) {
					audioMedia.removeAll(audioMedia);
					// Keeps only the first three entries: a reply of 5 audio items keeps indexes 0
					// to 2, while the label still shows the reported total.
					if (mediaLists.get(i).getUserMediaList().size() < 3) {
						audioMedia.addAll(mediaLists.get(i).getUserMediaList());
					} else {
						for (int j = 0; j < 3; j++) {
							audioMedia.add(mediaLists.get(i).getUserMediaList().get(j));
						}
					}
					audioAdapter.notifyDataSetChanged();
					audioNumText.setText(mediaLists.get(i).getTotalNum() + "个音频");
				}
			} else if (mediaLists.get(i).getMType() == 3) {
				if (mediaLists.get(i).getUserMediaList() != null) {
					videoMedia.removeAll(videoMedia);
					videoMedia.addAll(mediaLists.get(i).getUserMediaList());
					videoAdapter.refreshPages();
					updateVideoArrows();
					videoNumText.setText(mediaLists.get(i).getTotalNum() + "个视频");
				}
			} else if (mediaLists.get(i).getMType() == 4) {
				if (mediaLists.get(i).getUserMediaList() != null) {
					docMedia.removeAll(docMedia);
					if (mediaLists.get(i).getUserMediaList().size() < 3) {
						docMedia.addAll(mediaLists.get(i).getUserMediaList());
					} else {
						for (int j = 0; j < 3; j++) {
							docMedia.add(mediaLists.get(i).getUserMediaList().get(j));
						}
					}
					docAdapter.notifyDataSetChanged();
					docNumText.setText(mediaLists.get(i).getTotalNum() + "个文档");
				}
			}
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		
		// Reloads each time the screen returns to the foreground, for example after the upload or
		// a "view all" screen, using the same branch choice as init.
		if (LoginManager.getInstance().getUid() == corpId) {
			loadUserMedia(0);
		} else {
			loadCorpMedia(0);
		}
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Asks the audio adapter to pause playback whenever the screen leaves the foreground.
		audioAdapter.pausePlayback();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Calls release on the audio adapter, then drops this activity from ActivityStack to
		// balance addActivity in init.
		audioAdapter.release();
		ActivityStack.getInstance().removeActivity(this);
	}
	
}
