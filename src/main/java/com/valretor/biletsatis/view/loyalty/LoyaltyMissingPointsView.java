/*
 * Contract the presenter uses to drive the missing-points form: switching between number and route
 * input, setting the number hint, marking a missing field, and reading the selected airports and
 * flight date.
 */
package com.valretor.biletsatis.view.loyalty;

import com.valretor.biletsatis.model.generalparams.Airport;
import com.valretor.biletsatis.view.LoadDataView;

import java.util.Date;

interface LoyaltyMissingPointsView extends LoadDataView {

    void hideSecondEditText();

    void showSecondEditText();

    void setSearchByTicketAndPnrHint(String message);

    void showFlightDateNullError();

    void showTicketNumberNullError();

    void showBookingIdNullError();

    void showDepartureCodeNullError();

    void showArrivalCodeNullError();

    Airport getFromAirport();

    Airport getToAirport();

    Date flightDateForDeparture();

}
