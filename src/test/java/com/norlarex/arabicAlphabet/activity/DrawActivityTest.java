/*
 * Tests the drawing screen under Robolectric with native graphics, so the pixels in the view's
 * bitmap are real. The tests cover strokes, the refresh, previous, next and blank buttons, the
 * colour and width dialogs, the option panel and saving a PNG. Each test opens a fresh
 * DrawActivity_ and probes one pixel at one eighth of the view's width and height.
 */
package com.norlarex.arabicAlphabet.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.SeekBar;

import com.norlarex.arabicAlphabet.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawActivityTest {

    private DrawActivity_ activity;
    private int x, y;

    @Before
    public void open() {
        activity = Robolectric.setupActivity(DrawActivity_.class);
        // A corner, away from the guide letter in the middle.
        x = activity.drawView.getWidth() / 8;
        y = activity.drawView.getHeight() / 8;
    }

    private void touch(int action, float atX, float atY) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same and there is no meta state. dispatchTouchEvent
        // delivers the event to the view's own onTouchEvent.
        activity.drawView.dispatchTouchEvent(MotionEvent.obtain(now, now, action, atX, atY, 0));
    }

    private void stroke() {
        // A 40 px horizontal stroke through (x, y), with its move point exactly there, so the
        // probed pixel lies on the drawn line.
        touch(MotionEvent.ACTION_DOWN, x - 20, y);
        touch(MotionEvent.ACTION_MOVE, x, y);
        touch(MotionEvent.ACTION_UP, x + 20, y);
    }

    private int pixel() {
        return activity.drawView.getBitmap().getPixel(x, y);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void strokesDrawOverTheGuideAndTheLettersWrap() {
        // A copy is needed because getBitmap returns the live bitmap, which the later strokes
        // change.
        Bitmap first = activity.drawView.getBitmap().copy(Bitmap.Config.ARGB_8888, false);
        assertEquals(Color.BLACK, pixel());
        stroke();
        assertEquals(Color.RED, pixel());
        click(R.id.refresh);
        // refresh must restore the first guide pixel for pixel.
        assertTrue(activity.drawView.getBitmap().sameAs(first));

        // previous shows a different letter, and next brings back the first one, so the bitmap
        // matches the copy again. blank leaves a bitmap unlike the first guide.
        click(R.id.previous);
        assertFalse(activity.drawView.getBitmap().sameAs(first));
        click(R.id.next);
        assertTrue(activity.drawView.getBitmap().sameAs(first));

        click(R.id.blank);
        assertFalse(activity.drawView.getBitmap().sameAs(first));
    }

    @Test
    public void toolsSetColourAndWidth() {
        click(R.id.color);
        Dialog colors = ShadowDialog.getLatestDialog();
        GridView grid = colors.findViewById(R.id.colorGridView);
        // Clicks item 1 with the view the adapter builds for it. The dialog must close, and the
        // next stroke must use that swatch's colour.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        assertFalse(colors.isShowing());
        stroke();
        assertEquals(Color.parseColor("#0AFDFD"), pixel());

        // The eraser strokes in black, so the pixel is back to the background. pencil then
        // restores the chosen colour, not the default red.
        click(R.id.eraser);
        stroke();
        assertEquals(Color.BLACK, pixel());
        click(R.id.pencil);
        assertEquals(Color.parseColor("#0AFDFD"), activity.drawView.getColor());

        // The narrowest width, 7 dp, leaves a point 5 dp off the stroke untouched.
        click(R.id.pencilWidth);
        Dialog width = ShadowDialog.getLatestDialog();
        ((SeekBar) width.findViewById(R.id.dialog_seekbar)).setProgress(0);
        width.findViewById(R.id.dialog_button).performClick();
        click(R.id.refresh);
        // The offset is truncated to whole pixels: at density 1.5 it is 7 px, against a half-width
        // of 5.25 px for a 7 dp line. The stroke is drawn that far below the probe, and y is put
        // back before the check.
        int offset = (int) (5 * activity.getResources().getDisplayMetrics().density);
        y += offset;
        stroke();
        y -= offset;
        assertEquals(Color.BLACK, pixel());

        // After Sounds.idle(400) the toggle panel must stand at full vertical scale.
        click(R.id.option);
        Sounds.idle(400);
        assertEquals(1f, activity.togglePanel.getScaleY(), 0f);
    }

    @Test
    public void saveWritesThePngOnceStorageIsAllowed() throws Exception {
        // The first save asks for a permission with request code 112. Answering it with a denial
        // must show a toast whose text starts with the quoted words.
        click(R.id.save);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(112, request.requestCode);
        activity.onRequestPermissionsResult(112, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The app was not allowed"));

        // With the storage permission granted, the confirmation toast can come later. The loop
        // polls up to 100 times, 50 ms apart, calling Sounds.idle(0) each time, about 5 s in all.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.save);
        File dir = new File(Environment.getExternalStorageDirectory(), "Arabic Alphabet");
        for (int i = 0; i < 100 && !"تم الحفظ".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            Sounds.idle(0);
        }
        assertEquals("تم الحفظ", ShadowToast.getTextOfLatestToast());
        // listFiles gives null if the folder was not created, and the test then fails on the
        // length check. Exactly one file, named Arabic_alphabet_ followed by digits and dots and
        // .png, must be present.
        File[] saved = dir.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Arabic_alphabet_[0-9.]+\\.png"));
        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(saved[0])) {
            assertEquals(4, in.read(head));
        }
        // ISO-8859-1 maps each byte to one char, so the first four bytes must read as byte 0x89
        // followed by "PNG", the start of the PNG signature.
        assertEquals("\u0089PNG", new String(head, StandardCharsets.ISO_8859_1));
    }
}
