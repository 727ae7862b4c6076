/*
 * Drives a flight-availability screen: it searches flights for the request's dates, shows the
 * departure or return list depending on the selected tab, and tracks the one flight chosen per
 * leg. Choosing a flight (or a leg after a refresh) triggers an extra-charges call that yields the
 * service fee and total price, which later feed the price dialog and booking creation. Day
 * navigation edits the request's dates in place, clears the affected selections and re-runs the
 * search. The tab id, the two flight lists, the two selections and the request are shared state
 * read by almost every method, so the tab must be set before those methods read it.
 */
package com.valretor.biletsatis.view.availableflights;

import android.content.res.Resources;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightPriceModel;
import com.valretor.biletsatis.model.availabilityflight.AirExtraChargesModel;
import com.valretor.biletsatis.model.availabilityflight.AirFeeModel;
import com.valretor.biletsatis.model.availabilityflight.AmountModel;
import com.valretor.biletsatis.model.createbooking.BookingModel;
import com.valretor.biletsatis.model.generalparams.GeneralParamsModel;
import com.valretor.biletsatis.model.member.Currency;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.service.request.CreateBookingRequest;
import com.valretor.biletsatis.repository.service.request.GetAirExtraChargesRequest;
import com.valretor.biletsatis.repository.service.request.SearchAirAvailabilityRequest;
import com.valretor.biletsatis.repository.service.response.SearchAirAvailabilityResponse;
import com.valretor.biletsatis.repository.usecase.CancelBookingUseCase;
import com.valretor.biletsatis.repository.usecase.CreateBookingUseCase;
import com.valretor.biletsatis.repository.usecase.GetAirAvailabilityUseCase;
import com.valretor.biletsatis.repository.usecase.GetAirExtraChargesUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetMemberUseCase;
import com.valretor.biletsatis.view.BasePresenter;
import com.valretor.biletsatis.view.util.DateTimeUtil;
import com.valretor.biletsatis.view.util.DecimalFormatUtil;
import com.valretor.biletsatis.view.util.PriceUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Presenter that holds one AvailableFlightsView at a time; the view is null after destroyView, and
 * callbacks that may arrive later check for that before using it.
 */
@AvailableFlightsScope
public class AvailableFlightsPresenter extends BasePresenter {

    private final GetAirAvailabilityUseCase getAirAvailabilityUseCase;
    private final GetAirExtraChargesUseCase getAirExtraChargesUseCase;
    private final CreateBookingUseCase createBookingUseCase;
    private final GetGeneralParamsUseCase getGeneralParamsUseCase;
    private final CancelBookingUseCase cancelBookingUseCase;
    private final GetMemberUseCase getMemberUseCase;

    /**
     * Replaced by setView and updateView and cleared by destroyView, so async callbacks may see a
     * different view, or none, than the one that started the call.
     */
    private AvailableFlightsView availableFlightsView;

    /**
     * Both lists come from the latest availability response and may be null before the first
     * response arrives.
     */
    private List<AirAvailabilityFlightModel> returnFlightList;
    private List<AirAvailabilityFlightModel> departureFlightList;
    /**
     * At most one flight per leg is selected; after a refresh it is re-resolved against the new
     * lists by flight numbers, so it may become null.
     */
    private AirAvailabilityFlightModel selectedDepartureFlight;
    private AirAvailabilityFlightModel selectedReturnFlight;
    /**
     * Minimum prices for the neighbouring days, formatted for the view whenever the tab changes or
     * a response arrives.
     */
    private AmountModel previousDayDepartureMinPrice;
    private AmountModel previousDayReturnMinPrice;
    private AmountModel nextDayDepartureMinPrice;
    private AmountModel nextDayReturnMinPrice;
    private boolean hasAvailableSeatsForDeparture;
    private boolean hasAvailableSeatsForReturn;
    /**
     * Starts at 0, so every check of the form "not rb_return" treats the screen as showing
     * departures until the radio group reports the return button.
     */
    private int flightTypeRadioButtonId;
    /**
     * Shared with the caller and mutated by the day-navigation methods, which move the departure
     * and return dates in place.
     */
    private SearchAirAvailabilityRequest request;
    /**
     * Service fee from the last successful extra-charges response; reset to null on error and
     * passed to the price dialog and to the passengers screen.
     */
    private AirFeeModel serviceFee;

