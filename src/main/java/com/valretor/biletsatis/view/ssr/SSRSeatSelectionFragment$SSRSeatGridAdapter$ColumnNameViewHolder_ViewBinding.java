/*
 * Connects the column-name holder's tvColumnName field to the R.id.tv_column_name TextView found
 * in the given view, and releases it in unbind. A missing view, or one of another type, makes the
 * required lookup fail at construction.
 */
package com.valretor.biletsatis.view.ssr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class SSRSeatSelectionFragment$SSRSeatGridAdapter$ColumnNameViewHolder_ViewBinding implements Unbinder {
    private SSRSeatSelectionFragment.SSRSeatGridAdapter.ColumnNameViewHolder target;

    @UiThread
    public SSRSeatSelectionFragment$SSRSeatGridAdapter$ColumnNameViewHolder_ViewBinding(SSRSeatSelectionFragment.SSRSeatGridAdapter.ColumnNameViewHolder target, View source) {
        this.target = target;
        target.tvColumnName = Utils.findRequiredViewAsType(source, R.id.tv_column_name, "field 'tvColumnName'", TextView.class);
    }

    @CallSuper
    public void unbind() {
        SSRSeatSelectionFragment.SSRSeatGridAdapter.ColumnNameViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // unbind is good for one call per binding: after this the target is null, so calling it
        // again throws IllegalStateException.
        this.target = null;
        target.tvColumnName = null;
    }
}
