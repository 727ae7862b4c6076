/*
 * A RecyclerView layout manager whose only override gives children wrap-content width and height
 * by default.
 */
package com.valretor.biletsatis.view.custom;

import android.support.v7.widget.RecyclerView;

public class FixedGridLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }
}
