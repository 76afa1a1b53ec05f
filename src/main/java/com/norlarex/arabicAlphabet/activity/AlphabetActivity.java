/*
 * Shows the alphabet as a tappable grid. setupViews loads a banner ad, reads the letter strings
 * and the sound list, and gives the strings to LetterAdapter, which colors each cell at random
 * from the colors palette. Tapping a cell pulses its letter and plays the sound at the same
 * position, so letters and sounds must be in matching order.
 */
package com.norlarex.arabicAlphabet.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.norlarex.arabicAlphabet.R;
import com.norlarex.arabicAlphabet.Utils.CustomTextView;
import com.norlarex.arabicAlphabet.Utils.ResourceProvider;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Random;

public class AlphabetActivity extends BaseActivity {

    GridView gridView;

    AdView adView;

    /**
     * Cells are recycled through ViewHolder tags, so findViewById runs only when a new cell view
     * is inflated.
     */
    private class LetterAdapter extends BaseAdapter{

        public class ViewHolder{
            CustomTextView letterView;

        }

        private final LayoutInflater inflater;

        public LetterAdapter(Context pcontext){
            inflater = LayoutInflater.from(pcontext);
        }

        @Override
        public Integer getItem(int pposition) {
            return pposition;
        }

        @Override
        public int getCount() {
            // The cell count is fixed at 28 rather than read from letters, so letters and the
            // sound array must each hold at least 28 entries, or getView or the click handler
            // throws.
            return 28;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int pindex, View pconvertView, ViewGroup pparent) {
            ViewHolder viewHolder;
            if(pconvertView == null){
                viewHolder = new ViewHolder();
                pconvertView = inflater.inflate(R.layout.item_letter, pparent, false);

                viewHolder.letterView = (CustomTextView)pconvertView.findViewById(R.id.letter);

                pconvertView.setTag(viewHolder);
            }else
                viewHolder = (ViewHolder)pconvertView.getTag();


            // Animates the cell's scale back to 1 over 650 ms; a view already at full scale shows
            // no visible change.
            pconvertView.animate().scaleX(1).scaleY(1).setDuration(650).start();
            viewHolder.letterView.setText(letters[pindex]);
            // A new color is drawn on every getView call, so a cell can change color whenever it
            // is rebound, for example after scrolling.
            viewHolder.letterView.setTextColor(Color.parseColor(colors[random.nextInt(colors.length)]));


            return pconvertView;
        }
    }

    String[] letters;
    String[] colors = {
            "#ED0A3F",
            "#C32148",
            "#FF7F49",
            "#FF681F",
            "#FF8833",
            "#5E8C31",
            "#3AA655",
            "#00CCCC",
            "#0095B7",
            "#2887C8",
            "#6B3FA0",
            "#8F47B3",
            "#BB3385",
            "#E97451",
            "#AF593E",
            "#665233",
            "#736A62"
    };

    Random random = new Random();

    /**
     * The listener is registered before loadAd so the loaded callback cannot be missed, and the
     * banner becomes visible only after an ad has arrived.
     */
    void setupViews() { adView.setAdListener(new AdListener(){
                @Override
                public void onAdLoaded() {
                    adView.setVisibility(View.VISIBLE);
                }
            });
        AdRequest.Builder builder = new AdRequest.Builder();
        adView.loadAd(builder.build());
        final Integer[] sounds = ResourceProvider.getInstance().getLetterSounds();
        letters = getResources().getStringArray(R.array.arabic_letters);
        gridView.setAdapter(new LetterAdapter(this));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() { @Override
            public void onItemClick (AdapterView < ? > adapterView, View pView, int ppos, long L)
            {
                Animation pop = AnimationUtils.loadAnimation (AlphabetActivity.this, R.anim.scale_down_up);
                CustomTextView customTextView = (CustomTextView) pView.findViewById (R.id.letter);
                customTextView.startAnimation (pop);

                playSound(sounds[ppos]);
            }
        });
    }
}
