/*
 * Subclasses DrawActivity to run the drawing screen full screen with the draw layout. It wires the
 * combined draw view, the option panel and ten image buttons, then calls setupLetter. onCreate
 * points the static notifier at this activity's own notifier while it registers. Every
 * setContentView overload fires that notifier, so onViewChanged binds the fields and attaches the
 * click listeners. writeBitmap is overridden to move the parent's work onto a background thread. A
 * nested builder starts the screen, for a result when possible.
 */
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

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DrawActivity_
    extends DrawActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Per-instance notifier that receives this activity's registration in onCreate and is fired
     * after each content change.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public DrawActivity_() {
    }

    private void setupWindow(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Set before super.onCreate, ahead of layout inflation.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public  static DrawActivityIntentBuilder intentBuilder(Context context) {
        return (new DrawActivityIntentBuilder(context));
    }

    /**
     * Returns at once, before the bitmap is written, so callers cannot rely on the result existing
     * afterwards. The parent's body runs off the UI thread and so must not touch views.
     */
    @Override
    void writeBitmap(final Bitmap bitmap) {
        // Runs the parent's implementation on a background thread
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {


            @Override
            public void execute() {
                try {
                    // DrawActivity_.super calls the parent's writeBitmap from inside the anonymous
                    // task, bypassing this override so the work is not queued again.
                    DrawActivity_.super.writeBitmap(bitmap);
                } catch (Throwable e) {
                    // Hands any failure to the default uncaught-exception handler, so an error
                    // while writing surfaces as an uncaught exception instead of being lost in the
                    // executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // HasViews lookup used by the notifier; the view is cast to T without a check.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The cast means the view with this id must be a CombinedDrawView, or a ClassCastException
        // is thrown.
        drawView = (CombinedDrawView) hasViews.internalFindViewById(R.id.combinedDrawView);
        colorButton = (ImageButton) hasViews.internalFindViewById(R.id.color);
        refreshButton = (ImageButton) hasViews.internalFindViewById(R.id.refresh);
        saveButton = (ImageButton) hasViews.internalFindViewById(R.id.save);
        pencilWidthButton = (ImageButton) hasViews.internalFindViewById(R.id.pencilWidth);
        blankButton = (ImageButton) hasViews.internalFindViewById(R.id.blank);
        previousButton = (ImageButton) hasViews.internalFindViewById(R.id.previous);
        eraserButton = (ImageButton) hasViews.internalFindViewById(R.id.eraser);
        optionButton = (ImageButton) hasViews.internalFindViewById(R.id.option);
        pencilButton = (ImageButton) hasViews.internalFindViewById(R.id.pencil);
        nextButton = (ImageButton) hasViews.internalFindViewById(R.id.next);
        // The option panel is a LinearLayout, not a button, and gets no listener here.
        togglePanel = (LinearLayout) hasViews.internalFindViewById(R.id.buttonSecondLayout);
        // Each listener is attached only when its button was found, so a layout missing an id
        // silently loses that action instead of throwing.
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
                    // Refresh maps to redraw, which is separate from the blank button's
                    // clearCanvas.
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
                    // The eraser and pencil buttons pair up: one calls enableEraseMode, the other
                    // calls restoreColor.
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
        // Runs last, after every field and listener is set, so setupLetter can rely on them; ids
        // missing from the layout leave null fields.
        setupLetter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installing this notifier as current lets setupWindow's registration attach to it; the
        // earlier notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        setupWindow(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating the draw layout fires the notifier, which binds the views and wires the
        // buttons through onViewChanged.
        setContentView(R.layout.draw);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Calling setContentView again rebinds the fields, attaches fresh listeners and reruns
        // setupLetter.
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

    public static class DrawActivityIntentBuilder
        extends ActivityIntentBuilder<DrawActivityIntentBuilder> {

        private Fragment fragment;
        private androidx.fragment.app.Fragment supportFragment;

        public DrawActivityIntentBuilder(Context context) {
            super(context, DrawActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The launch target order is support fragment, framework fragment, then Activity
            // context. A plain Context falls back to startActivity, which takes no request code
            // and returns no result.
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
