/*
 * Plays one round of the find-the-letter game under Robolectric. It works out which letter was
 * spoken and checks that the four switchers show distinct pictures, one of them the spoken
 * letter's. It then takes the screen through a stop-to-resume cycle. After that, a wrong tap must
 * buzz and keep the round, and the right tap must clap and deal new pictures.
 */
package com.norlarex.arabicAlphabet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.norlarex.arabicAlphabet.R;
import com.norlarex.arabicAlphabet.Utils.ResourceProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FindAlphabetTest {

    /**
     * The resource id that Robolectric's shadow records for the drawable of the switcher's current
     * ImageView.
     */
    private static int shown(ViewSwitcher switcher) {
        return shadowOf(((ImageView) switcher.getCurrentView()).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theAnswerClapsAndBringsANewRoundAndAWrongOneBuzzes() throws Exception {
        Sounds.register();
        ActivityController<FindAlphabet_> screen = Robolectric.buildActivity(FindAlphabet_.class).setup();
        FindAlphabet_ game = screen.get();
        ViewSwitcher[] switchers = {game.firstSwitcher, game.secondSwitcher, game.thirdSwitcher, game.forthSwitcher};
        List<Integer> sounds = Arrays.asList(ResourceProvider.getInstance().getSoundIds());
        Integer[] pictures = ResourceProvider.getInstance().getPictureIds();

        // "which is" ends, then the answer's letter is said; its picture is one of the four.
        Sounds.idle(300);
        // Compares the playing source with every letter sound. If none matches, letter stays -1
        // and indexing pictures with it throws.
        int letter = -1;
        for (int i = 0; i < sounds.size(); i++)
            if (Sounds.source(sounds.get(i)).equals(Sounds.playing(game)))
                letter = i;
        int answer = -1;
        // The inner loop over j < i asserts that all four pictures differ pairwise. answer is the
        // switcher that shows the spoken letter's picture.
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < i; j++)
                assertNotEquals(shown(switchers[j]), shown(switchers[i]));
            if (shown(switchers[i]) == pictures[letter])
                answer = i;
        }
        assertTrue(answer >= 0);
        // The child leaves the game and comes back. As on a device, a released player would throw.
        for (String player : new String[] {"clapPlayer", "buzzPlayer"})
            shadowOf(Sounds.player(game, SwitcherGameActivity.class, player)).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // The clap and buzz players are read by field name from SwitcherGameActivity. With EMULATE
        // set, the taps below can only pass if the game's players still work after the restart.
        screen.pause().stop().restart().start().resume();

        // (answer + 1) % 4 is never the answer and wraps 3 to 0.
        ViewSwitcher wrong = switchers[(answer + 1) % 4];
        int shownChild = wrong.getDisplayedChild();
        assertTrue(wrong.performClick());
        assertTrue(Sounds.player(game, SwitcherGameActivity.class, "buzzPlayer").isPlaying());
        Sounds.idle(600);
        // The same child after 600 ms shows that a wrong tap deals no new round.
        assertEquals(shownChild, wrong.getDisplayedChild());

        // The right tap must start the clap and stop the buzz. After 600 ms the wrong switcher
        // shows another child, because a new round was dealt.
        switchers[answer].performClick();
        assertTrue(Sounds.player(game, SwitcherGameActivity.class, "clapPlayer").isPlaying());
        assertFalse(Sounds.player(game, SwitcherGameActivity.class, "buzzPlayer").isPlaying());
        Sounds.idle(600);
        assertNotEquals(shownChild, wrong.getDisplayedChild());

        // home must finish the activity.
        game.findViewById(R.id.home).performClick();
        assertTrue(game.isFinishing());
    }
}
