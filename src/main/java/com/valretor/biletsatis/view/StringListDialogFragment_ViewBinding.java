/*
 * Connects a StringListDialogFragment to the views in its inflated layout, and later cuts those
 * links. The constructor looks up four required views in source and writes them into the
 * fragment's fields. unbind nulls the same fields and can run only once.
 */
package com.valretor.biletsatis.view;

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

public class StringListDialogFragment_ViewBinding implements Unbinder {
  private StringListDialogFragment target;

  @UiThread
  public StringListDialogFragment_ViewBinding(StringListDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws an error naming the field if the id is absent from source or the view is
    // of another type, so the layout must contain all four ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StringListDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
    target.etTitle = null;
    target.btnOk = null;
  }
}
