/*
 * Shows a timetable of flights for one selected date, with previous-day and next-day tiles that
 * carry their dates and minimum prices. A presenter does the fetching and calls back through the
 * view interface. The arguments carry the schedule request and the one-way flag. Once the activity
 * exists, the fragment injects its presenter and adapter, hands over the request, starts an
 * availability fetch and registers a live Firebase listener for flight notes. Both the list
 * arrival and each notes update run fillFlightNotes, which attaches a localized note string to
 * each shown flight by date window, flight number and ports. The listener is removed and the
 * presenter detached in onDestroyView.
 */
package com.valretor.biletsatis.view.timetableflights;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.TimeTableFlightsComponent;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightPriceModel;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilitySegmentModel;
import com.valretor.biletsatis.model.availabilityflight.AirFeeModel;
import com.valretor.biletsatis.model.availabilityflight.FlightNoteModel;
import com.valretor.biletsatis.model.timetable.TimeTableAirAvailabilityModel;
import com.valretor.biletsatis.repository.service.request.FlightScheduleRequest;
import com.valretor.biletsatis.view.BaseActivity;
import com.valretor.biletsatis.view.BaseFragment;
import com.valretor.biletsatis.view.DrawerLayoutActivity;
import com.valretor.biletsatis.view.StringListDialogFragment;
import com.valretor.biletsatis.view.availableflights.PriceInfoDialogFragment;
import com.valretor.biletsatis.view.util.DateTimeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class TimeTableFlightsFragment extends BaseFragment implements TimeTableFlightsView,
        TimeTableFlightListAdapter.PriceCheckListener, TimeTableFlightListAdapter.RouteInfoClickListener {

    public static final String TAG = "timeTableFlights";

    @Inject
    TimeTableFlightsPresenter presenter;
    @Inject
    TimeTableFlightListAdapter adapter;

    @BindView(R.id.rb_departure)
    RadioButton rbDeparture;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty_text)
    TextView tvEmptyText;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_previous_date)
    TextView tvPreviousDate;
    @BindView(R.id.tv_previous_day)
    TextView tvPreviousDay;
    @BindView(R.id.tv_previous_day_price)
    TextView tvPreviousDayPrice;
    @BindView(R.id.tv_next_date)
    TextView tvNextDate;
    @BindView(R.id.tv_next_day)
    TextView tvNextDay;
    @BindView(R.id.tv_next_day_price)
    TextView tvNextDayPrice;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_lowest_price)
    TextView tvLowestPrice;
    @BindView(R.id.rlyt_previous_day)
    RelativeLayout rlytPreviousDay;
    @BindView(R.id.llyt_selected_day)
    LinearLayout llytSelectedDay;
    @BindView(R.id.rlyt_next_day)
    RelativeLayout rlytNextDay;

    /**
     * True from the first fetch in onActivityCreated until fillRecyclerView runs, so the onResume
     * that follows creation does not start a second fetch while the first is still pending.
     */
    private boolean refreshingList;
    private FlightScheduleRequest request;
    private boolean isOneWay;
    /**
     * Rebuilt in place on every Firebase change; it is null only before getFlightNotes runs.
     */
    private ArrayList<FlightNoteModel> flightNotes;
    /**
     * Kept so onDestroyView can unregister this exact listener instance.
     */
    private ValueEventListener flightNotesListener;
    /**
     * The last non-empty list given to the adapter, kept so a later notes update can rewrite the
     * flightNote fields of those rows and refresh the adapter.
     */
    private List<TimeTableAirAvailabilityModel> shownFlights;

    public TimeTableFlightsFragment() {

    }

    /**
     * The request and flag go into the arguments bundle rather than fields, so they survive
     * fragment recreation; onCreate reads them back.
     */
    public static TimeTableFlightsFragment newInstance(FlightScheduleRequest request, boolean isOneWay) {
        Bundle args = new Bundle();
        args.putSerializable("request", request);
        args.putBoolean("isOneWay", isOneWay);
        TimeTableFlightsFragment fragment = new TimeTableFlightsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments, request stays null and isOneWay false.
        if (getArguments() != null) {
            request = (FlightScheduleRequest) getArguments().getSerializable("request");
            isOneWay = getArguments().getBoolean("isOneWay");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_time_table_flights, container, false);
        // Binds the @BindView fields and the two day-tile click handlers; the returned Unbinder
        // clears them again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Injection must come first: presenter and adapter are null until here, and
        // setupRecyclerView and the presenter calls below use them.
        getComponent(TimeTableFlightsComponent.class).inject(this);
        presenter.setView(this, request);

        setupRecyclerView();
        setupRbFlightType();

        getFlightNotes();

        presenter.setCurrencyText();
        presenter.getAirAvailability();
        // Set after the fetch call so the onResume that follows skips its own fetch.
        refreshingList = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        hideKeyboard();

        // presenter is null until onActivityCreated injects it.
        if (presenter != null) {
            presenter.checkLogin();

            // Only later resumes refetch, for example when returning to this screen; the resume
            // right after creation is skipped because the first fetch is still pending.
            if (!refreshingList) {
                presenter.getAirAvailability();
            }
        }

        subscription = rxBus.toObservable()
                .subscribe(event -> {
                    if (event instanceof BaseActivity.OnOnurExtraClickedEvent) {

                    }
                });
    }


    private void getFlightNotes() {
        // A new list per call; the listener below captures the field and refills this list on
        // every change.
        flightNotes = new ArrayList<>();
        FirebaseDatabase.getInstance().getReference(getString(R.string.url_flight_notes))
                .addValueEventListener(flightNotesListener = new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot dataSnapshot) {
                        // Cleared first so that deleted notes disappear; a missing node leaves the
                        // list empty, and every shown flight's note then becomes null.
                        flightNotes.clear();
                        if (dataSnapshot.exists()) {
                            for (DataSnapshot child : dataSnapshot.getChildren()) {
                                flightNotes.add(child.getValue(FlightNoteModel.class));
                            }
                        }
                        // Before the first list arrives there are no rows to update;
                        // fillRecyclerView applies the notes when it does.
                        if (shownFlights != null) {
                            fillFlightNotes(shownFlights);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {
                        // A failed read is only logged, and notes already attached to rows stay as
                        // they were.
                        Timber.i("getFlightNotes failed: %s", databaseError.getCode());
                    }
                });
    }

    private void setupRbFlightType() {
        // For one-way searches this tracks the screen view and sets the toolbar title; the cast
        // expects the host to be TimeTableFlightsActivity.
        if (isOneWay) {
            trackScreenView(getString(R.string.firebase_time_table_flight));
            ((TimeTableFlightsActivity) getActivity()).tvToolbarTitle.setText(R.string.firebase_time_table_flight);
        }
    }

    @Override
    public void notifyDatasetChanged(boolean routeChanged) {
        // The route-changed flag reaches the adapter only for round trips; one-way searches always
        // pass false.
        adapter.setRouteChanged(!isOneWay && routeChanged);
        adapter.notifyDataSetChanged();
    }

    private void setupRecyclerView() {

        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(llm);

        adapter.setPriceCheckListener(this);
        adapter.setRouteInfoClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void animateRbDeparture() {
        Animation bounce = AnimationUtils.loadAnimation(getContext(), R.anim.bounce);
        // Resetting the animation and clearing the running one make the bounce replay from its
        // start on each call.
        bounce.reset();

        rbDeparture.clearAnimation();
        rbDeparture.startAnimation(bounce);
    }

    @Override
    public void showOnurExtraIcon() {
        if (getActivity() != null) {
            ((DrawerLayoutActivity) getActivity()).showOnurExtraIcon();
        }
    }

    @Override
    public void hideOnurExtraIcon() {
        if (getActivity() != null) {
            ((DrawerLayoutActivity) getActivity()).hideOnurExtraIcon();
        }
    }

    @Override
    public void setPreviousDayMinPrice(String price) {
        tvPreviousDayPrice.setText(price);
    }

    @Override
    public void setNextDayMinPrice(String price) {
        tvNextDayPrice.setText(price);
    }

    @Override
    public void showLoading() {
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progress.setVisibility(View.GONE);
    }

    @Override
    public void fillRecyclerView(List<TimeTableAirAvailabilityModel> list) {
        // Any result, empty or not, ends the initial refresh, so later onResume calls will
        // refetch.
        refreshingList = false;
        if (list.size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            tvEmptyText.setVisibility(View.GONE);
            shownFlights = list;
            fillFlightNotes(list);
            adapter.setItemList(list);
        } else {
            showError(getString(R.string.flight_not_found));
            recyclerView.setVisibility(View.GONE);
            tvEmptyText.setVisibility(View.VISIBLE);
        }
    }

    private void fillFlightNotes(List<TimeTableAirAvailabilityModel> list) {
        // Every flight's note is overwritten, including with null when nothing matches, so stale
        // notes from an earlier update are cleared.
        if (flightNotes != null) {
            for (TimeTableAirAvailabilityModel flight : list) {
                flight.flightNote = findFlightNote(flight);
            }
        }
    }

    // A schedule row carries no airline code, so a note for a flight number matches by number.
    private String findFlightNote(TimeTableAirAvailabilityModel flight) {
        if (flightNotes != null) {
            // Any language string containing "en" in any case selects the "en" text, for example
            // "en_US"; every other value selects "tr".
            String language = presenter.getSelectedLanguage();
            // Notes are scanned in list order, and the first one that matches wins.
            for (FlightNoteModel note : flightNotes) {
                if (checkFlightNoteDates(note.from, note.until, flight.departureDate)) {

                    // A note with a flight number needs an exact number match plus a port match; a
                    // note without one applies to every flight at its ports within its dates.
                    if (note.flightNo != null) {
                        if (note.flightNo.equals(flight.flightNo)) {
                            if (checkFlightNotePorts(note, flight)) {
                                // A note map without the chosen language key yields null, which
                                // leaves the flight with no note.
                                return note.notes.get(language.toLowerCase().contains("en") ? "en" : "tr");
                            }
                        }
                    } else {
                        if (checkFlightNotePorts(note, flight)) {
                            return note.notes.get(language.toLowerCase().contains("en") ? "en" : "tr");
                        }
                    }
                }
            }
        }

        return null;
    }

    private boolean checkFlightNoteDates(String from, String until, Date departureDate) {
        // Both bounds are required; a note missing either one never matches.
        if (from != null && until != null) {
            try {
                // Note dates are day-first strings in ddMMyyyy form, parsed to midnight of that
                // day.
                Date fromDate = new SimpleDateFormat("ddMMyyyy").parse(from);
                Date untilDate = new SimpleDateFormat("ddMMyyyy").parse(until);
                // Keeps departures that fall inside the from–until window as DateTimeUtil compares
                // them.
                return !DateTimeUtil.isDateAfter(fromDate, departureDate)
                        && !DateTimeUtil.isDateBefore(untilDate, departureDate);
            } catch (ParseException e) {
                e.printStackTrace();
                return false;
            }
        }

        return false;
    }

    // A port left null in the note matches any segment.
    private boolean checkFlightNotePorts(FlightNoteModel note, TimeTableAirAvailabilityModel segment) {
        // Port codes are compared with exact, case-sensitive equality.
        return (note.departurePort == null || note.departurePort.equals(segment.departurePortCode))
                && (note.arrivalPort == null || note.arrivalPort.equals(segment.arrivalPortCode));
    }

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public void setSelectedDate(Date date) {
        tvDate.setText(DateTimeUtil.formatDate(date));
        tvDay.setText(DateTimeUtil.getDayNameShort(date, getContext()));

        // Each date setter also reveals its tile, so a tile keeps its layout visibility until the
        // presenter supplies its date.
        llytSelectedDay.setVisibility(View.VISIBLE);
    }

    @Override
    public void setPreviousDate(Date date) {
        tvPreviousDate.setText(DateTimeUtil.formatDate(date));
        tvPreviousDay.setText(DateTimeUtil.getDayNameShort(date, getContext()));

        rlytPreviousDay.setVisibility(View.VISIBLE);
    }

    @Override
    public void setNextDate(Date date) {
        tvNextDate.setText(DateTimeUtil.formatDate(date));
        tvNextDay.setText(DateTimeUtil.getDayNameShort(date, getContext()));

        rlytNextDay.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLowestPriceText(String lowestPrice) {
        tvLowestPrice.setText(lowestPrice);
    }

    @Override
    public void setFixPriceStartingFrom(String lowestAmount, String currencyCode) {

    }

    @Override
    public void setCurrencyText(String currencyCode) {

    }

    @Override
    public void showCurrencyCodeListDialog(ArrayList<String> stringList) {
        StringListDialogFragment dialog = StringListDialogFragment.newInstance(stringList, getString(R.string.currency), false);
        // The chosen currency code string goes back to the presenter; the dialog uses the child
        // fragment manager, so it belongs to this fragment.
        dialog.setOnItemClickListener((view, position) -> {
            presenter.onCurrencyChanged(stringList.get(position));
        });
        dialog.show(getChildFragmentManager(), "currencyCodeDialog");
    }

    @OnClick(R.id.rlyt_previous_day)
    public void onPreviousDayClick() {
        presenter.onPreviousDayClick();
    }

    @OnClick(R.id.rlyt_next_day)
    public void onNextDateClick() {
        presenter.onNextDayClick();
    }

    @Override
    public void showCurrency() {

    }

    @Override
    public void hideCurrency() {

    }

    @Override
    public void onPriceCheck(View v, int position) {

    }

    @Override
    public void onPriceUncheck(View v, int position) {

    }

    @Override
    public void onRouteInfoClick(View view, TimeTableAirAvailabilityModel model) {
    }

    @Override
    public void showPriceDialog(List<AirAvailabilityFlightPriceModel> adultPriceList,
                                List<AirAvailabilityFlightPriceModel> childPriceList,
                                List<AirAvailabilityFlightPriceModel> infantPriceList,
                                AirFeeModel serviceFee) {
        // Shows the fare breakdown for adults, children and infants, plus the service fee.
        PriceInfoDialogFragment priceInfoDialog = PriceInfoDialogFragment.newInstance(
                adultPriceList,
                childPriceList,
                infantPriceList,
                serviceFee);
        priceInfoDialog.show(getChildFragmentManager(), "priceInfo");
    }

    @Override
    public void showNoDepartureFlightSelectedError() {
        showError(getString(R.string.error_no_departure_flight_selected));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Removed from the same reference path it was added to; without this, Firebase would keep
        // calling onDataChange after the view is gone. Nulling the field keeps a repeat call from
        // removing it again.
        if (flightNotesListener != null) {
            FirebaseDatabase.getInstance().getReference(getString(R.string.url_flight_notes))
                    .removeEventListener(flightNotesListener);
            flightNotesListener = null;
        }
        // The presenter is detached after the listener is gone, so no notes callback reaches a
        // view without a presenter.
        presenter.destroyView();
    }
}
