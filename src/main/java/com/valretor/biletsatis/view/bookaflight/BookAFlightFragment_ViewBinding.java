/*
 * Connects the content_book_a_flight views to BookAFlightFragment. The constructor looks up each
 * view by id, stores the typed ones into the fragment's @BindView fields, and wires click
 * listeners that call its @OnClick methods. Every clickable view is also kept in a field here so
 * unbind can detach its listener. unbind clears the fragment's view fields and these references,
 * and may be called only once.
 */
package com.valretor.biletsatis.view.bookaflight;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class BookAFlightFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the bindings; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private BookAFlightFragment target;

  /**
   * One reference per view that gets a click listener, held only so unbind can remove that
   * listener.
   */
  private View tvFromView;
  private View tvToView;
  private View tvDepartureDateView;
  private View tvBtnReturnDateView;
  private View tvReturnDateView;
  private View cltFromView;
  private View tvBtnFromView;
  private View cltToView;
  private View tvBtnToView;
  private View cltDepatureView;
  private View tvBtnDepartureDateView;
  private View cltReturnView;
  private View cardViewPassengerCountView;
  private View ivReverseRouteView;
  private View btnSearchFlightView;

  @UiThread
  public BookAFlightFragment_ViewBinding(final BookAFlightFragment target, View source) {
    this.target = target;

    View view;
    target.rbAirTripType = Utils.findRequiredViewAsType(source, R.id.radio_group_air_trip_type, "field 'rbAirTripType'", RadioGroup.class);
    // Views that are both a field and a click target are looked up once. Each is then cast and
    // stored in the fragment, remembered for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_from, "field 'tvFrom' and method 'onFromClick'");
    target.tvFrom = Utils.castView(view, R.id.tv_from, "field 'tvFrom'", AppCompatTextView.class);
    tvFromView = view;
    // DebouncingOnClickListener collapses rapid repeat taps into a single doClick call.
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
    // Both the return-date button and its label call onReturnDateClick, as does clt_return further
    // down.
    view = Utils.findRequiredView(source, R.id.tv_btn_return_date, "field 'tvBtnReturnDate' and method 'onReturnDateClick'");
    target.tvBtnReturnDate = Utils.castView(view, R.id.tv_btn_return_date, "field 'tvBtnReturnDate'", AppCompatTextView.class);
    tvBtnReturnDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnDateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_return_date, "field 'tvReturnDate' and method 'onReturnDateClick'");
    target.tvReturnDate = Utils.castView(view, R.id.tv_return_date, "field 'tvReturnDate'", AppCompatTextView.class);
    tvReturnDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnDateClick();
      }
    });
    // The card's counter labels are plain fields with no click handling.
    target.tvAdultCount = Utils.findRequiredViewAsType(source, R.id.tv_adult_count, "field 'tvAdultCount'", TextView.class);
    target.tvChildCount = Utils.findRequiredViewAsType(source, R.id.tv_child_count, "field 'tvChildCount'", TextView.class);
    target.tvInfantCount = Utils.findRequiredViewAsType(source, R.id.tv_infant_count, "field 'tvInfantCount'", TextView.class);
    // From here on the views are only click targets: clt_from and tv_btn_from open the departure
    // picker, like tv_from above.
    view = Utils.findRequiredView(source, R.id.clt_from, "method 'onFromClick'");
    cltFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_from, "method 'onFromClick'");
    tvBtnFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFromClick();
      }
    });
    // clt_to and tv_btn_to share onToClick with tv_to.
    view = Utils.findRequiredView(source, R.id.clt_to, "method 'onToClick'");
    cltToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToClick();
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
    // The departure-date container and button share onDepartureDateClick with tv_departure_date.
    view = Utils.findRequiredView(source, R.id.clt_depature, "method 'onDepartureDateClick'");
    cltDepatureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDepartureDateClick();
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
    view = Utils.findRequiredView(source, R.id.clt_return, "method 'onReturnDateClick'");
    cltReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReturnDateClick();
      }
    });
    // The passenger card opens the passenger sheet, the reverse-route icon swaps the airports, and
    // the search button starts the search.
    view = Utils.findRequiredView(source, R.id.card_view_passenger_count, "method 'onPassengersClick'");
    cardViewPassengerCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPassengersClick();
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
    BookAFlightFragment target = this.target;
    // target is read into a local before being cleared so the rest of the method can still use it;
    // a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's @BindView fields stay null until the next bind.
    target.rbAirTripType = null;
    target.tvFrom = null;
    target.tvTo = null;
    target.tvDepartureDate = null;
    target.tvBtnReturnDate = null;
    target.tvReturnDate = null;
    target.tvAdultCount = null;
    target.tvChildCount = null;
    target.tvInfantCount = null;

    // Each listener is removed before its reference is cleared, so these views stop calling into
    // the fragment.
    tvFromView.setOnClickListener(null);
    tvFromView = null;
    tvToView.setOnClickListener(null);
    tvToView = null;
    tvDepartureDateView.setOnClickListener(null);
    tvDepartureDateView = null;
    tvBtnReturnDateView.setOnClickListener(null);
    tvBtnReturnDateView = null;
    tvReturnDateView.setOnClickListener(null);
    tvReturnDateView = null;
    cltFromView.setOnClickListener(null);
    cltFromView = null;
    tvBtnFromView.setOnClickListener(null);
    tvBtnFromView = null;
    cltToView.setOnClickListener(null);
    cltToView = null;
    tvBtnToView.setOnClickListener(null);
    tvBtnToView = null;
    cltDepatureView.setOnClickListener(null);
    cltDepatureView = null;
    tvBtnDepartureDateView.setOnClickListener(null);
    tvBtnDepartureDateView = null;
    cltReturnView.setOnClickListener(null);
    cltReturnView = null;
    cardViewPassengerCountView.setOnClickListener(null);
    cardViewPassengerCountView = null;
    ivReverseRouteView.setOnClickListener(null);
    ivReverseRouteView = null;
    btnSearchFlightView.setOnClickListener(null);
    btnSearchFlightView = null;
  }
}
