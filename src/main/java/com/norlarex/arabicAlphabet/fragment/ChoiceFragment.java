/*
 * Counting quiz: shows between three and ten copies of one random picture in two rows, grows them
 * from a fifth of their size, and labels four option views with number names, one right and three
 * wrong. A tap on the option tagged "Correct" plays a scale animation and a clap, and the end of
 * that animation builds the next question; a tap on a "Wrong" option shakes it and buzzes. The
 * host activity must be a NumbersActivity, whose numberPictures and numberNames are read, and the
 * row and option views must be assigned before initViews runs.
 */
package com.norlarex.arabicAlphabet.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.norlarex.arabicAlphabet.R;
import com.norlarex.arabicAlphabet.Utils.CustomFont;
import com.norlarex.arabicAlphabet.Utils.UniqueRandomPicker;
import com.norlarex.arabicAlphabet.activity.BaseActivity;
import com.norlarex.arabicAlphabet.activity.NumbersActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;

public class ChoiceFragment extends Fragment implements View.OnClickListener, Animation.AnimationListener {
	LinearLayout firstRow, secondRow;
	CustomFont optionOne, optionTwo, optionThree, optionFour;
	private LayoutInflater inflater;
	private AnimatorSet animatorSet;
	
	private int pictureRes = 0;
	private int itemCount;
	private View lastClickedView;
	private boolean animating = false;
	private ArrayList<CustomFont> optionViews = new ArrayList<CustomFont>();
	private	Animation shakeAnimation;
	private Animation scaleAnimation;
	private Random random = new Random();
	private UniqueRandomPicker questionGenerator;
	
	private MediaPlayer clapPlayer;
	private MediaPlayer buzzPlayer;
	private InterstitialAd interstitialAd = null;

	public ChoiceFragment() {
	}
	
	private void addOption(CustomFont option){
		option.setOnClickListener(this);
		optionViews.add(option);
	}
	
