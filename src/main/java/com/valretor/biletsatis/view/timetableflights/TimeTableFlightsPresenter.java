/*
 * Drives a screen that lists one day's flights from a timetable search. It holds the search
 * request and asks the availability use case for flights, keeping only those that depart on the
 * request's day of the year. It then sends the list, the lowest-price text and the
 * neighbouring-day labels to the view. setView must run first, because most methods read the view
 * field and the request it stores. Day navigation changes request.searchDate in place, redraws the
 * three date labels and fetches again; a currency change also saves the code and fetches again,
 * and unsubscribe cancels both use cases.
 */
package com.valretor.biletsatis.view.timetableflights;

import android.content.res.Resources;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.availabilityflight.AirAvailabilityFlightModel;
import com.valretor.biletsatis.model.availabilityflight.AmountModel;
import com.valretor.biletsatis.model.generalparams.GeneralParamsModel;
import com.valretor.biletsatis.model.member.Currency;
import com.valretor.biletsatis.model.timetable.TimeTableAirAvailabilityModel;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.service.request.FlightScheduleRequest;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetTimeTableAirAvailabilityUseCase;
import com.valretor.biletsatis.view.BasePresenter;
import com.valretor.biletsatis.view.util.DateTimeUtil;
import com.valretor.biletsatis.view.util.DecimalFormatUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@TimeTableFlightsScope
public class TimeTableFlightsPresenter extends BasePresenter {
    private final GetTimeTableAirAvailabilityUseCase getTimeTableAirAvailabilityUseCase;
    private final GetGeneralParamsUseCase getGeneralParamsUseCase;
    private final LoginCredentialsCache loginCredentialsCache;
    private TimeTableFlightsView timeTableFlightsView;
    /**
     * The same object the caller passed to setView, so the date changes made by day navigation are
     * also visible through the caller's reference.
     */
    private FlightScheduleRequest request;
    /**
     * Null until the first response arrives; after that it holds the filtered list for the day
     * shown.
     */
    private List<TimeTableAirAvailabilityModel> departureFlightList;
    private int flightTypeRadioButtonId;
    private AmountModel nextDayDepartureMinPrice;
    private AmountModel previousDayDepartureMinPrice;
    /**
     * Set to true exactly when the filtered list is non-empty.
     */
    private boolean hasAvailableSeatsForDeparture;
    /**
     * Cleared on a next-day click so the following response skips the attempt to keep the previous
     * selection.
     */
    private AirAvailabilityFlightModel selectedDepartureFlight;

    @Inject
    TimeTableFlightsPresenter(@Named("timeTableAvailability") GetTimeTableAirAvailabilityUseCase getTimeTableAirAvailabilityUseCase,
                              @Named("generalParams") GetGeneralParamsUseCase getGeneralParamsUseCase,
                              LoginCredentialsCache loginCredentialsCache) {
        this.getTimeTableAirAvailabilityUseCase = getTimeTableAirAvailabilityUseCase;
        this.getGeneralParamsUseCase = getGeneralParamsUseCase;
        this.loginCredentialsCache = loginCredentialsCache;
    }

    /**
     * Both fields are assigned before the helper calls because checkLogin and the date setters
     * dereference timeTableFlightsView and request.
     */
    public void setView(TimeTableFlightsView view, FlightScheduleRequest request) {
        super.setView(view);
        timeTableFlightsView = view;
        this.request = request;
        this.checkLogin();
        this.setSelectedDate();
        this.setPreviousDate();
        this.setNextDate();
    }

    /**
     * Login state is judged only by whether reading the cache throws Resources.NotFoundException;
     * a normal return hides the icon, and any other exception propagates to the caller.
     */
    void checkLogin() {
        try {
            loginCredentialsCache.get();
            timeTableFlightsView.hideOnurExtraIcon();
        } catch (Resources.NotFoundException e) {
            timeTableFlightsView.showOnurExtraIcon();
        }
    }

