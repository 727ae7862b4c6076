/*
 * Screen contract the presenter drives: it fills and filters the recent and full airport lists for
 * the current step and receives the picked ports.
 */
package com.valretor.biletsatis.view.airportmatrix;

import com.valretor.biletsatis.model.generalparams.Airport;
import com.valretor.biletsatis.view.LoadDataView;

import java.util.List;

public interface AirportMatrixView extends LoadDataView {

    /**
     * recentlyList is null when no recents are stored; fullList is the name-sorted list for the
     * given mode.
     */
    void fillList(List<Airport> recentlyList, List<Airport> fullList, RouteMode mode);

    void setOriginPort(Airport airport);

    void setDestinationPort(Airport airport);

    /**
     * Called with RESULT_OK once a destination is picked.
     */
    void finishActivity(int resultCode);

    void filterOriginList(List<Airport> filteredRecentList, List<Airport> filteredAllList);

    void filterDestinationList(List<Airport> filteredRecentList, List<Airport> filteredAllList);
}
