/*
 * Drives the settings screen's buttons and checks the intent, dialog, toast or preference each one
 * produces. setUp installs the host and builds a fresh, fully set-up MainSettings before each
 * test. The shadow activity queues the intents started by the clicks, and getNextStartedActivity
 * takes them in the order the clicks made them, so each check reads the intent of the click just
 * before it.
 */
package com.melvitro.muslimdaily.Activity;

import android.content.Intent;

import com.melvitro.muslimdaily.R;
import com.melvitro.muslimdaily.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private MainSettings settings;

    @Before
    public void setUp() {
        TestHost.install();
        settings = Robolectric.buildActivity(MainSettings.class).setup().get();
    }

    @Test
    public void settingsOpenLocationMailsPageAndUpdateHistory() {
        settings.findViewById(R.id.btn_settings_change_location).performClick();
        assertEquals(UserLocationChangeActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // Each row pairs a button id, kept as a string so both cells fit one String array, with
        // the mail subject that button must set.
        String[][] mails = {{"" + R.id.btn_settings_contact_mail, "Muslim Daily: Business/Support"},
                {"" + R.id.btn_settings_contact_mail_gen, "Muslim Daily: help/feedback"}};
        for (String[] mail : mails) {
            settings.findViewById(Integer.parseInt(mail[0])).performClick();
            // Each mail button starts a chooser; the send intent whose subject is checked sits
            // inside it under EXTRA_INTENT.
            Intent chooser = shadowOf(settings).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(mail[1], send.getStringExtra(Intent.EXTRA_SUBJECT));
        }

        settings.findViewById(R.id.btn_settings_contact_facebook).performClick();
        // The Facebook button opens this page address as the intent's data.
        assertEquals("https://www.facebook.com/examplepage", shadowOf(settings).getNextStartedActivity().getDataString());

        settings.findViewById(R.id.btn_settings_update_history).performClick();
        // The update-history button opens an alert dialog, and its Bangla title is checked.
        assertEquals("আপডেটের তালিকা", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void adsSwitchTurnsAdsOffThenOnAgain() {
        settings.findViewById(R.id.btn_settings_change_ads_settings).performClick();
        // The default true means a missing key fails the check, so the first tap must store false.
        assertFalse(TestHost.prefs("muslimDaily").getBoolean("isadon", true));
        assertEquals("বিজ্ঞাপন বন্ধ করা হয়েছে", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.btn_settings_change_ads_settings).performClick();
        // Here the default is false, so only a stored true passes; each tap flips isadon and shows
        // the matching toast.
        assertTrue(TestHost.prefs("muslimDaily").getBoolean("isadon", false));
        assertEquals("বিজ্ঞাপন চালু  করা হয়েছে", ShadowToast.getTextOfLatestToast());
    }
}
