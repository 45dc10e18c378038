package com.melvitro.muslimdaily.Service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.melvitro.muslimdaily.Model.CalendarConversion;
import com.melvitro.muslimdaily.Model.SalahTimeModel;
import com.melvitro.muslimdaily.R;

import java.util.Calendar;

/**
 * Plays the adhan only when SalahTimeModel says the current time is adhan time; otherwise the
 * service stops itself right away.
 */
public class AdhanService extends Service {
    MediaPlayer player;
    SalahTimeModel salah;
    CalendarConversion calendar;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start while the adhan plays leaves it to play to its end.
        if (player != null) return START_STICKY;
        salah = new SalahTimeModel();
        calendar = new CalendarConversion();

        String ampm;
        // Calendar.AM_PM is mapped to the "AM"/"PM" label that isItAdhanTime takes.
        int amPmField = Calendar.getInstance().get(Calendar.AM_PM);
        if(amPmField==Calendar.AM) ampm="AM";
        else ampm="PM";
        boolean isAdhanTime = salah.isItAdhanTime(calendar.getRawTimeData(), ampm);
        if (isAdhanTime){
            playAdhan();
        }else {
            stopSelf();
         }
         // START_STICKY asks the system to recreate the service after it is killed.
         return START_STICKY;
    }
    private void playAdhan(){
        player = MediaPlayer.create(this, R.raw.azan);
        // Played once; the thread below stops the service when it ends.
        player.setLooping(false);
        player.start();
        Thread t = new Thread(){
            @Override
            public void run() {
                while (player.isPlaying()){

                }
                stopSelf();
            }
        };
        t.start();
    }

    @Override
    public void onDestroy() {
        // player is only created when the adhan was started
        if (player != null) {
            player.stop();
            player.release();
        }
    }
}
