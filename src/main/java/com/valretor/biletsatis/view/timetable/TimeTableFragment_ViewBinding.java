/*
 * ButterKnife binding for TimeTableFragment. The constructor finds each required view in the
 * inflated layout, sets the three text view fields, and attaches debounced click listeners that
 * call the fragment's @OnClick handlers. Several views share a handler: tv_from and tv_btn_from
 * both open the "from" picker, and three views open the date dialog. unbind reverses all of this
 * and may run only once.
 */
package com.valretor.biletsatis.view.timetable;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class TimeTableFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so a second unbind finds null and throws.
   */
  private TimeTableFragment target;

  /**
   * Every clickable view is kept so that unbind can clear its listener, including views that have
   * no field on the fragment.
   */
  private View tvFromView;
  private View tvToView;
  private View tvDepartureDateView;
  private View tvBtnFromView;
  private View tvBtnToView;
  private View tvBtnDepartureDateView;
  private View cltDepatureView;
  private View ivReverseRouteView;
  private View btnSearchFlightView;

  @UiThread
  public TimeTableFragment_ViewBinding(final TimeTableFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_from, "field 'tvFrom' and method 'onFromClick'");
    target.tvFrom = Utils.castView(view, R.id.tv_from, "field 'tvFrom'", AppCompatTextView.class);
    tvFromView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after a
    // main-thread post, so a quick double tap starts only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to, "field 'tvTo' and method 'onToClick'");
    target.tvTo = Utils.castView(view, R.id.tv_to, "field 'tvTo'", AppCompatTextView.class);
    tvToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_departure_date, "field 'tvDepartureDate' and method 'onDepartureDateClick'");
    target.tvDepartureDate = Utils.castView(view, R.id.tv_departure_date, "field 'tvDepartureDate'", AppCompatTextView.class);
    tvDepartureDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDepartureDateClick();
      }
    });
    // The button views only carry a click handler, so they are looked up but not cast or stored on
    // the fragment.
    view = Utils.findRequiredView(source, R.id.tv_btn_from, "method 'onFromClick'");
    tvBtnFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_to, "method 'onToClick'");
    tvBtnToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_departure_date, "method 'onDepartureDateClick'");
    tvBtnDepartureDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDepartureDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.clt_depature, "method 'onDepartureDateClick'");
    cltDepatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDepartureDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reverse_route, "method 'onReverseRouteClick'");
    ivReverseRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReverseRouteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_flight, "method 'onSearchFlightClick'");
    btnSearchFlightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchFlightClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeTableFragment target = this.target;
    // Reading the target into a local and nulling the field first makes a repeated unbind throw
    // here instead of dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's view fields, so the fragment no longer holds the destroyed layout.
    target.tvFrom = null;
    target.tvTo = null;
    target.tvDepartureDate = null;

    // Each listener is removed before its reference is dropped, so the view can no longer call
    // into the fragment.
    tvFromView.setOnClickListener(null);
    tvFromView = null;
    tvToView.setOnClickListener(null);
    tvToView = null;
    tvDepartureDateView.setOnClickListener(null);
    tvDepartureDateView = null;
    tvBtnFromView.setOnClickListener(null);
    tvBtnFromView = null;
    tvBtnToView.setOnClickListener(null);
    tvBtnToView = null;
    tvBtnDepartureDateView.setOnClickListener(null);
    tvBtnDepartureDateView = null;
    cltDepatureView.setOnClickListener(null);
    cltDepatureView = null;
    ivReverseRouteView.setOnClickListener(null);
    ivReverseRouteView = null;
    btnSearchFlightView.setOnClickListener(null);
    btnSearchFlightView = null;
  }
}
