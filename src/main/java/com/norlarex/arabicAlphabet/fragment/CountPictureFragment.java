/*
 * A ChoiceFragment that supplies its own views: onCreate registers it with its own
 * OnViewChangedNotifier, and onCreateView inflates fragment_count_picture when the parent returns
 * no view. onViewCreated fires the notifier, whose callback looks up the rows and option views by
 * id and then calls initViews. onDestroyView drops every view reference, so the next view creation
 * binds new ones.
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

public final class CountPictureFragment extends ChoiceFragment implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    private View rootView;

    public CountPictureFragment() {
    }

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
        // The notifier is swapped in only while injectMembers registers this listener, then the
        // previous one is restored, so the registration lands on this fragment's own notifier.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        injectMembers(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, when there is no root view.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_count_picture, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // super runs first, releasing the players and clearing the option list, before the view
        // references are dropped.
        super.onDestroyView();
        rootView = null;
        firstRow = null;
        secondRow = null;
        optionOne = null;
        optionTwo = null;
        optionThree = null;
        optionFour = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        firstRow = hasViews.internalFindViewById(R.id.firstRowLayout);
        secondRow = hasViews.internalFindViewById(R.id.secondRowLayout);
        optionOne = hasViews.internalFindViewById(R.id.option1);
        optionTwo = hasViews.internalFindViewById(R.id.option2);
        optionThree = hasViews.internalFindViewById(R.id.option3);
        optionFour = hasViews.internalFindViewById(R.id.option4);
        // Runs only after every view field above is set, since initViews wires the options and
        // builds the first question.
        initViews();
    }

}
