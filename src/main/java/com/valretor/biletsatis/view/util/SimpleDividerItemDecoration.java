/*
 * Draws a divider drawable under each visible RecyclerView child, inset 16dp from the list's
 * padded left and right edges.
 */
package com.valretor.biletsatis.view.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Comes from the theme's listDivider attribute or from a given drawable resource; its
     * intrinsic height sets how tall each line is.
     */
    private Drawable divider;

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    private float horizontalPadding;

    public SimpleDividerItemDecoration(Context context) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(ATTRS);
        divider = styledAttributes.getDrawable(0);

        // Converts 16dp to pixels, for example 32px at a density of 2.
        horizontalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());

        // The TypedArray is recycled once the drawable has been read, as Android requires.
        styledAttributes.recycle();
    }

    public SimpleDividerItemDecoration(Context context, int resId) {
        divider = ContextCompat.getDrawable(context, resId);
        horizontalPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // Each line starts just below the child's bottom margin, so it sits in the space the
            // layout leaves under the item.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();

            divider.setBounds((int) horizontalPadding + left, top, right - (int) horizontalPadding, bottom);
            divider.draw(c);
        }
    }
}
