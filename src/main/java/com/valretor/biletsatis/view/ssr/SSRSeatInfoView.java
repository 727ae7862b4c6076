/*
 * One entry of the seat legend under the seat map: the seat type's title above its price. The
 * price sits on a plain white background that SSRSeatSelectionFragment tints with the seat colour.
 */
package com.valretor.biletsatis.view.ssr;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valretor.biletsatis.R;

public class SSRSeatInfoView extends LinearLayout {

    public TextView tvSeatTitle;
    public TextView tvSeatPrice;

    public SSRSeatInfoView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        int padding = getResources().getDimensionPixelSize(R.dimen.spacing_small);
        setPadding(padding, padding, padding, padding);

        tvSeatTitle = new TextView(context);
        tvSeatTitle.setGravity(Gravity.CENTER);
        addView(tvSeatTitle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tvSeatPrice = new TextView(context);
        tvSeatPrice.setGravity(Gravity.CENTER);
        tvSeatPrice.setTextColor(Color.BLACK);
        tvSeatPrice.setBackgroundColor(Color.WHITE);
        tvSeatPrice.setPadding(padding, padding, padding, padding);
        addView(tvSeatPrice, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