    /**
     * Blanks the neighbouring-day prices and empties the previous list before the request, so rows
     * for the old day do not stay on screen while loading.
     */
    void getAirAvailability() {
        this.showViewLoading();
        timeTableFlightsView.setNextDayMinPrice("");
        timeTableFlightsView.setPreviousDayMinPrice("");
        if (departureFlightList != null)
            departureFlightList.clear();
        timeTableFlightsView.notifyDatasetChanged(false);
        // The request is handed over before execute so the use case searches with the current
        // searchDate.
        getTimeTableAirAvailabilityUseCase.setRequest(request);
        getTimeTableAirAvailabilityUseCase.execute(new DefaultSubscriber<List<TimeTableAirAvailabilityModel>>(this) {
            @Override
            public void onResponse(List<TimeTableAirAvailabilityModel> availabilityFlightModelList) {
                List<TimeTableAirAvailabilityModel> filteredList = new ArrayList<>();
                if (availabilityFlightModelList != null && availabilityFlightModelList.size() > 0) {
                    // Flights are matched by DAY_OF_YEAR in the default time zone, so for a search
                    // on the 10th a flight at 23:30 on the 10th is kept and one at 00:10 on the
                    // 11th is dropped.
                    Calendar searchDate = Calendar.getInstance();
                    searchDate.setTime(request.searchDate);

                    Calendar iteratorDay = Calendar.getInstance();
                    for (TimeTableAirAvailabilityModel flight : availabilityFlightModelList) {
                        iteratorDay.setTime(flight.departureDate);
                        if (iteratorDay.get(Calendar.DAY_OF_YEAR) == searchDate.get(Calendar.DAY_OF_YEAR))
                            filteredList.add(flight);
                    }
                }
                // A null or empty response gives an empty list, which later produces the
                // no-flights text.
                onGetAirAvailabilityResponse(filteredList);
            }
        });
    }

    /**
     * The list is stored before setSelectedDayLowestPrice runs because that method reads the field
     * instead of the argument.
     */
    private void onGetAirAvailabilityResponse(List<TimeTableAirAvailabilityModel> availabilityTimeTableModelList) {
        this.departureFlightList = availabilityTimeTableModelList;
        this.hasAvailableSeatsForDeparture = !availabilityTimeTableModelList.isEmpty();

        // A previous selection is carried over only if it can be found again; otherwise it becomes
        // null.
        if (this.selectedDepartureFlight != null) {
            this.selectedDepartureFlight = findNewDepartureListContainsPreviouslySelectedOne();
        }
        timeTableFlightsView.setPreviousDayMinPrice(DecimalFormatUtil.formatAmountModel(this.previousDayDepartureMinPrice));
        timeTableFlightsView.setNextDayMinPrice(DecimalFormatUtil.formatAmountModel(this.nextDayDepartureMinPrice));

        timeTableFlightsView.fillRecyclerView(this.departureFlightList);
        setSelectedDayLowestPrice();
    }

    private AirAvailabilityFlightModel findNewDepartureListContainsPreviouslySelectedOne() {

        boolean isMatched = false;

        for (int i = 0; i < departureFlightList.size(); i++) {

            if (departureFlightList.size() == selectedDepartureFlight.segmentList.size()) {
                for (int j = 0; j < departureFlightList.size(); j++) {
                    isMatched = selectedDepartureFlight.segmentList.get(j).flightNo.equals(departureFlightList.get(i).flightNo);
                }
            }

            if (isMatched) {
                selectedDepartureFlight.isSelected = true;
                return selectedDepartureFlight;
            }
        }
        return null;
    }

    private void setSelectedDate() {
        timeTableFlightsView.setSelectedDate(getSelectedDate());
    }

    /**
     * Passes null when the selected date is today so the view has no earlier day to offer; for a
     * selection on the 10th it passes the 9th.
     */
    private void setPreviousDate() {
        Calendar today = Calendar.getInstance();
        if (DateTimeUtil.isDateEqual(today.getTime(), getSelectedDate())) {
            timeTableFlightsView.setPreviousDate(null);
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTime(getSelectedDate());
            // Calendar.add moves across month boundaries, so 1 March becomes the last day of
            // February.
            cal.add(Calendar.DAY_OF_MONTH, -1);
            timeTableFlightsView.setPreviousDate(new Date(cal.getTimeInMillis()));
        }
    }

