/*
 * Connects the fragment's annotated fields to views looked up by id in the inflated layout. It
 * also attaches the previous-day and next-day click handlers. unbind undoes this when the view is
 * destroyed. The constructor does all the lookups at once, so every required view must exist in
 * the layout with the declared type. After unbind, the instance cannot be used again.
 */
package com.valretor.biletsatis.view.timetableflights;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valretor.biletsatis.R;

public class TimeTableFlightsFragment_ViewBinding implements Unbinder {
  private TimeTableFlightsFragment target;

  /**
   * The clickable views are kept here as well, so unbind can detach their listeners after the
   * target's fields are nulled.
   */
  private View rlytPreviousDayView;

  private View rlytNextDayView;

  @UiThread
  public TimeTableFlightsFragment_ViewBinding(final TimeTableFlightsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and
    // names the field in its message.
    target.rbDeparture = Utils.findRequiredViewAsType(source, R.id.rb_departure, "field 'rbDeparture'", RadioButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_empty_text, "field 'tvEmptyText'", TextView.class);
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
    // This view is used both as a field and as a click target, so it is looked up once, cast, and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.rlyt_previous_day, "field 'rlytPreviousDay' and method 'onPreviousDayClick'");
    target.rlytPreviousDay = Utils.castView(view, R.id.rlyt_previous_day, "field 'rlytPreviousDay'", RelativeLayout.class);
    rlytPreviousDayView = view;
    // The debouncing listener drops clicks that arrive before the previous click has been handled,
    // so a double tap moves the day only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeTableFlightsFragment target = this.target;
    // target is cleared right after this check, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the destroyed view hierarchy.
    target.rbDeparture = null;
    target.recyclerView = null;
    target.tvEmptyText = null;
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

    // The anonymous listeners capture the fragment, so removing them keeps the views from holding
    // it.
    rlytPreviousDayView.setOnClickListener(null);
    rlytPreviousDayView = null;
    rlytNextDayView.setOnClickListener(null);
    rlytNextDayView = null;
  }
}
