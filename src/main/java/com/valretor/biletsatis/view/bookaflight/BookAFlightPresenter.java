/*
 * Drives the flight search form. On setView it checks stored login credentials, loads general
 * parameters (cabin types and the maximum passenger count) and restores the last chosen route from
 * the cache. The radio and counter handlers keep the trip type, cabin type and the adult, child
 * and infant counts in fields, and write the counts back into the TextViews passed in.
 * onSearchFlightClick checks those fields together with the view's ports and dates, then hands a
 * SearchAirAvailabilityRequest to the view. destroyView drops the view reference, and unsubscribe
 * stops all three use cases.
 */
package com.valretor.biletsatis.view.bookaflight;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.availabilityflight.FlightParamsModel;
import com.valretor.biletsatis.model.generalparams.AirTripType;
import com.valretor.biletsatis.model.generalparams.Airport;
import com.valretor.biletsatis.model.generalparams.CabinType;
import com.valretor.biletsatis.model.generalparams.GeneralParamsModel;
import com.valretor.biletsatis.repository.cache.LastSelectedRouteCache;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.service.request.SearchAirAvailabilityRequest;
import com.valretor.biletsatis.repository.usecase.CancelBookingUseCase;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetMemberUseCase;
import com.valretor.biletsatis.view.BaseDialogFragment;
import com.valretor.biletsatis.view.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

@BookAFlightScope
public class BookAFlightPresenter extends BasePresenter {

    private final GetGeneralParamsUseCase getGeneralParamsUseCase;
    private final GetMemberUseCase getMemberUseCase;
    private final CancelBookingUseCase cancelBookingUseCase;
    private final LoginCredentialsCache loginCredentialsCache;
    private final LastSelectedRouteCache lastSelectedRouteCache;
    private final Context context;
    private BookAFlightView bookAFlightView;

    /**
     * Starts as ROUND_TRIP, so a search made before any radio change needs a return date.
     */
    private AirTripType selectedAirTripType = AirTripType.ROUND_TRIP;
    /**
     * Stays null until a cabin tab is selected, and the search request then carries null.
     */
    private CabinType selectedCabinType;

    /**
     * The counts mirror the counter TextViews: adults start at 1, children and infants at 0, which
     * are the same values the reset methods restore.
     */
    private int adultCount = 1;
    private int childCount;
    private int infantCount;

    /**
     * Null until the general-params response arrives; counter increases and the search stop with
     * an error while it is null.
     */
    private GeneralParamsModel generalParams;

    @Inject
    BookAFlightPresenter(@Named("getGeneralParams") GetGeneralParamsUseCase getGeneralParamsUseCase,
                         @Named("cancelBooking") CancelBookingUseCase cancelBookingUseCase,
                         LoginCredentialsCache loginCredentialsCache,
                         Context context,
                         GetMemberUseCase getMemberUseCase,
                         LastSelectedRouteCache lastSelectedRouteCache) {
        this.getGeneralParamsUseCase = getGeneralParamsUseCase;
        this.cancelBookingUseCase = cancelBookingUseCase;
        this.getMemberUseCase = getMemberUseCase;
        this.context = context;
        this.loginCredentialsCache = loginCredentialsCache;
        this.lastSelectedRouteCache = lastSelectedRouteCache;
    }

    public void setView(BookAFlightView view) {
        super.setView(view);

        bookAFlightView = view;

        // Runs after bookAFlightView is assigned, because checkLogin calls the view directly.
        checkLogin();

        getGeneralParamsUseCase.execute(new DefaultSubscriber<GeneralParamsModel>(this) {
            @Override
            public void onResponse(GeneralParamsModel generalParamsModel) {
                generalParams = generalParamsModel;

                // A missing or empty cabin list hides the tabs. Tab order follows the list, which
                // cabinTypeRadioGroupCheckedChanged relies on when it maps an index back to a
                // CabinType.
                if (generalParamsModel.cabinTypeList != null && generalParamsModel.cabinTypeList.size() > 0) {
                    bookAFlightView.setCabinTypeTabs(getCabinTypeNameList(generalParamsModel.cabinTypeList));
                } else {
                    bookAFlightView.setCabinTypeTabsVisibilityGone();
                }
            }
        });

        // The route comes from the cache at once, without waiting for the general-params response.
        bookAFlightView.setDeparturePort(lastSelectedRouteCache.getDeparturePort());
        bookAFlightView.setArrivalPort(lastSelectedRouteCache.getArrivalPort());
    }

    public void checkLogin() {
        try {
            // Credentials count as present when get() returns. A Resources.NotFoundException from
            // it is treated as logged out, and the icon is shown instead.
            loginCredentialsCache.get();
            bookAFlightView.hideOnurExtraIcon();
        } catch (Resources.NotFoundException e) {
            bookAFlightView.showOnurExtraIcon();
        }
    }

