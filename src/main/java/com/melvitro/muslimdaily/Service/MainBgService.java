/*
 * Runs a background loop that, about every 55 seconds, refreshes the network flag, starts
 * AdhanService and matches the current 12-hour clock minute against fixed times to post
 * notifications on Ramadan days. onCreate builds the RamadanCalModel and CalendarConversion before
 * onStartCommand launches the loop, since the loop reads both. The thread field t is the only
 * guard against a second loop. Each show...Notification helper builds a notification that opens an
 * activity, posts it and vibrates. onTaskRemoved arranges a restart of the service.
 */
package com.melvitro.muslimdaily.Service;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.os.SystemClock;
import android.os.Vibrator;
import android.support.annotation.Nullable;
import android.util.Log;

import com.melvitro.muslimdaily.Activity.MainActivity;
import com.melvitro.muslimdaily.Activity.MoreAllahName;
import com.melvitro.muslimdaily.Activity.MoreAllahrBaniActivity;
import com.melvitro.muslimdaily.Activity.QuranTelawat;
import com.melvitro.muslimdaily.Model.CalendarConversion;
import com.melvitro.muslimdaily.Model.RamadanCalModel;
import com.melvitro.muslimdaily.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;

import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

public class MainBgService extends Service {
    /**
     * Written only by checkNetwork and read by the loop right after; stays false until the loop's
     * first check.
     */
    boolean isConnected = false;
    RamadanCalModel ramadan;
    CalendarConversion calendar;
    /**
     * Null until doStuffBg first runs and never reset, so later start commands reuse the running
     * loop.
     */
    Thread t;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Built here because onCreate runs before the first onStartCommand, so both objects exist
        // when the loop starts reading them.
        ramadan = new RamadanCalModel(getApplicationContext());
        calendar = new CalendarConversion();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // One polling thread serves every start command.
        if(t==null) doStuffBg();
        // START_STICKY asks the system to recreate the service after it is killed; the new
        // instance has t null, so onStartCommand starts a fresh loop.
        return START_STICKY;
    }

    private void doStuffBg(){
        t = new Thread(){
            @Override
            public void run() {
                // The loop has no exit; it runs until the process dies, sleeping at the end of
                // each pass.
                while (true){
                    checkNetwork();
                    String time;
                    calendar.checkCurrentTimeStatus();
                    // AdhanService plays the adhan when this is a prayer time and stops itself otherwise.
                    startService(new Intent(MainBgService.this, AdhanService.class));
                    if(isConnected){
                    }
                    // Only the first five characters are compared below, so this must yield at
                    // least a zero-padded 12-hour "hh:mm" such as "03:20"; shorter text makes
                    // substring throw, and any other format matches no branch.
                    time =calendar.getRawTimeData();

                    String ampm;
                    // Mapped to "AM" or "PM" so a 12-hour "hh:mm" can tell 03:20 at night from
                    // 03:20 in the afternoon.
                    int amPmField = Calendar.getInstance().get(Calendar.AM_PM);
                    if(amPmField==Calendar.AM) ampm="AM";
                    else ampm="PM";
                    if(ampm.equals("AM")){
                        // 03:20 AM. With 55 s between passes, one minute can match twice, e.g. at
                        // 03:20:02 and 03:20:57, which posts and vibrates a second time.
                        if(time.substring(0,5).equals("03:20")){
                            // Fires only for Ramadan days 1 to 30; a day of 0, a negative value or
                            // anything above 30 posts nothing.
                            if(ramadan.getRamadanDay()>0&&ramadan.getRamadanDay()<=30){
                                showSeheriNotification();
                            }
                        }
                    }else if(ampm.equals("PM")){
                        // 06:00 PM. The network is re-checked so the choice reflects this moment:
                        // when connected the read-Quran notification is shown, when offline the
                        // iftar one.
                        if(time.substring(0,5).equals("06:00")){
                            if(ramadan.getRamadanDay()>0&&ramadan.getRamadanDay()<=30){
                                checkNetwork();
                                if(isConnected){
                                    showReadQuranNotification();
                                }else{
                                    showIftariNotification();
                                }

                            }
                        }else if(time.substring(0,5).equals("06:05")){
                            // 06:05 PM, Ramadan days only: posts the notification that opens
                            // MoreAllahName.
                            if(ramadan.getRamadanDay()>0&&ramadan.getRamadanDay()<=30){
                                showAllahrNameNotification();
                            }
                        }else if(time.substring(0,5).equals("06:20")){
                            // 06:20 PM, Ramadan days only: posts the iftar notification.
                            if(ramadan.getRamadanDay()>0&&ramadan.getRamadanDay()<=30){
                                showIftariNotification();
                            }
                        }else if(time.substring(0,5).equals("02:00")){
                            // This is 02:00 PM, i.e. 14:00, since this branch runs only when ampm
                            // is PM.
                            if(ramadan.getRamadanDay()>0&&ramadan.getRamadanDay()<=30){
                                showReadQuranNotification();
                            }
                        }
                    }


                    try {
                        // 55 000 ms is under a minute, so as long as a pass takes less than 5 s no
                        // "hh:mm" minute is skipped; an interrupt just ends the sleep early and
                        // the loop carries on.
                        sleep(55000);
                    } catch (InterruptedException e) {
                    }
                }
            }
        };
        t.start();
    }
    /**
     * A tap opens MainActivity; the text appends RamadanCalModel's seheri time.
     */
    private void showSeheriNotification(){
        Intent intent = new Intent(this, MainActivity.class);
        // The request code is the current time in milliseconds cast to int, so each post normally
        // gets its own PendingIntent instead of matching an earlier one.
        PendingIntent pIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, 0);
        Notification n  = new Notification.Builder(this)
                .setContentTitle("\u09b8\u09c7\u09b9\u09c7\u09b0\u09bf\u09b0 \u09b8\u09ae\u09df \u09b9\u09df\u09c7 \u098f\u09b8\u09c7\u099b\u09c7")
                .setContentText("\u0986\u099c\u0995\u09c7\u09b0 \u09b8\u09c7\u09b9\u09c7\u09b0\u09bf  \u09b8\u09ae\u09df: "+ramadan.getSeheriTime())
                .setSmallIcon(R.drawable.micon)
                .setContentIntent(pIntent)
                .setAutoCancel(true).build();
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // FLAG_ONLY_ALERT_ONCE keeps a repost under the same id from alerting again while the old
        // one is still shown, though vibrate() below still runs.
        n.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_SHOW_LIGHTS;
        // Id 0 is shared by every helper here, so any new notification from this service replaces
        // the one on screen.
        notificationManager.notify(0, n);
        vibrate();
    }
    /**
     * Same shape as the seheri notification, but the text appends getIftaririTime() and it is
     * posted at 06:20 PM, or at 06:00 PM when offline.
     */
    private void showIftariNotification(){
        Intent intent = new Intent(this, MainActivity.class);
        PendingIntent pIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, 0);
        Notification n  = new Notification.Builder(this)
                .setContentTitle("\u0987\u09ab\u09a4\u09be\u09b0\u09bf\u09b0 \u09b8\u09ae\u09df \u09b9\u09df\u09c7 \u098f\u09b8\u09c7\u099b\u09c7")
                .setContentText("\u0986\u099c\u0995\u09c7\u09b0 \u0987\u09ab\u09a4\u09be\u09b0\u09bf\u09b0 \u09b8\u09ae\u09df: "+ramadan.getIftaririTime())
                .setSmallIcon(R.drawable.micon)
                .setContentIntent(pIntent)
                .setAutoCancel(true).build();
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        n.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_SHOW_LIGHTS;
        notificationManager.notify(0, n);
        vibrate();
    }
    /**
     * A tap opens MoreAllahName; title and text are fixed.
     */
    private void showAllahrNameNotification(){
        Intent intent = new Intent(this, MoreAllahName.class);
        PendingIntent pIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, 0);
        Notification n  = new Notification.Builder(this)
                .setContentTitle("\u0986\u099c \u0986\u09b2\u09cd\u09b2\u09be\u09b9\u09cd\u200c\u09b0 \u09ef\u09ef \u09a8\u09be\u09ae \u09aa\u09b0\u09c7\u099b\u09c7\u09a8?")
                .setContentText("\u0987\u09ab\u09a4\u09be\u09b0\u09bf\u09b0 \u09aa\u09c1\u09b0\u09cd\u09ac\u09c7 \u0986\u09b2\u09cd\u09b2\u09be\u09b9\u09aa\u09be\u0995\u09c7\u09b0 \u09aa\u09ac\u09bf\u09a4\u09cd\u09b0 \u09ef\u09ef \u09a8\u09be\u09ae \u09aa\u09dc\u09c1\u09a8 \u098f\u09ac\u0982 \u09aa\u09b0\u09c7 \u09b6\u09cb\u09a8\u09be\u09a8")
                .setSmallIcon(R.drawable.micon)
                .setContentIntent(pIntent)
                .setAutoCancel(true).build();
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        n.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_SHOW_LIGHTS;
        notificationManager.notify(0, n);
        vibrate();
    }
    /**
     * A tap opens MoreAllahrBaniActivity; posted at 06:00 PM when online and at 02:00 PM.
     */
    private void showReadQuranNotification(){
        Intent intent = new Intent(this, MoreAllahrBaniActivity.class);
        PendingIntent pIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, 0);
        Notification n  = new Notification.Builder(this)
                .setContentTitle("\u09aa\u09ac\u09bf\u09a4\u09cd\u09b0 \u0995\u09cb\u09b0\u0986\u09a8 \u098f\u09ac\u0982 \u09b8\u09b9\u09bf\u09b9 \u09b9\u09be\u09a6\u09bf\u09b8")
                .setContentText("\u09aa\u09ac\u09bf\u09a4\u09cd\u09b0 \u09b0\u09ae\u099c\u09be\u09a8\u09c7 \u09ac\u09be\u0982\u09b2\u09be\u09df \u0995\u09cb\u09b0\u0986\u09a8\u09c7\u09b0 \u09ac\u09be\u09a8\u09c0 \u0993 \u09b9\u09be\u09a6\u09bf\u09b8 \u09aa\u09dc\u09c1\u09a8 \u098f\u09ac\u0982 \u09ac\u09c7\u09b6\u09c0 \u09b8\u09cb\u0993\u09df\u09be\u09ac \u0986\u09a6\u09be\u09df \u0995\u09b0\u09c1\u09a8")
                .setSmallIcon(R.drawable.micon)
                .setContentIntent(pIntent)
                .setAutoCancel(true).build();
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        n.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_SHOW_LIGHTS;
        notificationManager.notify(0, n);
        vibrate();
    }

    private void showListenQuranNotification(){
        Intent intent = new Intent(this, QuranTelawat.class);
        PendingIntent pIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), intent, 0);
        Notification n  = new Notification.Builder(this)
                .setContentTitle("\u0995\u09cb\u09b0\u0986\u09a8 \u09a4\u09c7\u09b2\u09be\u0993\u09df\u09be\u09a4")
                .setContentText("\u09aa\u09ac\u09bf\u09a4\u09cd\u09b0 \u09b0\u09ae\u099c\u09be\u09a8\u09c7 \u0995\u09cb\u09b0\u0986\u09a8\u09c7\u09b0 \u09a4\u09c7\u09b2\u09be\u0993\u09df\u09be\u09a4 \u09b6\u09c1\u09a8\u09c1\u09a8")
                .setSmallIcon(R.drawable.micon)
                .setContentIntent(pIntent)
                .setAutoCancel(true).build();
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        n.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_ONLY_ALERT_ONCE | Notification.FLAG_SHOW_LIGHTS;
        notificationManager.notify(0, n);
        vibrate();
    }
    /**
     * Sets isConnected to false when there is no active network, and otherwise to whether that
     * network reports a live connection.
     */
    private void checkNetwork(){
        ConnectivityManager conMgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        isConnected = activeNetwork != null && activeNetwork.isConnected();
    }
    /**
     * Runs when the user removes the app's task. Sets an alarm 100 ms later on the
     * elapsed-realtime clock, which does not wake the device, to start this service again.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Intent restartService = new Intent(getApplicationContext(),
                this.getClass());
        restartService.setPackage(getPackageName());
        // Request code 1 with FLAG_ONE_SHOT: this PendingIntent can be sent only once.
        PendingIntent restartServicePI = PendingIntent.getService(
                getApplicationContext(), 1, restartService,
                PendingIntent.FLAG_ONE_SHOT);
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        alarmService.set(
                AlarmManager.ELAPSED_REALTIME,
                SystemClock.elapsedRealtime() + 100,
                restartServicePI);
    }
    /**
     * Vibrates for 500 ms after each notification post.
     */
    private void vibrate(){
        Vibrator v = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(500);
    }
    private void checkUpdate(){
        try {
            String s_name = URLEncoder.encode("update","UTF-8");
            HttpClient Client = new DefaultHttpClient();
            String URL = "http://api.updates.example/muslimdailyupdates.php?name="+s_name;
            String SetServerString = "";
            try {
                HttpGet httpget = new HttpGet(URL);
                ResponseHandler<String> responseHandler = new BasicResponseHandler();
                SetServerString = Client.execute(httpget, responseHandler);
            }catch (Exception ex){
                Log.d("error: ", ex.toString());
            }
        } catch (UnsupportedEncodingException e) {
            Log.d("Network Error:", ""+e.toString());
        }
    }
}
