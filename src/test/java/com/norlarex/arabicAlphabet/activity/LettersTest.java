/*
 * Checks the letters grid and the single-letter screen. The grid must show the 28 letter strings
 * in order, say the tapped letter and then release its player. The picture screen must show the
 * letter, word and picture images and say the letter for the index it starts with, wrapping at
 * both ends with next and prev.
 */
package com.norlarex.arabicAlphabet.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.norlarex.arabicAlphabet.R;
import com.norlarex.arabicAlphabet.Utils.ResourceProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class LettersTest {

    private final ResourceProvider resources = ResourceProvider.getInstance();

    @Before
    public void registerSounds() throws Exception {
        Sounds.register();
    }

    @Test
    public void gridHoldsTheLettersAndATapSaysTheTappedOne() {
        AlphabetLetters_ activity = Robolectric.setupActivity(AlphabetLetters_.class);
        GridView grid = activity.findViewById(R.id.letterGridView);
        String[] letters = activity.getResources().getStringArray(R.array.arabic_letters);
        assertEquals(28, letters.length);
        assertEquals(28, grid.getAdapter().getCount());
        for (int i = 0; i < 28; i++)
            assertEquals(letters[i], ((TextView) grid.getAdapter().getView(i, null, grid)).getText().toString());

        // Tapping position 9 must play letter sound 9, so grid positions and sound indexes line
        // up.
        View cell = grid.getAdapter().getView(9, null, grid);
        grid.performItemClick(cell, 9, 9);
        assertEquals(Sounds.source(resources.getLetterSounds()[9]), Sounds.playing(activity));
        // The player is held in a local, since the field may be replaced. After 300 ms it must be
        // in the END state, which means it was released.
        MediaPlayer said = activity.mediaPlayer;
        Sounds.idle(300);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(said).getState());
    }

    private AlphabetPicture_ showLetter(int index) {
        // The index is passed in the CHARACTER extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AlphabetPicture_.class).putExtra("CHARACTER", index);
        return Robolectric.buildActivity(AlphabetPicture_.class, intent).setup().get();
    }

    /**
     * Each of the three image pairs and the spoken sound must match the same index in the resource
     * arrays.
     */
    private void assertShows(AlphabetPicture_ activity, int index) {
        assertEquals(resources.getLetterImages()[index], shown(activity, R.id.letter_pic, R.id.letter_pic2));
        assertEquals(resources.getWordImages()[index], shown(activity, R.id.word_pic, R.id.word_pic2));
        assertEquals(resources.getPic2Images()[index], shown(activity, R.id.pic, R.id.pic2));
        assertEquals(Sounds.source(resources.getLetterSounds()[index]), Sounds.playing(activity));
    }

    /** The picture of the visible view of a stacked pair. */
    private Integer shown(AlphabetPicture_ activity, int frontId, int backId) {
        ImageView front = activity.findViewById(frontId);
        // Each slot stacks two ImageViews that cross-fade. The front counts as visible only at
        // full alpha; otherwise the back one is read.
        ImageView visible = front.getAlpha() == 1f ? front : (ImageView) activity.findViewById(backId);
        return shadowOf(visible.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void nextAndPrevWrapAtBothEnds() {
        // next from 27 wraps to 0, and prev from 0 wraps to 27. Idling 600 ms lets the cross-fade
        // end before the alphas are read.
        AlphabetPicture_ activity = showLetter(27);
        assertShows(activity, 27);
        activity.findViewById(R.id.next).performClick();
        Sounds.idle(600);
        assertShows(activity, 0);

        activity = showLetter(0);
        activity.findViewById(R.id.prev).performClick();
        Sounds.idle(600);
        assertShows(activity, 27);

        // Tapping the back word picture must say word sound 27, and home must finish the screen.
        activity.findViewById(R.id.word_pic2).performClick();
        assertEquals(Sounds.source(resources.getWordSounds()[27]), Sounds.playing(activity));
        activity.findViewById(R.id.home).performClick();
        assertEquals(true, activity.isFinishing());
    }
}
