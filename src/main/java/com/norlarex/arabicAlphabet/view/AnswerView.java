package com.norlarex.arabicAlphabet.view;

import android.content.Context;
import android.view.Gravity;

import com.norlarex.arabicAlphabet.Utils.CustomTextView;

/** A counted picture: the picture on top and, once tapped, the name of its count below it. */
public class AnswerView extends CustomTextView {

    public AnswerView(Context context) {
        super(context, null);
        setGravity(Gravity.CENTER);
    }

    public void bind(int pictureResId, String label) {
        setCompoundDrawablesWithIntrinsicBounds(0, pictureResId, 0, 0);
        setContentDescription(label);
    }

    /** Shows the count once: a counted picture takes no more taps. */
    public void showText(String name) {
        setText(name);
        setOnClickListener(null);
    }
}
