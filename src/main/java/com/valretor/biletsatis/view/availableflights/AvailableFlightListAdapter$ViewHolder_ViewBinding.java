/*
 * Looks up every view of a flight card by id and stores it in the matching holder field. A missing
 * view or one of the wrong type makes the lookup throw. The route info icon is both stored and
 * given a click listener that calls the holder's onRouteInfoClick. unbind reverses this: it nulls
 * the fields and detaches that listener, and it may run only once.
 */
package com.valretor.biletsatis.view.availableflights;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class AvailableFlightListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AvailableFlightListAdapter.ViewHolder target;

  private View view2131231003;

  @UiThread
  public AvailableFlightListAdapter$ViewHolder_ViewBinding(
      final AvailableFlightListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.cardItem = Utils.findRequiredViewAsType(source, R.id.card_item, "field 'cardItem'", CardView.class);
    target.tvDepartureCity = Utils.findRequiredViewAsType(source, R.id.tv_departure_city, "field 'tvDepartureCity'", TextView.class);
    target.tvDepartureTime = Utils.findRequiredViewAsType(source, R.id.tv_departure_time, "field 'tvDepartureTime'", TextView.class);
    target.tvArrivalCity = Utils.findRequiredViewAsType(source, R.id.tv_arrival_city, "field 'tvArrivalCity'", TextView.class);
    target.tvArrivalTime = Utils.findRequiredViewAsType(source, R.id.tv_arrival_time, "field 'tvArrivalTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceCurrency = Utils.findRequiredViewAsType(source, R.id.tv_price_currency, "field 'tvPriceCurrency'", TextView.class);
    target.tvStopCount = Utils.findRequiredViewAsType(source, R.id.tv_stop_count, "field 'tvStopCount'", TextView.class);
    target.rlytPriceContainer = Utils.findRequiredViewAsType(source, R.id.rlyt_price_container, "field 'rlytPriceContainer'", RelativeLayout.class);
    // The icon is looked up untyped first, because the same view serves as both the field and the
    // click source. It is then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_route_info, "field 'ivRouteInfo' and method 'onRouteInfoClick'");
    target.ivRouteInfo = Utils.castView(view, R.id.iv_route_info, "field 'ivRouteInfo'", AppCompatImageView.class);
    // Kept so unbind can later remove the click listener from this exact view.
    view2131231003 = view;
    // ButterKnife's debouncing listener ignores repeated clicks arriving in quick succession, so
    // one tap reaches onRouteInfoClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRouteInfoClick(p0);
      }
    });
    target.llytFlightContainer = Utils.findRequiredViewAsType(source, R.id.llyt_flight_container, "field 'llytFlightContainer'", LinearLayout.class);
    target.tvLastSeats = Utils.findRequiredViewAsType(source, R.id.tv_last_4_seat, "field 'tvLastSeats'", TextView.class);
    target.tvNextDay = Utils.findRequiredViewAsType(source, R.id.tv_next_day, "field 'tvNextDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AvailableFlightListAdapter.ViewHolder target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardItem = null;
    target.tvDepartureCity = null;
    target.tvDepartureTime = null;
    target.tvArrivalCity = null;
    target.tvArrivalTime = null;
    target.tvPrice = null;
    target.tvPriceCurrency = null;
    target.tvStopCount = null;
    target.rlytPriceContainer = null;
    target.ivRouteInfo = null;
    target.llytFlightContainer = null;
    target.tvLastSeats = null;
    target.tvNextDay = null;

    // Detaching the listener releases the anonymous listener, which holds the holder.
    view2131231003.setOnClickListener(null);
    view2131231003 = null;
  }
}
