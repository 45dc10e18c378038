/*
 * Shows the pages of FlipAdapterAllahName in a flip view, stores the page reached after each flip
 * under "allahNamereadingIndex", and flips back to it on the next opening. Each opening also
 * advances the "adshow" counter in the shared "muslimDaily" preferences, which
 * MoreAllahrBaniActivity updates as well. When that counter wraps, an interstitial is loaded and
 * shown once loaded, unless MainSettings has set "isadon" to false.
 */
package com.melvitro.muslimdaily.Activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.melvitro.muslimdaily.R;
import com.melvitro.muslimdaily.adapter.FlipAdapterAllahName;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import se.emilsjolander.flipview.FlipView;
import se.emilsjolander.flipview.OverFlipMode;

public class MoreAllahName extends Activity implements FlipAdapterAllahName.Callback,
FlipView.OnFlipListener, FlipView.OnOverFlipListener{
	
	private FlipAdapterAllahName mAdapter;
	private FlipView mFlipView;
	private int readIndex=0;
	
	InterstitialAd interstitialAd;
	SharedPreferences sp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.moreallahname);
		
		mFlipView = (FlipView) findViewById(R.id.flip_view_allah_name);
		mAdapter = new FlipAdapterAllahName(this, this);
		mFlipView.setAdapter(mAdapter);
		mFlipView.setOnFlipListener(this);
		mFlipView.setOverFlipMode(OverFlipMode.RUBBER_BAND);
		mFlipView.setEmptyView(findViewById(R.id.empty_view));
		mFlipView.setOnOverFlipListener(this);
		sp =this.getSharedPreferences("muslimDaily",MODE_PRIVATE);
		// resume at the last read page, reset after the last page
		readIndex=sp.getInt("allahNamereadingIndex", 0);
		// Saved pages 3 to 97 are flipped to. A saved 98 opens at the first page and resets the
		// index to 0. Values 0 to 2 open at the first page with no peek, and any other value gets
		// neither action.
		if(readIndex>2 && readIndex<98){
			onPageRequested(readIndex);	
		}else{
			if(readIndex==98){
				mFlipView.peakNext(false);	
				SharedPreferences.Editor editor =sp.edit();
				editor.putInt("allahNamereadingIndex", 0);
				editor.commit();
			}
			else if(readIndex<=2){
				mFlipView.peakNext(false);	
				
			}
			
		}
		
		// show an interstitial on every fourth opening
		int openCount=sp.getInt("adshow", 0);
		// Trace: stored 0, 1 and 2 are written back as 1, 2 and 3, and a stored 3 loads the ad and
		// writes 0, so ads load on openings 4, 8 and so on, counted across both flip view screens.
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
				// Showing here waits for the network load started above, so a half-loaded ad is
				// never shown.
				showInterstitial();

			}
			});		 
			}
	
	private void showInterstitial(){
		// The flag defaults to true, as in MainSettings, so ads show until the user turns them off
		// there.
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
		
		// commit stores the page synchronously, so it is kept even if the screen closes right
		// after a flip.
		SharedPreferences.Editor editor =sp.edit();
		editor.putInt("allahNamereadingIndex", position);
		editor.commit();
	}
	
	@Override
	public void onOverFlip(FlipView v, OverFlipMode mode,
			boolean overFlippingPrevious, float overFlipDistance,
			float flipDistancePerPage) {
		
	}
	
	
}
