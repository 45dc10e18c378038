/*
 * Fills a title, a body, an optional image and an optional link button from string extras of the
 * intent that opened the screen, and repeats this for each later intent delivered while the screen
 * is on top.
 */
package com.melvitro.muslimdaily.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melvitro.muslimdaily.R;

/**
 * Shows the push message that MyFirebaseMessagingService put into the notification's intent.
 */
public class NotificationDetailsActivity extends Activity {
	TextView tvTitle, tvBody;
	ImageView ivImage;
	Button btnUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notificationdetailsactivity);

		// The views must be found before showMessage runs, since it and onNewIntent both write
		// into them.
		tvTitle = (TextView) findViewById(R.id.tv_notification_title);
		tvBody = (TextView) findViewById(R.id.tv_notification_body);
		ivImage = (ImageView) findViewById(R.id.iv_notification_image);
		btnUrl = (Button) findViewById(R.id.btn_notification_url);
		showMessage(getIntent());
	}

	// The notification's SINGLE_TOP intent arrives here when this screen is already on top.
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Without setIntent a later getIntent() would still return the first intent.
		setIntent(intent);
		showMessage(intent);
	}

	private void showMessage(Intent intent) {
		tvTitle.setText(intent.getStringExtra("title"));
		String large = intent.getStringExtra("large");
		// The "large" text wins; "body" is shown only when "large" is null or empty.
		tvBody.setText(TextUtils.isEmpty(large) ? intent.getStringExtra("body") : large);
		String image = intent.getStringExtra("image");
		if (!TextUtils.isEmpty(image)) {
			Glide.with(this).load(image).into(ivImage);
		}
		final String url = intent.getStringExtra("url");
		// The listener is set even when the button is hidden; it captures this message's url, so a
		// later intent replaces it.
		btnUrl.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
		btnUrl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
		});
	}
}
