/*
 * Drives a two-step airport picker: it loads the origin-to-destination matrix through the use
 * case, shows origins first, then on an origin pick switches to that origin's destinations, and on
 * a destination pick hands the airport to the view and closes with RESULT_OK. routeMode is the
 * shared state that decides which step the selection and search callbacks act on, so
 * getAirportMatrix or setRouteMode must run before onSearchTextChanged or onItemSelected. Stored
 * recent origins and destinations are pruned to entries still present in the current lists and
 * written back before display, and the city code KBL is lifted to the top when it is not among the
 * recents.
 */
package com.valretor.biletsatis.view.airportmatrix;

import com.valretor.biletsatis.DefaultSubscriber;
import com.valretor.biletsatis.model.airportmatrix.AirportMatrixModel;
import com.valretor.biletsatis.model.generalparams.Airport;
import com.valretor.biletsatis.repository.service.response.GetAirportMatrixResponse;
import com.valretor.biletsatis.repository.usecase.GetAirportMatrixUseCase;
import com.valretor.biletsatis.view.BasePresenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import static android.app.Activity.RESULT_OK;

@AirportMatrixScope
public class AirportMatrixPresenter extends BasePresenter {

    private final GetAirportMatrixUseCase getAirportMatrixUseCase;
    /**
     * Matrix entries sorted by origin port name; its indices line up with the entries of
     * originList, which findSelectedAirportIndex relies on to fetch an origin's destinations.
     */
    private List<AirportMatrixModel> airportMatrixList;
    /**
     * Current step; must be set before onSearchTextChanged or onItemSelected, since a switch on a
     * null enum throws NullPointerException.
     */
    private RouteMode routeMode;
    private List<Airport> originList;
    /**
     * Destinations of the origin last picked; null until an origin pick succeeds, and
     * filterRecentDestinations reads it.
     */
    private List<Airport> destinationList;
    /**
     * Kept with the concrete view type so the presenter can call the picker-specific methods;
     * cleared in destroyView.
     */
    private AirportMatrixView airportMatrixView;

    @Inject
    AirportMatrixPresenter(@Named("getAirportMatrix") GetAirportMatrixUseCase getAirportMatrixUseCase) {
        this.getAirportMatrixUseCase = getAirportMatrixUseCase;
    }

    /**
     * Returns a new list of the items the searcher accepts, in input order, or null when the input
     * is null; with RouteSearcher an empty search returns every item, since any string contains
     * "".
     */
    private static <T> List<T> findAll(Collection<T> in, SearchForText<T> searcher, String search) {
        if (in == null) return null;
        final List<T> result = new LinkedList<>();
        for (T t : in)
            if (searcher.contains(t, search)) result.add(t);
        return result;
    }

    public void setView(AirportMatrixView view) {
        super.setView(view);
        airportMatrixView = view;
    }

    /**
     * The response arrives through DefaultSubscriber and goes to onGetAirportMatrixResponse, with
     * defaultFromAirport captured so a preset origin can skip the origin step.
     */
    void getAirportMatrix(Airport defaultFromAirport, RouteMode routeMode) {
        showViewLoading();
        this.routeMode = routeMode;
        getAirportMatrixUseCase.execute(new DefaultSubscriber<GetAirportMatrixResponse>(this) {
            @Override
            public void onResponse(GetAirportMatrixResponse response) {
                onGetAirportMatrixResponse(response, defaultFromAirport);
            }
        });
    }

    void setRouteMode(RouteMode mode) {
        routeMode = mode;
    }

    // Moves Kabul to the top of the list unless it already appears among the recent airports
    private void reOrganizeListByKabul(List<Airport> originList, List<Airport> originRecentList) {

        if (!isRecentAirPortListContainsKabul(originRecentList)) {

            Airport kabulPort = null;
            for (Airport airport : originList) {
                if (airport.cityCode.equalsIgnoreCase("KBL")) {
                    kabulPort = airport;
                    break;
                }
            }

            if (kabulPort != null) {
                originList.remove(kabulPort);
                originList.add(0, kabulPort);
            }
        }
    }

