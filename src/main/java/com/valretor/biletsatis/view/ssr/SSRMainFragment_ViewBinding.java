/*
 * Connects an SSRMainFragment to its inflated layout. The constructor finds every required view in
 * the source hierarchy and stores it in the fragment's fields. It also gives the three add buttons
 * click listeners that forward to the fragment's handlers. The binding keeps the fragment and
 * those three button views so that unbind can later null every field and detach every listener.
 * The constructor must run after the layout is inflated, and unbind must run exactly once before
 * the fragment drops its view, because a second call throws.
 */
package com.valretor.biletsatis.view.ssr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.view.custom.HititTextView;

public class SSRMainFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, held until unbind. Setting it to null there is what marks the binding as
   * cleared.
   */
  private SSRMainFragment target;

  /**
   * The add-meal button, kept here so that unbind can remove its listener after the fragment's own
   * field has already been nulled.
   */
  private View view2131230777;

  /**
   * The add-seat button, kept for the same listener cleanup in unbind.
   */
  private View view2131230778;

  /**
   * The add-extra-baggage button, kept for the same listener cleanup in unbind.
   */
  private View view2131230776;

  @UiThread
  public SSRMainFragment_ViewBinding(final SSRMainFragment target, View source) {
    this.target = target;

    View view;
    target.rlytDepartureFlight = Utils.findRequiredViewAsType(source, R.id.rlyt_depature_flight, "field 'rlytDepartureFlight'", RelativeLayout.class);
    target.rlytReturnFlight = Utils.findRequiredViewAsType(source, R.id.rlyt_return_flight, "field 'rlytReturnFlight'", RelativeLayout.class);
    target.tvDepartureAirport = Utils.findRequiredViewAsType(source, R.id.tv_departure_airport, "field 'tvDepartureAirport'", TextView.class);
    target.tvDepartureAirport2 = Utils.findRequiredViewAsType(source, R.id.tv_departure_airport_2, "field 'tvDepartureAirport2'", TextView.class);
    target.tvArrivalAirport = Utils.findRequiredViewAsType(source, R.id.tv_arrival_airport, "field 'tvArrivalAirport'", TextView.class);
    target.tvArrivalAirport2 = Utils.findRequiredViewAsType(source, R.id.tv_arrival_airport_2, "field 'tvArrivalAirport2'", TextView.class);
    target.tvDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_departure_time, "field 'tvDepartureTime'", TextView.class);
    target.tvDepartureTime2 = Utils.findRequiredViewAsType(source, R.id.tv_departure_time_2, "field 'tvDepartureTime2'", TextView.class);
    target.tvArrivalTime = Utils.findRequiredViewAsType(source, R.id.tv_arrival_time, "field 'tvArrivalTime'", TextView.class);
    target.tvArrivalTime2 = Utils.findRequiredViewAsType(source, R.id.tv_arrival_time_2, "field 'tvArrivalTime2'", TextView.class);
    // The divider is bound as a plain View with no cast, so any view type with this id is
    // accepted.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.flytMealContainer = Utils.findRequiredViewAsType(source, R.id.flyt_meal_container, "field 'flytMealContainer'", FrameLayout.class);
    target.flytSeatContainer = Utils.findRequiredViewAsType(source, R.id.flyt_seat_container, "field 'flytSeatContainer'", FrameLayout.class);
    target.flytExtraBaggageContainer = Utils.findRequiredViewAsType(source, R.id.flyt_extra_baggage_container, "field 'flytExtraBaggageContainer'", FrameLayout.class);
    target.tvSSRMealAlreadyAdded = Utils.findRequiredViewAsType(source, R.id.tv_ssr_meal_already_added, "field 'tvSSRMealAlreadyAdded'", TextView.class);
    target.tvSSRSeatAlreadyAdded = Utils.findRequiredViewAsType(source, R.id.tv_ssr_seat_already_added, "field 'tvSSRSeatAlreadyAdded'", TextView.class);
    target.tvSSRExtraBaggageAlreadyAdded = Utils.findRequiredViewAsType(source, R.id.tv_ssr_extra_baggage_already_added, "field 'tvSSRExtraBaggageAlreadyAdded'", TextView.class);
    // One lookup serves both the field and the click handler. The view is found once, then cast to
    // AppCompatButton for the field and kept raw for the listener.
    view = Utils.findRequiredView(source, R.id.btn_add_meal, "field 'btnAddMeal' and method 'onAddMealClick'");
    target.btnAddMeal = Utils.castView(view, R.id.btn_add_meal, "field 'btnAddMeal'", AppCompatButton.class);
    view2131230777 = view;
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it. A
    // quick double tap therefore runs onAddMealClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMealClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_seat, "field 'btnAddSeat' and method 'onAddSeatClick'");
    target.btnAddSeat = Utils.castView(view, R.id.btn_add_seat, "field 'btnAddSeat'", AppCompatButton.class);
    view2131230778 = view;
    // Same debounced forwarding as the meal button, here to onAddSeatClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddSeatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_extra_baggage, "field 'btnAddExtraBaggage' and method 'onAddExtraBaggageClick'");
    target.btnAddExtraBaggage = Utils.castView(view, R.id.btn_add_extra_baggage, "field 'btnAddExtraBaggage'", AppCompatButton.class);
    view2131230776 = view;
    // Same debounced forwarding, here to onAddExtraBaggageClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddExtraBaggageClick();
      }
    });
    target.tvMealCount = Utils.findRequiredViewAsType(source, R.id.tv_meal_count, "field 'tvMealCount'", TextView.class);
    // The seat count must be a HititTextView in the layout, unlike the meal and baggage counts,
    // which only need to be TextViews.
    target.tvSeatCount = Utils.findRequiredViewAsType(source, R.id.tv_seat_count, "field 'tvSeatCount'", HititTextView.class);
    target.tvBaggageCount = Utils.findRequiredViewAsType(source, R.id.tv_baggage_count, "field 'tvBaggageCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field cleared before any work, so a repeated unbind
    // hits the null check and throws instead of clearing twice.
    SSRMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlytDepartureFlight = null;
    target.rlytReturnFlight = null;
    target.tvDepartureAirport = null;
    target.tvDepartureAirport2 = null;
    target.tvArrivalAirport = null;
    target.tvArrivalAirport2 = null;
    target.tvDepartureTime = null;
    target.tvDepartureTime2 = null;
    target.tvArrivalTime = null;
    target.tvArrivalTime2 = null;
    target.divider = null;
    target.flytMealContainer = null;
    target.flytSeatContainer = null;
    target.flytExtraBaggageContainer = null;
    target.tvSSRMealAlreadyAdded = null;
    target.tvSSRSeatAlreadyAdded = null;
    target.tvSSRExtraBaggageAlreadyAdded = null;
    target.btnAddMeal = null;
    target.btnAddSeat = null;
    target.btnAddExtraBaggage = null;
    target.tvMealCount = null;
    target.tvSeatCount = null;
    target.tvBaggageCount = null;

    // Removing the listeners matters because each anonymous listener captures the fragment. A
    // button view that outlives the binding would otherwise still hold it and could still call its
    // handlers.
    view2131230777.setOnClickListener(null);
    view2131230777 = null;
    view2131230778.setOnClickListener(null);
    view2131230778 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
  }
}
