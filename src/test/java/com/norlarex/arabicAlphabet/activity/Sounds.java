package com.norlarex.arabicAlphabet.activity;

import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import com.norlarex.arabicAlphabet.R;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;

/** The host's side of the tests: Robolectric plays only the media it is told of. */
final class Sounds {

    static void register() throws Exception {
        for (Field field : R.raw.class.getFields())
            ShadowMediaPlayer.addMediaInfo(source(field.getInt(null)), new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    static DataSource source(int rawId) {
        return DataSource.toDataSource("android.resource://com.norlarex.arabicAlphabet/" + rawId);
    }

    static DataSource playing(BaseActivity activity) {
        return shadowOf(activity.mediaPlayer).getDataSource();
    }

    /** A private player of the screen, such as its clap or buzz. */
    static MediaPlayer player(Object owner, Class<?> declaring, String name) throws Exception {
        Field field = declaring.getDeclaredField(name);
        field.setAccessible(true);
        return (MediaPlayer) field.get(owner);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
