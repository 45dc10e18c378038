/*
 * Shows a list built from EveryDayDuahModel and, on a tap, opens a dialog whose title and message
 * are the heading and dua at the tapped position; the one model instance serves both the adapter
 * and the click handler.
 */
package com.melvitro.muslimdaily.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melvitro.muslimdaily.Model.EveryDayDuahModel;
import com.melvitro.muslimdaily.R;
import com.melvitro.muslimdaily.adapter.CustomListViewAdapterForDailyDoa;

/**
 * Lists the daily duas by heading; a tap shows that dua.
 */
public class DailyDoaActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dailydoaactivity);

		// Final so the anonymous click listener can capture it.
		final EveryDayDuahModel duahModel = new EveryDayDuahModel();
		ListView list = (ListView) findViewById(R.id.list_daily_doa);
		list.setAdapter(new CustomListViewAdapterForDailyDoa(this, duahModel.getDUAS()));
		// HEADINGS and DUAS are read at the same position, so the two arrays must keep the same
		// order and length.
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				AlertDialog.Builder alert = new AlertDialog.Builder(DailyDoaActivity.this);
				alert.setTitle(duahModel.getHEADINGS()[position]);
				alert.setMessage(duahModel.getDUAS()[position]);
				alert.setNegativeButton("ঠিক আছে", null);
				alert.show();
			}
		});
	}
}
