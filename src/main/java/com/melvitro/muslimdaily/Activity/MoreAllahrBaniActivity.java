/*
 * Shows the pages of FlipAdapterAllahrBani in a flip view, stores the page reached after each flip
 * under "dailyverse", and returns to it on the next opening. The last valid page is derived from
 * the length of DuahModel's duas. Each opening also advances the "adshow" counter that
 * MoreAllahName shares in the "muslimDaily" preferences, and when the counter wraps it loads an
 * interstitial that is shown only if "isadon" is not false.
 */
package com.melvitro.muslimdaily.Activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.melvitro.muslimdaily.Model.DuahModel;
import com.melvitro.muslimdaily.R;
import com.melvitro.muslimdaily.adapter.FlipAdapterAllahrBani;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import se.emilsjolander.flipview.FlipView;
import se.emilsjolander.flipview.OverFlipMode;

public class MoreAllahrBaniActivity extends Activity implements FlipAdapterAllahrBani.Callback,
FlipView.OnFlipListener, FlipView.OnOverFlipListener {
	
	private FlipAdapterAllahrBani mAdapter;
	private FlipView mFlipView;
	private int readIndex=0;	
	InterstitialAd interstitialAd;
	SharedPreferences sp;
	/**
	 * editor is kept as a field but is taken fresh from sp.edit() before each use.
	 */
	SharedPreferences.Editor editor;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moreallahrbani);
		
		mFlipView = (FlipView) findViewById(R.id.flip_view_allah_bani);		
		mAdapter = new FlipAdapterAllahrBani(this, this);
		mFlipView.setAdapter(mAdapter);
		mFlipView.setOnFlipListener(this);
		mFlipView.setOverFlipMode(OverFlipMode.RUBBER_BAND);
		mFlipView.setEmptyView(findViewById(R.id.empty_view2));
		mFlipView.setOnOverFlipListener(this);
		sp =this.getSharedPreferences("muslimDaily",MODE_PRIVATE);
		// resume at the last read page, reset after the last page
		readIndex=sp.getInt("dailyverse", 0);
		// The last index is the dua count less one. With 50 duas, for example, saved 3 to 48 are
		// flipped to, 49 opens at the first page and resets the key to 0, and 0 to 2 open there
		// with no peek.
		if(readIndex>2 && readIndex<new DuahModel().getDuas().length-1){
			onPageRequested(readIndex);	
		}else{
			if(readIndex==new DuahModel().getDuas().length-1){
			mFlipView.peakNext(false);	
			editor =sp.edit();
			editor.putInt("dailyverse", 0);
			editor.commit();
			}
			else if(readIndex<=2){
				
				mFlipView.peakNext(false);	
				
			}
			
		}
		// show an interstitial on every fourth opening
		int openCount=sp.getInt("adshow", 0);
		// A stored 3 loads the ad and writes 0, and any other value is stored plus one, so ads
		// load on every fourth opening of either flip view screen.
		if(openCount==3)
		{
			initAds();
			SharedPreferences.Editor edit =sp.edit();
			edit.putInt("adshow", 0);
			edit.commit();
		}
		else
		{
			openCount=openCount+1;
			SharedPreferences.Editor edit =sp.edit();
			edit.putInt("adshow", openCount);
			edit.commit();
		}
		
	}
	
	private void initAds()
	{				
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
		AdRequest adrequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adrequest);
		
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
			}

			@Override
			public void onAdLeftApplication() {
			}

			@Override
			public void onAdOpened() {
			}

			@Override
			public void onAdLoaded() {
				// Showing is deferred to onAdLoaded because loadAd above only starts the network
				// request.
				showInterstitial();

			}
			});		 
			}
	
	private void showInterstitial(){
		// This reads the same flag that MainSettings toggles, defaulting to true, so ads stay on
		// until turned off.
		boolean isadon= sp.getBoolean("isadon", true);
		if(isadon)
		{
			if (interstitialAd.isLoaded())
				interstitialAd.show();
		}		
	}

	
	@Override
	public void onPageRequested(int page) {
		 mFlipView.smoothFlipBy(0);				
		 mFlipView.smoothFlipTo(page);
		
	}
	@Override
	public void onFlippedToPage(FlipView v, int position, long id) {
		
		// Each flip overwrites the saved page at once, so the next opening resumes at the most
		// recent page.
		editor =sp.edit();
		editor.putInt("dailyverse", position);
		editor.commit();
	}
	
	@Override
	public void onOverFlip(FlipView v, OverFlipMode mode,
			boolean overFlippingPrevious, float overFlipDistance,
			float flipDistancePerPage) {
		
	}
	
	
	
}
