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

import java.util.HashMap;

public final class NumberActivity_
    extends NumbersActivity2
    implements e.a.a.c.a, e.a.a.c.b_2
{

    private final e.a.a.c.c_2 onViewChangedNotifier_ = new e.a.a.c.c_2();

    public NumberActivity_() {
        new HashMap<>();
    }

    private void setupWindow(Bundle savedInstanceState) {
        e.a.a.c.c_2.b(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public  static NumberActivityIntentBuilder intentBuilder(Context context) {
        return (new NumberActivityIntentBuilder(context));
    }

    @Override
    public <T extends View> T h(int id) {
        return findViewById(id);
    }

    @Override
    public void m(e.a.a.c.a hasViews) {
        pager = (ViewPager) hasViews.h(R.id.pager);
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        e.a.a.c.c_2 previousNotifier = e.a.a.c.c_2.c(onViewChangedNotifier_);
        setupWindow(savedInstanceState);
        super.onCreate(savedInstanceState);
        e.a.a.c.c_2.c(previousNotifier);
        setContentView(R.layout.number_layout);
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

    public static class NumberActivityIntentBuilder
        extends e.a.a.b.a<NumberActivityIntentBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public NumberActivityIntentBuilder(Context context) {
            super(context, NumberActivity_.class);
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
