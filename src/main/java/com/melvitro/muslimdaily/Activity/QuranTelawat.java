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
    Button playnPsause;
    TextView surahName;
    MediaPlayer player;
    String musicUri;
	Thread t = null; 
	@Override	
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.qurantelawatactivity);
		
		// Only this one stream URL is ever played.
		musicUri="http://download.quranicaudio.com/quran/thubaity/001.mp3";
		
		surahName=(TextView)findViewById(R.id.quranactivity_surah_name);
		playnPsause=(Button)findViewById(R.id.quranactivity_surah_play_button);
		playnPsause.setOnClickListener(new View.OnClickListener() {
			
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
			
		// The thread is interrupted only while audio plays. Otherwise every call creates a new
		// thread and a new MediaPlayer.
		if(t!=null && player!=null && player.isPlaying())
			{		
			if (player !=null && player.isPlaying()) { 
				t.interrupt(); 
			  } 
			}
			else{
			 // stream the audio off the UI thread
			 t = new Thread(){ 
			  @Override 
			  public void run() { 
			    try { 			        
			    // prepare() blocks on the network stream, so the player is built off the UI
			    // thread. The player field is assigned from this thread.
			    player=new MediaPlayer();
			    player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			    player.setDataSource(musicUri);                            
			    player.prepare();
			    player.start();
			    
			     
			    } catch (Exception e) { 
			    } 
			  }             
			 }; 
			 t.start(); 
		
		}
	}
	
		
	}
