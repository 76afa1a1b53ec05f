/*
 * Subclasses LetterViewerActivity to run full screen with the newalphabetpicture layout. It binds
 * front and back image views for the word, the letter and the second picture, plus the prev, next,
 * home and sound controls, then calls setupViews. The binding happens in onViewChanged, which this
 * activity's own notifier invokes after each setContentView call. onCreate swaps that notifier in
 * only long enough to register the activity with it. The nested builder opens this screen, for a
 * result if asked.
 */
package com.norlarex.arabicAlphabet.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;

import com.norlarex.arabicAlphabet.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AlphabetPicture_
    extends LetterViewerActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Private to this instance, so view-change callbacks reach only this activity.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public AlphabetPicture_() {
    }

    private void setupWindow(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate and before the layout is inflated.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public  static AlphabetPictureIntentBuilder intentBuilder(Context context) {
        return (new AlphabetPictureIntentBuilder(context));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // HasViews lookup used by the notifier; the found view is cast to T unchecked.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        wordFrontView = (ImageView) hasViews.internalFindViewById(R.id.word_pic);
        wordBackView = (ImageView) hasViews.internalFindViewById(R.id.word_pic2);
        letterFrontView = (ImageView) hasViews.internalFindViewById(R.id.letter_pic);
        letterBackView = (ImageView) hasViews.internalFindViewById(R.id.letter_pic2);
        pic2FrontView = (ImageView) hasViews.internalFindViewById(R.id.pic);
        pic2BackView = (ImageView) hasViews.internalFindViewById(R.id.pic2);
        prevButton = (ImageView) hasViews.internalFindViewById(R.id.prev);
        nextButton = (ImageView) hasViews.internalFindViewById(R.id.next);
        homeButton = (ImageView) hasViews.internalFindViewById(R.id.home);
        soundButton = (ImageView) hasViews.internalFindViewById(R.id.sound);
        // Called only after all ten fields are assigned, so setupViews may use any of them; ids
        // absent from the layout give null fields.
        setupViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is replaced so setupWindow's registration lands on this
        // activity's notifier. The previous one is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        setupWindow(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Triggers notifyViewChanged, and so onViewChanged, with the inflated layout.
        setContentView(R.layout.newalphabetpicture);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every content change, including a later swap of layouts, rebinds all fields and runs
        // setupViews again.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static class AlphabetPictureIntentBuilder
        extends ActivityIntentBuilder<AlphabetPictureIntentBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public AlphabetPictureIntentBuilder(Context context) {
            super(context, AlphabetPicture_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Prefers the support fragment, then the framework fragment, then the Activity
            // context. Only a non-Activity context falls back to startActivity, which carries no
            // request code.
            if (supportFragment!= null) {
                supportFragment.startActivityForResult(intent, requestCode);
            } else {
                if (fragment!= null) {
                    fragment.startActivityForResult(intent, requestCode, lastOptions);
                } else {
                    if (context instanceof Activity) {
                        ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                    } else {
                        context.startActivity(intent, lastOptions);
                    }
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
