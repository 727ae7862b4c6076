/*
 * Connects a SelectDatesFragment to its inflated layout: the constructor looks up each view by id,
 * assigns it to the fragment's fields and wires the OK and cancel buttons to onOkClick and
 * onCancelClick. unbind reverses all of it. The button views are kept in fields only so that
 * unbind can detach their listeners.
 */
package com.valretor.biletsatis.view.bookaflight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;
import com.squareup.timessquare.CalendarPickerView;

public class SelectDatesFragment_ViewBinding implements Unbinder {
  private SelectDatesFragment target;

  private View okView;
  private View cancelView;

  @UiThread
  public SelectDatesFragment_ViewBinding(final SelectDatesFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or, for the typed ones, if
    // the view has the wrong class; the quoted text names the field in that error.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relative_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.calendarPickerView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarPickerView'", CalendarPickerView.class);
    target.tv_select_date = Utils.findRequiredViewAsType(source, R.id.tv_select_date, "field 'tv_select_date'", TextView.class);
    target.tvDepartureDate = Utils.findRequiredViewAsType(source, R.id.tv_departure_date, "field 'tvDepartureDate'", TextView.class);
    target.tvReturnDate = Utils.findRequiredViewAsType(source, R.id.tv_return_date, "field 'tvReturnDate'", TextView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.rltReturnDate = Utils.findRequiredViewAsType(source, R.id.rlt_return_date, "field 'rltReturnDate'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOkClick'");
    okView = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread re-enables it, so
    // a fast double tap on OK runs onOkClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDatesFragment target = this.target;
    // A second unbind throws, and clearing target first is what makes that check work. Nulling the
    // fields and listeners afterwards releases the views and stops clicks from reaching the
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.calendarPickerView = null;
    target.tv_select_date = null;
    target.tvDepartureDate = null;
    target.tvReturnDate = null;
    target.divider = null;
    target.rltReturnDate = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
