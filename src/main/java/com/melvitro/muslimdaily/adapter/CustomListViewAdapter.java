/*
 * Lists thirty Ramadan days, each with a day number, a Gregorian date and a weekday name, all
 * precomputed into three 30-entry arrays in the constructor. getView inflates a new row on each
 * call and fills it from those arrays by position. The row count comes from the values array
 * handed to ArrayAdapter, so values may hold at most 30 entries.
 */
package com.melvitro.muslimdaily.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melvitro.muslimdaily.Model.CalendarConversion;
import com.melvitro.muslimdaily.R;

public class CustomListViewAdapter extends ArrayAdapter<String>{
    private final Context context;
    private final String[] values;
    private String[] ramadanDay;
    private String[] date;
    private String[] day;
    private String[] days_in_bangla={"শনিবার","রবিবার","সোমবার","মঙ্গলবার","বুধবার","বৃহস্পতিবার","শুক্রবার"};
    CalendarConversion cal;
    String TAG="CustomListViewAdapter";

    public CustomListViewAdapter(Context context, String[] values) {
        super(context, -1, values);
        this.context = context;
        ramadanDay = new String[30];
        date = new String[30];
        day = new String[30];

        cal = new CalendarConversion();

        this.values = values;


        for (int i = 0; i < 30; i++) {
            // Day labels run from 1 to 30, each number passed as a string through
            // convertNumberToBangla.
            ramadanDay[i] = ""+cal.convertNumberToBangla(""+(i + 1));

        }

        // Dates start at 28 May: i from 0 to 3 gives 28 to 31 with the May suffix. After that
        // juneDate takes over, so i 4 gives 1 June and i 29 gives 26 June.
        int mayDate = 28; int juneDate=1;
        for (int i = 0; i < 30; i++) {
            if(mayDate<=31)
            {
                date[i] = cal.convertNumberToBangla(""+mayDate) + "/৫/১৭";
                mayDate++;
            }
            else {
                date[i] = cal.convertNumberToBangla(""+juneDate) + "/৬/১৭";
                juneDate++;
            }

        }
        // Starts at index 1 of days_in_bangla and wraps from 7 back to 0, so the indices run 1, 2,
        // 3, 4, 5, 6, 0, 1 and so on.
        int weekday = 1;
        for (int i = 0; i < 30; i++) {
            if(weekday == 7)
            {
                weekday = 0;
                day[i] = ""+days_in_bangla[weekday];
            }
            else {
                day[i] = ""+days_in_bangla[weekday];

            }

            weekday++;

        }

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is not reused; every call inflates a fresh row.
        View rowView = inflater.inflate(R.layout.caledar_listview_elements, parent, false);
        TextView list_ramadan_day = (TextView) rowView.findViewById(R.id.tv_list_ramadan_day);
        TextView list_date = (TextView) rowView.findViewById(R.id.tv_list_date);
        TextView list_day = (TextView) rowView.findViewById(R.id.tv_list_day);


        list_ramadan_day.setText("রমজানঃ "+ramadanDay[position]);
        list_date.setText(date[position]);
        list_day.setText("" + day[position]);

        return rowView;
    }
}
