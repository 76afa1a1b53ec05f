/*
 * Counting page for one number: the number comes from the fragment arguments, and the page shows
 * that many tappable picture tiles under a title with the number's name in a random dark colour.
 * Each tap, on any tile, shows the next number name on the tapped tile and plays that number's
 * sound, so taps count up from one. resetOptions clears both rows and rebuilds everything,
 * restarting the count. The host must be a NumbersActivity2, and the rows, extraRow and titleView
 * must be assigned before initFragment runs.
 */
package com.norlarex.arabicAlphabet.fragment;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.norlarex.arabicAlphabet.R;
import com.norlarex.arabicAlphabet.Utils.CustomFont;
import com.norlarex.arabicAlphabet.Utils.ResourceProvider;
import com.norlarex.arabicAlphabet.activity.BaseActivity;
import com.norlarex.arabicAlphabet.activity.NumbersActivity2;
import com.norlarex.arabicAlphabet.view.AnswerView;

import java.util.Random;

public class CountBaseFragment extends Fragment {
	
	/**
	 * Indexed by number - 1, so the sound for 3 is numberIds[2].
	 */
	Integer[] numberIds = ResourceProvider.getInstance().getNumberSoundIds();
	LinearLayout firstRow, secondRow;
	View extraRow;
	ImageView pictureView;
	CustomFont titleView;
	
	/**
	 * Counts taps across all tiles since the last reset; it is not tied to any one tile.
	 */
	private int pressCount = 0;
	private int pictureResId;
	private int numberValue;
	private Animation scaleAnimation;
	
	private String[] colorHexes = { "#B71C1C", "#880E4F", "#4A148C",
			"#311B92", "#1A237E", "#0D47A1", "#01579B", "#006064", "#004D40",
			"#1B5E20", "#33691E", "#3E2723", "#DD2C00", "#263238" };

	void initFragment(){
		// Defaults to 1 when the argument is absent.
		numberValue = getArguments().getInt(getString(R.string.numberExtra), 1);
		scaleAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.scale_down_up);
		Random rand = new Random();
		// Chosen once here, so resetOptions keeps the same picture while it changes the title
		// colour.
		pictureResId = ((NumbersActivity2)getActivity()).pictureIds[rand.nextInt(((NumbersActivity2)getActivity()).pictureIds.length)];
		
		buildOptions();
	}
	
	private void buildOptions(){
		Random rand = new Random();
		int i = rand.nextInt(colorHexes.length);
		
		titleView.setTextColor(Color.parseColor(colorHexes[i]));
		titleView.setText(((NumbersActivity2)getActivity()).getNumberName(numberValue - 1));
		
		int screenWidth = ((NumbersActivity2) getActivity()).getScreenMetrics().widthPixels;
		int fontSize = ((NumbersActivity2) getActivity()).getFontSize(numberValue - 1);
		
		secondRow.removeAllViews();
		
		// One tile is full width and two tiles are half width, both in secondRow with extraRow
		// hidden; larger counts use two rows.
		switch (numberValue) {
		case 1:
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			extraRow.setVisibility(View.GONE);
			AnswerView answerView = new AnswerView(getActivity());
			answerView.setTextSize(fontSize);
			answerView.setLayoutParams(layoutParams);
			secondRow.addView(answerView);
			
			answerView.bind(pictureResId, String.valueOf(1));
			
			answerView.setOnClickListener(new View.OnClickListener() {
				
				// pressCount is read before it is incremented, so the third tap shows
				// getNumberName(2) and then plays numberIds[2] through playNumberSound(3).
				@Override
				public void onClick(View v) {
					((AnswerView)v).showText(((NumbersActivity2)getActivity()).getNumberName(pressCount++));
					playNumberSound(pressCount);
				}
			});
			
			break;
		case 2:
			int cellWidth = screenWidth / 2;
			layoutParams = new LinearLayout.LayoutParams(cellWidth,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			extraRow.setVisibility(View.GONE);
			for (int i2 = 1; i2 < 3; i2++) {
				answerView = new AnswerView(getActivity());
				answerView.setLayoutParams(layoutParams);
				answerView.setTextSize(fontSize);
				secondRow.addView(answerView);
				
				answerView.bind(pictureResId, String.valueOf(i2));
				
				answerView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						((AnswerView)v).showText(((NumbersActivity2)getActivity()).getNumberName(pressCount++));
						playNumberSound(pressCount);
					}
				});
				
			}
			
			break;

		default:
			extraRow.setVisibility(View.VISIBLE);
			// secondRow gets the first ceil(numberValue / 2) tiles and firstRow the rest, all
			// screenWidth / upperCount wide; for 5 that is tiles 1 to 3 in secondRow and 4 and 5
			// in firstRow, each a third of the screen.
			int upperCount = (int) Math.ceil((double) numberValue / 2);

			cellWidth = screenWidth / upperCount;
			layoutParams = new LinearLayout.LayoutParams(cellWidth,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// firstRow is cleared only on this path; the one- and two-tile paths hide extraRow
			// instead.
			firstRow.removeAllViews();
			
			int i2 = 1;
			for (i2 = 1; i2 < upperCount + 1; i2++) {
				answerView = new AnswerView(getActivity());
				answerView.setLayoutParams(layoutParams);
				answerView.setTextSize(fontSize);
				secondRow.addView(answerView);
				
				answerView.bind(pictureResId, String.valueOf(i2));
				
				answerView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						((AnswerView)v).showText(((NumbersActivity2)getActivity()).getNumberName(pressCount++));
						playNumberSound(pressCount);
					}
				});
			}

			for (i2 = upperCount + 1; i2 < numberValue + 1; i2++) {
				answerView = new AnswerView(getActivity());
				answerView.setLayoutParams(layoutParams);
				answerView.setTextSize(fontSize);
				firstRow.addView(answerView);
				
				answerView.bind(pictureResId, String.valueOf(i2));
				
				answerView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						((AnswerView)v).showText(((NumbersActivity2)getActivity()).getNumberName(pressCount++));
						playNumberSound(pressCount);
					}
				});
			}
			break;
		}
		
	}
	
	private void playNumberSound(int number){
		((BaseActivity)getActivity()).playSound(numberIds[number - 1]);
	}
	
	void resetOptions(){
		secondRow.removeAllViews();
		firstRow.removeAllViews();
		// Restarts the tap count, so the next tap again shows the first name.
		pressCount = 0;
		buildOptions();
	}
	
	/**
	 * Plays the title animation and the sound of the page's own number.
	 */
	void playCountAnimation(){
		titleView.startAnimation(scaleAnimation);
		playNumberSound(numberValue);
	}

}
