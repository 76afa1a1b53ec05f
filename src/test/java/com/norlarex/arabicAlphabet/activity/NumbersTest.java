/*
 * Tests the two counting screens. The first test covers NumberActivity_'s page for three: tapping
 * pictures names and says each count in turn, and tapping the picture starts the count again. The
 * second covers CountNumber_'s quiz, whose four options hold the right number name and three
 * distinct wrong ones; a wrong tap buzzes and keeps the round, and the right tap claps and brings
 * a new one.
 */
package com.norlarex.arabicAlphabet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.norlarex.arabicAlphabet.R;
import com.norlarex.arabicAlphabet.Utils.ResourceProvider;
import com.norlarex.arabicAlphabet.fragment.CountPictureFragment;
import com.norlarex.arabicAlphabet.fragment.ChoiceFragment;
import com.norlarex.arabicAlphabet.view.AnswerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class NumbersTest {

    /**
     * numberSounds[i] holds the spoken number i + 1, since the ids run from number_1 to number_10.
     */
    private final Integer[] numberSounds = ResourceProvider.getInstance().getNumberSoundIds();

    @Before
    public void registerSounds() throws Exception {
        Sounds.register();
    }

    /**
     * Collects the children of the rows in the order the ids are given; the calls below pass
     * secondRow before firstRow.
     */
    private static List<View> pictures(View page, int... rowIds) {
        List<View> pictures = new ArrayList<>();
        for (int rowId : rowIds) {
            LinearLayout row = page.findViewById(rowId);
            for (int i = 0; i < row.getChildCount(); i++)
                pictures.add(row.getChildAt(i));
        }
        return pictures;
    }

    @Test
    public void pageThreeCountsItsPicturesAndStartsAgain() {
        // The first instance is discarded. After the second setup, the static shuffledOrder must
        // be exactly the numbers 0 to 7 once each: set equality plus a size of 8 rules out
        // duplicates or entries left over from the first setup.
        Robolectric.setupActivity(NumberActivity_.class);
        NumberActivity_ activity = Robolectric.setupActivity(NumberActivity_.class);
        assertEquals(new HashSet<>(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7)), new HashSet<>(NumbersActivity2.shuffledOrder));
        assertEquals(8, NumbersActivity2.shuffledOrder.size());
        String[] names = activity.getResources().getStringArray(R.array.ArabicNumbers);
        // Page index 2 holds number three. Its fragment is found by a numberExtra argument of 3,
        // not by position, and page stays null if no fragment matches.
        activity.pager.setCurrentItem(2, false);
        Sounds.idle(0);
        View page = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments())
            if (fragment.getArguments().getInt(activity.getString(R.string.numberExtra)) == 3)
                page = fragment.getView();

        // The title must be names[2], the name of three.
        assertEquals(names[2], ((TextView) page.findViewById(R.id.titleView)).getText().toString());
        List<View> pictures = pictures(page, R.id.secondRow, R.id.firstRow);
        assertEquals(3, pictures.size());
        // Each tap labels the tapped picture with the next count: picture i gets names[i] and says
        // numberSounds[i]. Tapping picture 0 twice more must change neither its text nor the last
        // sound.
        for (int i = 0; i < 3; i++) {
            pictures.get(i).performClick();
            assertEquals(names[i], ((AnswerView) pictures.get(i)).getText().toString());
            assertEquals(Sounds.source(numberSounds[i]), Sounds.playing(activity));
            if (i == 0) {
                pictures.get(0).performClick();
                pictures.get(0).performClick();
                assertEquals(names[0], ((AnswerView) pictures.get(0)).getText().toString());
                assertEquals(Sounds.source(numberSounds[0]), Sounds.playing(activity));
            }
        }

        // Tapping the picture resets the count, and the rows are read again. Picture 2 starts
        // blank and, tapped first, becomes names[0] and says one.
        page.findViewById(R.id.pictureView).performClick();
        pictures = pictures(page, R.id.secondRow, R.id.firstRow);
        assertEquals(3, pictures.size());
        assertEquals("", ((AnswerView) pictures.get(2)).getText().toString());
        pictures.get(2).performClick();
        assertEquals(names[0], ((AnswerView) pictures.get(2)).getText().toString());
        assertEquals(Sounds.source(numberSounds[0]), Sounds.playing(activity));
        // Tapping the title says the page's own number, three.
        page.findViewById(R.id.titleView).performClick();
        assertEquals(Sounds.source(numberSounds[2]), Sounds.playing(activity));
    }

    @Test
    public void quizLaysOutTheCountAndThreeOtherNames() throws Exception {
        CountNumber_ activity = Robolectric.setupActivity(CountNumber_.class);
        // The quiz is the fragment in fragmentHolder. Detaching and attaching it rebuilds its
        // view, so the options are checked on the rebuilt view.
        CountPictureFragment quiz = (CountPictureFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentHolder);
        List<String> names = Arrays.asList(activity.numberNames);
        // Its view is made again, as when it comes back from the back stack.
        activity.getSupportFragmentManager().beginTransaction().detach(quiz).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(quiz).commitNow();
        View screen = quiz.getView();
        int[] optionIds = {R.id.option1, R.id.option2, R.id.option3, R.id.option4};

        // The first picture is kept so that a new round can be detected by view identity.
        View firstPicture = pictures(screen, R.id.firstRowLayout).get(0);
        // count covers both rows and must be 3 to 10. names.get(count - 1) is its name because the
        // array starts at one: 5 pictures give names[4].
        int count = pictures(screen, R.id.firstRowLayout, R.id.secondRowLayout).size();
        assertTrue(count >= 3 && count <= 10);
        Set<String> wrongNames = new HashSet<>();
        View right = null, wrong = null;
        for (int id : optionIds) {
            TextView option = screen.findViewById(id);
            // The right option is tagged "Correct". The other three must be valid names other than
            // the count's, and the set size of 3 proves they differ from one another.
            if ("Correct".equals(option.getTag())) {
                right = option;
                assertEquals(names.get(count - 1), option.getText().toString());
            } else {
                wrong = option;
                assertNotEquals(names.get(count - 1), option.getText().toString());
                assertTrue(names.contains(option.getText().toString()));
                wrongNames.add(option.getText().toString());
            }
        }
        assertEquals(3, wrongNames.size());

        // wrong is the last untagged option. Its tap must buzz, and after 600 ms the first picture
        // must be the same view, so no new round was dealt.
        wrong.performClick();
        assertTrue(Sounds.player(quiz, ChoiceFragment.class, "buzzPlayer").isPlaying());
        Sounds.idle(600);
        assertEquals(firstPicture, pictures(screen, R.id.firstRowLayout).get(0));

        // The right tap must clap, and after 600 ms a different first picture shows that a new
        // round was laid out.
        right.performClick();
        assertTrue(Sounds.player(quiz, ChoiceFragment.class, "clapPlayer").isPlaying());
        Sounds.idle(600);
        assertNotEquals(firstPicture, pictures(screen, R.id.firstRowLayout).get(0));
    }
}
