/*
 * Robolectric tests for the home screen: what it shows after start-up and its delayed reveal,
 * prayer times under an odd time zone, the fallback banner, and where each button leads, including
 * online checks and store and page links that change with what the device can open.
 */
package com.melvitro.muslimdaily.Activity;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.AlarmClock;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.FacebookActivity;
import com.google.android.gms.ads.AdView;
import com.melvitro.muslimdaily.Model.AdsModel;
import com.melvitro.muslimdaily.Model.AllahNameModel;
import com.melvitro.muslimdaily.Model.CalendarConversion;
import com.melvitro.muslimdaily.Model.DuahModel;
import com.melvitro.muslimdaily.Model.RamadanCalModel;
import com.melvitro.muslimdaily.R;
import com.melvitro.muslimdaily.Service.MainBgService;
import com.melvitro.muslimdaily.TestHost;
import com.melvitro.muslimdaily.app.App;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import static com.melvitro.muslimdaily.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Application app;

    @Before
    public void setUp() {
        // Keeps the application so tests can read its broadcasts, connectivity and package
        // manager.
        app = TestHost.install();
    }

    private MainActivity startHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Seven seconds of main-looper time let delayed start-up work run, the same wait the first
        // test needs before the hidden panel becomes visible.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        return home;
    }

    @Test
    public void homeShowsTodayItsPrayerTimesAndTheRamadanPanel() {
        // Taken before start-up so the clock text may match either this minute or the one after,
        // if the minute turns during the test.
        String before = new CalendarConversion().getRawTimeData();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = home.findViewById(R.id.mainScrollView);
        // Right after setup the panel is still hidden; it appears only once the looper has idled.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.mlay13).getVisibility());

        AlertDialog welcome = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("স্বাগত", shadowOf(welcome).getTitle());
        // Dismissing the first dialog with its negative button triggers the first-run work checked
        // next: the "firstints" value becomes 8, a shortcut broadcast goes out, the background
        // service starts and a banner is put in the ad slot.
        welcome.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(8, TestHost.prefs("muslimDaily").getInt("firstints", 0));
        assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertTrue(TestHost.started(MainBgService.class));
        assertTrue(((ViewGroup) home.findViewById(R.id.adMobView)).getChildAt(0) instanceof AdView);

        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, home.findViewById(R.id.mlay13).getVisibility());
        CalendarConversion now = new CalendarConversion();
        assertTrue(Arrays.asList(before, now.getRawTimeData()).contains(text(root, R.id.tv_time_time)));
        assertEquals(now.getRawDay(), text(root, R.id.tv_time_day));
        assertEquals(now.getRawDate(), text(root, R.id.tv_time_caldate));
        // For a raw date of the form dd/MM/yyyy, substring(3, 5) is the MM part, which
        // convertMonthOri turns into its Bangla name.
        assertEquals(now.convertMonthOri(now.getRawDate().substring(3, 5)), text(root, R.id.tv_time_month));
        assertEquals(now.getBanglaDate() + "," + now.getBanglaDay(), text(root, R.id.tv_details_date_day));

        int[] times = {R.id.menu_namaz_time_fazr, R.id.menu_namaz_time_sunrise, R.id.menu_namaz_time_duhr,
                R.id.menu_namaz_time_asr, R.id.menu_namaz_time_sunset, R.id.menu_namaz_time_magrib, R.id.menu_namaz_time_esha};
        for (int id : times) {
            // Every time shows two Bangla digits, a colon and two more, so no AM or PM part
            // reaches the home screen.
            assertTrue(text(root, id).matches("[০-৯]{2}:[০-৯]{2}"));
        }
        // The next prayer shows the time of its own row.
        int next = Arrays.asList("ফজর", "", "যোহর", "আছর", "", "মাগরিব", "এশা").indexOf(text(root, R.id.tv_namaz_name));
        assertEquals(text(root, times[next]), text(root, R.id.tv_salah_time));

        int day = new RamadanCalModel(home).getRamadanDay();
        // Day 0 or less means Ramadan has not begun, 31 means Eid, and any other day shows the
        // Fajr time after the label with two spaces.
        String seheri = day <= 0 ? "সেহেরির সময়ঃ শুরু হয়নি" : day == 31 ? "সবাইকে পবিত্র ঈদ-উল-ফিতর এর"
                : "সেহেরির সময়ঃ  " + text(root, R.id.menu_namaz_time_fazr);
        assertEquals(seheri, text(root, R.id.tv_details_seheri_time));

        // The quote and name are random picks, so the tests only check membership in the model
        // arrays.
        assertTrue(Arrays.asList(new DuahModel().getDuas()).contains(text(root, R.id.tv_duahlay_quote)));
        assertTrue(Arrays.asList(new AllahNameModel().getAllahNameArabic()).contains(text(root, R.id.tv_allahnameLay_allah_name_arabic)));

        // The clock refreshes itself every 45 seconds.
        home.tvtime.setText("");
        // Clearing the clock first proves that the 45-second refresh writes a new five-character
        // time.
        ShadowLooper.idleMainLooper(45, TimeUnit.SECONDS);
        assertEquals(5, home.tvtime.getText().length());
    }

    @Test
    public void prayerTimesFollowAZoneWestOfGmtOnTheHalfHour() {
        // A zone 3.5 hours west of GMT; PrayTime turns -3.5 into an offset of round(-3.5 ×
        // 3600000) = -12600000 ms.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT-03:30"));
        MainActivity home = startHome();
        // The expected Fajr comes from TestHost.homePrayTimes with the same offset, cut to its
        // first five characters, the "hh:mm" part, before its digits become Bangla.
        String fajr = TestHost.homePrayTimes(Calendar.getInstance(), 23.7550736, 90.3607133, new int[7], -3.5).get(0).substring(0, 5);
        assertEquals(new CalendarConversion().convertNumberToBangla(fajr), text(home, R.id.menu_namaz_time_fazr));
    }

    @Test
    public void aRemoteAdListWithOnlyTheInterstitialKeepsTheDefaultBanner() {
        // Only index 0, the interstitial slot, is filled, so the banner must still come from the
        // defaults.
        App.getmInstance().getAdsModels().add(new AdsModel("remote-interstitial", "320x100"));
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(((ViewGroup) home.findViewById(R.id.adMobView)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void buttonsOpenTheirScreensAndEveryThirdTapAsksForAnInterstitial() {
        MainActivity home = startHome();
        Object[][] buttons = {{R.id.btn_settings_layout, MainSettings.class}, {R.id.btn_show_calendar, CalendarDetailsActivity.class},
                {R.id.btn_showmore_dua, MoreAllahrBaniActivity.class}, {R.id.btn_showmore_allahname, MoreAllahName.class},
                {R.id.btn_set_loc, UserLocationChangeActivity.class}, {R.id.btn_daily_necessary_doa, DailyDoaActivity.class}};
        // Each tap must start the paired screen; the interstitial is still absent after the second
        // tap and present after the third.
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById((Integer) buttons[i][0]).performClick();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(((Class<?>) buttons[i][1]).getName(), started.getComponent().getClassName());
            if (i == 1) {
                assertNull(home.interstitialAd);
            } else if (i == 2) {
                assertNotNull(home.interstitialAd);
            }
        }
        // Both alarm buttons hand off to the system alarm app through ACTION_SET_ALARM.
        for (int id : new int[]{R.id.btn_set_alarm, R.id.btn_set_prayer_alarm}) {
            home.findViewById(id).performClick();
            assertEquals(AlarmClock.ACTION_SET_ALARM, shadowOf(home).getNextStartedActivity().getAction());
        }
    }

    @Test
    public void facebookSharesOnlineWarnsOfflineAndOpensThePage() {
        MainActivity home = startHome();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);

        // No active network makes the share button show the no-connection dialog instead of
        // sharing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home.findViewById(R.id.btn_facebook_share).performClick();
        assertEquals("ইন্টারনেট সংযোগ নেই", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Once connected, both share buttons open the Facebook SDK's activity.
        for (int id : new int[]{R.id.btn_facebook_share, R.id.btn_facebook_share_this_app}) {
            home.findViewById(id).performClick();
            assertEquals(FacebookActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }

        // Without the app installed the page opens as a web address.
        home.findViewById(R.id.btn_facebook_like_page).performClick();
        assertEquals("https://www.facebook.com/examplestudio", shadowOf(home).getNextStartedActivity().getDataString());
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.versionCode = 3002850;
        // With that package present, the same button opens the page through the app's own URI
        // scheme instead.
        shadowOf(app.getPackageManager()).installPackage(facebook);
        home.findViewById(R.id.btn_facebook_like_page).performClick();
        assertEquals("fb://facewebmodal/f?href=https://www.facebook.com/examplestudio",
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void storeButtonsOpenThePublisherAndTheAppPageOnTheWebWithoutAStore() {
        MainActivity home = startHome();
        // With activity checks off every intent resolves, so the first tap keeps the market URI.
        home.findViewById(R.id.btn_play_riderect).performClick();
        assertEquals("market://search?q=pub:SamplePublisher", shadowOf(home).getNextStartedActivity().getDataString());

        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("browser", "browser.Web"));
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("browser", "browser.Web"),
                filter("https"));
        // Now only https links can resolve, so the store scheme fails and both store buttons fall
        // back to their web pages.
        shadowOf(app).checkActivities(true);
        home.findViewById(R.id.btn_play_riderect).performClick();
        assertEquals("https://play.google.com/store/search?q=pub:SamplePublisher",
                shadowOf(home).getNextStartedActivity().getDataString());
        home.findViewById(R.id.btn_gollachhut_ads).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.aflion.golla.blog",
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    /**
     * A VIEW filter in the DEFAULT category, which implicit startActivity intents carry, for one
     * data scheme.
     */
    private static android.content.IntentFilter filter(String scheme) {
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        return filter;
    }
}
