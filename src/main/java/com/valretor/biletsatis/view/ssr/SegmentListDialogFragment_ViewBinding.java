/*
 * Binds the list, title, text field and OK button of SegmentListDialogFragment for ButterKnife.
 * The constructor looks each one up by id in the inflated layout and assigns it to the fragment,
 * and unbind sets them all back to null.
 */
package com.valretor.biletsatis.view.ssr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class SegmentListDialogFragment_ViewBinding implements Unbinder {
  private SegmentListDialogFragment target;

  @UiThread
  public SegmentListDialogFragment_ViewBinding(SegmentListDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so dialog_list must
    // contain all four views even though the fragment hides two of them.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SegmentListDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
    target.etTitle = null;
    target.btnOk = null;
  }
}
