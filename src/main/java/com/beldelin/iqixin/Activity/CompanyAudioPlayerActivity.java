/*
 * Plays a playlist of CorpMedia items passed in the intent, starting at the given position, with
 * previous, play/stop and next buttons. playAudio is the hub: with true it stops both players and
 * shows the idle state. With false it starts the item at position, routing opus-typed items to
 * playOpus, which first requests a file path from BeldeLinService, and all others to playMusic,
 * which prepares a MediaPlayer asynchronously. onPrepared starts playback, while onCompletion and
 * onError advance through playNext, so the list plays through until its last item. After init,
 * position changes only in playNext and playPrevious.
 */
package com.beldelin.iqixin.Activity;

import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.beldelin.iqixin.R;
import com.beldelin.iqixin.bean.CorpMedia;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.opus.DecodePlayer;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.io.IOException;
import java.util.ArrayList;

public class CompanyAudioPlayerActivity extends BaseActivity implements MediaPlayer.OnCompletionListener,MediaPlayer.OnErrorListener,MediaPlayer.OnPreparedListener,View.OnClickListener{
	private TextView blankView;//点击返回的区域
	private TextView audioNameView;//音频名称区域
	ImageView audioStateView;//音频状态区域
    ImageView loadingView;//音频状态区域(加载中)
    ImageView playingView;//音频状态区域(播放中)
	private ImageView prevButton;//上一个
	private ImageView playStopButton;//播放 or 停止
	private ImageView nextButton;//下一个
	
	AnimationDrawable loadingAnimation;
	AnimationDrawable playingAnimation;
	
	private ArrayList<CorpMedia> playlist;//传入的数据列表
	private MediaPlayer mediaPlayer;//播放非opus音频
    DecodePlayer opusPlayer;//播放opus

