/*
 * Shows one letter at a time as three image pairs (letter, word, picture), each made of a front
 * and a back ImageView of which only one is visible. setupViews starts at the "CHARACTER" intent
 * extra, shows that letter without animation and hides the back views. Next and previous wrap the
 * index through 0..27, flip all three pairs to the new images and play the letter's sound. Taps on
 * the images pulse the visible view and play the letter or word sound, and an interstitial ad is
 * shown once it loads.
 */
package com.norlarex.arabicAlphabet.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.norlarex.arabicAlphabet.R;
import com.norlarex.arabicAlphabet.Utils.ResourceProvider;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class LetterViewerActivity extends BaseActivity implements View.OnClickListener {

    ImageView letterFrontView;

    ImageView wordFrontView;

    ImageView pic2FrontView;

    ImageView letterBackView;

    ImageView wordBackView;

    ImageView pic2BackView;

    ImageView homeButton;

    ImageView nextButton;

    ImageView prevButton;

    ImageView soundButton;

    private int index;


    /**
     * All five arrays are read with the same index, so they must be in the same letter order and
     * hold at least 28 entries.
     */
    Integer[] letterImages = ResourceProvider.getInstance().getLetterImages() ;
    Integer[] wordImages = ResourceProvider.getInstance().getWordImages() ;
    Integer[] pic2Images = ResourceProvider.getInstance().getPic2Images() ;
    Integer[] letterSounds = ResourceProvider.getInstance().getLetterSounds();
    Integer[] wordSounds = ResourceProvider.getInstance().getWordSounds() ;

    private AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    private DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    private InterstitialAd interstitialAd = null;

    /**
     * Alpha tells which view of the pair is visible. The view at alpha 0 receives images[index],
     * and the locals are swapped when needed so frontView always names the incoming view. Both
     * views then rotate and cross-fade for 500 ms, with the outgoing one ending at alpha 0, which
     * keeps the test correct on the next call.
     */
    private void flip(ImageView frontView, ImageView backView, float backStart, float frontStart, Integer[] images){
        if(frontView.getAlpha()==0f){
            frontView.setImageResource(images[index]);
        }else{
            backView.setImageResource(images[index]);
            ImageView temp = backView;
            backView = frontView;
            frontView = temp;
        }
        frontView.setAlpha(0f);
        backView.setAlpha(1f);

        AnimatorSet animatorSet = new AnimatorSet();
        // Forward flips pass 180 and -180: the outgoing view turns from 0 to 180 degrees while the
        // incoming one turns from -180 to 0. Backward flips mirror the signs.
        ObjectAnimator flipToBack = ObjectAnimator.ofFloat(backView, "rotationY", 0f, backStart);
        flipToBack.setDuration(500);
        flipToBack.setInterpolator(accelerateInterpolator);
        ObjectAnimator fadeToBack = ObjectAnimator.ofFloat(backView, "alpha", 1f, 0f);
        fadeToBack.setDuration(500);

        ObjectAnimator flipToFront = ObjectAnimator.ofFloat(frontView, "rotationY", frontStart, 0f);
        flipToFront.setDuration(500);
        flipToFront.setInterpolator(decelerateInterpolator);
        ObjectAnimator fadeToFront = ObjectAnimator.ofFloat(frontView, "alpha", 0f, 1f);
        fadeToFront.setDuration(500);

        animatorSet.play(flipToBack).with(flipToFront).with(fadeToFront).with(fadeToBack);
        animatorSet.start();

    }
    /**
     * Sets the front views directly with no flip, which relies on the back views being hidden;
     * setupViews does that right after this call.
     */
    private void showLetter(){
        letterFrontView.setImageResource(letterImages[index]);
        wordFrontView.setImageResource(wordImages[index]);
        pic2FrontView.setImageResource(pic2Images[index]);
        playSound(letterSounds[index]);
    }
    private void playWordSound(){
        playSound(wordSounds[index]);
    }

    public void showAd() {
        if (interstitialAd!=null && interstitialAd.isLoaded())
            interstitialAd.show();
    }

    public void flipForward(){
        flip(letterFrontView, letterBackView, 180f, -180f, letterImages);
        flip(wordFrontView, wordBackView, 180f, -180f, wordImages);
        flip(pic2FrontView, pic2BackView, 180f, -180f, pic2Images);
    }

    public void flipBackward(){
        flip(letterFrontView, letterBackView, -180f, 180f, letterImages);
        flip(wordFrontView, wordBackView, -180f, 180f, wordImages);
        flip(pic2FrontView, pic2BackView, -180f, 180f, pic2Images);
    }

    void setupViews() {
        // The first loaded ad is shown at once. After it is closed another is requested, but that
        // one is only shown through an explicit showAd call.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.INS_AD_ID));
        AdRequest.Builder builder = new AdRequest.Builder();
        interstitialAd.loadAd(builder.build());
        interstitialAd.setAdListener(new AdListener(){
            private boolean adClosed = false;

            @Override
            public void onAdLoaded() {
                if (!adClosed)
                    showAd();
            }

            @Override
            public void onAdClosed() {
                adClosed = true;
                AdRequest.Builder builder = new AdRequest.Builder();
                interstitialAd.loadAd(builder.build());
            }

            @Override
            public void onAdFailedToLoad(int errorNum) {

            }
        });
        // Defaults to 0 when the extra is absent; a value outside 0..27 makes showLetter throw.
        index = getIntent().getIntExtra("CHARACTER", 0);
        showLetter();

        wordBackView.setOnClickListener(this);
        letterBackView.setOnClickListener(this);
        pic2BackView.setOnClickListener(this);

        homeButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        soundButton.setOnClickListener(this);

        wordBackView.setAlpha(0f);
        pic2BackView.setAlpha(0f);
        letterBackView.setAlpha(0f);
    }

    @Override
    public void onClick(View pView) {
        switch (pView.getId()){
            case R.id.home:
                vibrator.vibrate(50);
                finish();
                break;
            case R.id.next:
                vibrator.vibrate(50);
                // The index moves before the flip so that flip loads the new letter's images; 27
                // wraps to 0 here, and 0 wraps to 27 below.
                index = (index==27)?0:index+1;
                flipForward();
                playSound(letterSounds[index]);
                break;
            case R.id.prev:
                vibrator.vibrate(50);
                index = (index==0)?27:index-1;
                flipBackward();
                playSound(letterSounds[index]);
                break;
            case R.id.sound:
                vibrator.vibrate(50);
                playSound(letterSounds[index]);
                break;
            case R.id.letter_pic2:
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.scale_down_up_lower);
                View currentView;
                // Picks whichever view of the pair is visible by its alpha, so the pulse lands on
                // the image the user sees.
                currentView = (letterFrontView.getAlpha()==0f)?letterBackView:letterFrontView;
                currentView.startAnimation(animation);
                playSound(letterSounds[index]);
                break;
            // The word and picture cases play the word sound, while the letter case plays the
            // letter sound.
            case R.id.word_pic2:
                animation = AnimationUtils.loadAnimation(this, R.anim.scale_down_up_lower);
                currentView = (wordFrontView.getAlpha()==0f)?wordBackView:wordFrontView;
                currentView.startAnimation(animation);
                playWordSound();
                break;
            case R.id.pic2:
                animation = AnimationUtils.loadAnimation(this, R.anim.scale_down_up_lower);
                currentView = (pic2FrontView.getAlpha()==0f)?pic2BackView:pic2FrontView;
                currentView.startAnimation(animation);
                playWordSound();
                break;
            default:break;
        }
    }
}
