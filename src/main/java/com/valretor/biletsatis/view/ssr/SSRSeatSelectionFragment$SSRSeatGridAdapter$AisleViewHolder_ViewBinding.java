/*
 * Connects the aisle holder's tvAisle field to the R.id.tv_aisle TextView found inside the given
 * view, and lets it go again on unbind. The lookup is a required one, so a view that is missing or
 * of another type fails while the binding is being built.
 */
package com.valretor.biletsatis.view.ssr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class SSRSeatSelectionFragment$SSRSeatGridAdapter$AisleViewHolder_ViewBinding implements Unbinder {
    private SSRSeatSelectionFragment.SSRSeatGridAdapter.AisleViewHolder target;

    @UiThread
    public SSRSeatSelectionFragment$SSRSeatGridAdapter$AisleViewHolder_ViewBinding(SSRSeatSelectionFragment.SSRSeatGridAdapter.AisleViewHolder target, View source) {
        this.target = target;
        target.tvAisle = Utils.findRequiredViewAsType(source, R.id.tv_aisle, "field 'tvAisle'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        SSRSeatSelectionFragment.SSRSeatGridAdapter.AisleViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is cleared before the field, so a second unbind finds null and
        // throws instead of touching the holder again.
        this.target = null;
        target.tvAisle = null;
    }
}
