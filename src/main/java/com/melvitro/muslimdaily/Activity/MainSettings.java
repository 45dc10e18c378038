/*
 * Builds the settings screen, where each button starts one action: opening the location change
 * screen, composing a mail through a chooser, opening a page in the Facebook app or browser,
 * showing a fixed update list, or flipping the "isadon" flag. That flag lives in the private
 * "muslimDaily" preferences, and the flip view screens read it before they show an interstitial
 * ad. getFacebook builds the page link, using appInstalledOrNot to see whether the Facebook app
 * package is present and then choosing a link scheme by its version code.
 */
package com.melvitro.muslimdaily.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.melvitro.muslimdaily.R;

public class MainSettings extends Activity {

	/**
	 * Each button is looked up once in onCreate and then used only to attach its click listener.
	 */
	Button btnBuisinessMail, btnFeedbackMail, btnFacebookpage, btnUpdateHistory,btnChangeLoc,btnchangeAds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		
		setContentView(R.layout.mainsettingsactivity);
		
		// The lookups must follow setContentView, since findViewById searches the layout it
		// inflated.
		btnBuisinessMail = (Button) findViewById(R.id.btn_settings_contact_mail);
		btnChangeLoc = (Button) findViewById(R.id.btn_settings_change_location);
		btnFacebookpage = (Button) findViewById(R.id.btn_settings_contact_facebook);
		btnFeedbackMail = (Button) findViewById(R.id.btn_settings_contact_mail_gen);
		btnchangeAds = (Button) findViewById(R.id.btn_settings_change_ads_settings);
		btnUpdateHistory = (Button) findViewById(R.id.btn_settings_update_history);

		btnChangeLoc.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						UserLocationChangeActivity.class);
				startActivity(i);

			}
		});
		btnBuisinessMail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

					// ACTION_SEND with a text/plain type lets any app that accepts shared text
					// answer, and the chooser asks the user to pick one each time; the extras fill
					// in the recipient, subject and a first body line.
					Intent emailIntent = new Intent (android.content.Intent.ACTION_SEND);
					emailIntent.setType("text/plain");							
					emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"support@vendor.example"});
					emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Muslim Daily: Business/Support");
					emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "App: Muslim Daily\n");
					startActivity(Intent.createChooser(emailIntent, "Choose Gmail App"));				
				
			}
		});

		btnFeedbackMail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent emailIntent = new Intent (android.content.Intent.ACTION_SEND);
				emailIntent.setType("text/plain");							
				emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {"support@vendor.example"});
				emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Muslim Daily: help/feedback");
				emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "App: Muslim Dailyt\n");
				startActivity(Intent.createChooser(emailIntent, "Choose Gmail App"));				

			}
		});

		btnFacebookpage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				launchFacebook();
			}
		});

		btnUpdateHistory.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showChangeLogDialog();
			}
		});
		
		 // toggles whether interstitial ads are shown
		 btnchangeAds.setOnClickListener(new View.OnClickListener()
		 {
				@Override
			 	public void onClick(View v) {
				// The default is true, so a user who has never pressed the button counts as having
				// ads on, and the first press turns them off.
				SharedPreferences sp =getSharedPreferences("muslimDaily",MODE_PRIVATE);					
				SharedPreferences.Editor editor= sp.edit();
				boolean ison= sp.getBoolean("isadon", true);
				if(ison==true){
					editor.putBoolean("isadon", false);
					Toast.makeText(MainSettings.this, "বিজ্ঞাপন বন্ধ করা হয়েছে", Toast.LENGTH_SHORT).show();
				}else{
					editor.putBoolean("isadon",true);
					Toast.makeText(MainSettings.this, "বিজ্ঞাপন চালু  করা হয়েছে", Toast.LENGTH_SHORT).show();
					
				}
				// commit writes the flag synchronously, so a screen opened right after sees the
				// new value.
				editor.commit();
			 }
		 });
		
	}


	/**
	 * If no app can take the ACTION_VIEW link, startActivity throws, and a long toast names the
	 * page instead of letting the screen crash.
	 */
	public final void launchFacebook() {

		Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
		String facebookUrl = getFacebook();
		facebookIntent.setData(Uri.parse(facebookUrl));
		try {
			startActivity(facebookIntent);
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
							"Could not Start! Please goto facebook.com/examplepage",
							Toast.LENGTH_LONG).show();
		}
	}

	private String getFacebook() {
		String FACEBOOK_URL = "https://www.facebook.com/examplepage";
		String FACEBOOK_PAGE_ID = "examplepage";
		PackageManager packageManager = getApplicationContext().getPackageManager();
		boolean isInstalledOrNot = appInstalledOrNot("com.facebook.katana");
		try {
			if (isInstalledOrNot) {
				int versionCode = packageManager.getPackageInfo(
						"com.facebook.katana", 0).versionCode;
				if (versionCode >= 3002850) { // newer versions of fb app
					FACEBOOK_URL = "fb://facewebmodal/f?href=" + FACEBOOK_URL;
				} else { // older versions of fb app
					FACEBOOK_URL = "fb://page/" + FACEBOOK_PAGE_ID;
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			/*
			 * no facebook app, stick with the original url.
			 */
		}
		return FACEBOOK_URL;
	}

	/**
	 * A NameNotFoundException from the package manager means the package is not installed; any
	 * returned info means it is.
	 */
	private boolean appInstalledOrNot(String uri) {
		PackageManager packageManager = getPackageManager();
		boolean app_installed = false;
		try {
			packageManager.getPackageInfo(uri,
					PackageManager.GET_ACTIVITIES);
			app_installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			app_installed = false;
		}
		return app_installed;
	}

	  /**
	   * setCancelable(false) ignores the back key and taps outside the dialog, so only its single
	   * button closes it; that button's listener is empty because pressing it already dismisses
	   * the dialog.
	   */
	  private void showChangeLogDialog() {
	       AlertDialog.Builder alert = new AlertDialog.Builder(this);
	       alert.setCancelable(false);
	       alert.setTitle("আপডেটের তালিকা");
	       alert.setMessage("**অনেক ত্রুটি সরানো হয়েছে"+"\n"+"**আত্তাহিয়াতু-র ভুল ঠিক করা হয়েছে"+"\n"+"**সার্বজনীন নামাজের সময়ের জন্য Automatic Location যুক্ত করা হয়েছে, বিস্তারিত সেটিংস্\u200c এ"+"\n\n"+"**অতি-শীঘ্রই পরবর্তি আপডেট এ কুরআন যোগ করা হবে"+"\n"+"**ভালো লাগলে অবশ্যই শেয়ার করুন এবং রিভিউ দিন");
	       alert.setNegativeButton("ঠিক আছে", new DialogInterface.OnClickListener() {

	        @Override
	        public void onClick(DialogInterface dialog, int which) {
	         //Nothing to do
	        }
	       });
	       alert.show();
	       
	      }

}
