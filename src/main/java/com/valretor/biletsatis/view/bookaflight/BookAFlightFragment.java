/*
 * Collects a flight search on screen. Departure and arrival airports are picked in
 * AirportMatrixActivity and come back through onActivityResult, and dates arrive as events on
 * rxBus. Trip type comes from a radio group, and passenger counts are edited in a bottom sheet.
 * The selections live in fields and reach BookAFlightPresenter through the BookAFlightView
 * getters, while the presenter drives the view back through callbacks such as hide/showReturnDate,
 * setDeparturePort and goToAvailableFlightsActivity. The presenter is injected and attached in
 * onActivityCreated, after the views are bound in onCreateView, and detached in onDestroyView.
 */
package com.valretor.biletsatis.view.bookaflight;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.internal.di.component.BookAFlightComponent;
import com.valretor.biletsatis.model.generalparams.Airport;
import com.valretor.biletsatis.repository.service.request.SearchAirAvailabilityRequest;
import com.valretor.biletsatis.view.BaseActivity;
import com.valretor.biletsatis.view.BaseFragment;
import com.valretor.biletsatis.view.DrawerLayoutActivity;
import com.valretor.biletsatis.view.airportmatrix.AirportMatrixActivity;
import com.valretor.biletsatis.view.availableflights.AvailableFlightsActivity;
import com.valretor.biletsatis.view.util.DateTimeUtil;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class BookAFlightFragment extends BaseFragment implements BookAFlightView {
    @BindView(R.id.radio_group_air_trip_type)
    RadioGroup rbAirTripType;
    @BindView(R.id.tv_from)
    AppCompatTextView tvFrom;
    @BindView(R.id.tv_to)
    AppCompatTextView tvTo;
    @BindView(R.id.tv_departure_date)
    AppCompatTextView tvDepartureDate;
    @BindView(R.id.tv_btn_return_date)
    AppCompatTextView tvBtnReturnDate;
    @BindView(R.id.tv_return_date)
    AppCompatTextView tvReturnDate;
    @BindView(R.id.tv_adult_count)
    TextView tvAdultCount;
    @BindView(R.id.tv_child_count)
    TextView tvChildCount;
    @BindView(R.id.tv_infant_count)
    TextView tvInfantCount;
    /**
     * The passenger sheet is built once per view in initBottomSheet; the three m-prefixed counters
     * live inside it, while tvAdultCount, tvChildCount and tvInfantCount on the card mirror them.
     */
    BottomSheetDialog mBottomSheetDialog;
    TextView mTvAdultCount;
    TextView mTvChildCount;
    TextView mTvInfantCount;

    @Inject
    BookAFlightPresenter presenter;

    /**
     * Chosen airports and dates, null until the user picks one; returnDate is also reset to null
     * whenever the return date is hidden.
     */
    private Airport departurePort;
    private Airport arrivalPort;
    private Date departureDate;
    private Date returnDate;

    /**
     * Request codes that tell onActivityResult which airport picker returned.
     */
    private final static int REQ_FROM = 99;
    private final static int REQ_TO = 98;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_book_a_flight, container, false);
        // The returned Unbinder kept in unbinder clears these bindings later; the @BindView fields
        // are null before this line.
        unbinder = ButterKnife.bind(this, view);
        trackScreenView(getString(R.string.firebase_book_a_flight));

        // The sheet is built here, before injection; its click lambdas read presenter only when
        // tapped, by which time onActivityCreated has set it.
        initBottomSheet();
        return view;
    }

    @OnClick({R.id.clt_from, R.id.tv_btn_from, R.id.tv_from})
    public void onFromClick() {
        Intent intent = new Intent(getActivity(), AirportMatrixActivity.class);
        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
        startActivityForResult(intent, REQ_FROM);
    }

    @OnClick({R.id.clt_to, R.id.tv_btn_to, R.id.tv_to})
    public void onToClick() {
        Intent intent = new Intent(getActivity(), AirportMatrixActivity.class);
        // The current selections go to the picker as "from" and "to" extras; onFromClick sends
        // none.
        intent.putExtra("from", departurePort);
        intent.putExtra("to", arrivalPort);
        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
        startActivityForResult(intent, REQ_TO);
    }

    @OnClick({R.id.clt_depature, R.id.tv_btn_departure_date, R.id.tv_departure_date})
    public void onDepartureDateClick() {
        // Uses the child fragment manager; the chosen dates come back later as rxBus events
        // handled in onResume, not as a return value.
        presenter.onDepartureDateClick(getChildFragmentManager());
    }

    @OnClick({R.id.clt_return, R.id.tv_btn_return_date, R.id.tv_return_date})
    public void onReturnDateClick() {
        presenter.onReturnDateClick(getChildFragmentManager());
    }

    @OnClick(R.id.card_view_passenger_count)
    public void onPassengersClick() {
        showPassengerBottomSheet();
    }

    @OnClick(R.id.iv_reverse_route)
    public void onReverseRouteClick() {
        // Swaps the two airports in one expression. Arguments are evaluated left to right, so with
        // from=A and to=B the first argument is B, then arrivalPort is assigned A, and
        // departurePort receives B.
        departurePort = returnFirst(arrivalPort, arrivalPort = departurePort);
        setAirports();
    }

    /**
     * Returns its first argument and ignores the second; the second parameter only gives the
     * assignment in onReverseRouteClick a place to run.
     */
    private Airport returnFirst(Airport airport1, Airport airport2) {
        return airport1;
    }

    private void setupRbAirType() {
        // The listener is set before check, so the default round-trip selection also reaches the
        // presenter through airTypeRadioGroupCheckedChanged.
        rbAirTripType.setOnCheckedChangeListener((radioGroup, i) -> presenter.airTypeRadioGroupCheckedChanged(i));
        rbAirTripType.check(R.id.rb_round_trip);
    }

    @Override
    public void hideReturnDate() {
        tvReturnDate.setVisibility(View.GONE);
        tvBtnReturnDate.setVisibility(View.GONE);
        // Clearing the date makes flightDateForReturn report null after a switch to one-way;
        // showReturnDate does not restore it.
        returnDate = null;
    }

    @Override
    public void showReturnDate() {
        tvReturnDate.setVisibility(View.VISIBLE);
        tvBtnReturnDate.setVisibility(View.VISIBLE);
    }

    private void initBottomSheet() {
        mBottomSheetDialog = new BottomSheetDialog(getActivity());
        View sheetView = getActivity().getLayoutInflater().inflate(R.layout.bottom_sheet_passenger_count, null);
        mBottomSheetDialog.setContentView(sheetView);
        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        mBottomSheetDialog.setCancelable(true);
        dismissPassengerBottomSheet();

        mTvAdultCount = mBottomSheetDialog.findViewById(R.id.tv_adult_counter);
        mTvChildCount = mBottomSheetDialog.findViewById(R.id.tv_child_counter);
        mTvInfantCount = mBottomSheetDialog.findViewById(R.id.tv_infant_counter);

        mBottomSheetDialog.findViewById(R.id.tv_close).setOnClickListener(view -> mBottomSheetDialog.dismiss());
        mBottomSheetDialog.findViewById(R.id.tv_reset).setOnClickListener(view -> mBottomSheetDialog.dismiss());

        //ADULT
        mBottomSheetDialog.findViewById(R.id.iv_adult_plus).setOnClickListener(view -> presenter.increaseAdultCount(mTvAdultCount));
        // The infant counter is passed along with the adult counter when decreasing adults.
        mBottomSheetDialog.findViewById(R.id.iv_adult_less).setOnClickListener(view -> presenter.decreaseAdultCount(mTvAdultCount, mTvInfantCount));

        //CHILD
        mBottomSheetDialog.findViewById(R.id.iv_child_plus).setOnClickListener(view -> presenter.increaseChildCount(mTvChildCount));
        mBottomSheetDialog.findViewById(R.id.iv_child_less).setOnClickListener(view -> presenter.decreaseChildCount(mTvChildCount));


        //INFANT
        mBottomSheetDialog.findViewById(R.id.iv_infant_plus).setOnClickListener(view -> presenter.increaseInfantCount(mTvInfantCount));
        mBottomSheetDialog.findViewById(R.id.iv_infant_less).setOnClickListener(view -> presenter.decreaseInfantCount(mTvInfantCount));

        // After every change, each sheet counter's text is copied into the matching card counter,
        // so the card shows what the sheet holds.
        addTextChangeListenerForPassenger(mTvAdultCount, tvAdultCount);
        addTextChangeListenerForPassenger(mTvChildCount, tvChildCount);
        addTextChangeListenerForPassenger(mTvInfantCount, tvInfantCount);
    }

    private void addTextChangeListenerForPassenger(TextView sheetCounterTv, TextView cardCounterTv) {
        sheetCounterTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                cardCounterTv.setText(editable.toString());
            }
        });
    }

    @Override
    public void setCabinTypeTabs(List<String> list) {

    }

    @Override
    public void setCabinTypeTabsVisibilityGone() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection needs the activity's component, reached through the attached activity. setView
        // must come before setupRbAirType, whose initial check already calls into the presenter.
        getComponent(BookAFlightComponent.class).inject(this);

        presenter.setView(this);
        setupRbAirType();
        dismissPassengerBottomSheet();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.checkLogin();
        }

        // Each resume opens a new subscription. A DepartureDateSelectedEvent sets only the
        // departure date, while a DateRangeSelectedEvent sets both departure and return.
        subscription = rxBus.toObservable()
                .subscribe(event -> {
                    if (event instanceof SelectDatesFragment.DepartureDateSelectedEvent) {
                        onDepartureDateSelected(((SelectDatesFragment.DepartureDateSelectedEvent) event).departureDate);
                    } else if (event instanceof SelectDatesFragment.DateRangeSelectedEvent) {
                        onDepartureDateSelected(((SelectDatesFragment.DateRangeSelectedEvent) event).departureDate);
                        onReturnDateSelected(((SelectDatesFragment.DateRangeSelectedEvent) event).returnDate);
                    } else if (event instanceof BaseActivity.OnOnurExtraClickedEvent) {
                        presenter.onOnurExtraClick();
                    }
                });
        // Any passenger sheet left open is closed when the screen comes back.
        dismissPassengerBottomSheet();
    }

    /**
     * Both sheet helpers check isShowing first, so repeated calls do nothing more.
     */
    private void dismissPassengerBottomSheet() {
        if (mBottomSheetDialog.isShowing()) {
            mBottomSheetDialog.dismiss();
        }
    }

    private void showPassengerBottomSheet() {
        if (!mBottomSheetDialog.isShowing()) {
            mBottomSheetDialog.show();
        }
    }

    private void onDepartureDateSelected(Date departureDate) {
        this.departureDate = departureDate;
        tvDepartureDate.setText(DateTimeUtil.formatDate(departureDate));
    }

    private void onReturnDateSelected(Date returnDate) {
        this.returnDate = returnDate;
        // When formatDate yields an empty string the label falls back to R.string.select; the
        // field still stores the date it was given.
        if (TextUtils.isEmpty(DateTimeUtil.formatDate(returnDate))) {
            tvReturnDate.setText(getString(R.string.select));
        } else {
            tvReturnDate.setText(DateTimeUtil.formatDate(returnDate));
        }
    }

    /**
     * From air port selection request code is: 99,
     * To air port selection request code is: 98
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current airports untouched.
        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            // A REQ_FROM result has no break, so it falls through and also reads the "to" extra
            // into arrivalPort and saves it; both codes end at setAirports.
            case REQ_FROM:
                departurePort = (Airport) data.getSerializableExtra("from");
                presenter.saveDeparturePort(departurePort);
            case REQ_TO:
                arrivalPort = (Airport) data.getSerializableExtra("to");
                presenter.saveArrivalPort(arrivalPort);
                setAirports();
                break;
            default:
                break;
        }
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Labels read "city (code)"; for example, city Foo with code FOO shows as "Foo (FOO)". A null
     * airport leaves its label unchanged.
     */
    private void setAirports() {
        if (departurePort != null) {
            tvFrom.setText(String.format("%s (%s)", departurePort.cityName, departurePort.portCode));
        }
        if (arrivalPort != null) {
            tvTo.setText(String.format("%s (%s)", arrivalPort.cityName, arrivalPort.portCode));
        }
    }

    @Override
    public String departurePort() {
        // Gives the presenter only the airport code, or null while nothing has been picked.
        return departurePort == null ? null : departurePort.portCode;
    }

    @Override
    public String arrivalPort() {
        return arrivalPort == null ? null : arrivalPort.portCode;
    }

    @Override
    public Date flightDateForDeparture() {
        return departureDate;
    }

    @Override
    public Date flightDateForReturn() {
        return returnDate;
    }

    @OnClick(R.id.btn_search_flight)
    public void onSearchFlightClick() {
        presenter.onSearchFlightClick();
    }

    @Override
    public void goToAvailableFlightsActivity(SearchAirAvailabilityRequest request) {
        // The host activity must be a DrawerLayoutActivity, which performs the screen change; the
        // search request travels as the EXTRA_SEARCH_REQUEST extra.
        Intent intent = new Intent(getActivity(), AvailableFlightsActivity.class);
        intent.putExtra(AvailableFlightsActivity.EXTRA_SEARCH_REQUEST, request);
        ((DrawerLayoutActivity) getActivity()).moveToNextScreen(intent);
    }

    @Override
    public void showOnurExtraIcon() {
        ((DrawerLayoutActivity) getActivity()).showOnurExtraIcon();
    }

    @Override
    public void hideOnurExtraIcon() {
        Log.d("AA", "hideOnurExtraIcon: ");
        ((DrawerLayoutActivity) getActivity()).hideOnurExtraIcon();
    }

    /**
     * The presenter's way to set airports; each setter updates its field and refreshes both
     * labels.
     */
    @Override
    public void setDeparturePort(Airport departurePort) {
        this.departurePort = departurePort;
        setAirports();
    }

    @Override
    public void setArrivalPort(Airport arrivalPort) {
        this.arrivalPort = arrivalPort;
        setAirports();
    }

    @Override
    public void showInfantError() {
        Toast.makeText(getActivity(), "The number of adults cannot be less than the number of infants", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with setView in onActivityCreated.
        presenter.destroyView();
    }
}
