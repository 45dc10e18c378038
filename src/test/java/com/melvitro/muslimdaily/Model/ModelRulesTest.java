/*
 * Checks the app's time and schedule rules: which prayer comes next for a 12-hour clock reading,
 * when the adhan is due, which Ramadan day a dd/MM date falls on, how seheri and iftar move by
 * district, Bangla forms of digits, months, dates and days, and the PrayTime calculation for
 * Dhaka. setUp gives each test a RamadanCalModel on the installed host, whose default zone is
 * GMT+6. The Dhaka times are compared with the fixed tables in SalahTimeModel and RamadanCalModel
 * within a few minutes.
 */
package com.melvitro.muslimdaily.Model;

import com.melvitro.muslimdaily.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ModelRulesTest {
    /**
     * Recreated before each test, so the Ramadan day set in one test never carries into another.
     */
    private RamadanCalModel ramadan;

    @Before
    public void setUp() {
        ramadan = new RamadanCalModel(TestHost.install());
    }

    @Test
    public void nextSalahFollowsTheClockAcrossAmAndPm() {
        SalahTimeModel salah = new SalahTimeModel();
        // Each row gives a time, its half of the day and the expected next prayer; the rows sit on
        // both sides of each boundary, e.g. 05:59 AM is still Fajr while 06:00 AM gives Dhuhr, and
        // 05:30 PM gives Asr while 05:31 PM gives Maghrib.
        String[][] cases = {{"12:30", "AM", "ফজর"}, {"05:59", "AM", "ফজর"}, {"06:00", "AM", "যোহর"}, {"12:10", "PM", "যোহর"},
                {"01:59", "PM", "যোহর"}, {"05:30", "PM", "আছর"}, {"05:31", "PM", "মাগরিব"}, {"07:25", "PM", "মাগরিব"},
                {"07:26", "PM", "এশা"}, {"11:59", "PM", "এশা"}};
        for (String[] c : cases) {
            assertEquals(c[0] + " " + c[1], c[2], salah.checkNextSalah(c[0], c[1]));
        }
        assertEquals("06:42", salah.getSalahTime("মাগরিব"));
        // A prayer name the model does not know gives an empty string.
        assertEquals("", salah.getSalahTime("তাহাজ্জুদ"));
    }

    @Test
    public void adhanTimeMatchesOnlyThePrayerOfThatHalfOfTheDay() {
        SalahTimeModel salah = new SalahTimeModel();
        // 03:40 AM, 11:57 AM and 08:09 PM are the table's Fajr, Dhuhr and Isha times.
        assertTrue(salah.isItAdhanTime("03:40", "AM"));
        assertTrue(salah.isItAdhanTime("11:57", "AM"));
        assertTrue(salah.isItAdhanTime("08:09", "PM"));
        assertFalse(salah.isItAdhanTime("03:40", "PM"));
        // 03:16 is Asr's time, so it only counts in the PM half, and a minute past Fajr no longer
        // matches.
        assertFalse(salah.isItAdhanTime("03:16", "AM"));
        assertFalse(salah.isItAdhanTime("03:41", "AM"));
    }

    @Test
    public void ramadanDayComesFromTheDateAndCountsDownBeforeIt() {
        // 28/05 is day 1, so 26/06, 29 days later, is day 30.
        ramadan.calculateRamadanDay("28/05");
        assertEquals(1, ramadan.getRamadanDay());
        ramadan.calculateRamadanDay("26/06");
        assertEquals(30, ramadan.getRamadanDay());
        // Before the start the offset counts the days left: 24/05 gives 4 and 27/05 gives 1, while
        // 17/12, outside that stretch, gives 0.
        assertEquals(4, ramadan.getRamadanOffsetStart("24/05"));
        assertEquals(1, ramadan.getRamadanOffsetStart("27/05"));
        assertEquals(0, ramadan.getRamadanOffsetStart("17/12"));

        // A separate model, so the day set on the shared one cannot affect it; 25/05 falls before
        // the start, giving day 0 and no seheri time.
        RamadanCalModel before = new RamadanCalModel(TestHost.install());
        before.calculateRamadanDay("25/05");
        assertEquals(0, before.getRamadanDay());
        assertEquals("", before.getSeheriTime());
    }

    @Test
    public void seheriAndIftarMoveByTheDistrictsOffset() {
        // 05/06 is eight days after 28/05; Dhaka has no offset, so the day's table times come out
        // unchanged in Bangla digits.
        ramadan.calculateRamadanDay("05/06"); // day 9
        ramadan.setUserLocation("ঢাকা");
        assertEquals("০৩ঃ৪৪", ramadan.getSeheriTime());
        assertEquals("০৬ঃ৪৩", ramadan.getIftaririTime());

        ramadan.setUserLocation("বরিশাল"); // first group east of Dhaka: one minute earlier
        assertEquals("০৩ঃ৪৩", ramadan.getSeheriTime());
        assertEquals("০৬ঃ৪২", ramadan.getIftaririTime());
        // For this eastern district the ramadanWidget preferences hold forward as 1.
        assertEquals(1, TestHost.prefs("ramadanWidget").getInt("forward", -1));

        ramadan.calculateRamadanDay("26/06"); // day 30
        ramadan.setUserLocation("চাঁপাইনবাবগঞ্জ"); // ninth group west of Dhaka: nine minutes later
        // Nine minutes later than the day-30 table, so that table holds 03:48 for seheri and 06:50
        // for iftar.
        assertEquals("০৩ঃ৫৭", ramadan.getSeheriTime());
        assertEquals("০৬ঃ৫৯", ramadan.getIftaririTime());
        assertEquals(9, TestHost.prefs("ramadanWidget").getInt("offset", -1));
        assertEquals("চাঁপাইনবাবগঞ্জ", TestHost.prefs("ramadanWidget").getString("location", null));

        // Past the hour the time rolls over into the next one.
        ramadan.setUserLocTimeOffset(12);
        // 03:48 plus twelve minutes rolls over to 04:00.
        assertEquals("০৪ঃ০০", ramadan.getSeheriTime());
        assertEquals("০৭ঃ২", ramadan.getIftaririTime());
        ramadan.setUserLocTimeOffset(10);
        // With ten minutes, 06:50 becomes exactly 07:00 and seheri becomes 03:58.
        assertEquals("০৩ঃ৫৮", ramadan.getSeheriTime());
        assertEquals("০৭ঃ০০", ramadan.getIftaririTime());
    }

    @Test
    public void calendarConversionGivesRawAndBanglaForms() {
        CalendarConversion conversion = new CalendarConversion();
        // Only the digits change; the colon and the Latin letters pass through.
        assertEquals("০১২৩৪৫৬৭৮৯:AM", conversion.convertNumberToBangla("0123456789:AM"));
        assertEquals("জানুয়ারি", conversion.convertMonthOri("01"));
        assertEquals("ডিসেম্বর", conversion.convertMonthOri("12"));

        // atLocalTime shifts the default zone so the clock reads 15:07; the raw time uses a
        // 12-hour clock, so 15:07 gives 03:07 and 00:05 gives 12:05.
        TestHost.atLocalTime(15, 7);
        conversion.checkCurrentTimeStatus();
        assertEquals("03:07", conversion.getRawTimeData());
        TestHost.atLocalTime(0, 5);
        conversion.checkCurrentTimeStatus();
        assertEquals("12:05", conversion.getRawTimeData());

        String date = conversion.getRawDate();
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Calendar.getInstance().getTime()), date);
        // The Bangla date is built from the raw one: day digits, the month name from positions 3
        // to 5, and the year digits, joined by spaces.
        assertEquals(conversion.convertNumberToBangla(date.substring(0, 2)) + " " + conversion.convertMonthOri(date.substring(3, 5))
                + " " + conversion.convertNumberToBangla(date.substring(6)), conversion.getBanglaDate());
        List<String> english = Arrays.asList("Saturday", "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday");
        List<String> bangla = Arrays.asList("শনিবার", "রবিবার", "সোমবার", "মঙ্গলবার", "বুধবার", "বৃহস্পতিবার", "শুক্রবার");
        // Each English day name maps to the Bangla name at the same index.
        assertEquals(bangla.get(english.indexOf(conversion.getRawDay())), conversion.getBanglaDay());
    }

    /**
     * The seven prayer times at a Dhaka position in GMT+6; month is 1-based here and shifted to
     * GregorianCalendar's 0-based month.
     */
    private static ArrayList<String> dhaka(int year, int month, int day, int[] offsets) {
        return TestHost.homePrayTimes(new GregorianCalendar(year, month - 1, day), 23.7550736, 90.3607133, offsets, 6);
    }

    /**
     * Minutes into a 12-hour half: hh % 12 * 60 + mm, e.g. "12:05" gives 5 and "06:42" gives 402;
     * AM and PM are ignored, so only times in the same half can be compared.
     */
    private static int minutes(String time) {
        return Integer.parseInt(time.substring(0, 2)) % 12 * 60 + Integer.parseInt(time.substring(3, 5));
    }

    @Test
    public void prayTimesForDhakaMatchThePublishedRamadanTimes() {
        // Each row is Ramadan day, month and day of month in 2017; day 1 falls on 28 May, matching
        // the 28/05 start used above.
        int[][] days = {{1, 5, 28}, {7, 6, 3}, {30, 6, 26}};
        for (int[] day : days) {
            ArrayList<String> times = dhaka(2017, day[1], day[2], new int[7]);
            // Fajr must lie within two minutes of the model's seheri for that day, which is looked
            // up by zero-based index.
            assertTrue(times.get(0), Math.abs(minutes(times.get(0)) - minutes(ramadan.getSeheriIndex(day[0] - 1))) <= 2);
            assertTrue(times.get(5), Math.abs(minutes(times.get(5)) - minutes(ramadan.getIftariIndex(day[0] - 1))) <= 2);
            // Fajr falls in the 3 or 4 AM hour and Maghrib in the 6 PM hour, so the minute
            // differences above never cross a half.
            assertTrue(times.get(0).matches("0[34]:\\d\\d AM") && times.get(5).matches("06:\\d\\d PM"));
            // With these settings Sunset and Maghrib come out the same.
            assertEquals(times.get(4), times.get(5));
        }
        // The published summer times of SalahTimeModel: Fajr, Dhuhr, Asr, Maghrib, Isha.
        ArrayList<String> june = dhaka(2017, 6, 3, new int[7]);
        String[] published = {"03:40", "11:57", "03:16", "06:42", "08:09"};
        // Positions of Fajr, Dhuhr, Asr, Maghrib and Isha in the seven-time list, skipping Sunrise
        // and Sunset.
        int[] index = {0, 2, 3, 5, 6};
        for (int i = 0; i < index.length; i++) {
            assertTrue(june.get(index[i]), Math.abs(minutes(june.get(index[i])) - minutes(published[i])) <= 5);
        }
        // The name order confirms the indices used above.
        assertEquals(Arrays.asList("Fajr", "Sunrise", "Dhuhr", "Asr", "Sunset", "Maghrib", "Isha"), new PrayTime().getTimeNames());
    }

    @Test
    public void tuneShiftsEachTimeByItsOwnOffset() {
        ArrayList<String> plain = dhaka(2017, 6, 3, new int[7]);
        // Each of the seven times gets its own minute offset, 1 to 7, through tune.
        ArrayList<String> tuned = dhaka(2017, 6, 3, new int[]{1, 2, 3, 4, 5, 6, 7});
        for (int i = 0; i < 7; i++) {
            // Adding 720 before % 720 keeps a shift across 12:00 positive, e.g. 11:59 tuned by 3
            // to 12:02 gives (2 - 719 + 720) % 720 = 3.
            assertEquals(plain.get(i) + " " + tuned.get(i), i + 1, (minutes(tuned.get(i)) - minutes(plain.get(i)) + 720) % 720);
        }
    }
}
