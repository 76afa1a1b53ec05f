/*
 * Shows the launcher layout and routes taps on its six buttons. openScreen reads the tapped view's
 * id and starts the matching screen through the intentBuilder of its AndroidAnnotations subclass,
 * whose name ends in an underscore.
 */
package com.norlarex.arabicAlphabet.activity;

import android.os.Bundle;
import android.view.View;

import com.norlarex.arabicAlphabet.R;

/** The launcher: one button per screen. */
public class MainActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    /**
     * The view's id alone chooses the screen. Any id outside the six cases falls to default and
     * starts nothing, so a new button needs its own case here.
     */
    public void openScreen(View view) {
        switch (view.getId()) {
            case R.id.lettersButton:
                AlphabetLetters_.intentBuilder(this).start();
                break;
            case R.id.picturesButton:
                AlphabetPicture_.intentBuilder(this).start();
                break;
            case R.id.findButton:
                FindAlphabet_.intentBuilder(this).start();
                break;
            case R.id.drawButton:
                DrawActivity_.intentBuilder(this).start();
                break;
            case R.id.numbersButton:
                NumberActivity_.intentBuilder(this).start();
                break;
            case R.id.countButton:
                CountNumber_.intentBuilder(this).start();
                break;
            default:
                break;
        }
    }
}
