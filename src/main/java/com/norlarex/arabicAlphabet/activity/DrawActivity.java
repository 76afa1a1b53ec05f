/*
 * Lets the user trace a letter on CombinedDrawView, and setupLetter must run first: it loads the
 * letter strings, the default color and width, and an interstitial ad, and collapses the option
 * panel. Next and previous step through the letters with wraparound, clear removes the guide
 * letter, and two dialogs change the stroke width and the color. Erasing means drawing in black,
 * with savedColor holding the color to return to. Saving writes the canvas bitmap as a PNG under
 * external storage and asks for the write permission first when it is not yet granted.
 */
package com.norlarex.arabicAlphabet.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.norlarex.arabicAlphabet.ColorAdapter;
import com.norlarex.arabicAlphabet.R;
import com.norlarex.arabicAlphabet.Utils.DimensionUtils;
import com.norlarex.arabicAlphabet.view.CombinedDrawView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DrawActivity extends BaseActivity {


    /**
     * Position in letters of the letter shown; nextLetter and previousLetter keep it in 0..27.
     */
    private int index = 0;
    private int strokeWidth;
    private int savedColor;
    private String[] letters;
    private boolean panelOpen = false;
    private InterstitialAd interstitialAd = null;

    CombinedDrawView drawView;

    ImageButton optionButton;


    ImageButton blankButton;

    ImageButton previousButton;

    ImageButton refreshButton;

    ImageButton pencilWidthButton;

    ImageButton nextButton;

    ImageButton saveButton;

    ImageButton colorButton;

    ImageButton pencilButton;

    ImageButton eraserButton;

    LinearLayout togglePanel;


    /**
     * Calling this twice without restoreColor in between stores black as savedColor, so the
     * earlier color is lost.
     */
    void enableEraseMode(){
        savedColor = drawView.getColor();
        drawView.setColor(Color.BLACK);
    }

    void restoreColor(){
        drawView.setColor(savedColor);
    }


    void nextLetter(){
        // At 27 the index is set to -1 so the pre-increment lands on 0; from 5 it simply becomes
        // 6.
        index = (index==27)?-1:index;
        drawView.setText(letters[++index]);
        drawView.redraw();
    }

    void previousLetter(){
        // At 0 the index is set to 28 so the pre-decrement lands on 27, the last letter.
        index = (index==0)?28:index;
        drawView.setText(letters[--index]);
        drawView.redraw();
    }

    void redraw(){
        drawView.redraw();
    }

    /**
     * Only the text is emptied and index stays, so the next step still moves relative to the
     * letter that was cleared.
     */
    void clearCanvas(){
        drawView.setText("");
        drawView.redraw();
    }

    private Dialog createSizeDialog(){
        final Dialog dialog = new Dialog(this);
        Window window = dialog.getWindow();
        // requestFeature must come before setContentView, because the window throws once content
        // has been added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_seek);
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimation;
        final View view = dialog.findViewById(R.id.view);
        final android.widget.LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams)view.getLayoutParams();
        // The preview bar's height shows the current width, converted to pixels by DimensionUtils.
        params.height = (int)DimensionUtils.toPixels(strokeWidth,this);
        view.setLayoutParams(params);
        final SeekBar seekBar = (SeekBar)dialog.findViewById(R.id.dialog_seekbar);
        // Progress 0..13 maps to widths 7..20, so the default width 14 starts the bar at progress
        // 7.
        seekBar.setMax(13);
        seekBar.setProgress(strokeWidth - 7);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                params.height = (int) DimensionUtils.toPixels(i + 7, DrawActivity.this);
                view.setLayoutParams(params);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        Button button = (Button) dialog.findViewById(R.id.dialog_button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this button applies the choice; closing the dialog any other way leaves
                // strokeWidth and the drawing view unchanged.
                strokeWidth = seekBar.getProgress() + 7;
                drawView.setStrokeWidth(strokeWidth);
                dialog.dismiss();
            }
        });

        return dialog;
    }

    void showSizeDialog(){
        Dialog dialog = createSizeDialog();
        dialog.show();
    }

    void showColorDialog(){
        Dialog dialog = createColorDialog();
        dialog.show();
    }

    void setupLetter(){

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.INS_AD_ID));
        AdRequest.Builder builder = new AdRequest.Builder();
        interstitialAd.loadAd(builder.build());
        // The ad is shown automatically only on the first load. After it is closed, adClosed stays
        // true and the reloaded ad waits for an explicit showAd call.
        interstitialAd.setAdListener(new AdListener(){
            private boolean adClosed = false;

            @Override
            public void onAdLoaded() {
                if (!adClosed)
                    showAd();
            }

            @Override
            public void onAdClosed() {
                adClosed = true;
                AdRequest.Builder builder = new AdRequest.Builder();
                interstitialAd.loadAd(builder.build());
            }

            @Override
            public void onAdFailedToLoad(int errorNum) {

            }
        });
        letters = getResources().getStringArray(R.array.arabic_letters);
        drawView.setText(letters[index]);
        // Default color for restoreColor before any erase. strokeWidth 14 is kept here for the
        // size dialog and is not passed to drawView.
        savedColor = Color.RED;
        strokeWidth = 14;

        // Starts the panel collapsed, matching panelOpen false; togglePanelState then alternates
        // its scale and turns the option button by 180 degrees each time.
        togglePanel.animate().scaleY(0).setDuration(1001).start();
    }

    public void showAd() {
        if(interstitialAd!=null && interstitialAd.isLoaded())
            interstitialAd.show();
    }

    void togglePanelState(){
        if(panelOpen){
            optionButton.animate().rotationBy(180).start();
            panelOpen = false;
            togglePanel.animate().scaleY(0).setDuration(301).start();
        }else{
            optionButton.animate().rotationBy(180).start();
            panelOpen = true;
            togglePanel.animate().scaleY(1).setDuration(301).start();
        }
    }

    void saveDrawing(){
        // Without the permission, the request uses code 112, which onRequestPermissionsResult
        // matches to write the bitmap once granted, so the save finishes without a second tap.
        int permissionCheck = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean hasPermission = permissionCheck == PackageManager.PERMISSION_GRANTED;
        if(hasPermission)
            writeBitmap(drawView.getBitmap());
        else
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 112);

    }

    void writeBitmap(Bitmap bitmap){
        FileOutputStream fos = null;
        try {
            String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Arabic Alphabet";
            File dir = new File(root);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The name carries the time to the second, so two saves within one second share a name
            // and the second overwrites the first.
            DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss", Locale.ENGLISH);
            String dateTime = dateFormat.format(new Date());
            File file = new File(dir, "Arabic_alphabet_"+dateTime +".png");
            // If the folder could not be created, this constructor throws FileNotFoundException,
            // an IOException, so the failure toast is shown.
            fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            // Toasts are posted through runOnUiThread so writeBitmap can also be called off the
            // main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(DrawActivity.this, "تم الحفظ", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (IOException ee) {
            // On failure, the error is logged and a toast tells that nothing was saved.
            ee.printStackTrace();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(DrawActivity.this, "لم يتم الحفظ", Toast.LENGTH_SHORT).show();
                }
            });
        } finally {
            // The stream is closed whether or not the write succeeded; a failing close is only
            // logged.
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException ee) {
                ee.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if(requestCode==112) {
            // An empty grantResults, which happens when the request is interrupted, is treated as
            // a denial.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                writeBitmap(drawView.getBitmap());
            }
            else {
                Toast.makeText(this, "The app was not allowed to write to your storage. Hence, it cannot function properly. Please consider granting it this permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    private Dialog createColorDialog(){
        final String[] colors = {
         "#FD1313",
         "#0AFDFD",
         "#00e600",
         "#00bfff",
         "#ff99ff",
         "#ff00ff",
         "#ff9999",
         "#c61aff",
         "#df80ff",
         "#e6ac00",
         "#ff99cc",
         "#3366ff",
         "#00ff99",
         "#FAEA0C",
         "#000000",
                "#FFFFFF"
        };
        final Dialog dialog = new Dialog(this);
        Window window = dialog.getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_color);
        window.setBackgroundDrawable(new ColorDrawable(0));
        WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogAnimation;
        GridView gridView = (GridView)dialog.findViewById(R.id.colorGridView);
        ColorAdapter adapter = new ColorAdapter(this, colors);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // pos indexes the same colors array passed to ColorAdapter, so the grid order must
                // match it. The chosen color replaces the current one even in erase mode and
                // leaves savedColor as it was.
                drawView.setColor(Color.parseColor(colors[pos]));
                dialog.dismiss();
            }
        });
        return dialog;
    }

}