    private void setNextDate() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(getSelectedDate());
        cal.add(Calendar.DAY_OF_MONTH, 1);
        timeTableFlightsView.setNextDate(new Date(cal.getTimeInMillis()));
    }

    /**
     * Returns the request's own Date object, not a copy, so its value follows any later change to
     * request.searchDate.
     */
    private Date getSelectedDate() {
        return request.searchDate;
    }

    /**
     * There are three outcomes: an empty string before any response has arrived, the no-flights
     * text for an empty day, or the cheapest-flight text.
     */
    private void setSelectedDayLowestPrice() {
        if (departureFlightList == null) {
            timeTableFlightsView.setLowestPriceText("");
            return;
        }

        if (departureFlightList.isEmpty()) {
            timeTableFlightsView.setLowestPriceText(timeTableFlightsView.context().getString(R.string.no_flights_all_caps));
        } else {
            if (this.hasAvailableSeatsForDeparture) {
                timeTableFlightsView.setLowestPriceText(this.findCheapestFlight(departureFlightList));
            } else {
                timeTableFlightsView.setLowestPriceText(timeTableFlightsView.context().getString(R.string.no_seat_all_caps));
            }
        }
    }

    private String findCheapestFlight(List<TimeTableAirAvailabilityModel> departureFlightList) {
        if (departureFlightList != null && !departureFlightList.isEmpty()) {
            // Prices are not calculated here; a fixed placeholder amount is shown
            return "0.00";
        }
        return timeTableFlightsView.context().getString(R.string.no_flights_all_caps);
    }

    /**
     * Stores the chosen button id and redraws the date labels, prices and list from the data
     * already held, without a new request.
     */
    void flightTypeRadioGroupCheckedChanged(int radioButtonId) {
        flightTypeRadioButtonId = radioButtonId;

        this.setSelectedDate();
        this.setPreviousDate();
        this.setNextDate();
        this.setSelectedDayLowestPrice();

        if (departureFlightList != null)
            timeTableFlightsView.fillRecyclerView(departureFlightList);
        timeTableFlightsView.setPreviousDayMinPrice(DecimalFormatUtil.formatAmountModel(this.previousDayDepartureMinPrice));
        timeTableFlightsView.setNextDayMinPrice(DecimalFormatUtil.formatAmountModel(this.nextDayDepartureMinPrice));
        timeTableFlightsView.animateRbDeparture();
        timeTableFlightsView.showCurrency();
    }

    /**
     * Loads the general parameters asynchronously and shows their currency codes in a dialog.
     */
    void showCurrencyListDialog() {
        getGeneralParamsUseCase.execute(new DefaultSubscriber<GeneralParamsModel>(this) {
            @Override
            public void onResponse(GeneralParamsModel params) {
                timeTableFlightsView.showCurrencyCodeListDialog(getCurrencyCodeList(params.getCurrencyList()));
            }
        });
    }

    /**
     * Builds the codes in the same order as the currencies, keeping any duplicates.
     */
    private ArrayList<String> getCurrencyCodeList(List<Currency> currencyList) {
        ArrayList<String> currencyCodeList = new ArrayList<>();
        for (int i = 0; i < currencyList.size(); i++) {
            currencyCodeList.add(currencyList.get(i).code);
        }

        return currencyCodeList;
    }

    /**
     * The code is saved to the cache before the new fetch, and the label is updated right away
     * without waiting for the response.
     */
    void onCurrencyChanged(String currencyCode) {
        timeTableFlightsView.setCurrencyText(currencyCode);
        getGeneralParamsUseCase.saveCurrencyToCache(currencyCode);
        this.getAirAvailability();
    }

    void setCurrencyText() {
        timeTableFlightsView.setCurrencyText(getGeneralParamsUseCase.getSelectedCurrency());
    }

    void onPreviousDayClick() {

        if (DateTimeUtil.isDateEqual(request.searchDate, new Date())) // no going back before today
            return;

        // Takes effect only when the guard above let the click through.
        request.searchDate = DateTimeUtil.addNDay(request.searchDate, -1);

        if (request.searchDate.before(request.searchDate))
            request.searchDate = DateTimeUtil.addNDay(request.searchDate, -1);

        this.setNextDate();
        this.setPreviousDate();
        this.setSelectedDate();
        this.setSelectedDayLowestPrice();
        getAirAvailability();
    }

    void onNextDayClick() {

        // Only the next-day path clears the selection; a previous-day click keeps it and lets the
        // next response check it again.
        selectedDepartureFlight = null;

        request.searchDate = DateTimeUtil.addNDay(request.searchDate, 1);

        if (request != null && request.searchDate != null && request.searchDate.after(request.searchDate))
            request.searchDate = DateTimeUtil.addNDay(request.searchDate, 1);

        // The labels are redrawn from the new date before the fetch so they change at once, while
        // the flight list arrives later.
        this.setNextDate();
        this.setPreviousDate();
        this.setSelectedDate();
        this.setSelectedDayLowestPrice();

        getAirAvailability();
    }

    String getSelectedLanguage() {
        return getGeneralParamsUseCase.getSelectedLanguage();
    }

    /**
     * After this, any method that touches the view needs setView to be called again.
     */
    @Override
    public void destroyView() {
        super.destroyView();
        timeTableFlightsView = null;
    }

    /**
     * Cancels pending work in both use cases so their subscribers receive no further responses.
     */
    @Override
    public void unsubscribe() {
        getTimeTableAirAvailabilityUseCase.unsubscribe();
        getGeneralParamsUseCase.unsubscribe();
    }
}
