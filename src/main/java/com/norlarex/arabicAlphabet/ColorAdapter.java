/*
 * Fills the colour dialog's grid with one plain view per colour string, painted with that colour
 * when the view is bound. The position in the array serves as the item id.
 */
package com.norlarex.arabicAlphabet;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.norlarex.arabicAlphabet.Utils.DimensionUtils;

/** One swatch per colour of the colour dialog's grid. */
public class ColorAdapter extends BaseAdapter {

    private final Context context;
    private final String[] colors;

    public ColorAdapter(Context context, String[] colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public String getItem(int position) {
        return colors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View swatch = convertView;
        if (swatch == null) {
            swatch = new View(context);
            // Height is 48 dp turned into pixels, so a swatch keeps one physical size on any
            // screen density, and the width fills the grid column. Recycled views already carry
            // these params, so only new views get them.
            swatch.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) DimensionUtils.toPixels(48, context)));
        }
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such as
        // one without the leading '#'.
        swatch.setBackgroundColor(Color.parseColor(colors[position]));
        return swatch;
    }
}
