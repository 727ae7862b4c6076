/*
 * Presenter for the timetable search form. setView attaches the view, sets the OnurExtra icon from
 * the login cache, starts loading general params in the background and pushes the last cached
 * route into the view. onSearchFlightClick checks the state gathered from the view and hands a
 * FlightScheduleRequest back to it. Airport picks are stored in LastSelectedRouteCache, so they
 * are restored on the next visit. After destroyView the view reference is null.
 */
package com.valretor.biletsatis.view.timetable;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.generalparams.AirTripType;
import com.valretor.biletsatis.model.generalparams.Airport;
import com.valretor.biletsatis.model.generalparams.GeneralParamsModel;
import com.valretor.biletsatis.repository.cache.LastSelectedRouteCache;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.service.request.FlightScheduleRequest;
import com.valretor.biletsatis.repository.usecase.GetGeneralParamsUseCase;
import com.valretor.biletsatis.repository.usecase.GetMemberUseCase;
import com.valretor.biletsatis.view.BaseDialogFragment;
import com.valretor.biletsatis.view.BasePresenter;
import com.valretor.biletsatis.view.bookaflight.SelectDatesFragment;

import java.util.Calendar;

import javax.inject.Inject;
import javax.inject.Named;

@TimeTableScope
public class TimeTablePresenter extends BasePresenter {

    private final GetGeneralParamsUseCase getGeneralParamsUseCase;
    private final GetMemberUseCase getMemberUseCase;
    private final LoginCredentialsCache loginCredentialsCache;
    private final LastSelectedRouteCache lastSelectedRouteCache;
    private final Context context;
    /**
     * Set asynchronously by the general-params use case and null until a response arrives.
     * Searches are refused while it is null.
     */
    private GeneralParamsModel generalParams;
    private TimeTableView timeTableView;
    /**
     * Never changed here, so every date dialog opens with ONE_WAY.
     */
    private AirTripType selectedAirTripType = AirTripType.ONE_WAY;

    @Inject
    TimeTablePresenter(@Named("getGeneralParams") GetGeneralParamsUseCase getGeneralParamsUseCase,
                       LoginCredentialsCache loginCredentialsCache, Context context,
                       GetMemberUseCase getMemberUseCase, LastSelectedRouteCache lastSelectedRouteCache) {
        this.getGeneralParamsUseCase = getGeneralParamsUseCase;
        this.getMemberUseCase = getMemberUseCase;
        this.context = context;
        this.loginCredentialsCache = loginCredentialsCache;
        this.lastSelectedRouteCache = lastSelectedRouteCache;
    }

    public void setView(TimeTableView view) {
        super.setView(view);
        timeTableView = view;
        // Runs after the assignment because checkLogin calls methods on timeTableView.
        checkLogin();
        // The subscriber is given this presenter. The response only stores the model and shows
        // nothing.
        getGeneralParamsUseCase.execute(new DefaultSubscriber<GeneralParamsModel>(this) {
            @Override
            public void onResponse(GeneralParamsModel response) {
                generalParams = response;
            }
        });
        // Restores the last saved route. Either airport may be null if it was never chosen.
        timeTableView.setDeparturePort(lastSelectedRouteCache.getDeparturePort());
        timeTableView.setArrivalPort(lastSelectedRouteCache.getArrivalPort());

    }

    public void checkLogin() {
        // The value returned by get is ignored, and only whether it throws
        // Resources.NotFoundException matters. A stored login hides the icon and a missing one
        // shows it.
        try {
            loginCredentialsCache.get();
            timeTableView.hideOnurExtraIcon();
        } catch (Resources.NotFoundException e) {
            timeTableView.showOnurExtraIcon();
        }
    }

    public void onSearchFlightClick() {
        // Checked first, so without general params the user gets the try-later message even when
        // the form is complete.
        if (generalParams == null) {
            timeTableView.showError(context.getString(R.string.error_try_later));
            return;
        }

        FlightScheduleRequest flightScheduleRequest = new FlightScheduleRequest();

        // The checks run in form order, so with nothing filled in only the from-airport error is
        // shown.
        if (timeTableView.departurePort() == null) {
            timeTableView.showError(context.getString(R.string.error_from_airport_null));
            return;
        }
        if (timeTableView.arrivalPort() == null) {
            timeTableView.showError(context.getString(R.string.error_to_airport_null));
            return;
        }
        if (timeTableView.flightDateForDeparture() == null) {
            timeTableView.showError(context.getString(R.string.error_departure_date_null));
            return;
        }
        flightScheduleRequest.departurePort = timeTableView.departurePort();
        flightScheduleRequest.arrivalPort = timeTableView.arrivalPort();
        flightScheduleRequest.searchDate = timeTableView.flightDateForDeparture();

        timeTableView.goToTimeTableFlightsActivity(flightScheduleRequest);
    }

    public void onDepartureDateClick(FragmentManager childFragmentManager) {
        // Passes the current departure date (possibly null), today's date and the trip type. The
        // chosen date comes back through rxBus, not through this presenter.
        final BaseDialogFragment departureDateDialog = SelectDatesFragment.newInstance(timeTableView.flightDateForDeparture(),
                Calendar.getInstance().getTime(), selectedAirTripType);
        departureDateDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.SelectDatesDialogTheme);
        departureDateDialog.show(childFragmentManager, "calendar");
    }

    public void onReturnDateClick(FragmentManager childFragmentManager) {
        final BaseDialogFragment returnDateDialog = SelectDatesFragment.newInstance(timeTableView.flightDateForDeparture(),
                Calendar.getInstance().getTime(), selectedAirTripType);
        returnDateDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.SelectDatesDialogTheme);
        returnDateDialog.show(childFragmentManager, "calendar");
    }

    public void onOnurExtraClick() {
        super.onOnurExtraClick(getMemberUseCase);
    }

    @Override
    public void destroyView() {
        super.destroyView();
        // Cleared after the base cleanup. Precondition: checkLogin and onSearchFlightClick need
        // setView to have run again after this.
        timeTableView = null;
    }

    @Override
    public void unsubscribe() {
        // Unsubscribes both use cases this presenter drives.
        getGeneralParamsUseCase.unsubscribe();
        getMemberUseCase.unsubscribe();
    }

    public void saveDeparturePort(Airport departurePort) {
        lastSelectedRouteCache.putDeparturePort(departurePort);
    }

    public void saveArrivalPort(Airport arrivalPort) {
        lastSelectedRouteCache.putArrivalPort(arrivalPort);
    }
}
