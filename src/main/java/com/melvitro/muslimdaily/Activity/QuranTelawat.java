package com.melvitro.muslimdaily.Activity;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.melvitro.muslimdaily.R;

public class QuranTelawat extends Activity{
    Button playPauseButton;
    TextView surahName;
    volatile MediaPlayer player;
    String musicUri;
	Thread t = null; 
	@Override	
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.qurantelawatactivity);
		
		// Only this one stream URL is ever played.
		musicUri="http://download.quranicaudio.com/quran/thubaity/001.mp3";
		
		surahName=(TextView)findViewById(R.id.quranactivity_surah_name);
		playPauseButton=(Button)findViewById(R.id.quranactivity_surah_play_button);
		playPauseButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(player!=null && player.isPlaying()){
					play();	
				}
				else
					play();
				
			}
		});
		
	}
	
	
	public void play(){
			
		// A tap pauses the audio while it plays and starts a ready player again. Only when there
		// is none, and no thread is still preparing one, a new thread builds a new MediaPlayer.
		if(t!=null && player!=null && player.isPlaying())
			{		
			if (player !=null && player.isPlaying()) { 
				player.pause(); 
			  } 
			}
			else if(player!=null){
				player.start();
			}
			else if(t==null || !t.isAlive()){
			 // stream the audio off the UI thread
			 t = new Thread(){ 
			  @Override 
			  public void run() { 
			    MediaPlayer mp=new MediaPlayer();
			    try { 			        
			    // prepare() blocks on the network stream, so the player is built off the UI
			    // thread. The player field is assigned from this thread once it plays.
			    mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
			    mp.setDataSource(musicUri);                            
			    mp.prepare();
			    mp.start();
			    player=mp;
			     
			    } catch (Exception e) { 
			    	mp.release();
			    } 
			  }             
			 }; 
			 t.start(); 
		
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(player!=null) player.release();
	}
		
	}