    private boolean isRecentAirPortListContainsKabul(List<Airport> originRecentList) {
        if (originRecentList != null) {
            for (Airport airport : originRecentList) {
                if (airport.cityCode.equalsIgnoreCase("KBL")) {
                    return true;
                }
            }
        }
        return false;
    }

    private void onGetAirportMatrixResponse(GetAirportMatrixResponse response, Airport defaultFromAirport) {
        airportMatrixList = response.airportMatrix;
        originList = extractOriginList(response);

        // Falls back to the origin step when no mode was supplied.
        if (routeMode == null) routeMode = RouteMode.ORIGIN;

        List<Airport> originRecentList = getAirportMatrixUseCase.getRecentOrigins();
        // Indices are collected first and removed from the highest down so earlier removals do not
        // shift positions still to be removed; e.g. recents [A, B, C] with A and C missing give
        // indices [0, 2], removing 2 then 0 leaves [B].
        List<Integer> indexesToRemove = new ArrayList<>();
        if (originRecentList != null) {
            for (int i = 0; i < originRecentList.size(); i++) {
                if (!originList.contains(originRecentList.get(i))) indexesToRemove.add(i);
            }
            for (int i = indexesToRemove.size() - 1; i >= 0; i--)
                originRecentList.remove((int) indexesToRemove.get(i));

            // Writes the pruned list back so stored recents match the current matrix.
            getAirportMatrixUseCase.putRecentOriginList(originRecentList);
        }
        // With a preset origin the origin list is never shown; the airport is handled as a pick in
        // the current mode, which moves straight to destinations when that mode is ORIGIN.
        if (defaultFromAirport == null) {
            reOrganizeListByKabul(originList, originRecentList);
            airportMatrixView.fillList(originRecentList, originList, routeMode);
        } else {
            onItemSelected(defaultFromAirport);
        }
    }

    private List<Airport> extractOriginList(GetAirportMatrixResponse response) {

        // Sorts airportMatrixList in place, and it is the same list as response.airportMatrix, so
        // the loop below adds origins in name order and originList index i matches matrix entry i.
        Collections.sort(airportMatrixList, (airport1, airport2) -> airport1.origin.portName.compareToIgnoreCase(airport2.origin.portName));

        List<Airport> originList = new ArrayList<>();
        for (AirportMatrixModel airportMatrixModel : response.airportMatrix) {

            // Each destination list is sorted by port name here, once, so it is already ordered
            // when an origin is picked.
            Collections.sort(airportMatrixModel.destinationList, (airport1, airport2) -> airport1.portName.compareToIgnoreCase(airport2.portName));

            originList.add(airportMatrixModel.origin);
        }
        return originList;
    }

    @Override
    public void unsubscribe() {
        getAirportMatrixUseCase.unsubscribe();
    }

    @Override
    public void destroyView() {
        super.destroyView();
        airportMatrixView = null;
    }

    /**
     * Recents are read fresh from the use case on each keystroke, and recent destinations are
     * first narrowed to the picked origin's destinations before the text filter.
     */
    void onSearchTextChanged(String searchText) {
        switch (routeMode) {
            case ORIGIN: {
                airportMatrixView.filterOriginList(
                        findAll(getAirportMatrixUseCase.getRecentOrigins(), new RouteSearcher(), searchText),
                        findAll(originList, new RouteSearcher(), searchText)
                );
                break;
            }
            case DESTINATION: {
                airportMatrixView.filterDestinationList(
                        findAll(filterRecentDestinations(getAirportMatrixUseCase.getRecentDestinations()), new RouteSearcher(), searchText),
                        findAll(destinationList, new RouteSearcher(), searchText)
                );
                break;
            }
        }
    }

