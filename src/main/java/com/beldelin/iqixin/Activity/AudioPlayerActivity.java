/*
 * Plays one Audio item passed in the launching intent. init creates a MediaPlayer and a
 * DecodePlayer, then calls startPlayback. startPlayback validates the item, stops any running
 * playback and picks a path by MIME type. The opus path asks BeldeLinService for a file path
 * through AudioPlayCallback. The other path sets a local or streamed source on MediaPlayer and
 * prepares it asynchronously, and onPrepared starts playback. Back, the root view or the left
 * button finish the screen, and onDestroy releases both players.
 */
package com.beldelin.iqixin.Activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.beldelin.iqixin.bean.Audio;
import com.beldelin.iqixin.lifecycle.ActivityStack;
import com.beldelin.iqixin.opus.DecodePlayer;
import com.beldelin.iqixin.service.BeldeLinService;
import com.beldelin.iqixin.utils.Logger;
import com.beldelin.iqixin.utils.StringUtils;

import java.io.IOException;

public class AudioPlayerActivity extends BaseActivity implements MediaPlayer.OnErrorListener,MediaPlayer.OnPreparedListener,View.OnClickListener{
	
	private View rootView;
	private Audio audio;
	ImageView stateIcon;
	private TextView titleView;
	private MediaPlayer mediaPlayer;
	DecodePlayer opusPlayer;

	
	private void startPlayback(Audio audio){
		   // A missing item or an empty FID stops here with a failure toast, since both play paths
		   // need the FID.
		   if(audio==null||(audio!=null&&StringUtils.isEmpty(audio.getFID())))
		   {
			   Logger.info("BELDELIN", "ShowCenterActivity ===>doplayaudio传入的参数有误");
			   Toast.makeText(getApplicationContext(), 
					   "播放失败",2000).show();
			   return;
		   }
		   // Whichever player is running is stopped first. MediaPlayer is reset to idle so
		   // setDataSource can be called again.
		   if(mediaPlayer!=null&&mediaPlayer.isPlaying())
		   {
			   mediaPlayer.stop();
			   mediaPlayer.reset();
		   }
		   if(opusPlayer!=null&&opusPlayer.isPlaying())
		   {
			   opusPlayer.stop();
		   }
		   // opus 格式的音频交给解码播放器，其余交给 MediaPlayer
		   if(!StringUtils.isEmpty(audio.getMIME())&&(audio.getMIME()==null||audio.getMIME().equals("audio/x-iqixin-opus")))
		   {
			   downloadAndPlay(audio);
		   }
		   else
		   {
			   setSourceAndPrepare(audio);   
		   }
		   
	   }
	/**
	 * Needs opusPlayer. The resolved path is handled by AudioPlayCallback, which holds this
	 * activity.
	 */
	private void downloadAndPlay(Audio audio)
	{
		if(opusPlayer==null)
		{
			Logger.info("BELDELIN", "adap为空了");
			Toast.makeText(getApplicationContext(), 
					   "播放失败",2000).show();
		}
		else
		{
			BeldeLinService.getFilePath(audio.getFID(),0, new AudioPlayCallback(this));
		}	   
	}
	
	private void setSourceAndPrepare(Audio audio)
	{
		   if(mediaPlayer==null)
		   {
			   Toast.makeText(getApplicationContext(), 
					   "播放失败",2000).show();
			   Logger.info("BELDELIN", "mediaPlayer为空了");
		   }
		   else
		   {			   
			   try {
					// A local file is preferred; otherwise the stream URL is built by appending
					// the FID.
					if(!StringUtils.isEmpty(audio.getLocalFile()))
					{
						mediaPlayer.setDataSource(audio.getLocalFile());
						Logger.info("BELDELIN", "AudioPlayer 中audio.getLocalFile() =="+audio.getLocalFile());
					}
					else
					{
						mediaPlayer.setDataSource("http://app.media.example:88/play?fid="+audio.getFID());
						Logger.info("BELDELIN", "音频的地址为：http://app.portal.example:88/play?fid="+audio.getFID());
					}
					// prepareAsync returns at once and playback begins in onPrepared. If setup
					// throws, the exception is only logged and the icon stays on loading.
					mediaPlayer.prepareAsync();
				} catch (IllegalArgumentException e) {
					Logger.debug("BELDELIN", e.toString());
					e.printStackTrace();
				} catch (IllegalStateException e) {
					Logger.debug("BELDELIN", e.toString());
					e.printStackTrace();
				} catch (IOException e) {
					Logger.debug("BELDELIN", e.toString());
					e.printStackTrace();
				}
		   }
	}
	@Override
	public void init() 
	{
		super.init();
		ActivityStack.getInstance().addActivity(this);
		// Uses the "Audio" extra if present; otherwise a blank Audio is created and the FID guard
		// in startPlayback decides.
		if(getIntent().getSerializableExtra("Audio")!=null)
		{
			audio=(Audio) getIntent().getSerializableExtra("Audio");
		}
		else
		{
			audio=new Audio();
		}
		rootView=findViewById(R.id.relel_AudioPlayer);
		rootView.setOnClickListener(this);
		stateIcon=(ImageView)findViewById(R.id.imgv_AudioState);
		titleView=(TextView)findViewById(R.id.txtv_AudioName);
		if(!StringUtils.isEmpty(audio.getTitle()))
		{
			titleView.setText(audio.getTitle());
		}
		stateIcon.setImageResource(R.drawable.common_upload_audio_loading);
		// Both players are created before startPlayback, which hands the item to one of them.
		mediaPlayer=new MediaPlayer();
		mediaPlayer.setOnPreparedListener(this);
		mediaPlayer.setOnErrorListener(this);
		opusPlayer=new DecodePlayer();
		startPlayback(audio);
	}

	@Override
	public void onBackPressed() 
	{
		// Finishes through ActivityStack with a fade-out instead of the default back behavior.
		ActivityStack.getInstance().finishActivity(this);
		overridePendingTransition(0,android.R.anim.fade_out);
	}

	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{
		case R.id.btn_LeftInfo:
				ActivityStack.getInstance().finishActivity(this);
				break;
		case R.id.relel_AudioPlayer:
				ActivityStack.getInstance().finishActivity(this);
				overridePendingTransition(0,android.R.anim.fade_out);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_audioplayer);
		// Applied after setContentView so the window fills the screen.
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		init();
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// 未在播放（如仍在准备中）时也要释放，避免之后回调到已销毁的界面
		if(mediaPlayer!=null)
		{
			if(mediaPlayer.isPlaying())
			{
				mediaPlayer.stop();
				mediaPlayer.reset();
			}
			mediaPlayer.release();
		}
		mediaPlayer=null;
		if(opusPlayer!=null&&opusPlayer.isPlaying())
		{
			opusPlayer.stop();
		}
		opusPlayer=null;
		ActivityStack.getInstance().removeActivity(this);
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) 
	{
		// reset returns the player to idle. Returning false marks the error as unhandled by this
		// listener.
		if(mediaPlayer!=null)
		{
			mediaPlayer.reset();
		}
		return false;
	}
	
	@Override
	public void onPrepared(MediaPlayer mp) 
	{
		// The icon switches to playing, and start is called, only once preparation has finished.
		stateIcon.setImageResource(R.drawable.common_upload_audio_playing);
		mediaPlayer.start();
	}
	
}
