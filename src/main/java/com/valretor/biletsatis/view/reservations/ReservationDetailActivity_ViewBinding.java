/*
 * Connects ReservationDetailActivity's annotated view fields to the views in its layout and routes
 * the purchase button's clicks to onPurchaseClick. The constructor does every lookup at once.
 * unbind undoes this by nulling the fields and detaching the listener, after which the binding
 * cannot be used again.
 */
package com.valretor.biletsatis.view.reservations;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class ReservationDetailActivity_ViewBinding implements Unbinder {
  private ReservationDetailActivity target;

  /**
   * Holds the purchase button so unbind can later remove its click listener.
   */
  private View view2131230786;

  @UiThread
  public ReservationDetailActivity_ViewBinding(ReservationDetailActivity target) {
    // Looks up views under the window's decor view, so each id may sit anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReservationDetailActivity_ViewBinding(final ReservationDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has a different type. A layout
    // that drops one of these views therefore fails here, at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tvPassengerCount = Utils.findRequiredViewAsType(source, R.id.tv_passenger_count, "field 'tvPassengerCount'", TextView.class);
    target.cardViewDeparture = Utils.findRequiredViewAsType(source, R.id.card_view_departure, "field 'cardViewDeparture'", CardView.class);
    target.cardViewReturn = Utils.findRequiredViewAsType(source, R.id.card_view_return, "field 'cardViewReturn'", CardView.class);
    target.llytDepartureParameters = Utils.findRequiredViewAsType(source, R.id.llyt_departure_parameters, "field 'llytDepartureParameters'", LinearLayout.class);
    target.llytReturnParameters = Utils.findRequiredViewAsType(source, R.id.llyt_return_parameters, "field 'llytReturnParameters'", LinearLayout.class);
    target.llytPassengers = Utils.findRequiredViewAsType(source, R.id.llyt_passengers, "field 'llytPassengers'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_purchase, "field 'btnPurchase' and method 'onPurchaseClick'");
    target.btnPurchase = Utils.castView(view, R.id.btn_purchase, "field 'btnPurchase'", AppCompatButton.class);
    view2131230786 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the first one, so a quick double tap calls onPurchaseClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onPurchaseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationDetailActivity target = this.target;
    // A second unbind throws IllegalStateException, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.tvPassengerCount = null;
    target.cardViewDeparture = null;
    target.cardViewReturn = null;
    target.llytDepartureParameters = null;
    target.llytReturnParameters = null;
    target.llytPassengers = null;
    target.btnPurchase = null;

    view2131230786.setOnClickListener(null);
    view2131230786 = null;
  }
}
