/*
 * Covers the app's background services: boot starting the reminder service, its seheri
 * notification and adhan start, the restart alarm when its task is removed, AdhanService playing
 * at a prayer time, and push messages turned into notifications. setUp installs the host and makes
 * every media source report a one-second clip, so the adhan can finish quickly. atLocalTime sets
 * the clock before each service starts, so each service sees the time the test chose. Where a
 * result can come from another thread, the tests poll in 50 ms steps for up to five seconds.
 */
package com.melvitro.muslimdaily.Service;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.melvitro.muslimdaily.Activity.MainActivity;
import com.melvitro.muslimdaily.Activity.NotificationDetailsActivity;
import com.melvitro.muslimdaily.R;
import com.melvitro.muslimdaily.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;


import static com.melvitro.muslimdaily.TestHost.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private Application app;
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = TestHost.install();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Any data source is reported as 1,000 ms long with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void bootStartsTheReminderServiceWhichRemindsOfSeheriAndStartsTheAdhan() throws InterruptedException {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Delivers the boot broadcast to its receiver before the started services are checked.
        ShadowLooper.idleMainLooper();
        assertTrue(TestHost.started(MainBgService.class));

        // Ramadan day 5 and a local time of 03:20 are set before the service is built, so it reads
        // both on start.
        TestHost.prefs("ramadanWidget").edit().putInt("rday", 5).commit();
        TestHost.atLocalTime(3, 20);
        // Counted before the service starts, so the later check shows exactly one new polling
        // thread even after two start commands.
        long pollers = pollers();
        MainBgService service = Robolectric.buildService(MainBgService.class).create().startCommand(0, 1).startCommand(0, 2).get();
        assertEquals(pollers + 1, pollers());
        // Waits up to 100 × 50 ms = 5 s for notification id 0 to appear.
        for (int i = 0; i < 100 && shadowOf(notifications).getNotification(0) == null; i++) {
            Thread.sleep(50);
        }
        Notification seheri = shadowOf(notifications).getNotification(0);
        // The text ends in the day-5 seheri time in Bangla digits.
        assertTrue(seheri.extras.getString(Notification.EXTRA_TEXT).endsWith("০৩ঃ৪৫"));
        // Tapping the reminder opens the home screen.
        assertEquals(MainActivity.class.getName(), shadowOf(seheri.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue(TestHost.started(AdhanService.class));

        // Removing the task schedules an elapsed-realtime alarm whose PendingIntent starts
        // MainBgService again.
        service.onTaskRemoved(new Intent());
        ShadowAlarmManager.ScheduledAlarm restart = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME, restart.getType());
        assertEquals(MainBgService.class.getName(), shadowOf(restart.operation).getSavedIntent().getComponent().getClassName());
    }

    /** The reminder service's polling threads alive in this JVM. */
    private static long pollers() {
        // Matches thread classes whose names begin with the service's class name, which also takes
        // in its nested thread classes.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getClass().getName().startsWith(MainBgService.class.getName())).count();
    }

    @Test
    public void adhanPlaysOnceAtAPrayerTimeAndStopsItselfOtherwise() throws InterruptedException {
        // 03:40 is the table's Fajr time, so the service starts the adhan.
        TestHost.atLocalTime(3, 40);
        ServiceController<AdhanService> controller = Robolectric.buildService(AdhanService.class).create().startCommand(0, 1);
        AdhanService adhan = controller.get();
        assertTrue(adhan.player.isPlaying());
        // The adhan plays once and does not loop.
        assertFalse(adhan.player.isLooping());
        // The next minute's start leaves the adhan playing; its end stops the service.
        TestHost.atLocalTime(3, 41);
        controller.startCommand(0, 2);
        assertTrue(adhan.player.isPlaying());
        assertFalse(shadowOf(adhan).isStoppedBySelf());
        // Two seconds of looper time run past the one-second clip's end; the stop is then awaited
        // for up to five seconds.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        for (int i = 0; i < 100 && !shadowOf(adhan).isStoppedBySelf(); i++) {
            Thread.sleep(50);
        }
        assertTrue(shadowOf(adhan).isStoppedBySelf());

        TestHost.atLocalTime(3, 41);
        // At 03:41, which is not a prayer time, a freshly started service makes no player and
        // stops itself.
        AdhanService quiet = Robolectric.buildService(AdhanService.class).create().startCommand(0, 1).get();
        assertNull(quiet.player);
        assertTrue(shadowOf(quiet).isStoppedBySelf());
    }

    private Notification push(String data) {
        // The service is built but never created; onMessageReceived is called directly with one
        // data field holding the JSON.
        MyFirebaseMessagingService messaging = Robolectric.buildService(MyFirebaseMessagingService.class).get();
        messaging.onMessageReceived(new RemoteMessage.Builder("muslimdaily@fcm").addData("data", data).build());
        // Every push is checked under id 101; null means nothing was posted.
        return shadowOf(notifications).getNotification(101);
    }

    @Test
    public void pushMessageBecomesANotificationThatOpensItsDetails() {
        // All six keys are present; image is empty and largeBody is what the details screen shows
        // as its body.
        Notification notification = push("{\"title\":\"Eid\",\"body\":\"short\",\"type\":2,\"url\":\"https://example.org/eid\","
                + "\"image\":\"\",\"largeBody\":\"the long text\"}");
        assertEquals("Eid", notification.extras.getString(Notification.EXTRA_TITLE));
        // The PendingIntent's saved intent launches the details screen below, so its extras carry
        // the message fields.
        Intent details = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationDetailsActivity.class.getName(), details.getComponent().getClassName());

        NotificationDetailsActivity screen = Robolectric.buildActivity(NotificationDetailsActivity.class, details).setup().get();
        assertEquals("Eid", text(screen, R.id.tv_notification_title));
        assertEquals("the long text", text(screen, R.id.tv_notification_body));
        screen.findViewById(R.id.btn_notification_url).performClick();
        assertEquals("https://example.org/eid", shadowOf(screen).getNextStartedActivity().getDataString());
    }

    @Test
    public void pushMessageThatFailsToParseOrLacksAKeyPostsNothing() {
        // First a cut-off JSON text, then valid JSON without url, image and largeBody; neither
        // posts notification 101.
        assertNull(push("{\"title\":\"Eid\""));
        assertNull(push("{\"title\":\"Eid\",\"body\":\"short\",\"type\":2}"));
    }
}
