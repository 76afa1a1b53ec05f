/*
 * Runs a picture quiz on four ViewSwitchers: each round loads four different pictures into the
 * hidden child of each switcher, flips them, and picks one of the four as the answer whose sound
 * is played. A right tap plays a scale animation and a clap, and the end of that animation starts
 * the next round; a wrong tap vibrates, shakes the view and buzzes. Every player's completion
 * plays the current answer's sound. initGame must run before any tap or onDestroy, since both use
 * the players and animations it creates.
 */
package com.norlarex.arabicAlphabet.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import com.norlarex.arabicAlphabet.R;
import com.norlarex.arabicAlphabet.Utils.ResourceProvider;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class SwitcherGameActivity extends BaseActivity
	implements MediaPlayer.OnCompletionListener, Animation.AnimationListener {
	
	ViewSwitcher firstSwitcher, secondSwitcher, thirdSwitcher, forthSwitcher;

	private MediaPlayer clapPlayer;
	private MediaPlayer buzzPlayer;
	private MediaPlayer whichIsPlayer;
	private	Animation shakeAnimation;
	private Animation scaleAnimation;
	
	private View lastClickedView;
	
	/**
	 * pictureIds and soundIds are used as parallel arrays: both are indexed by chosenIndices[k] -
	 * 1.
	 */
	Integer[] pictureIds =  ResourceProvider.getInstance().getPictureIds();
	Integer[] soundIds = ResourceProvider.getInstance().getSoundIds();
	
	/**
	 * -1 until the first nextRound; after that 0 to 3, naming which switcher holds the right
	 * picture.
	 */
	private int answerIndex = -1;
	private int roundCount = 0;
	/**
	 * Holds 1-based picture numbers, so 1 maps to pictureIds[0].
	 */
	private int[] chosenIndices = new int[4];
	private boolean animating = false;
	
	private InterstitialAd interstitialAd = null;
	
	
	public SwitcherGameActivity() {
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		clapPlayer.release();
		buzzPlayer.release();
		whichIsPlayer.release();
	}
	
	private void nextRound(){
		roundCount++;
		Random randGen = new Random();
		
		// pick four distinct picture indices
		chosenIndices[0] =  randGen.nextInt(pictureIds.length) + 1;
		chosenIndices[1] = chosenIndices[0];
		
		while (chosenIndices[0] == chosenIndices[1]) {
			chosenIndices[1] =  randGen.nextInt(pictureIds.length) + 1;
		}
		
		chosenIndices[2] = chosenIndices[1];
		
		while (!(chosenIndices[0] != chosenIndices[2] && chosenIndices[1] != chosenIndices[2])) {
			chosenIndices[2] =  randGen.nextInt(pictureIds.length) + 1;
		}
		
		chosenIndices[3] = chosenIndices[2];
		
		while (!(chosenIndices[0] != chosenIndices[3] && chosenIndices[1] != chosenIndices[3]
				&& chosenIndices[2] != chosenIndices[3])) {
			chosenIndices[3] =  randGen.nextInt(pictureIds.length) + 1;
		}

		
		// Only the first switcher is checked because all four flip together and stay on the same
		// child; the new picture goes into the child not on screen, so showNext reveals it.
		if (firstSwitcher.getDisplayedChild() == 0) {
			((ImageView) firstSwitcher.getChildAt(1)).setImageResource(pictureIds[chosenIndices[0] - 1]);
			((ImageView) secondSwitcher.getChildAt(1)).setImageResource(pictureIds[chosenIndices[1] - 1]);
			((ImageView) thirdSwitcher.getChildAt(1)).setImageResource(pictureIds[chosenIndices[2] - 1]);
			((ImageView) forthSwitcher.getChildAt(1)).setImageResource(pictureIds[chosenIndices[3] - 1]);
		}else{
			((ImageView) firstSwitcher.getChildAt(0)).setImageResource(pictureIds[chosenIndices[0] - 1]);
			((ImageView) secondSwitcher.getChildAt(0)).setImageResource(pictureIds[chosenIndices[1] - 1]);
			((ImageView) thirdSwitcher.getChildAt(0)).setImageResource(pictureIds[chosenIndices[2] - 1]);
			((ImageView) forthSwitcher.getChildAt(0)).setImageResource(pictureIds[chosenIndices[3] - 1]);
		}
		
		firstSwitcher.showNext();
		secondSwitcher.showNext();
		thirdSwitcher.showNext();
		forthSwitcher.showNext();
		
		answerIndex = randGen.nextInt(4);
		
		// The "which is" prompt plays only in the first round.
		if (roundCount <= 1) {
			whichIsPlayer.start();
		}


	}
	
	public void showAd(){
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	void initGame() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.INS_AD_ID));

		interstitialAd.loadAd(new AdRequest.Builder().build());
		
		interstitialAd.setAdListener(new AdListener() {
			private boolean adClosed = false;

			@Override
			public void onAdLoaded() {
				if (!adClosed)
					showAd();
			}
			
			@Override
			public void onAdClosed() {
				adClosed = true;
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}

			@Override
			public void onAdFailedToLoad(int arg0) {
			}
		});
		
		shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake);
		scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_down_up);
		
		scaleAnimation.setAnimationListener(this);
		
		clapPlayer = MediaPlayer.create(this, R.raw.clap);
		clapPlayer.setOnCompletionListener(this);
		buzzPlayer = MediaPlayer.create(this, R.raw.buzz);
		buzzPlayer.setOnCompletionListener(this);
		whichIsPlayer = MediaPlayer.create(this, R.raw.which_is);
		whichIsPlayer.setOnCompletionListener(this);
		
		nextRound();
	}
	

	public void clickButton(View view) {
		// Taps are ignored while the right-answer scale animation runs, so a round cannot be
		// answered twice.
		if (animating) return;
		
		if(buzzPlayer.isPlaying()){
			buzzPlayer.pause();
		}
		
		// Stops the previous view's shake or scale before the new tap animates.
		if (lastClickedView != null) {
			lastClickedView.clearAnimation();
		}
		
		lastClickedView = view;
		
		switch (view.getId()){
		case R.id.firstswitcher:
			if (answerIndex == 0) {
				view.startAnimation(scaleAnimation);
				clapPlayer.start();
			}else{
				vibrator.vibrate(50);
				shakeAnimation.reset();
				view.startAnimation(shakeAnimation);
				buzzPlayer.start();
			}
			break;
		case R.id.secondswitcher:
			if (answerIndex == 1) {
				view.startAnimation(scaleAnimation);
				clapPlayer.start();
			}else{
				vibrator.vibrate(50);
				shakeAnimation.reset();
				view.startAnimation(shakeAnimation);
				buzzPlayer.start();
			}
			
			break;
		case R.id.thirdswitcher:
			if (answerIndex == 2) {
				view.startAnimation(scaleAnimation);
				clapPlayer.start();
			}else{
				vibrator.vibrate(50);
				shakeAnimation.reset();
				view.startAnimation(shakeAnimation);
				buzzPlayer.start();
			}
			
			break;
		case R.id.forthswitcher:
			if (answerIndex == 3) {
				view.startAnimation(scaleAnimation);
				clapPlayer.start();
			}else{
				vibrator.vibrate(50);
				shakeAnimation.reset();
				view.startAnimation(shakeAnimation);
				buzzPlayer.start();
			}
			
			break;
		case R.id.home:
			finish();
			break;
		case R.id.sound:
			// Replays the answer's sound; answerIndex must already be 0 to 3, which holds once
			// nextRound has run.
			playSound(soundIds[chosenIndices[answerIndex] - 1]);
			break;

		default:break;
		}
		
	}
	
	/**
	 * Shared by the clap, buzz and "which is" players.
	 */
	@Override
	public void onCompletion(MediaPlayer arg0) {
		playSound(soundIds[chosenIndices[answerIndex] - 1]);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// Only the scale animation, played for a right answer, advances the round; the shake for a
		// wrong answer leaves the round as it is.
		if (animation.equals(scaleAnimation)) {
			nextRound();
			animating = false;
		}
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationStart(Animation arg0) {
		if (arg0.equals(scaleAnimation)) {
			animating = true;
		}
	}


}