    void cancelBooking() {
        // Starts the cancel use case; its completion, result and error callbacks do nothing here.
        cancelBookingUseCase.execute(new DefaultSubscriber<Boolean>(this) {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onResponse(Boolean cancelBookingResponse) {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    private List<String> getCabinTypeNameList(List<CabinType> cabinTypes) {
        List<String> cabinTypeNames = new ArrayList<>();

        for (CabinType cabinType : cabinTypes) {
            // Names are added in list order, so tab index i refers to cabinTypeList index i.
            cabinTypeNames.add(cabinType.value());
        }

        return cabinTypeNames;
    }

    void airTypeRadioGroupCheckedChanged(int optionId) {
        if (optionId == R.id.rb_one_way) {
            selectedAirTripType = AirTripType.ONE_WAY;
            bookAFlightView.hideReturnDate();
        } else {
            selectedAirTripType = AirTripType.ROUND_TRIP;
            bookAFlightView.showReturnDate();
        }
    }

    void cabinTypeRadioGroupCheckedChanged(int optionIndex) {
        // Assumes generalParams has loaded and that optionIndex is a tab position built by
        // setCabinTypeTabs.
        selectedCabinType = generalParams.cabinTypeList.get(optionIndex);
    }

    //generic function for child, infant, adult decrease counter
    private int decreaseCount(TextView countTextView, int defaultCount) {

        String countText = countTextView.getText().toString();

        String defaultCountStr = String.valueOf(defaultCount);

        // Text equal to the floor is left as it is. With default 0, "0" returns 0, while "3"
        // becomes "2".
        if (TextUtils.isEmpty(countText) || countText.contentEquals(defaultCountStr)) {
            return defaultCount;
        }

        int newCount = Integer.parseInt(countText) - 1;

        countTextView.setText(String.valueOf(newCount));

        return newCount;
    }

    //generic function for child, infant, adult increase counter
    private int increaseCount(TextView countTextView, int defaultCount, int ceil) {

        String countText = countTextView.getText().toString();

        String defaultCountStr = String.valueOf(defaultCount);

        // An empty field counts as the default value.
        if (TextUtils.isEmpty(countText)) {
            countText = defaultCountStr;
        }

        // Without loaded params, the current value is returned unchanged after an error is shown.
        if (generalParams == null) {
            bookAFlightView.showError(context.getString(R.string.error_try_later));
            return Integer.parseInt(countText);
        }

        String maxAllowedPaxCountStr = String.valueOf(generalParams.maxAllowedPaxCount);

        // A field already at the maximum passenger count returns that maximum without rewriting
        // the text.
        if (countText.contentEquals(maxAllowedPaxCountStr)) {
            return generalParams.maxAllowedPaxCount;
        }

        int newCount = Integer.parseInt(countText);

        // Below the ceiling the value rises by one, otherwise it is kept. For ceil 6, "5" becomes
        // "6" and "6" stays "6".
        if (newCount < ceil) {
            newCount++;
        }

        countTextView.setText(String.valueOf(newCount));

        return newCount;
    }

    //generic function for resetting child, infant, adult counter
    private void resetCount(TextView countTextView, int defaultCount) {
        countTextView.setText(String.valueOf(defaultCount));
    }

    /***
     * @param adultTV::increaseCount ceiling of adult count must be equal to 9 minus childCount
     ***/
    public void decreaseAdultCount(TextView adultTV, TextView infantTV) {

        // Adults never go below 1. If fewer adults than infants remain, one infant is removed and
        // an error is shown: adults 2 and infants 2 become adults 1 and infants 1.
        adultCount = decreaseCount(adultTV, 1);

        if (adultCount < infantCount) {
            decreaseInfantCount(infantTV);

            bookAFlightView.showInfantError();
        }
    }

    public void increaseAdultCount(TextView adultTV) {
        // The ceiling keeps adults plus children within 9; with 3 children, adults stop at 6.
        adultCount = increaseCount(adultTV, 1, 9 - childCount);
    }

    public void resetAdultCount(TextView adultTV) {
        resetCount(adultTV, 1);
        adultCount = 1;
    }

    /***
     * @param childTV::increaseCount ceiling of child count must be equal to 9 minus adultCount
     ***/
    public void decreaseChildCount(TextView childTV) {
        childCount = decreaseCount(childTV, 0);

    }

    public void increaseChildCount(TextView childTV) {
        // With 4 adults, children stop at 5.
        childCount = increaseCount(childTV, 0, 9 - adultCount);
    }

    public void resetChildCount(TextView childTV) {
        resetCount(childTV, 0);
        childCount = 0;
    }

    public void decreaseInfantCount(TextView infantTV) {

        infantCount = decreaseCount(infantTV, 0);
    }

    public void increaseInfantCount(TextView infantTV) {
        // Infants are capped by the adult count instead of by increaseCount's ceiling, so this
        // path does not need generalParams.
        String infantCountStr = infantTV.getText().toString();

        if (TextUtils.isEmpty(infantCountStr)) {
            infantCountStr = "0";
        }

        int currentInfantCount = Integer.parseInt(infantCountStr);

        // With adultCount 2 and text "2", the count stays 2 and the infant error is shown.
        if (currentInfantCount < adultCount) {
            currentInfantCount++;


        } else {
            bookAFlightView.showInfantError();
        }

        infantTV.setText(String.valueOf(currentInfantCount));
        infantCount = currentInfantCount;

    }

    public void resetInfantCount(TextView infantTV) {
        resetCount(infantTV, 0);
        infantCount = 0;
    }

    public void onSearchFlightClick() {

        if (generalParams == null) {
            bookAFlightView.showError(context.getString(R.string.error_try_later));
            return;
        }

        // Checks run in order and stop at the first failure: trip type, ports, departure date,
        // then a return date only for trips that are not one-way.
        SearchAirAvailabilityRequest searchAirAvailabilityRequest = new SearchAirAvailabilityRequest();

        if (selectedAirTripType == null) {
            bookAFlightView.showError(context.getString(R.string.error_air_trip_type_null));
            return;
        } else {
            searchAirAvailabilityRequest.isOneWay = selectedAirTripType.equals(AirTripType.ONE_WAY);
        }

        if (bookAFlightView.departurePort() == null) {
            bookAFlightView.showError(context.getString(R.string.error_from_airport_null));
            return;
        } else if (bookAFlightView.arrivalPort() == null) {
            bookAFlightView.showError(context.getString(R.string.error_to_airport_null));
            return;

        } else if (bookAFlightView.flightDateForDeparture() == null) {
            bookAFlightView.showError(context.getString(R.string.error_departure_date_null));
            return;

        } else if (selectedAirTripType != AirTripType.ONE_WAY && bookAFlightView.flightDateForReturn() == null) {
            bookAFlightView.showError(context.getString(R.string.error_return_date_null));
            return;
        }

        searchAirAvailabilityRequest.depParams = new FlightParamsModel(bookAFlightView.departurePort(), bookAFlightView.arrivalPort(), bookAFlightView.flightDateForDeparture());

        if (!searchAirAvailabilityRequest.isOneWay) {
            // The return leg swaps the ports of the outbound leg.
            searchAirAvailabilityRequest.retParams = new FlightParamsModel(bookAFlightView.arrivalPort(), bookAFlightView.departurePort(), bookAFlightView.flightDateForReturn());
        }

        // The passenger checks come after the legs are built, so a failure here discards the
        // partly filled request.
        if (adultCount + childCount + infantCount == 0) {
            bookAFlightView.showError(context.getString(R.string.error_passenger_count_zero));
            return;
        }

        // The maximum applies to adults plus children; infants are checked only against the adult
        // count.
        if (adultCount + childCount > generalParams.maxAllowedPaxCount) {
            bookAFlightView.showError(context.getString(R.string.error_passenger_count_exceeds_max));
            return;
        }

        if (infantCount > adultCount) {
            bookAFlightView.showError(context.getString(R.string.error_infant_greater_than_adult));
            return;
        }

        searchAirAvailabilityRequest.adultCount = adultCount;
        searchAirAvailabilityRequest.childCount = childCount;
        searchAirAvailabilityRequest.infantCount = infantCount;

        searchAirAvailabilityRequest.cabinType = selectedCabinType;

        bookAFlightView.goToAvailableFlightsActivity(searchAirAvailabilityRequest);
    }

    public void onDepartureDateClick(FragmentManager fragmentManager) {


        // Passes both current dates and the trip type. The departure and return clicks show the
        // same dialog under the tag "calendar".
        BaseDialogFragment newFragment = SelectDatesFragment.newInstance(
                bookAFlightView.flightDateForDeparture(),
                bookAFlightView.flightDateForReturn(),
                selectedAirTripType);

        newFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.SelectDatesDialogTheme);
        newFragment.show(fragmentManager, "calendar");
    }

    public void onReturnDateClick(FragmentManager fragmentManager) {
        // The return-date dialog opens only once a departure date exists.
        if (bookAFlightView.flightDateForDeparture() == null) {
            showError("Please select the departure date first.");
            return;
        }

        BaseDialogFragment newFragment = SelectDatesFragment.newInstance(
                bookAFlightView.flightDateForDeparture(),
                bookAFlightView.flightDateForReturn(),
                selectedAirTripType);

        newFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.SelectDatesDialogTheme);
        newFragment.show(fragmentManager, "calendar");
    }

    public void onOnurExtraClick() {
        super.onOnurExtraClick(getMemberUseCase);
    }

    @Override
    public void destroyView() {
        super.destroyView();

        // Cleared after the base cleanup; handlers that touch bookAFlightView cannot run after
        // this.
        bookAFlightView = null;
    }

    @Override
    public void unsubscribe() {
        // Stops all three use cases, including the one started by cancelBooking.
        getGeneralParamsUseCase.unsubscribe();
        getMemberUseCase.unsubscribe();
        cancelBookingUseCase.unsubscribe();
    }

    public void saveDeparturePort(Airport airport) {
        // Stored so that the next setView restores this airport.
        lastSelectedRouteCache.putDeparturePort(airport);
    }

    public void saveArrivalPort(Airport airport) {
        lastSelectedRouteCache.putArrivalPort(airport);
    }
}