    private final LoginCredentialsCache loginCredentialsCache;

    @Inject
    AvailableFlightsPresenter(@Named("searchAirAvailability") GetAirAvailabilityUseCase getAirAvailabilityUseCase,
                              @Named("getAirExtraCharges") GetAirExtraChargesUseCase getAirExtraChargesUseCase,
                              @Named("createBooking") CreateBookingUseCase createBookingUseCase,
                              @Named("generalParams") GetGeneralParamsUseCase getGeneralParamsUseCase,
                              @Named("cancelBooking") CancelBookingUseCase cancelBookingUseCase,
                              LoginCredentialsCache loginCredentialsCache,
                              GetMemberUseCase getMemberUseCase) {
        this.getAirAvailabilityUseCase = getAirAvailabilityUseCase;
        this.getAirExtraChargesUseCase = getAirExtraChargesUseCase;
        this.createBookingUseCase = createBookingUseCase;
        this.getGeneralParamsUseCase = getGeneralParamsUseCase;
        this.cancelBookingUseCase = cancelBookingUseCase;
        this.getMemberUseCase = getMemberUseCase;
        this.loginCredentialsCache = loginCredentialsCache;
    }

    /**
     * Order matters: the view and request must be stored before the date setters run, because
     * getSelectedDate reads request through the current tab.
     */
    public void setView(AvailableFlightsView availableFlightsView, SearchAirAvailabilityRequest request) {
        super.setView(availableFlightsView);
        this.availableFlightsView = availableFlightsView;
        this.request = request;
        checkLogin();
        setSelectedDate();
        setPreviousDate();
        setNextDate();
    }

    /**
     * Only swaps the view reference; none of the labels or lists are pushed to the new view here.
     */
    public void updateView(AvailableFlightsView availableFlightsView) {
        this.availableFlightsView = availableFlightsView;
    }

    public AvailableFlightsView getAvailableFlightsView() {
        return availableFlightsView;
    }

    /**
     * A Resources.NotFoundException from the cache is taken to mean no stored credentials, and the
     * Onur extra icon is then shown; any successful get hides it.
     */
    void checkLogin() {
        try {
            loginCredentialsCache.get();
            availableFlightsView.hideOnurExtraIcon();
        } catch (Resources.NotFoundException e) {
            availableFlightsView.showOnurExtraIcon();
        }
    }

    /**
     * Clears the old prices, total and lists in place before the request and notifies the view, so
     * stale rows and prices disappear while loading.
     */
    void getAirAvailability() {
        showViewLoading();
        availableFlightsView.setNextDayMinPrice("");
        availableFlightsView.setPreviousDayMinPrice("");
        availableFlightsView.setTotalPrice(null);
        if (returnFlightList != null) {
            returnFlightList.clear();
        }
        if (departureFlightList != null) {
            departureFlightList.clear();
        }
        availableFlightsView.notifyDatasetChanged(false);
        // The request object is the mutable field, so the search always uses the dates most
        // recently set by day navigation.
        getAirAvailabilityUseCase.setRequest(request);
        getAirAvailabilityUseCase.execute(new DefaultSubscriber<SearchAirAvailabilityResponse>(this) {
            @Override
            public void onResponse(SearchAirAvailabilityResponse searchAirAvailabilityResponse) {
                onGetAirAvailabilityResponse(searchAirAvailabilityResponse);
            }
        });
    }

