package com.norlarex.arabicAlphabet.Utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** Pages shrink and fade as they slide away from the middle. */
public class PageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(Math.abs(position), 1f);
        float scale = 1f - distance * 0.25f;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - distance * 0.5f);
    }
}
