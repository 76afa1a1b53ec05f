/*
 * Presses each launcher button in turn and checks that the started intent names the matching
 * screen class. It then builds that screen from the intent and checks that it is not finishing and
 * has inflated content. buttons and screens are parallel arrays, so their orders must match.
 */
package com.norlarex.arabicAlphabet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.norlarex.arabicAlphabet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonStartsItsScreen() throws Exception {
        Sounds.register();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        int[] buttons = {R.id.lettersButton, R.id.picturesButton, R.id.findButton, R.id.drawButton,
                R.id.numbersButton, R.id.countButton};
        Class<?>[] screens = {AlphabetLetters_.class, AlphabetPicture_.class, FindAlphabet_.class,
                DrawActivity_.class, NumberActivity_.class, CountNumber_.class};
        for (int i = 0; i < buttons.length; i++) {
            assertTrue(main.findViewById(buttons[i]).performClick());
            // getNextStartedActivity takes the intent out of Robolectric's queue, so each pass
            // reads only the start made by its own click.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());

            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            assertFalse(screen.isFinishing());
            // Children under android.R.id.content show that the screen set a content view.
            assertTrue(((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount() > 0);
        }
    }
}
