/*
 * Wires the counting page's views in the AndroidAnnotations way, and the lifecycle order matters.
 * onCreate registers this fragment with its own notifier. onCreateView keeps the root view so that
 * lookups by id can work. onViewCreated then fires onViewChanged, which fills the row, picture and
 * title fields that CountBaseFragment owns, sets the tap handlers and finally calls initFragment.
 */
package com.norlarex.arabicAlphabet.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norlarex.arabicAlphabet.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class NumberPictureFragment extends CountBaseFragment implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private View rootView;

    private void injectMembers(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        injector.notifyViewChanged(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped in only while injectMembers runs, so the registration
        // lands on this fragment's own injector. The previous notifier is restored afterwards, so
        // other components keep theirs.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        injectMembers(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null, instead of throwing, for lookups before onCreateView has stored the root.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass is used if it supplies one. Otherwise fragment_number_picture
        // is inflated without attaching, because the fragment manager attaches the returned view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_number_picture, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        firstRow = hasViews.internalFindViewById(R.id.firstRow);
        secondRow = hasViews.internalFindViewById(R.id.secondRow);
        extraRow = hasViews.internalFindViewById(R.id.extraRow);
        pictureView = hasViews.internalFindViewById(R.id.pictureView);
        titleView = hasViews.internalFindViewById(R.id.titleView);
        // Runs on each view creation, since a recreated view brings new objects without listeners.
        // A tap on the title replays the count animation, and a tap on the picture resets the
        // options.
        titleView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                playCountAnimation();
            }

        });
        pictureView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                resetOptions();
            }

        });
        // Called only after all five view fields have been looked up.
        initFragment();
    }

}
