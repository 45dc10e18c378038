package com.melvitro.muslimdaily.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.melvitro.muslimdaily.R;
import com.melvitro.muslimdaily.adapter.CustomListViewAdapter;

/**
 * The 30 days of Ramadan with their dates and weekdays.
 */
public class CalendarDetailsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendardetailsactivity);

		ListView list = (ListView) findViewById(R.id.list_ramadan_calendar);
		// The values only set the row count; the adapter fills each of the 30 rows itself.
		list.setAdapter(new CustomListViewAdapter(this, new String[30]));
	}
}
