/*
 * Shows a calendar dialog where the user picks a departure date, and for range trips a return
 * date, then publishes the choice on the event bus. newInstance packs the initial dates and trip
 * type into the arguments, onCreate copies them into fields, and onCreateView sets the calendar's
 * bounds, selection mode and tap listener by trip type. The listeners keep departureDate,
 * returnDate and the two header texts in step. onOkClick checks those fields, sends a
 * DateRangeSelectedEvent and closes the dialog.
 */
package com.valretor.biletsatis.view.bookaflight;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.generalparams.AirTripType;
import com.valretor.biletsatis.view.BaseDialogFragment;
import com.valretor.biletsatis.view.util.DateTimeUtil;
import com.valretor.biletsatis.view.util.SnackbarUtil;
import com.squareup.timessquare.CalendarCellDecorator;
import com.squareup.timessquare.CalendarPickerView;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

public class SelectDatesFragment extends BaseDialogFragment {

    @BindView(R.id.relative_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.calendar_view)
    CalendarPickerView calendarPickerView;
    @BindView(R.id.tv_select_date)
    TextView tv_select_date;
    @BindView(R.id.tv_departure_date)
    TextView tvDepartureDate;
    @BindView(R.id.tv_return_date)
    TextView tvReturnDate;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.rlt_return_date)
    RelativeLayout rltReturnDate;
    /**
     * Current selection, seeded from the arguments and rewritten by the tap listeners; either may
     * be null.
     */
    private Date departureDate;
    private Date returnDate;
    /**
     * Must be non-null, since both switch statements dereference it.
     */
    private AirTripType airTripType;

    /**
     * onCreate reads its fields from these arguments, so the fragment must be built here. With the
     * bare constructor, getArguments() is null and onCreate throws. Null dates mean nothing is
     * preselected.
     */
    public static SelectDatesFragment newInstance(Date departureDate, Date returnDate, AirTripType airTripType) {
        Bundle args = new Bundle();
        args.putSerializable("departureDate", departureDate);
        args.putSerializable("returnDate", returnDate);
        args.putSerializable("airTripType", airTripType);
        SelectDatesFragment fragment = new SelectDatesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys must match those written in newInstance; a mismatched key silently yields null.
        departureDate = (Date) getArguments().getSerializable("departureDate");
        returnDate = (Date) getArguments().getSerializable("returnDate");
        airTripType = (AirTripType) getArguments().getSerializable("airTripType");

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.content_select_dates, null);
        trackScreenView(getString(R.string.firebase_select_dates));
        // The bound view fields are null until this call, so it must come before every use of them
        // below.
        unbinder = ButterKnife.bind(this, view);

        // nextYear and lastYear lie one year either side of now; each mode pairs one of them with
        // the current time as the other calendar bound.
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        calendarPickerView.setDecorators(Collections.<CalendarCellDecorator>emptyList());
        // ONE_WAY and default look forward from today, while MISSING_POINTS and TRAVEL_INFO look
        // back over the past year up to today. Only TRAVEL_INFO and default select a range.
        switch (airTripType) {
            case ONE_WAY:
                // Single-date modes hide the return column and its divider.
                divider.setVisibility(View.GONE);
                rltReturnDate.setVisibility(View.GONE);
                calendarPickerView.init(new Date(), nextYear.getTime())
                        .inMode(CalendarPickerView.SelectionMode.SINGLE);
                // Preselection runs before the listener is attached, so it does not go through
                // onDateSelected; the header text is therefore set here by hand.
                if (departureDate != null) {
                    calendarPickerView.selectDate(departureDate);
                    calendarPickerView.scrollToDate(departureDate);
                    tvDepartureDate.setText(DateTimeUtil.formatDate(departureDate));
                }

                calendarPickerView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        departureDate = date;
                        tvDepartureDate.setText(DateTimeUtil.formatDate(departureDate));
                    }

                    @Override
                    public void onDateUnselected(Date date) {

                    }
                });
                break;
            case MISSING_POINTS:
                divider.setVisibility(View.GONE);
                rltReturnDate.setVisibility(View.GONE);
                calendarPickerView.init(lastYear.getTime(), new Date())
                        .inMode(CalendarPickerView.SelectionMode.SINGLE);
                if (departureDate != null) {
                    calendarPickerView.selectDate(departureDate);
                    calendarPickerView.scrollToDate(departureDate);
                    tvDepartureDate.setText(DateTimeUtil.formatDate(departureDate));
                }

                calendarPickerView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        departureDate = date;
                        tvDepartureDate.setText(DateTimeUtil.formatDate(departureDate));
                    }

                    @Override
                    public void onDateUnselected(Date date) {

                    }
                });
                break;
            case TRAVEL_INFO:
                // Preselected dates are only marked on the calendar here; the header texts change
                // once the listener below handles a tap.
                calendarPickerView.init(lastYear.getTime(), new Date())
                        .inMode(CalendarPickerView.SelectionMode.RANGE);
                if (departureDate != null) {
                    calendarPickerView.selectDate(departureDate);
                    calendarPickerView.scrollToDate(departureDate);
                }
                if (returnDate != null) {
                    calendarPickerView.selectDate(returnDate);
                }

                calendarPickerView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        // Taps cycle through three states: no departure, departure only, and both
                        // set. Example: with departure on the 10th, a tap on the 20th becomes the
                        // return. A tap on the 5th, or on the 10th itself, is not after it, so the
                        // two dates swap and the range runs 5th to 10th (or 10th to 10th).
                        if (departureDate == null) {
                            departureDate = date;
                            tvDepartureDate.setText(DateTimeUtil.formatDate(departureDate));

                        } else if (returnDate == null) {
                            if (date.after(departureDate)) {
                                returnDate = date;
                                tvReturnDate.setText(DateTimeUtil.formatDate(returnDate));

                            } else {
                                Date previousDepartureDate = departureDate;
                                departureDate = date;
                                returnDate = previousDepartureDate;
                                tvDepartureDate.setText(DateTimeUtil.formatDate(departureDate));
                                tvReturnDate.setText(DateTimeUtil.formatDate(returnDate));
                            }
                        } else {
                            // A tap with both dates set starts over: the tapped day becomes the
                            // departure and the return header reverts to its placeholder.
                            departureDate = date;
                            tvDepartureDate.setText(DateTimeUtil.formatDate(departureDate));
                            returnDate = null;
                            tvReturnDate.setText(getString(R.string.return_date));
                        }
                    }

                    @Override
                    public void onDateUnselected(Date date) {

                    }
                });
                break;
            // Any trip type not listed above gets a forward range from today to a year ahead, with
            // both headers filled from preselected dates.
            default:
                Date today = new Date();
                calendarPickerView.init(today, nextYear.getTime())
                        .inMode(CalendarPickerView.SelectionMode.RANGE);
                if (departureDate != null) {
                    tvDepartureDate.setText(DateTimeUtil.formatDate(departureDate));
                    calendarPickerView.selectDate(departureDate);
                    calendarPickerView.scrollToDate(departureDate);
                }
                if (returnDate != null) {
                    calendarPickerView.selectDate(returnDate);
                    tvReturnDate.setText(DateTimeUtil.formatDate(returnDate));
                }

                calendarPickerView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        if (departureDate == null) {
                            departureDate = date;
                            tvDepartureDate.setText(DateTimeUtil.formatDate(departureDate));

                        } else if (returnDate == null) {
                            // Unlike TRAVEL_INFO, an earlier tap just moves the departure and
                            // leaves the return empty. Example: with departure on the 10th, a tap
                            // on the 5th gives departure 5th and no return. A tap on the 10th is
                            // not before it, so it becomes the return.
                            if (date.before(departureDate)) {
                                departureDate = date;
                                tvDepartureDate.setText(DateTimeUtil.formatDate(departureDate));
                            } else {
                                returnDate = date;
                                tvReturnDate.setText(DateTimeUtil.formatDate(returnDate));
                            }
                        } else {
                            departureDate = date;
                            tvDepartureDate.setText(DateTimeUtil.formatDate(departureDate));
                            returnDate = null;
                            tvReturnDate.setText(getString(R.string.return_date));
                        }
                    }

                    @Override
                    public void onDateUnselected(Date date) {

                    }
                });
                break;
        }
        return view;
    }

    /**
     * ONE_WAY needs a departure; every other type passes when at least one date is set. The event
     * may therefore carry a null returnDate, or a null departureDate when only a return was passed
     * to newInstance.
     */
    @OnClick(R.id.btn_ok)
    public void onOkClick() {
        switch (airTripType) {
            case ONE_WAY:
                if (departureDate == null) {
                    SnackbarUtil.showError(getView(), getString(R.string.error_no_departure_date_selected));
                    return;
                }
                break;
            default:
                if (departureDate == null && returnDate == null) {
                    SnackbarUtil.showError(getView(),
                            getString(R.string.error_no_departure_or_return_date_selected));
                    return;
                }
                break;
        }
        // Sent before dismissing; cancelling closes the dialog without sending anything.
        rxBus.send(new DateRangeSelectedEvent(departureDate, returnDate));
        dismiss();
    }

    @OnClick(R.id.iv_cancel)
    public void onCancelClick() {
        dismiss();
    }

    public static class DepartureDateSelectedEvent {
        public Date departureDate;

        public DepartureDateSelectedEvent(Date date) {
            departureDate = date;
        }
    }

    /**
     * Payload of onOkClick. The package-private constructor means only this package can create
     * one, while subscribers read the public fields.
     */
    public static class DateRangeSelectedEvent {
        public Date departureDate;
        public Date returnDate;

        DateRangeSelectedEvent(Date departureDate, Date returnDate) {
            this.departureDate = departureDate;
            this.returnDate = returnDate;
        }
    }
}