	/**
	 * Puts ceil(totalCount / 2) pictures in firstRow and the rest in secondRow, all as wide as a
	 * first-row cell; 7 pictures give 4 above and 3 below, each screenWidth / 4 wide. The animator
	 * set is only built here; nextQuestion starts it.
	 */
	private void layoutPictures(int totalCount) {
		ArrayList<Animator> animators = new ArrayList<Animator>();
		int screenWidth = ((BaseActivity) getActivity()).getScreenMetrics().widthPixels;
		firstRow.removeAllViews();
		secondRow.removeAllViews();

		int upperCount = (int) Math.ceil((double) totalCount / 2);

		int cellWidth = screenWidth / upperCount;
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(cellWidth,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		int i = 1;
		for (i = 1; i < upperCount + 1; i++) {

			ImageView v = (ImageView) inflater.inflate(R.layout.image_item,
					null);
			v.setLayoutParams(layoutParams);
			v.setImageResource(pictureRes);

			v.setScaleX(0.2f);
			v.setScaleY(0.2f);
			ObjectAnimator x = ObjectAnimator.ofFloat(v, "scaleX", 1.0f);
			ObjectAnimator y = ObjectAnimator.ofFloat(v, "scaleY", 1.0f);

			animators.add(x);
			animators.add(y);

			firstRow.addView(v);
		}

		for (i = upperCount + 1; i < totalCount + 1; i++) {

			ImageView v = (ImageView) inflater.inflate(R.layout.image_item,
					null);
			v.setLayoutParams(layoutParams);
			v.setImageResource(pictureRes);

			v.setScaleX(0.2f);
			v.setScaleY(0.2f);
			ObjectAnimator x = ObjectAnimator.ofFloat(v, "scaleX", 1.0f);
			ObjectAnimator y = ObjectAnimator.ofFloat(v, "scaleY", 1.0f);

			animators.add(x);
			animators.add(y);

			secondRow.addView(v);
		}

		ObjectAnimator[] animatorsArray = animators
				.toArray(new ObjectAnimator[animators.size()]);

		animatorSet = new AnimatorSet();
		animatorSet.playTogether(animatorsArray);

		animatorSet.setDuration(500);
	}
	
	/**
	 * setExcluded(itemCount) is set before generate. Each wrong option takes the head of the
	 * generator's list and removes it, so the list needs at least three numbers. Right and wrong
	 * names are both looked up as number - 1, so the number 3 shows names[2].
	 */
	private void setOptionTexts(){
		questionGenerator.setExcluded(itemCount);
		questionGenerator.generate();
		ArrayList<Integer> order = questionGenerator.getNumbers();
		
		// Picks the slot, 0 to 3, that gets the right name and the "Correct" tag.
		int correctIndex = random.nextInt(4);
		
		int nameIndex;
		
		for (int i = 0; i < optionViews.size(); i++) {
			optionViews.get(i).clearAnimation();
			CustomFont font = optionViews.get(i);
			String[] names = ((NumbersActivity) getActivity()).numberNames;
			if (i == correctIndex) {
				
				font.setText(names[itemCount - 1]);
				optionViews.get(i).setTag("Correct");
			}else {
				nameIndex = order.get(0);
				font.setText(names[nameIndex - 1]);
				optionViews.get(i).setTag("Wrong");
				order.remove(0);
			}

		}
		
	}
	
	private void nextQuestion(){
		pictureRes = ((NumbersActivity)getActivity()).numberPictures[random.nextInt(((NumbersActivity)getActivity()).numberPictures.length)];
		// nextInt(8) + 3 gives 3 to 10 pictures per question.
		itemCount = random.nextInt(8) + 3;
		// layoutPictures must run before the animator set is started, since it replaces that set.
		layoutPictures(itemCount);
		setOptionTexts();
		animatorSet.start();
	}
	
	public void showAd(){
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clapPlayer.release();
		buzzPlayer.release();
		// Cleared so that addOption in a later initViews starts from an empty list instead of
		// keeping views from the destroyed layout.
		optionViews.clear();
	}

	void initViews() {
		interstitialAd = new InterstitialAd(getActivity());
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
		
		// The inflater, animations, option list and generator must all be ready before
		// nextQuestion, which uses each of them.
		inflater = LayoutInflater.from(getActivity());
		clapPlayer = MediaPlayer.create(getActivity(), R.raw.clap);
		buzzPlayer = MediaPlayer.create(getActivity(), R.raw.buzz);
		shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
		scaleAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_down_up);
		scaleAnimation.setAnimationListener(this);
		
		addOption(optionOne);
		addOption(optionTwo);
		addOption(optionThree);
		addOption(optionFour);
		questionGenerator = new UniqueRandomPicker(10, 3);
		nextQuestion();
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (animation.equals(scaleAnimation)) {
			nextQuestion();
			animating = false;
		}
		
	}

	@Override
	public void onAnimationRepeat(Animation arg0) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		if (animation.equals(scaleAnimation)) {
			animating = true;
		}
	}

	@Override
	public void onClick(View v) {
		// While the right answer's scale animation runs, taps are ignored, so a question is not
		// answered twice.
		if (animating) return;
		
		if(buzzPlayer.isPlaying()){
			buzzPlayer.pause();
		}
		
		if (lastClickedView != null) {
			lastClickedView.clearAnimation();
		}
		
		lastClickedView = v;
		
		shakeAnimation.cancel();
		scaleAnimation.cancel();
		
		// The tag written by setOptionTexts decides the outcome; a view with any other tag does
		// nothing.
		String tag = v.getTag().toString();
		switch (tag) {
		case "Correct":
			v.startAnimation(scaleAnimation);
			clapPlayer.start();
			break;
		case "Wrong":
			shakeAnimation.reset();
			v.startAnimation(shakeAnimation);
			buzzPlayer.start();
			break;
		

		default:
			break;
		}
	}


}
