/*
 * Contract between TimeTablePresenter and its screen. The presenter pushes airports, the icon
 * state and navigation through it, and reads the chosen airports and date back, with null meaning
 * not chosen yet.
 */
package com.valretor.biletsatis.view.timetable;

import com.valretor.biletsatis.model.generalparams.Airport;
import com.valretor.biletsatis.repository.service.request.FlightScheduleRequest;
import com.valretor.biletsatis.view.LoadDataView;

import java.util.Date;

public interface TimeTableView extends LoadDataView {

    void goToTimeTableFlightsActivity(FlightScheduleRequest flightScheduleRequest);

    void showOnurExtraIcon();

    void hideOnurExtraIcon();

    void setDeparturePort(Airport departurePortModel);

    void setArrivalPort(Airport arrivalPortModel);

    Airport departurePort();

    Airport arrivalPort();

    Date flightDateForDeparture();
}
