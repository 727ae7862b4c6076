/*
 * Connects the recycler view and title of PassengersToBeCheckedInDialogFragment to its fields and
 * sends taps on btn_ok to onOkClick. The button is kept in a field so that unbind() can remove its
 * click listener as well as clearing the bound fields.
 */
package com.valretor.biletsatis.view.checkin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class PassengersToBeCheckedInDialogFragment_ViewBinding implements Unbinder {
  private PassengersToBeCheckedInDialogFragment target;

  private View btnOk;

  @UiThread
  public PassengersToBeCheckedInDialogFragment_ViewBinding(final PassengersToBeCheckedInDialogFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    // The description names the method that will be called, so a layout without btn_ok fails here.
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOkClick'");
    btnOk = view;
    // The debouncing listener filters out rapid repeated taps before onOkClick is called, so the
    // caller's OK listener is not triggered several times by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOkClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PassengersToBeCheckedInDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;

    // Detaching the listener breaks the link from the button back to the fragment once the
    // bindings are released.
    btnOk.setOnClickListener(null);
    btnOk = null;
  }
}
