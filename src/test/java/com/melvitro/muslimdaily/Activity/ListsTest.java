/*
 * Robolectric tests for the list-based screens: the Ramadan calendar rows, the daily-dua list and
 * its tap dialog, and the names adapter with the item kept on its image view.
 */
package com.melvitro.muslimdaily.Activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.melvitro.muslimdaily.Model.AllahNameModel;
import com.melvitro.muslimdaily.Model.EveryDayDuahModel;
import com.melvitro.muslimdaily.R;
import com.melvitro.muslimdaily.TestHost;
import com.melvitro.muslimdaily.adapter.AllahName;
import com.melvitro.muslimdaily.adapter.AllahNameAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.melvitro.muslimdaily.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    @Before
    public void setUp() {
        TestHost.install();
    }

    private static View row(ListView list, int position) {
        // A null convertView makes the adapter inflate a fresh row for each call, so rows are
        // built straight from the adapter without laying out the list.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void ramadanCalendarListsThirtyDaysWithDateAndWeekday() {
        ListView list = Robolectric.buildActivity(CalendarDetailsActivity.class).setup().get().findViewById(R.id.list_ramadan_calendar);
        // Thirty rows, matching the thirty-slot array the screen hands the adapter.
        assertEquals(30, list.getAdapter().getCount());
        String[][] rows = {{"রমজানঃ ১", "২৮/৫/১৭", "রবিবার"}, {"রমজানঃ ৫", "১/৬/১৭", "বৃহস্পতিবার"},
                {"রমজানঃ ৭", "৩/৬/১৭", "শনিবার"}, {"রমজানঃ ৩০", "২৬/৬/১৭", "সোমবার"}};
        // Rows 0, 4, 6 and 29 cover the first day, the turn from one month into the next and the
        // last day; the date runs day, month, two-digit year in Bangla digits with no leading
        // zero.
        int[] positions = {0, 4, 6, 29};
        for (int i = 0; i < rows.length; i++) {
            View row = row(list, positions[i]);
            assertEquals(rows[i][0], text(row, R.id.tv_list_ramadan_day));
            assertEquals(rows[i][1], text(row, R.id.tv_list_date));
            assertEquals(rows[i][2], text(row, R.id.tv_list_day));
        }
    }

    @Test
    public void dailyDuasListTheHeadingsAndATapShowsTheDua() {
        DailyDoaActivity screen = Robolectric.buildActivity(DailyDoaActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.list_daily_doa);
        EveryDayDuahModel duas = new EveryDayDuahModel();
        assertEquals(duas.getHEADINGS().length, list.getAdapter().getCount());
        assertEquals(duas.getHEADINGS()[2], text(row(list, 2), R.id.doa_listview_item_label));

        // Clicking row 2 must show heading 2 as the title and dua 2 as the message.
        list.performItemClick(row(list, 2), 2, 2);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(duas.getHEADINGS()[2], shadowOf(dialog).getTitle());
        assertEquals(duas.getDUAS()[2], shadowOf(dialog).getMessage());
    }

    @Test
    public void namesAdapterShowsEachNameAndItsImageSlotKeepsTheItem() {
        // The activity is only built, not taken through its lifecycle, and used as the adapter's
        // context.
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).get();
        AllahNameAdapter adapter = new AllahNameAdapter(screen);
        assertEquals(99, adapter.getCount());
        View row = adapter.getView(5, null, new FrameLayout(screen));
        assertEquals(new AllahNameModel().getAllahNameBangla()[5], text(row, R.id.list_item_bangla_name));
        View image = row.findViewById(R.id.list_item_image2);
        // The image view keeps its row's AllahName under its own id as tag key, and the item's
        // Arabic matches the model at that position.
        AllahName item = (AllahName) image.getTag(R.id.list_item_image2);
        assertEquals(new AllahNameModel().getAllahNameArabic()[5], item.getArabic());
        // The click only has to run without an exception.
        image.performClick();
    }
}