	/**
	 * Index of the current item, set from the "Position" extra. An out-of-range value is treated
	 * by playAudio as nothing to play.
	 */
	private int position = 0;
	/**
	 * Set true only in onPrepared and cleared before moving to another item or on error. The
	 * play/stop button checks the players directly instead.
	 */
	boolean isPlaying = false;//false为未播放true为预备播放
	Handler handler = new AudioPlayerHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_companyaudioplayer);
		getWindow().setLayout(LayoutParams.FILL_PARENT,LayoutParams.FILL_PARENT);
		init();
	}
	
	@Override
	protected void onDestroy() {
	    super.onDestroy();
        // MediaPlayer is stopped only if it is playing, then released. The opus player is only
        // stopped and dropped.
        if (mediaPlayer != null && mediaPlayer.isPlaying())
            mediaPlayer.stop();
	    mediaPlayer.release();
	    mediaPlayer = null;
        if (opusPlayer != null && opusPlayer.isPlaying()) {
            opusPlayer.stop();
        }
        opusPlayer = null;
		ActivityStack.getInstance().removeActivity(this);
	}
	
	/**
	 * 初始化数据
	 */
	@Override
	public void init() {
		super.init();
		ActivityStack.getInstance().addActivity(this);
		blankView =(TextView)findViewById(R.id.txtv_Blank);
		blankView.setOnClickListener(this);
		audioNameView = (TextView)findViewById(R.id.txtv_AudioName);
		audioStateView = (ImageView)findViewById(R.id.imgv_AudioState);
		loadingView = (ImageView)findViewById(R.id.imgv_AudioStateLoading);
		playingView = (ImageView)findViewById(R.id.imgv_AudioStatePlaying);
		prevButton = (ImageView)findViewById(R.id.imgv_PrevAudio);
		prevButton.setOnClickListener(this);
		playStopButton = (ImageView)findViewById(R.id.imgv_PlayStop);
		playStopButton.setOnClickListener(this);
		nextButton = (ImageView)findViewById(R.id.imgv_NextAudio);
		nextButton.setOnClickListener(this);
		loadingAnimation = (AnimationDrawable) loadingView.getDrawable();
		playingAnimation = (AnimationDrawable) playingView.getDrawable();
		// A missing list becomes an empty playlist, so later size checks do not hit null.
		if(getIntent().getSerializableExtra("ListData")!=null)
		{
			playlist = (ArrayList<CorpMedia>) getIntent().getSerializableExtra("ListData");
		}else
		{
			playlist = new ArrayList<CorpMedia>();
		}
		position = getIntent().getIntExtra("Position", 0);
        if (playlist.size() > position && StringUtils.isEmpty(playlist.get(position).getMediaName())) {
            audioNameView.setText(playlist.get(position).getMediaName());
        } else {
            audioNameView.setText("");
        }
		// One MediaPlayer serves the whole activity and is reused through reset() for each item.
		// This activity receives its prepared, completion and error events.
		mediaPlayer = new MediaPlayer();
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnCompletionListener(this);
		mediaPlayer.setOnErrorListener(this);
		opusPlayer = new DecodePlayer();
		
		// isPlaying is still false here, so the item at position starts playing at once.
		playAudio(isPlaying);
	}

	@Override
	public void onBackPressed() {
		ActivityStack.getInstance().finishActivity(this);
		overridePendingTransition(0,android.R.anim.fade_out);
	}  
	
	
	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		case R.id.txtv_Blank:
			ActivityStack.getInstance().finishActivity(this);
			overridePendingTransition(0,android.R.anim.fade_out);
			break;
		case R.id.imgv_PrevAudio:
			playPrevious();
			break;
		case R.id.imgv_PlayStop:
			Logger.info("BELDELIN", "播放器的状态为isPlaying："+isPlaying);
            // Asks both players directly: if either is playing this stops playback, otherwise it
            // plays the item at position.
            if (opusPlayer.isPlaying() || mediaPlayer.isPlaying()) {
				playAudio(true);
			}else
			{
				playAudio(false);
			}
			break;
		case R.id.imgv_NextAudio:
			playNext();
			break;
		}
	}
	
	/**
	 * 播放音频
	 * @param bflagPlaying 为true时停止播放，为false时播放当前位置的音频
	 */
	void playAudio(boolean bflagPlaying)
	{
		// Button states are refreshed on every call. With 3 items, position 0 disables previous
		// and position 2 disables next.
		if(position == 0)
		{
			prevButton.setEnabled(false);
		}else
		{
			prevButton.setEnabled(true);
		}
		if(position + 1 == playlist.size())
		{
			nextButton.setEnabled(false);
		}else
		{
			nextButton.setEnabled(true);
		}
		if(bflagPlaying)
		{
			// The stop branch leaves position unchanged, so the next play request targets the same
			// item.
			if(mediaPlayer.isPlaying())
            mediaPlayer.stop();
            if (opusPlayer.isPlaying())
                opusPlayer.stop();
			if(loadingAnimation!=null)
			loadingAnimation.stop();
			if(playingAnimation!=null)
			playingAnimation.stop();
			audioStateView.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.GONE);
			playingView.setVisibility(View.GONE);
			//播放器设置为播放按钮
			playStopButton.setImageResource(R.drawable.common_upload_audio_play_selector);
			Logger.info("BELDELIN", "CompanyAudioPlayerActivity====private void doPlayAudio(boolean true) { isPlaying "+false);
		}else
		{
			Logger.info("BELDELIN", "CompanyAudioPlayerActivity====private void doPlayAudio(boolean false) { isPlaying "+bflagPlaying);
			// An out-of-range position or a null entry falls back to the stop branch instead of
			// throwing.
			if(playlist.size()<=position)
			{
				playAudio(true);//下标超出数据总长，回到未播放状态，不做播放
			}else
			{
                CorpMedia audio = playlist.get(position);
				if(audio == null)
				{
					playAudio(true);//数据为空，回到为播放状态，不做播放
				}
				else
				{
					//界面显示audio名称
					if(!StringUtils.isEmpty(audio.getMediaName()))
					{
						audioNameView.setText(audio.getMediaName());
					}else
					{
						audioNameView.setText("");
					}
                    // An item without a FID is skipped by playNext. A run of such items is passed
                    // over one by one until a playable item or the end of the list.
                    if (audio == null || (audio != null && StringUtils.isEmpty(audio.getFID()))) {
						Logger.error("BELDELIN", "ShowCenterActivity ===>doplayaudio传入的参数有误");
						playNext();
						return;
					}
                    // Whatever was playing is stopped before the new item starts, and the button
                    // switches to its pause image while loading.
                    if (mediaPlayer != null && mediaPlayer.isPlaying())
					 mediaPlayer.stop();
                    if (opusPlayer != null && opusPlayer.isPlaying())
                        opusPlayer.stop();
					if(loadingAnimation!=null)
					loadingAnimation.stop();
					if(playingAnimation!=null)
					playingAnimation.stop();
					//播放器设置为停止按钮
					playStopButton.setImageResource(R.drawable.common_upload_audio_pause_selector);
                    // Only a non-empty MIME equal to "audio/x-iqixin-opus" goes to the opus path.
                    // Every other item is played by MediaPlayer.
                    if (!StringUtils.isEmpty(audio.getMime()) && (audio.getMime() == null || audio.getMime().equals("audio/x-iqixin-opus"))) {
                        playOpus(audio);
                    } else {
                    	playMusic(audio);
                    }
					
				}
			}
		}
	}
	
	 /**
	 * 开始播放下一个音频（如果有的话）
	 * */
	 final void playNext() 
	 {
		 // At the last item, for example position 2 of 3, this stops instead of wrapping to the
		 // start.
		 isPlaying = false;
		 if (position + 1 >= playlist.size()) 
		 {
			 playAudio(true);//传入true，回到未播放状态
		 } else 
		 {
			 position++;
			 playAudio(isPlaying);
		 }
		 Logger.info("BELDELIN", "CompanyAudioPlayerActivity====private void doPlayNext() {"+isPlaying);
    }

	/**
	 * 开始播放上一个音频（如果有的话）
	 * */
	private void playPrevious() {
        isPlaying = false;
		// At position 0 there is no earlier item, so it stops rather than wrapping to the end.
		if (position - 1 < 0) 
		{
			playAudio(true);//传入true，回到未播放状态
		} else 
		{
			position--;
			playAudio(isPlaying);
		}
		Logger.info("BELDELIN", "CompanyAudioPlayerActivity====private void doPlayPrev() {"+isPlaying);
	}

	/**
	 * 用MediaPlayer播放
	 * @param audio 要播放的音频
	 */
	private void playMusic(CorpMedia audio)
	 {
		 // Without a MediaPlayer it reports failure and returns to the stopped state.
		 if(mediaPlayer==null)
		 {
			 Toast.makeText(getApplicationContext(), "播放失败", 2000).show();
			 Logger.info("BELDELIN", "mediaPlayer为空了");
			 playAudio(true);
			 return;
		 }
		 try
		{
			if(!StringUtils.isEmpty(audio.getPlayURL()))
			{
				// reset() returns the player to its idle state, which setDataSource needs when the
				// player was used for an earlier item.
				mediaPlayer.reset();
				mediaPlayer.setDataSource(audio.getPlayURL());
				Logger.info("BELDELIN", "AudioPlayer 中audio.getLocalFile() =="+audio.getPlayURL());
			}else
			{
				// Without a play URL, the address is built from the item's FID.
				mediaPlayer.reset();
				mediaPlayer.setDataSource("http://audio.example:88/play?fid="+audio.getFID());
				Logger.info("BELDELIN", "音频的地址为：http://audio.example:88/play?fid="+audio.getFID());
			}

            mediaPlayer.prepareAsync();
			
			/*
			 * 1、prepare()方法也可以准备音频，该方法是堵塞式方法。 2、当音频长度较长时，我们需要异步线程的加入，其中MediaPlayer提供了prepareAsync()方法。
			 * 3、该方法是异步的，需要实现OnPreparedLinstener接口。 4、该接口会在音频准备播放前给出一个回调方法onPrepared，在该方法后，开始播放音频。
			 * */
			loadingAnimation.start();
			// The loading view stays up until onPrepared swaps in the playing view.
			audioStateView.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);
			playingView.setVisibility(View.GONE);	
		} catch (IllegalArgumentException e)
		{
			Logger.debug("BELDELIN", e.toString());
			e.printStackTrace();
			// A failure to set the source or start preparing returns to the stopped state without
			// moving to the next item.
			playAudio(true);
		} catch (IllegalStateException  e)
		{
			Logger.debug("BELDELIN", e.toString());
			e.printStackTrace();
			playAudio(true);
		} catch (IOException e) 
		{
			Logger.debug("BELDELIN", e.toString());
			e.printStackTrace();
			playAudio(true);
		}
		Logger.info("BELDELIN", "CompanyAudioPlayerActivity====private void doPlayMusic(CorpMedia corpMedia) {");
	 }
	 
	 /**
	 * 播放opus方式
	 * @param audio 要播放的音频
	 */
	private void playOpus(final CorpMedia audio)
	 {
		 if(opusPlayer==null)
		 {
			 Logger.info("BELDELIN", "adap为空了");
			 Toast.makeText(getApplicationContext(), "播放失败", 2000).show();
			 playAudio(true);
			 return;
		 }
		 
		 // Loading is shown while the file path is fetched. The outcome is handled by
		 // AudioFilePathCallback, which is given this activity.
		 loadingAnimation.start();
		 audioStateView.setVisibility(View.GONE);
		 loadingView.setVisibility(View.VISIBLE);
		 playingView.setVisibility(View.GONE);
		 /**
			 * 得到网络地址
			 */
			BeldeLinService.getFilePath(audio.getFID(), 0, new AudioFilePathCallback(this));
		Logger.info("BELDELIN", "CompanyAudioPlayerActivity====private void doPlayOpus(CorpMedia corpMedia) {");
	 }

	@Override
	public void onPrepared(MediaPlayer mp) {
		// Swaps the loading animation for the playing one and starts playback as soon as
		// preparation ends.
		loadingAnimation.stop();
		playingAnimation.start();
		audioStateView.setVisibility(View.GONE);
		loadingView.setVisibility(View.GONE);
		playingView.setVisibility(View.VISIBLE);	
		mediaPlayer.start();//准备结束之后就立马开始播放
		isPlaying = true;
		
		Logger.info("BELDELIN", "CompanyAudioPlayerActivity====public void onPrepared(MediaPlayer arg0) {");
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Returning true marks the error as handled, so MediaPlayer does not also call
		// onCompletion. Playback then skips to the next item.
		isPlaying = false;
		playNext();
		Logger.info("BELDELIN", "CompanyAudioPlayerActivity====public boolean onError(MediaPlayer arg0, int arg1, int arg2) {");
		return true;
	}

	
	@Override
	public void onCompletion(MediaPlayer mp) {
		// Playback continues automatically through the list, and playNext stops after the last
		// item.
		isPlaying = false;
		playNext();
		Logger.info("BELDELIN", "CompanyAudioPlayerActivity====public void onCompletion(MediaPlayer arg0) {");
	}
}