    /**
     * Fire-and-forget: the response, errors and completion are all ignored, so nothing on screen
     * depends on this call.
     */
    void cancelBooking() {
        cancelBookingUseCase.execute(new DefaultSubscriber<Boolean>(this) {
            @Override
            public void onResponse(Boolean aBoolean) {

            }

            @Override
            public void onError(Throwable e) {
                //do nothing.
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * Replaces all list and price state from the response, then re-resolves the previous
     * selections against the new flight objects before rendering the list for the current tab.
     */
    private void onGetAirAvailabilityResponse(SearchAirAvailabilityResponse searchAirAvailabilityResponse) {
        departureFlightList = searchAirAvailabilityResponse.getDepartureFlightList();
        returnFlightList = searchAirAvailabilityResponse.getReturnFlightList();
        previousDayDepartureMinPrice = searchAirAvailabilityResponse.previousDayDepartureMinPrice;
        previousDayReturnMinPrice = searchAirAvailabilityResponse.previousDayReturnMinPrice;
        nextDayDepartureMinPrice = searchAirAvailabilityResponse.nextDayDepartureMinPrice;
        nextDayReturnMinPrice = searchAirAvailabilityResponse.nextDayReturnMinPrice;
        hasAvailableSeatsForDeparture = searchAirAvailabilityResponse.hasSeatsForDeparture();
        hasAvailableSeatsForReturn = searchAirAvailabilityResponse.hasSeatsForReturn();
        // The old selection objects belong to the previous response; looking them up by flight
        // numbers keeps the user's choice across refreshes, or drops it to null when the flight is
        // gone.
        if (selectedDepartureFlight != null)
            selectedDepartureFlight = findPreviouslySelectedFlight(departureFlightList, selectedDepartureFlight);
        if (selectedReturnFlight != null)
            selectedReturnFlight = findPreviouslySelectedFlight(returnFlightList, selectedReturnFlight);
        if (flightTypeRadioButtonId != R.id.rb_return) {
            availableFlightsView.setPreviousDayMinPrice(DecimalFormatUtil.formatAmountModel(previousDayDepartureMinPrice));
            availableFlightsView.setNextDayMinPrice(DecimalFormatUtil.formatAmountModel(nextDayDepartureMinPrice));
            availableFlightsView.fillRecyclerView(departureFlightList);
        } else {
            availableFlightsView.setPreviousDayMinPrice(DecimalFormatUtil.formatAmountModel(previousDayReturnMinPrice));
            availableFlightsView.setNextDayMinPrice(DecimalFormatUtil.formatAmountModel(nextDayReturnMinPrice));
            availableFlightsView.fillRecyclerView(returnFlightList);
        }
        setSelectedDayLowestPrice();
    }

    /**
     * Two flights match when they have the same number of segments and equal flightNo at every
     * position; for example segments [A1, B2] match [A1, B2] but not [A1] or [A1, C3]. A flight
     * with an empty segment list never matches because isSameFlight stays false. The match is
     * flagged isSelected and returned; null is returned if nothing matches or the list is null.
     */
    private AirAvailabilityFlightModel findPreviouslySelectedFlight(List<AirAvailabilityFlightModel> newFlightList, AirAvailabilityFlightModel previousFlight) {
        if (newFlightList != null) {
            for (int i = 0; i < newFlightList.size(); i++) {
                if (newFlightList.get(i).segmentList != null) {
                    boolean isSameFlight = false;
                    if (newFlightList.get(i).segmentList.size() == previousFlight.segmentList.size()) {
                        for (int j = 0; j < newFlightList.get(i).segmentList.size(); j++) {
                            isSameFlight = previousFlight.segmentList.get(j).flightNo.equals(newFlightList.get(i).segmentList.get(j).flightNo);
                            if (!isSameFlight) {
                                break;
                            }
                        }
                    }
                    if (isSameFlight) {
                        newFlightList.get(i).isSelected = true;
                        AirAvailabilityFlightModel selectedFlight = newFlightList.get(i);
                        // Reference comparison picks out the list shown in the current tab, so
                        // extra charges are re-fetched only for the leg the user is looking at,
                        // using its index in that list.
                        if (newFlightList == (flightTypeRadioButtonId != R.id.rb_return ? departureFlightList : returnFlightList)) {
                            getAirExtraCharges(i);
                        }
                        return selectedFlight;
                    }
                }
            }
        }
        return null;
    }

    private void setSelectedDate() {
        availableFlightsView.setSelectedDate(getSelectedDate());
    }

    /**
     * Passes null as the previous date when the selected date is today, so no earlier day is
     * offered.
     */
    private void setPreviousDate() {
        Calendar calendar = Calendar.getInstance();
        if (DateTimeUtil.isDateEqual(calendar.getTime(), getSelectedDate())) {
            availableFlightsView.setPreviousDate(null);
        } else {
            calendar.setTime(getSelectedDate());
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            availableFlightsView.setPreviousDate(new Date(calendar.getTimeInMillis()));
        }
    }

    private void setNextDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(getSelectedDate());
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        availableFlightsView.setNextDate(new Date(calendar.getTimeInMillis()));
    }

    /**
     * Reads the date of the leg for the current tab; in return mode this requires
     * request.retParams to be set.
     */
    private Date getSelectedDate() {
        if (flightTypeRadioButtonId != R.id.rb_return) {
            return request.depParams.flightDate;
        } else {
            return request.retParams.flightDate;
        }
    }

    /**
     * For the current tab, shows an empty label while the list is null, the no-flights text for an
     * empty list, the no-seat text when the response reported no seats, and otherwise the cheapest
     * adult fare.
     */
    private void setSelectedDayLowestPrice() {
        if (flightTypeRadioButtonId != R.id.rb_return) {
            if (departureFlightList == null) {
                availableFlightsView.setLowestPriceText("");
            } else if (departureFlightList.isEmpty()) {
                availableFlightsView.setLowestPriceText(availableFlightsView.context().getString(R.string.no_flights_all_caps));
            } else {
                if (hasAvailableSeatsForDeparture) {
                    availableFlightsView.setLowestPriceText(findCheapestFlight(departureFlightList));
                } else {
                    availableFlightsView.setLowestPriceText(availableFlightsView.context().getString(R.string.no_seat_all_caps));
                }
            }
        } else {
            if (returnFlightList == null) {
                availableFlightsView.setLowestPriceText("");
            } else if (returnFlightList.isEmpty()) {
                availableFlightsView.setLowestPriceText(availableFlightsView.context().getString(R.string.no_flights_all_caps));
            } else {
                if (hasAvailableSeatsForReturn) {
                    availableFlightsView.setLowestPriceText(findCheapestFlight(returnFlightList));
                } else {
                    availableFlightsView.setLowestPriceText(availableFlightsView.context().getString(R.string.no_seat_all_caps));
                }
            }
        }
    }

    /**
     * Uses Collections.min with a comparator that ranks flights with a missing adultPrice or
     * totalFare as larger than any priced flight, so priced flights win. Example: totalFare values
     * 120, 95 and a null price give the 95 flight, formatted with its own currency.
     */
    private String findCheapestFlight(List<AirAvailabilityFlightModel> flightList) {
        if (flightList == null || flightList.isEmpty()) {
            return availableFlightsView.context().getString(R.string.no_flights_all_caps);
        } else {
            AirAvailabilityFlightModel cheapestFlight = Collections.min(flightList, (flight1, flight2) -> {
                AirAvailabilityFlightPriceModel price1 = flight1.adultPrice;
                AirAvailabilityFlightPriceModel price2 = flight2.adultPrice;
                if (price1 == null) {
                    return 1;
                }
                if (price2 == null) {
                    return -1;
                }
                if (price1.totalFare == null) {
                    return 1;
                }
                if (price2.totalFare == null) {
                    return -1;
                }
                if (price1.totalFare < price2.totalFare) {
                    return -1;
                } else if (price1.totalFare > price2.totalFare) {
                    return 1;
                } else {
                    return 0;
                }
            });
            return DecimalFormatUtil.formatPriceWithCurrency(cheapestFlight.adultPrice.totalFare, cheapestFlight.adultPrice.currency);
        }
    }

    /**
     * Called when the departure/return radio group changes; the id is stored first so the date and
     * lowest-price setters below read the new tab.
     */
    void flightTypeRadioGroupCheckedChanged(int checkedId) {
        this.flightTypeRadioButtonId = checkedId;
        setSelectedDate();
        setPreviousDate();
        setNextDate();
        setSelectedDayLowestPrice();
        if (this.flightTypeRadioButtonId != R.id.rb_return) {
            if (departureFlightList != null) {
                availableFlightsView.fillRecyclerView(departureFlightList);
            }
            availableFlightsView.setPreviousDayMinPrice(DecimalFormatUtil.formatAmountModel(previousDayDepartureMinPrice));
            availableFlightsView.setNextDayMinPrice(DecimalFormatUtil.formatAmountModel(nextDayDepartureMinPrice));
            availableFlightsView.animateRbDeparture();
            availableFlightsView.enableCurrency();
        } else {
            if (selectedDepartureFlight == null) {
                availableFlightsView.selectRbDeparture();
                availableFlightsView.animateRbDeparture();
            } else {
                if (returnFlightList != null) {
                    availableFlightsView.fillRecyclerView(returnFlightList);
                }
                availableFlightsView.setPreviousDayMinPrice(DecimalFormatUtil.formatAmountModel(previousDayReturnMinPrice));
                availableFlightsView.setNextDayMinPrice(DecimalFormatUtil.formatAmountModel(nextDayReturnMinPrice));
                availableFlightsView.animateRbReturn();
                availableFlightsView.disableCurrency();
            }
        }
    }

    /**
     * Loads general params asynchronously and offers their currency codes in a dialog; the choice
     * comes back through onCurrencyChanged.
     */
    void showCurrencyListDialog() {
        getGeneralParamsUseCase.execute(new DefaultSubscriber<GeneralParamsModel>(this) {
            @Override
            public void onResponse(GeneralParamsModel generalParamsModel) {
                availableFlightsView.showCurrencyCodeListDialog(getCurrencyCodeList(generalParamsModel.getCurrencyList()));
            }
        });
    }

    private ArrayList<String> getCurrencyCodeList(List<Currency> currencyList) {
        ArrayList<String> currencyCodeList = new ArrayList<>();
        for (int i = 0; i < currencyList.size(); i++) {
            currencyCodeList.add(currencyList.get(i).code);
        }
        return currencyCodeList;
    }

    /**
     * The currency is saved to the cache before getAirAvailability runs, so the new search is
     * started only after the choice is stored.
     */
    void onCurrencyChanged(String selectedCurrency) {
        availableFlightsView.setCurrencyText(selectedCurrency);
        getGeneralParamsUseCase.saveCurrencyToCache(selectedCurrency);
        getAirAvailability();
    }

    void setCurrencyText() {
        availableFlightsView.setCurrencyText(getGeneralParamsUseCase.getSelectedCurrency());
    }

    /**
     * position indexes the list of the current tab. Selecting a departure clears the other flags
     * in that list, marks the pick, and asks the view to check the return button so the user moves
     * on to the return leg.
     */
    void onPriceCheck(int position) {
        if (flightTypeRadioButtonId != R.id.rb_return) {
            if (departureFlightList != null) {
                selectedDepartureFlight = departureFlightList.get(position);
                uncheckAllFlights(departureFlightList);
                selectedDepartureFlight.isSelected = true;
            }
            availableFlightsView.notifyDatasetChanged(true);
            availableFlightsView.checkFlightTypeRadioGroup(R.id.rb_return);
        } else {
            if (returnFlightList != null) {
                selectedReturnFlight = returnFlightList.get(position);
                uncheckAllFlights(returnFlightList);
                selectedReturnFlight.isSelected = true;
            }
            availableFlightsView.notifyDatasetChanged(false);
        }
        // Runs for either leg; in a round trip it only sends a request once both legs are
        // selected.
        getAirExtraCharges(position);
    }

    /**
     * Guarded by the condition below: for a round trip with one leg still unchosen nothing
     * happens, so the total price stays unset.
     */
    private void getAirExtraCharges(int position) {

        // if is one way or both flights are selected, calling getAirExtraCharges is allowed.
        if (request.isOneWay || (selectedDepartureFlight != null && selectedReturnFlight != null)) {

            availableFlightsView.showTotalPriceProgress();

            // A local named request shadows the field here, which is why the passenger counts are
            // read through this.request.
            GetAirExtraChargesRequest request = new GetAirExtraChargesRequest(
                    selectedDepartureFlight == null ? null : selectedDepartureFlight.segmentList,
                    selectedReturnFlight == null ? null : selectedReturnFlight.segmentList,
                    this.request.adultCount,
                    this.request.childCount,
                    this.request.infantCount);

            getAirExtraChargesUseCase.setRequest(request);

            // On success the total is computed by PriceUtil from both selections, the passenger
            // counts and the returned service fee; a price-freezing amount is shown only when the
            // response includes one.
            getAirExtraChargesUseCase.execute(new DefaultSubscriber<AirExtraChargesModel>(this) {
                @Override
                public void onResponse(AirExtraChargesModel airExtraChargesModel) {
                    serviceFee = airExtraChargesModel.serviceFee;
                    availableFlightsView.setTotalPrice(PriceUtil.getTotalPrice(selectedDepartureFlight, selectedReturnFlight, AvailableFlightsPresenter.this.request.adultCount,
                            AvailableFlightsPresenter.this.request.childCount, AvailableFlightsPresenter.this.request.infantCount, airExtraChargesModel.serviceFee));
                    if (airExtraChargesModel.priceFreezingAmount != null) {
                        availableFlightsView.setFixPriceStartingFrom(DecimalFormatUtil.formatDoubleValue(airExtraChargesModel.priceFreezingAmount.value), airExtraChargesModel.priceFreezingAmount.currency.code);
                    }
                }

                // Errors whose message contains "hash value" skip the default error handling;
                // every error still clears the fee and total and unselects the flight at position
                // in the current tab's list.
                @Override
                public void onError(Throwable e) {
                    availableFlightsView.hideTotalPriceProgress();
                    if (e.getMessage() == null || !e.getMessage().contains("hash value")) {
                        super.onError(e);
                    }
                    serviceFee = null;
                    availableFlightsView.setTotalPrice(null);
                    onPriceUncheck(position);
                }

                @Override
                public void onCompleted() {
                    availableFlightsView.hideTotalPriceProgress();
                }
            });
        }
    }

    private void uncheckAllFlights(List<AirAvailabilityFlightModel> flights) {
        for (AirAvailabilityFlightModel flight : flights) {
            flight.isSelected = false;
        }
    }

    /**
     * Clears the selection of the current tab's leg and its isSelected flag. If both legs are now
     * empty the total is cleared; otherwise getAirExtraCharges is called, and its own
     * one-way-or-both-selected check decides whether a request is sent.
     */
    void onPriceUncheck(int position) {
        if (flightTypeRadioButtonId != R.id.rb_return) {
            selectedDepartureFlight = null;
            if (departureFlightList != null) {
                departureFlightList.get(position).isSelected = false;
            }
            availableFlightsView.notifyDatasetChanged(false);
        } else {
            selectedReturnFlight = null;
            if (returnFlightList != null) {
                returnFlightList.get(position).isSelected = false;
            }
            availableFlightsView.notifyDatasetChanged(false);
        }
        if (selectedReturnFlight == null && selectedDepartureFlight == null) {
            availableFlightsView.setTotalPrice(null);
        } else {
            getAirExtraCharges(position);
        }
    }

    /**
     * On the departure tab both selections are cleared before the today check, so they are dropped
     * even when the date cannot move back. The date never goes earlier than today.
     */
    void onPreviousDayClick() {
        if (flightTypeRadioButtonId != R.id.rb_return) {
            selectedReturnFlight = null;
            selectedDepartureFlight = null;
            if (DateTimeUtil.isDateEqual(request.depParams.flightDate, new Date())) {
                return;
            }
            request.depParams.flightDate = DateTimeUtil.addNDay(request.depParams.flightDate, -1);
        } else {
            if (DateTimeUtil.isDateEqual(request.retParams.flightDate, new Date())) {
                return;
            }
            // Moving the return date back must not put it before departure; for example departure
            // 12 and return 12 become return 11, so departure is moved back to 11 as well.
            request.retParams.flightDate = DateTimeUtil.addNDay(request.retParams.flightDate, -1);
            if (request.retParams.flightDate.before(request.depParams.flightDate)) {
                request.depParams.flightDate = DateTimeUtil.addNDay(request.depParams.flightDate, -1);
            }
            selectedReturnFlight = null;
        }
        // The date labels and lowest-price text are refreshed before the new search; the price
        // text is then based on the lists cleared by the previous steps.
        setNextDate();
        setPreviousDate();
        setSelectedDate();
        setSelectedDayLowestPrice();
        getAirAvailability();
    }

    /**
     * No upper limit is applied; only the leg on the current tab is moved, and on the departure
     * tab both selections are cleared since a new departure day invalidates any return pairing.
     */
    void onNextDayClick() {
        if (flightTypeRadioButtonId != R.id.rb_return) {
            selectedReturnFlight = null;
            selectedDepartureFlight = null;
            request.depParams.flightDate = DateTimeUtil.addNDay(request.depParams.flightDate, 1);
            // Keeps departure on or before return: departure 10 and return 10 become departure 11,
            // which is after 10, so return becomes 11 too. The null checks allow one-way requests
            // without return params.
            if (request.retParams != null && request.retParams.flightDate != null && request.depParams.flightDate.after(request.retParams.flightDate)) {
                request.retParams.flightDate = DateTimeUtil.addNDay(request.retParams.flightDate, 1);
            }
        } else {
            request.retParams.flightDate = DateTimeUtil.addNDay(request.retParams.flightDate, 1);
            selectedReturnFlight = null;
        }
        setNextDate();
        setPreviousDate();
        setSelectedDate();
        setSelectedDayLowestPrice();
        getAirAvailability();
    }

    /**
     * Builds one price entry per passenger from the combined per-type fares of both selected legs;
     * for example 2 adults, 1 child and 0 infants give lists of sizes 2, 1 and 0, shown together
     * with the last service fee.
     */
    void onTotalPriceClick(int adultCount, int childCount, int infantCount) {
        List<AirAvailabilityFlightPriceModel> adultPriceList = new ArrayList<>();
        List<AirAvailabilityFlightPriceModel> childPriceList = new ArrayList<>();
        List<AirAvailabilityFlightPriceModel> infantPriceList = new ArrayList<>();
        AirAvailabilityFlightPriceModel totalAdultPrice = PriceUtil.getTotalAdultPrice(selectedDepartureFlight, selectedReturnFlight);
        AirAvailabilityFlightPriceModel totalChildPrice = PriceUtil.getTotalChildPrice(selectedDepartureFlight, selectedReturnFlight);
        AirAvailabilityFlightPriceModel totalInfantPrice = PriceUtil.getTotalInfantPrice(selectedDepartureFlight, selectedReturnFlight);
        for (int i = 0; i < adultCount; i++) {
            adultPriceList.add(totalAdultPrice);
        }
        for (int i = 0; i < childCount; i++) {
            childPriceList.add(totalChildPrice);
        }
        for (int i = 0; i < infantCount; i++) {
            infantPriceList.add(totalInfantPrice);
        }
        availableFlightsView.showPriceDialog(adultPriceList, childPriceList, infantPriceList, serviceFee);
    }

    /**
     * A one-way booking needs only a departure flight; a round trip needs both, and the departure
     * error is reported first when both are missing.
     */
    void onContinueClick() {
        if (request.isOneWay) {
            if (selectedDepartureFlight == null) {
                availableFlightsView.showNoDepartureFlightSelectedError();
                return;
            }
        } else {
            if (selectedDepartureFlight == null) {
                availableFlightsView.showNoDepartureFlightSelectedError();
                return;
            } else if (selectedReturnFlight == null) {
                availableFlightsView.showNoReturnFlightSelectedError();
                return;
            }
        }
        availableFlightsView.showCreateBookingProgressDialog();
        // The booking request carries the selected flight objects and the passenger counts from
        // the current search request.
        CreateBookingRequest createBookingRequest = new CreateBookingRequest(request.adultCount, request.childCount, request.infantCount, request.isOneWay);
        createBookingRequest.departureFlight = selectedDepartureFlight;
        createBookingRequest.returnFlight = selectedReturnFlight;
        createBookingUseCase.setRequest(createBookingRequest);
        createBookingUseCase.execute(new DefaultSubscriber<BookingModel>(this) {
            @Override
            public void onResponse(BookingModel response) {
                // The view may have been destroyed while booking was in progress, so success and
                // completion only touch it when it is still set.
                if (availableFlightsView != null) {
                    availableFlightsView.startPassengersActivity(createBookingRequest, response, serviceFee);
                }
            }

            @Override
            public void onError(Throwable e) {
                availableFlightsView.hideCreateBookingProgressDialog();
                super.onError(e);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (availableFlightsView != null) {
                    availableFlightsView.hideCreateBookingProgressDialog();
                }
            }
        });
    }

    String getSelectedLanguage() {
        return getGeneralParamsUseCase.getSelectedLanguage();
    }

    void onOnurExtraClick() {
        super.onOnurExtraClick(getMemberUseCase);
    }

    /**
     * Drops the view so async callbacks arriving afterwards can detect that the screen is gone.
     */
    @Override
    public void destroyView() {
        super.destroyView();
        availableFlightsView = null;
    }

    /**
     * Cancels any in-flight work on every use case so no callback reaches a destroyed or replaced
     * view.
     */
    @Override
    public void unsubscribe() {
        getAirAvailabilityUseCase.unsubscribe();
        getAirExtraChargesUseCase.unsubscribe();
        getGeneralParamsUseCase.unsubscribe();
        createBookingUseCase.unsubscribe();
        cancelBookingUseCase.unsubscribe();
        if (getMemberUseCase != null) {
            getMemberUseCase.unsubscribe();
        }
    }
}
