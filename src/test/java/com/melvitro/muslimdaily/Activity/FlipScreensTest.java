/*
 * Robolectric tests for the two flip screens, names and verses: each starts from a page saved
 * under its own key in the "muslimDaily" preferences, writes the new page back after a swipe,
 * wraps to the first page at the end, and shares one opening counter that makes every fourth
 * opening request an interstitial.
 */
package com.melvitro.muslimdaily.Activity;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.melvitro.muslimdaily.Model.AllahNameModel;
import com.melvitro.muslimdaily.Model.DuahModel;
import com.melvitro.muslimdaily.R;
import com.melvitro.muslimdaily.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import se.emilsjolander.flipview.FlipView;

import static com.melvitro.muslimdaily.TestHost.prefs;
import static com.melvitro.muslimdaily.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class FlipScreensTest {
    /**
     * The expected page texts come from the same models the screens read, so edits to the models
     * do not break the tests.
     */
    private static final String[] NAMES = new AllahNameModel().getAllahNameArabic();
    private static final String[] DUAS = new DuahModel().getDuas();

    @Before
    public void setUp() {
        TestHost.install();
    }

    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void swipeUp(View view) {
        long now = SystemClock.uptimeMillis();
        // A 300-pixel upward drag in 100 ms, from y 400 to y 100; the tests rely on the flip view
        // taking it as a move to the next page.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    @Test
    public void namesOfAllahFlipPageByPageAndRememberThePage() {
        MoreAllahName names = open(MoreAllahName.class);
        FlipView flip = names.findViewById(R.id.flip_view_allah_name);
        assertEquals(NAMES[0], text(flip, R.id.list_item_arabic_name));
        swipeUp(flip);
        assertEquals(NAMES[1], text(flip, R.id.list_item_arabic_name));
        // After one flip the saved index equals the new page, 1.
        assertEquals(1, prefs("muslimDaily").getInt("allahNamereadingIndex", 0));
    }

    @Test
    public void eachNamePageShowsTheArabicOfItsBanglaName() {
        // A saved index opens the screen on that name, here position 90.
        prefs("muslimDaily").edit().putInt("allahNamereadingIndex", 90).commit();
        MoreAllahName names = open(MoreAllahName.class);
        assertEquals("আয্-যর", text(names, R.id.list_item_bangla_name));
        assertEquals("الضار", text(names, R.id.list_item_arabic_name));
    }

    @Test
    public void versesFlipPageByPageAndRememberThePage() {
        MoreAllahrBaniActivity verses = open(MoreAllahrBaniActivity.class);
        FlipView flip = verses.findViewById(R.id.flip_view_allah_bani);
        assertEquals(DUAS[0], text(flip, R.id.tv_allahr_bani));
        swipeUp(flip);
        assertEquals(DUAS[1], text(flip, R.id.tv_allahr_bani));
        assertEquals(1, prefs("muslimDaily").getInt("dailyverse", 0));
    }

    @Test
    public void flipScreensResumeAtTheSavedPageAndStartOverAfterTheLast() {
        prefs("muslimDaily").edit().putInt("allahNamereadingIndex", 2).putInt("dailyverse", 3).commit();
        // A saved name index of 2 still opens on the first name, while a saved verse index of 3
        // opens on that verse.
        assertEquals(NAMES[0], text(open(MoreAllahName.class), R.id.list_item_arabic_name));
        assertEquals(DUAS[3], text(open(MoreAllahrBaniActivity.class), R.id.tv_allahr_bani));

        prefs("muslimDaily").edit().putInt("allahNamereadingIndex", 97).putInt("dailyverse", DUAS.length - 1).commit();
        assertEquals(NAMES[97], text(open(MoreAllahName.class), R.id.list_item_arabic_name));
        // Opening on the last verse index wraps to the first verse and also resets the saved index
        // to 0.
        assertEquals(DUAS[0], text(open(MoreAllahrBaniActivity.class), R.id.tv_allahr_bani));
        assertEquals(0, prefs("muslimDaily").getInt("dailyverse", -1));

        prefs("muslimDaily").edit().putInt("allahNamereadingIndex", 98).commit();
        // Index 98 makes the name screen start over at the first name and save 0, while 97 still
        // opened at its own name.
        assertEquals(NAMES[0], text(open(MoreAllahName.class), R.id.list_item_arabic_name));
        assertEquals(0, prefs("muslimDaily").getInt("allahNamereadingIndex", -1));
    }

    @Test
    public void everyFourthOpeningOfEitherScreenAsksForAnInterstitial() {
        assertNull(open(MoreAllahName.class).interstitialAd);
        assertNull(open(MoreAllahrBaniActivity.class).interstitialAd);
        assertNull(open(MoreAllahName.class).interstitialAd);
        // Both screens count into the same "adshow" key: three openings leave it at 3 with no ad
        // object.
        assertEquals(3, prefs("muslimDaily").getInt("adshow", 0));
        // The fourth opening creates the interstitial and resets the counter to 0.
        assertNotNull(open(MoreAllahrBaniActivity.class).interstitialAd);
        assertEquals(0, prefs("muslimDaily").getInt("adshow", -1));
    }
}
