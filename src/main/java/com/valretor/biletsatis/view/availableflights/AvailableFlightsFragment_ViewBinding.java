/*
 * Binds an AvailableFlightsFragment to the views of its layout and later undoes that binding. The
 * constructor finds each view by resource id under the given root and stores it in the matching
 * fragment field. For five views it also installs a click listener that calls one of the
 * fragment's handler methods. It keeps its own references to those five views so that unbind can
 * detach their listeners. Call unbind exactly once, after construction; it clears everything the
 * constructor set, and a second call throws.
 */
package com.valretor.biletsatis.view.availableflights;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class AvailableFlightsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as the sign that bindings
   * were already cleared.
   */
  private AvailableFlightsFragment target;

  /**
   * This and the next four fields exist only so unbind can remove each listener; they hold the
   * same view objects the fragment fields point to, where such a field exists.
   */
  private View rlytPreviousDayView;

  private View rlytNextDayView;

  private View tvChangeCurrencyView;

  private View llytPriceView;

  private View btnContinueView;

  @UiThread
  public AvailableFlightsFragment_ViewBinding(final AvailableFlightsFragment target, View source) {
    this.target = target;

    View view;
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvTotalPrice'", TextView.class);
    target.lytTotalPrice = Utils.findRequiredViewAsType(source, R.id.lyt_total_price, "field 'lytTotalPrice'", LinearLayout.class);
    target.progressTotalPrice = Utils.findRequiredViewAsType(source, R.id.progress_total_price, "field 'progressTotalPrice'", ProgressBar.class);
    target.radioGroupFlightType = Utils.findRequiredViewAsType(source, R.id.radio_group_flight_type, "field 'radioGroupFlightType'", RadioGroup.class);
    target.rbDeparture = Utils.findRequiredViewAsType(source, R.id.rb_departure, "field 'rbDeparture'", RadioButton.class);
    target.rbReturn = Utils.findRequiredViewAsType(source, R.id.rb_return, "field 'rbReturn'", RadioButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.tvPreviousDate = Utils.findRequiredViewAsType(source, R.id.tv_previous_date, "field 'tvPreviousDate'", TextView.class);
    target.tvPreviousDay = Utils.findRequiredViewAsType(source, R.id.tv_previous_day, "field 'tvPreviousDay'", TextView.class);
    target.tvPreviousDayPrice = Utils.findRequiredViewAsType(source, R.id.tv_previous_day_price, "field 'tvPreviousDayPrice'", TextView.class);
    target.tvNextDate = Utils.findRequiredViewAsType(source, R.id.tv_next_date, "field 'tvNextDate'", TextView.class);
    target.tvNextDay = Utils.findRequiredViewAsType(source, R.id.tv_next_day, "field 'tvNextDay'", TextView.class);
    target.tvNextDayPrice = Utils.findRequiredViewAsType(source, R.id.tv_next_day_price, "field 'tvNextDayPrice'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvLowestPrice = Utils.findRequiredViewAsType(source, R.id.tv_lowest_price, "field 'tvLowestPrice'", TextView.class);
    // The view is fetched once as a plain View, then cast for the field, so the same reference
    // serves the field, the listener and rlytPreviousDayView.
    view = Utils.findRequiredView(source, R.id.rlyt_previous_day, "field 'rlytPreviousDay' and method 'onPreviousDayClick'");
    target.rlytPreviousDay = Utils.castView(view, R.id.rlyt_previous_day, "field 'rlytPreviousDay'", RelativeLayout.class);
    rlytPreviousDayView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap calls the
    // handler once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is ignored; the handler is reached through the captured constructor
        // parameter, not this.target.
        target.onPreviousDayClick();
      }
    });
    target.llytSelectedDay = Utils.findRequiredViewAsType(source, R.id.llyt_selected_day, "field 'llytSelectedDay'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rlyt_next_day, "field 'rlytNextDay' and method 'onNextDateClick'");
    target.rlytNextDay = Utils.castView(view, R.id.rlyt_next_day, "field 'rlytNextDay'", RelativeLayout.class);
    rlytNextDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextDateClick();
      }
    });
    target.llytBottom = Utils.findRequiredViewAsType(source, R.id.llyt_bottom, "field 'llytBottom'", LinearLayout.class);
    target.ivPriceInfo = Utils.findRequiredViewAsType(source, R.id.iv_price_info, "field 'ivPriceInfo'", AppCompatImageView.class);
    target.cbFixPrice = Utils.findRequiredViewAsType(source, R.id.cb_fix_price, "field 'cbFixPrice'", AppCompatCheckBox.class);
    // tvChangeCurrency needs the AppCompat subtype; a plain TextView at this id would fail the
    // cast during construction.
    view = Utils.findRequiredView(source, R.id.tv_change_currency, "field 'tvChangeCurrency' and method 'onChangeCurrencyClick'");
    target.tvChangeCurrency = Utils.castView(view, R.id.tv_change_currency, "field 'tvChangeCurrency'", AppCompatTextView.class);
    tvChangeCurrencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeCurrencyClick();
      }
    });
    // This view is bound only for its click, so no fragment field is set, and unbind has nothing
    // to clear on the fragment for it; the same holds for btn_continue below.
    view = Utils.findRequiredView(source, R.id.llyt_price, "method 'onTotalPriceClick'");
    llytPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTotalPriceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue, "method 'onContinueClick'");
    btnContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before the views are cleared, so any later unbind
    // call sees null and throws.
    AvailableFlightsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view field drops the fragment's references to the layout after unbinding;
    // fragment code that reads these fields afterwards gets null.
    target.tvTotalPrice = null;
    target.lytTotalPrice = null;
    target.progressTotalPrice = null;
    target.radioGroupFlightType = null;
    target.rbDeparture = null;
    target.rbReturn = null;
    target.recyclerView = null;
    target.progress = null;
    target.tvPreviousDate = null;
    target.tvPreviousDay = null;
    target.tvPreviousDayPrice = null;
    target.tvNextDate = null;
    target.tvNextDay = null;
    target.tvNextDayPrice = null;
    target.tvDate = null;
    target.tvDay = null;
    target.tvLowestPrice = null;
    target.rlytPreviousDay = null;
    target.llytSelectedDay = null;
    target.rlytNextDay = null;
    target.llytBottom = null;
    target.ivPriceInfo = null;
    target.cbFixPrice = null;
    target.tvChangeCurrency = null;

    // The listeners capture the fragment, so removing them stops later clicks from calling its
    // handlers after the view fields above are already null. Each field is then nulled so the
    // binding keeps no reference to the views.
    rlytPreviousDayView.setOnClickListener(null);
    rlytPreviousDayView = null;
    rlytNextDayView.setOnClickListener(null);
    rlytNextDayView = null;
    tvChangeCurrencyView.setOnClickListener(null);
    tvChangeCurrencyView = null;
    llytPriceView.setOnClickListener(null);
    llytPriceView = null;
    btnContinueView.setOnClickListener(null);
    btnContinueView = null;
  }
}
