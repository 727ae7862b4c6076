/*
 * Contract the presenter drives: it reads the chosen ports and dates, fills or hides the cabin
 * tabs, toggles return-date and icon visibility, restores airports, shows errors and receives the
 * finished search request.
 */
package com.valretor.biletsatis.view.bookaflight;

import com.valretor.biletsatis.model.generalparams.Airport;
import com.valretor.biletsatis.repository.service.request.SearchAirAvailabilityRequest;
import com.valretor.biletsatis.view.LoadDataView;

import java.util.Date;
import java.util.List;

public interface BookAFlightView extends LoadDataView {

    /**
     * The presenter treats a null date as not yet chosen; a null return date blocks only
     * round-trip searches.
     */
    Date flightDateForDeparture();

    Date flightDateForReturn();

    /**
     * Null means no airport has been chosen, which stops the search with an error.
     */
    String departurePort();

    String arrivalPort();

    void goToAvailableFlightsActivity(SearchAirAvailabilityRequest request);

    void hideReturnDate();

    void showReturnDate();

    void setCabinTypeTabs(List<String> cabinTypeNames);

    void setCabinTypeTabsVisibilityGone();

    void showInfantError();

    void showOnurExtraIcon();

    void hideOnurExtraIcon();

    void setDeparturePort(Airport airport);

    void setArrivalPort(Airport airport);
}
