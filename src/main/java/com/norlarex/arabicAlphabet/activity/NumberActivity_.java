/*
 * Subclasses NumbersActivity2 to show the number_layout full screen, binding its ViewPager field
 * and calling initViews once the layout is set. During onCreate the activity registers with its
 * own notifier, which is made current for the time being. Every setContentView overload fires that
 * notifier, so onViewChanged runs after inflation. A nested builder starts this screen.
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
import androidx.viewpager.widget.ViewPager;

import com.norlarex.arabicAlphabet.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NumberActivity_
    extends NumbersActivity2
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier holding this activity's registration; fired after each content change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public NumberActivity_() {
    }

    private void setupWindow(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Requested before super.onCreate and before any content view.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public  static NumberActivityIntentBuilder intentBuilder(Context context) {
        return (new NumberActivityIntentBuilder(context));
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Used by the notifier for lookups; the view is cast to T without a check.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        pager = (ViewPager) hasViews.internalFindViewById(R.id.pager);
        // initViews follows the pager assignment, so it can use the pager; if the layout lacks the
        // pager id, the field is null.
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped so setupWindow's registerOnViewChangedListener targets
        // this activity's notifier. The earlier one is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        setupWindow(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Sets the layout and so triggers onViewChanged.
        setContentView(R.layout.number_layout);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Any later setContentView rebinds the pager and reruns initViews.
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

    public static class NumberActivityIntentBuilder
        extends ActivityIntentBuilder<NumberActivityIntentBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public NumberActivityIntentBuilder(Context context) {
            super(context, NumberActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Start order is support fragment, framework fragment, then Activity context with a
            // request code, else a plain startActivity that cannot return a result.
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
