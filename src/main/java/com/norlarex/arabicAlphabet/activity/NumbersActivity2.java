/*
 * Hosts a ten-page swipe pager of number picture pages with a page transformer, and loads an
 * interstitial ad that is shown as soon as it first loads. Pages can read number names and font
 * sizes from resources through getNumberName and getFontSize. The pager field must already be
 * assigned when initViews runs, since it is used there without a check.
 */
package com.norlarex.arabicAlphabet.activity;

import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.norlarex.arabicAlphabet.R;
import com.norlarex.arabicAlphabet.Utils.PageTransformer;
import com.norlarex.arabicAlphabet.fragment.NumberPictureFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;

public class NumbersActivity2 extends BaseActivity {
	ViewPager pager;
	private TypedArray fontSizes;
	/**
	 * Static, so one shuffled list is shared by every instance; shuffleOrder refills it with 0 to
	 * pictureIds.length - 1 (0 to 7 here) in random order.
	 */
	public static ArrayList<Integer> shuffledOrder = new ArrayList<Integer>();
	private String[] numberNames;
	private NumbersPagerAdapter adapter;
	/**
	 * Set by getItem to the last page built, which may be a neighbouring off-screen page rather
	 * than the one on screen.
	 */
	static Fragment currentFragment;
	public int[] pictureIds = {
			R.drawable.number_picture_0,
			R.drawable.number_picture_1,
			R.drawable.number_picture_2,
			R.drawable.number_picture_3,
			R.drawable.number_picture_4,
			R.drawable.number_picture_5,
			R.drawable.number_picture_6,
			R.drawable.number_picture_7,};
	
	private InterstitialAd interstitialAd = null;

	public NumbersActivity2() {

	}
	
	public void shuffleOrder(){
		shuffledOrder.clear();
		for (int i = 0; i < pictureIds.length; i++) {
			shuffledOrder.add(i);
		}
		Collections.shuffle(shuffledOrder);
	}
	
	public void showAd(){
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}
	
	public String getNumberName(int index){
		return numberNames[index];
	}
	
	public int getFontSize(int index){
		// Falls back to 17 when the resource array has no integer at that index.
		return fontSizes.getInt(index, 17);
	}
	
	void initViews(){
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.INS_AD_ID));
		interstitialAd.loadAd(new AdRequest.Builder().build());
		
		// adClosed stops the ad from showing twice: the first load shows it, and the reload
		// started after closing only keeps an ad ready.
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
		
		shuffleOrder();
		numberNames = getResources().getStringArray(R.array.ArabicNumbers);
		fontSizes = getResources().obtainTypedArray(R.array.font_size);
		
		adapter = new NumbersPagerAdapter(getSupportFragmentManager(), pager);
		pager.setPageTransformer(true, new PageTransformer());
		
		pager.setAdapter(adapter);
		
	}
	
	private class NumbersPagerAdapter extends FragmentStatePagerAdapter{

		public NumbersPagerAdapter(FragmentManager fm, ViewPager pager) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			currentFragment = new NumberPictureFragment();
			Bundle args = new Bundle();
			// Pages get a 1-based number, so position 0 gets 1 and position 9 gets 10.
			args.putInt(getString(R.string.numberExtra), position + 1);
			currentFragment.setArguments(args);
			return currentFragment;
		}

		@Override
		public int getCount() {
			// Fixed at ten pages, independent of the eight entries in pictureIds.
			return 10;
		}
		
	}
	
	
}
