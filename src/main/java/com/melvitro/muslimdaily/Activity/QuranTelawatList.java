/*
 * Shows the static Quran recitation list layout, and nothing else happens when the screen is
 * created.
 */
package com.melvitro.muslimdaily.Activity;

import android.app.Activity;
import android.os.Bundle;

import com.melvitro.muslimdaily.R;

public class QuranTelawatList extends Activity{

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.qurantelawatlist);
		
	}
	
	}
