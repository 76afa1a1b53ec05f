/*
 * Subclasses NumbersActivity to run full screen in the activity_with_one_fragment layout and, once
 * the layout is set, call showNumbersFragment; it binds no view fields. onCreate routes the
 * activity's registration to its own notifier. Every setContentView overload fires that notifier,
 * so onViewChanged runs after the layout exists. A nested builder launches this screen.
 */
package com.norlarex.arabicAlphabet.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import com.norlarex.arabicAlphabet.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CountNumber_
    extends NumbersActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CountNumber_() {
    }

    private void setupWindow(Bundle savedInstanceState) {
        // Fullscreen is requested before super.onCreate and before any content view exists.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public  static CountNumberIntentBuilder intentBuilder(Context context) {
        return (new CountNumberIntentBuilder(context));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Required by HasViews; lookups go through findViewById and are cast to T unchecked.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs once the layout is in place, and again on each later setContentView call.
        showNumbersFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the notifier makes setupWindow's registerOnViewChangedListener attach this
        // activity to its own notifier. The old notifier is restored right after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        setupWindow(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the previous notifier is restored; the instance notifier still holds the
        // registration, so onViewChanged fires.
        setContentView(R.layout.activity_with_one_fragment);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static class CountNumberIntentBuilder
        extends ActivityIntentBuilder<CountNumberIntentBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public CountNumberIntentBuilder(Context context) {
            super(context, CountNumber_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Chooses the launcher in this order: support fragment, framework fragment, Activity
            // context, then a plain Context that cannot deliver a result back.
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
