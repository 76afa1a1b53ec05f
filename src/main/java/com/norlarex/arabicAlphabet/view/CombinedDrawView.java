/*
 * Keeps the tracing surface in an offscreen ARGB bitmap. onSizeChanged creates the bitmap and its
 * canvas, then redraw fills it black and paints the guide text. Touches draw strokes into the same
 * bitmap, and onDraw copies it to the screen. Until the view has a non-zero size there is no
 * canvas, so redraw and touches do nothing.
 */
package com.norlarex.arabicAlphabet.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norlarex.arabicAlphabet.Utils.DimensionUtils;

/**
 * The tracing canvas: a grey guide letter on black, with the finger's strokes drawn over it in
 * the current colour and width.
 */
public class CombinedDrawView extends View {

    /**
     * strokePaint draws the finger strokes and guidePaint draws the letter; both are anti-aliased.
     */
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint guidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private Bitmap bitmap;
    private Canvas bitmapCanvas;
    /**
     * The previous touch point, so that each later event draws a segment starting from it.
     */
    private float lastX, lastY;

    public CombinedDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setColor(Color.RED);
        // The default width is 14 dp, converted to pixels through setStrokeWidth.
        setStrokeWidth(14);
        guidePaint.setColor(Color.GRAY);
        guidePaint.setTextAlign(Paint.Align.CENTER);
        // The typeface is loaded from assets for each new view; createFromAsset fails if the font
        // file is absent.
        guidePaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "SIMPFXO.TTF"));
    }

    public void setText(String text) {
        // Only stores the text; the guide changes at the next redraw.
        this.text = text;
    }

    /** Wipes the strokes and draws the guide letter again. */
    public void redraw() {
        if (bitmapCanvas == null)
            return;
        // The black fill erases every stroke along with the old guide.
        bitmapCanvas.drawColor(Color.BLACK);
        guidePaint.setTextSize(getHeight() * 0.6f);
        // The text size is 60% of the height. The baseline centres the glyph box, since ascent is
        // negative: with a height of 1000, size 600, ascent -557 and descent 147, the baseline is
        // (1000 + 557 - 147) / 2 = 705.
        float baseline = (getHeight() - guidePaint.ascent() - guidePaint.descent()) / 2;
        bitmapCanvas.drawText(text, getWidth() / 2f, baseline, guidePaint);
        invalidate();
    }

    public int getColor() {
        return strokePaint.getColor();
    }

    public void setColor(int color) {
        strokePaint.setColor(color);
    }

    public void setStrokeWidth(int dp) {
        // The dp value is converted on each call, so the width keeps its physical size across
        // densities.
        strokePaint.setStrokeWidth(DimensionUtils.toPixels(dp, getContext()));
    }

    public Bitmap getBitmap() {
        // Returns the live bitmap, not a copy; it is null until the view has a non-zero size.
        return bitmap;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bitmap.createBitmap throws on a zero width or height.
        if (w == 0 || h == 0)
            return;
        // Each resize replaces the bitmap, so earlier strokes are lost and the guide is drawn
        // afresh.
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmapCanvas = new Canvas(bitmap);
        redraw();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null)
            canvas.drawBitmap(bitmap, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false with no canvas leaves the gesture unconsumed.
        if (bitmapCanvas == null)
            return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                // A dot is drawn at once, so a tap without movement still leaves a mark.
                bitmapCanvas.drawPoint(x, y, strokePaint);
                break;
            case MotionEvent.ACTION_MOVE:
            // UP also draws the last segment up to the lift point.
            case MotionEvent.ACTION_UP:
                bitmapCanvas.drawLine(lastX, lastY, x, y, strokePaint);
                lastX = x;
                lastY = y;
                break;
            default:
                // Other actions, such as CANCEL or extra pointers, draw nothing and are not
                // consumed.
                return false;
        }
        invalidate();
        return true;
    }
}
