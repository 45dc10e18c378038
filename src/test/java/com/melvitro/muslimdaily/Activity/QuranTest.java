package com.melvitro.muslimdaily.Activity;

import android.view.ViewGroup;

import com.melvitro.muslimdaily.R;
import com.melvitro.muslimdaily.TestHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuranTest {

    @Test
    public void playButtonStreamsTheSurahAndTheListScreenOpens() throws InterruptedException {
        TestHost.install();
        String surah = "http://download.quranicaudio.com/quran/thubaity/001.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(surah), new ShadowMediaPlayer.MediaInfo(60000, 0));
        QuranTelawat screen = Robolectric.buildActivity(QuranTelawat.class).setup().get();
        screen.findViewById(R.id.quranactivity_surah_play_button).performClick();
        screen.t.join(5000);
        assertEquals(DataSource.toDataSource(surah), shadowOf(screen.player).getDataSource());
        assertTrue(screen.player.isPlaying());

        ViewGroup content = Robolectric.buildActivity(QuranTelawatList.class).setup().get().findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
    }
}
