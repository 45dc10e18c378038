package com.melvitro.muslimdaily;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.Signature;
import android.view.View;
import android.widget.TextView;

import com.melvitro.muslimdaily.Model.PrayTime;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import static org.robolectric.Shadows.shadowOf;

/** What Android gives an installed app, and the clock the tests set. */
public final class TestHost {
    private TestHost() {
    }

    /** Grants the normal permissions, as Android does at install, signs the package and sets the zone. */
    public static Application install() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("4d44")};
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+06:00"));
        return app;
    }

    /** Moves the default zone so that the local time is now hour:minute:00. */
    public static void atLocalTime(int hour, int minute) {
        long day = 24 * 3600000L;
        long offset = Math.floorMod(hour * 3600000L + minute * 60000L - System.currentTimeMillis(), day);
        TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "Test"));
    }

    /** The seven prayer times with the settings that the home screen uses, in a zone hours from GMT. */
    public static ArrayList<String> homePrayTimes(Calendar date, double latitude, double longitude, int[] offsets, double zone) {
        PrayTime prayTime = new PrayTime();
        prayTime.setTimeFormat(PrayTime.Time12);
        prayTime.setCalcMethod(PrayTime.Karachi);
        prayTime.setAsrJuristic(PrayTime.Shafii);
        prayTime.setAdjustHighLats(PrayTime.AngleBased);
        prayTime.tune(offsets);
        return prayTime.getPrayerTimes(date, latitude, longitude, zone);
    }

    public static boolean started(Class<?> service) {
        for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            if (intent.getComponent().getClassName().equals(service.getName())) {
                return true;
            }
        }
        return false;
    }

    public static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
