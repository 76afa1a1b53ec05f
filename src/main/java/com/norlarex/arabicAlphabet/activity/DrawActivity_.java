package com.norlarex.arabicAlphabet.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;

import com.norlarex.arabicAlphabet.R;
import com.norlarex.arabicAlphabet.view.CombinedDrawView;

import java.util.HashMap;

public final class DrawActivity_
    extends DrawActivity
    implements e.a.a.c.a, e.a.a.c.b_2
{

    private final e.a.a.c.c_2 onViewChangedNotifier_ = new e.a.a.c.c_2();

    public DrawActivity_() {
        new HashMap<>();
    }

    private void setupWindow(Bundle savedInstanceState) {
        e.a.a.c.c_2.b(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public  static DrawActivityIntentBuilder intentBuilder(Context context) {
        return (new DrawActivityIntentBuilder(context));
    }

    @Override
    void writeBitmap(final Bitmap bitmap) {
        // Runs the parent's implementation on a background thread
        e.a.a.a.e(new e.a.a.a.b_2("", 0L, "") {


            @Override
            public void g() {
                try {
                    DrawActivity_.super.writeBitmap(bitmap);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public <T extends View> T h(int id) {
        return findViewById(id);
    }

    @Override
    public void m(e.a.a.c.a hasViews) {
        drawView = (CombinedDrawView) hasViews.h(R.id.combinedDrawView);
        colorButton = (ImageButton) hasViews.h(R.id.color);
        refreshButton = (ImageButton) hasViews.h(R.id.refresh);
        saveButton = (ImageButton) hasViews.h(R.id.save);
        pencilWidthButton = (ImageButton) hasViews.h(R.id.pencilWidth);
        blankButton = (ImageButton) hasViews.h(R.id.blank);
        previousButton = (ImageButton) hasViews.h(R.id.previous);
        eraserButton = (ImageButton) hasViews.h(R.id.eraser);
        optionButton = (ImageButton) hasViews.h(R.id.option);
        pencilButton = (ImageButton) hasViews.h(R.id.pencil);
        nextButton = (ImageButton) hasViews.h(R.id.next);
        togglePanel = (LinearLayout) hasViews.h(R.id.buttonSecondLayout);
        if (colorButton!= null) {
            colorButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    showColorDialog();
                }

            });
        }
        if (refreshButton!= null) {
            refreshButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    redraw();
                }

            });
        }
        if (saveButton!= null) {
            saveButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    saveDrawing();
                }

            });
        }
        if (pencilWidthButton!= null) {
            pencilWidthButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    showSizeDialog();
                }

            });
        }
        if (blankButton!= null) {
            blankButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    clearCanvas();
                }

            });
        }
        if (previousButton!= null) {
            previousButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    previousLetter();
                }

            });
        }
        if (eraserButton!= null) {
            eraserButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    enableEraseMode();
                }

            });
        }
        if (optionButton!= null) {
            optionButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    togglePanelState();
                }

            });
        }
        if (pencilButton!= null) {
            pencilButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    restoreColor();
                }

            });
        }
        if (nextButton!= null) {
            nextButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    nextLetter();
                }

            });
        }
        setupLetter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        e.a.a.c.c_2 previousNotifier = e.a.a.c.c_2.c(onViewChangedNotifier_);
        setupWindow(savedInstanceState);
        super.onCreate(savedInstanceState);
        e.a.a.c.c_2.c(previousNotifier);
        setContentView(R.layout.draw);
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

    public static class DrawActivityIntentBuilder
        extends e.a.a.b.a<DrawActivityIntentBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public DrawActivityIntentBuilder(Context context) {
            super(context, DrawActivity_.class);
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