    /**
     * Keeps recent destinations that appear in destinationList, matched by Airport.equals through
     * contains; returns null for null input and needs an origin pick to have set destinationList.
     */
    private List<Airport> filterRecentDestinations(List<Airport> recentDestinations) {
        if (recentDestinations == null) return null;
        List<Airport> filtered = new ArrayList<>();
        for (Airport airport : recentDestinations) {
            if (destinationList.contains(airport)) filtered.add(airport);
        }
        return filtered;
    }

    void onItemSelected(Airport selectedAirport) {

        switch (routeMode) {
            case ORIGIN: {
                airportMatrixView.setOriginPort(selectedAirport);

                // Matched by port code ignoring case; on -1 the mode stays ORIGIN and only the
                // origin port shown by the view changes.
                int selectedAirportIndex = findSelectedAirportIndex(selectedAirport);

                if (selectedAirportIndex >= 0) {
                    destinationList = airportMatrixList.get(selectedAirportIndex).destinationList;
                    routeMode = RouteMode.DESTINATION;

                    // Same highest-index-first pruning as for origins, here against this origin's
                    // destinations.
                    List<Airport> destinationRecentList = getAirportMatrixUseCase.getRecentDestinations();
                    List<Integer> destIndicesToRemove = new ArrayList<>();
                    if (destinationRecentList != null) {
                        for (int i = 0; i < destinationRecentList.size(); i++) {
                            if (!destinationList.contains(destinationRecentList.get(i))) destIndicesToRemove.add(i);
                        }
                        for (int i = destIndicesToRemove.size() - 1; i >= 0; i--)
                            destinationRecentList.remove((int) destIndicesToRemove.get(i));
                        getAirportMatrixUseCase.putrecentDestinationList(destinationRecentList);
                    }

                    // destinationList is the list held in the matrix entry, so moving KBL to its
                    // front also reorders that entry for later picks of the same origin.
                    reOrganizeListByKabul(destinationList, destinationRecentList);
                    airportMatrixView.fillList(filterRecentDestinations(destinationRecentList), destinationList, RouteMode.DESTINATION);
                }
                break;
            }
            case DESTINATION: {
                airportMatrixView.setDestinationPort(selectedAirport);
                // A destination pick ends the flow: the view gets the airport and the screen
                // closes with RESULT_OK.
                airportMatrixView.finishActivity(RESULT_OK);
                break;
            }
        }
    }

    /**
     * Linear scan over origins comparing port codes ignoring case; returns the first match's index
     * or -1.
     */
    private int findSelectedAirportIndex(Airport selectedAirport) {
        for (int i = 0; i < airportMatrixList.size(); i++) {
            if (airportMatrixList.get(i).origin.portCode.equalsIgnoreCase(selectedAirport.portCode)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Stores the chosen pair as recents, which the next load prunes against the matrix before
     * showing them.
     */
    void saveSelectedAirports(Airport origin, Airport destination) {
        getAirportMatrixUseCase.putRecentOrigin(origin);
        getAirportMatrixUseCase.putRecentDestination(destination);
    }

    /**
     * Match test handed to findAll, keeping the filtering loop independent of the item type.
     */
    interface SearchForText<T> {
        boolean contains(T t, String str);
    }

    private class RouteSearcher implements SearchForText<Airport> {

        @Override
        public boolean contains(Airport airport, String str) {
            // Case-insensitive substring test over city name, city code, country name, port name
            // and port code; e.g. "ist" matches an airport whose port code is IST.
            return airport.cityName.toLowerCase().contains(str.toLowerCase()) ||
                    airport.cityCode.toLowerCase().contains(str.toLowerCase()) ||
                    airport.countryName.toLowerCase().contains(str.toLowerCase()) ||
                    airport.portName.toLowerCase().contains(str.toLowerCase()) ||
                    airport.portCode.toLowerCase().contains(str.toLowerCase());
        }
    }
}
