/*
 * Shows one heading per row, taken from EveryDayDuahModel.getHEADINGS(), while the row count comes
 * from the values passed to ArrayAdapter. labels therefore needs at least as many entries as
 * values. Each getView call inflates a fresh row.
 */
package com.melvitro.muslimdaily.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melvitro.muslimdaily.Model.EveryDayDuahModel;
import com.melvitro.muslimdaily.R;

public class CustomListViewAdapterForDailyDoa extends ArrayAdapter<String> {
    private final Context context;
    private String[] values;
    private String[] labels ;

    public CustomListViewAdapterForDailyDoa(Context context, String[] values) {
        super(context, -1, values);
        this.context = context;
        EveryDayDuahModel duahModel=new EveryDayDuahModel();
        labels = duahModel.getHEADINGS();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.dailydoalistviewelements, parent, false);
        TextView list_labels = (TextView) rowView.findViewById(R.id.doa_listview_item_label);

        // Concatenating with an empty string turns a null heading into the text "null" instead of
        // failing.
        list_labels.setText(labels[position] + "");

        return rowView;
    }
}
