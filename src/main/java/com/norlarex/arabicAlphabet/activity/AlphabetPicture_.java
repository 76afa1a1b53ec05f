package com.norlarex.arabicAlphabet.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.app.ActivityCompat;

import com.norlarex.arabicAlphabet.R;

import java.util.HashMap;

public final class AlphabetPicture_
    extends LetterViewerActivity
    implements e.a.a.c.a, e.a.a.c.b_2
{

    private final e.a.a.c.c_2 onViewChangedNotifier_ = new e.a.a.c.c_2();

    public AlphabetPicture_() {
        new HashMap<>();
    }

    private void setupWindow(Bundle savedInstanceState) {
        e.a.a.c.c_2.b(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public  static AlphabetPictureIntentBuilder intentBuilder(Context context) {
        return (new AlphabetPictureIntentBuilder(context));
    }

    @Override
    public <T extends View> T h(int id) {
        return findViewById(id);
    }

    @Override
    public void m(e.a.a.c.a hasViews) {
        wordFrontView = (ImageView) hasViews.h(R.id.word_pic);
        wordBackView = (ImageView) hasViews.h(R.id.word_pic2);
        letterFrontView = (ImageView) hasViews.h(R.id.letter_pic);
        letterBackView = (ImageView) hasViews.h(R.id.letter_pic2);
        pic2FrontView = (ImageView) hasViews.h(R.id.pic);
        pic2BackView = (ImageView) hasViews.h(R.id.pic2);
        prevButton = (ImageView) hasViews.h(R.id.prev);
        nextButton = (ImageView) hasViews.h(R.id.next);
        homeButton = (ImageView) hasViews.h(R.id.home);
        soundButton = (ImageView) hasViews.h(R.id.sound);
        RelativeLayout pictureLayout = (RelativeLayout) hasViews.h(R.id.pictureLayout);
        loadAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        e.a.a.c.c_2 previousNotifier = e.a.a.c.c_2.c(onViewChangedNotifier_);
        setupWindow(savedInstanceState);
        super.onCreate(savedInstanceState);
        e.a.a.c.c_2.c(previousNotifier);
        setContentView(R.layout.newalphabetpicture);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.a(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.a(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.a(this);
    }

    public static class AlphabetPictureIntentBuilder
        extends e.a.a.b.a<AlphabetPictureIntentBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public AlphabetPictureIntentBuilder(Context context) {
            super(context, AlphabetPicture_.class);
        }

        @Override
        public e.a.a.b.d_2 b(int requestCode) {
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(b, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(b, requestCode, c);
                } else {
                    if (a_4 instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) a_4), b, requestCode, c);
                    } else {
                        a_4.startActivity(b, c);
                    }
                }
            }
            return new e.a.a.b.d_2(a_4);
        }

    }

}
