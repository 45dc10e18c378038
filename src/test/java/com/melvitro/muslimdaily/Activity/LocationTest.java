/*
 * Checks the screen that takes the user's position and how that position reaches the home screen.
 * With permission and a network fix, tapping the location button stores latitude and longitude as
 * strings in the "muslimDaily" preferences, and the home screen then shows a Fajr time computed
 * for those coordinates. setUp installs the host and enables the network provider before each
 * test. The simulated fix is set before the tap, so the coordinates stored right after the tap
 * come from it.
 */
package com.melvitro.muslimdaily.Activity;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.melvitro.muslimdaily.Model.CalendarConversion;
import com.melvitro.muslimdaily.R;
import com.melvitro.muslimdaily.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import static com.melvitro.muslimdaily.TestHost.prefs;
import static com.melvitro.muslimdaily.TestHost.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {
    /**
     * Shared by setUp and the tests; the location manager's shadow holds the simulated fixes and
     * the registered update listeners.
     */
    private Application app;
    private LocationManager locationManager;

    @Before
    public void setUp() {
        app = TestHost.install();
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The fixes the tests simulate carry this provider's name, so it is turned on before any
        // screen asks for a location.
        shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
    }

    /**
     * Builds and fully starts the location screen, then clicks its take-location button, returning
     * the screen so callers can read its views and shadow.
     */
    private UserLocationChangeActivity tapTakeLocation() {
        UserLocationChangeActivity screen = Robolectric.buildActivity(UserLocationChangeActivity.class).setup().get();
        screen.findViewById(R.id.btn_get_location).performClick();
        return screen;
    }

    @Test
    public void locationIsStoredAndTheHomeScreenPrayerTimesFollowIt() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location chattogram = new Location(LocationManager.NETWORK_PROVIDER);
        chattogram.setLatitude(22.3569);
        chattogram.setLongitude(91.7832);
        shadowOf(locationManager).simulateLocation(chattogram);

        tapTakeLocation();
        // Coordinates are kept as decimal strings under the keys lati and longi.
        assertEquals("22.3569", prefs("muslimDaily").getString("lati", null));
        assertEquals("91.7832", prefs("muslimDaily").getString("longi", null));
        // The updates that the lookup asked for end with the next fix.
        assertEquals(1, shadowOf(locationManager).getLocationUpdateListeners().size());
        shadowOf(locationManager).simulateLocation(chattogram);
        // Idling the main looper delivers the second fix, after which no update listener is left.
        ShadowLooper.idleMainLooper();
        assertEquals(0, shadowOf(locationManager).getLocationUpdateListeners().size());

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One second of main-looper time lets the home screen run the work it posts before its
        // Fajr view is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The expected Fajr is the first of the seven times for today at these coordinates in
        // GMT+6 with no tuning, cut to its hh:mm part, e.g. "03:40 AM" becomes "03:40", then
        // compared in Bangla digits.
        String fajr = TestHost.homePrayTimes(Calendar.getInstance(), 22.3569, 91.7832, new int[7], 6).get(0).substring(0, 5);
        assertEquals(new CalendarConversion().convertNumberToBangla(fajr), text(home, R.id.menu_namaz_time_fazr));
    }

    @Test
    public void withoutPermissionTheScreenAsksForItAndStoresNothing() {
        // No location permission is granted, so the click ends in a request for fine and coarse
        // location together.
        UserLocationChangeActivity screen = tapTakeLocation();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                shadowOf(screen).getLastRequestedPermission().requestedPermissions);
        assertEquals("", text(screen, R.id.tv_location));
        assertFalse(prefs("muslimDaily").contains("lati"));
    }

    @Test
    public void withoutAFixTheScreenSaysSoAndStoresNothing() {
        // Permission is granted but no fix was simulated, so the screen shows its no-location
        // message and stores nothing.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        UserLocationChangeActivity screen = tapTakeLocation();
        assertEquals("অবস্থান পাওয়া যায়নি, লোকেশন চালু করে আবার চেষ্টা করুন", text(screen, R.id.tv_location));
        assertFalse(prefs("muslimDaily").contains("lati"));
    }
}
