package com.melvitro.muslimdaily;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvitro.muslimdaily.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * Starts the app under Robolectric (README: "Start"): the manifest's launcher activity on an
 * installed, signed app, lets its first refresh and reveal run, then prints the home screen's texts.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        TestHost.install();
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS);
        System.out.println("---- home screen ----");
        print(home.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
