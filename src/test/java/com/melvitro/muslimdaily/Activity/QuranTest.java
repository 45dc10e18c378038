/*
 * Checks that the surah screen streams audio from its play button and that the surah list screen
 * builds. The shadow media player is told the surah's address and length in advance, so the
 * screen's player can prepare it. Play, pause and resume share one MediaPlayer, and destroying the
 * activity brings that player to the END state.
 */
package com.melvitro.muslimdaily.Activity;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;

import com.melvitro.muslimdaily.R;
import com.melvitro.muslimdaily.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuranTest {

    @Test
    public void playButtonStreamsTheSurahAndTheListScreenOpens() throws InterruptedException {
        TestHost.install();
        String surah = "http://download.quranicaudio.com/quran/thubaity/001.mp3";
        // A 60,000 ms clip with no preparation delay, registered for this exact address.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(surah), new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<QuranTelawat> controller = Robolectric.buildActivity(QuranTelawat.class).setup();
        QuranTelawat screen = controller.get();
        View play = screen.findViewById(R.id.quranactivity_surah_play_button);
        play.performClick();
        // Joins the screen's thread t for up to five seconds so playback has begun before
        // screen.player is read.
        screen.t.join(5000);
        MediaPlayer player = screen.player;
        assertEquals(DataSource.toDataSource(surah), shadowOf(player).getDataSource());
        assertTrue(player.isPlaying());
        // A tap while it plays pauses it, the next goes on with the same player, leaving releases it.
        play.performClick();
        assertFalse(player.isPlaying());
        play.performClick();
        assertSame(player, screen.player);
        assertTrue(player.isPlaying());
        controller.destroy();
        // END is the shadow state a released player reaches.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());

        ViewGroup content = Robolectric.buildActivity(QuranTelawatList.class).setup().get().findViewById(android.R.id.content);
        // After setup the list screen's content frame holds exactly one root view.
        assertEquals(1, content.getChildCount());
    }
}
