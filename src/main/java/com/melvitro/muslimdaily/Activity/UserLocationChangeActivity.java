/*
 * Lets the user tap a button to read the device location and save it as two strings in the
 * "muslimDaily" preferences, showing either the saved coordinates or a failure message in one text
 * view.
 */
package com.melvitro.muslimdaily.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.melvitro.muslimdaily.R;
import com.melvitro.muslimdaily.Utility.GetUserLocation;

/**
 * Takes the device's location and stores it as "lati"/"longi", which the home screen's prayer
 * times read.
 */
public class UserLocationChangeActivity extends Activity {
	TextView tvLocation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.userlocationchangeactivity);

		tvLocation = (TextView) findViewById(R.id.tv_location);
		findViewById(R.id.btn_get_location).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				takeLocation();
			}
		});
	}

	private void takeLocation() {
		// Goes on when either fine or coarse permission is granted; only when both are missing
		// does it ask, with request code 1, and return without reading a location, so the user
		// taps again after granting.
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
				ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
					Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
			return;
		}
		Location location = new GetUserLocation(this).location;
		// A null location leaves the stored values untouched.
		if (location == null) {
			tvLocation.setText("অবস্থান পাওয়া যায়নি, লোকেশন চালু করে আবার চেষ্টা করুন");
			return;
		}
		SharedPreferences.Editor editor = getSharedPreferences("muslimDaily", MODE_PRIVATE).edit();
		// Coordinates are stored as decimal strings, e.g. 23.75 becomes "23.75"; commit writes
		// them before the text updates.
		editor.putString("lati", "" + location.getLatitude());
		editor.putString("longi", "" + location.getLongitude());
		editor.commit();
		tvLocation.setText("আপনার অবস্থানঃ " + location.getLatitude() + ", " + location.getLongitude());
	}
}
