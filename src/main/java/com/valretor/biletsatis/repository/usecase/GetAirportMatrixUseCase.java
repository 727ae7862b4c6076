/*
 * Loads the airport matrix from the local cache or the server, whichever answers first, and stores
 * usable results back in the cache. It also keeps short lists of recently picked origin and
 * destination airports in the same cache. buildUseCaseObservable races the two sources, and the
 * shared saveToCacheAction decides what gets stored.
 */
package com.valretor.biletsatis.repository.usecase;

import android.content.res.Resources;

import com.valretor.biletsatis.model.generalparams.Airport;
import com.valretor.biletsatis.repository.cache.AirportMatrixCache;
import com.valretor.biletsatis.repository.interactor.AirportMatrixInteractor;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;
import com.valretor.biletsatis.repository.service.response.GetAirportMatrixResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class GetAirportMatrixUseCase extends UseCase {

    private final AirportMatrixInteractor interactor;
    private AirportMatrixCache airportMatrixCache;

    @Inject
    public GetAirportMatrixUseCase(AirportMatrixCache airportMatrixCache,
                                   AirportMatrixInteractor interactor) {
        this.airportMatrixCache = airportMatrixCache;
        this.interactor = interactor;
    }

    @Override
    protected Observable buildUseCaseObservable() {

        // airportMatrixCache.get() is called while amb's arguments are built, so a
        // NotFoundException it throws is caught here and only the server is used. Observable.amb
        // mirrors whichever source first sends any notification, including an error, and drops the
        // other.
        try {
            // use whichever source emits first
            return Observable.amb(getAirportMatrixFromCache(), getAirportMatrixFromServer())
                    .doOnNext(saveToCacheAction);
        } catch (Resources.NotFoundException e) {
            return getAirportMatrixFromServer();
        }
    }

    private Observable<GeneralResponse<GetAirportMatrixResponse>> getAirportMatrixFromCache()
            throws Resources.NotFoundException {
        return airportMatrixCache.get();
    }

    private Observable<GeneralResponse<GetAirportMatrixResponse>> getAirportMatrixFromServer() {
        return interactor.getAirportMatrix()
                .doOnNext(saveToCacheAction);
    }

    /**
     * Caches only a successful response with a non-empty matrix, so a failed or empty answer never
     * replaces a stored one. A cached response that wins the race also runs through this action.
     */
    private final Action1<GeneralResponse<GetAirportMatrixResponse>> saveToCacheAction = response -> {
        if (response != null &&
                response.isSuccess &&
                response.data != null &&
                response.data.airportMatrix != null &&
                response.data.airportMatrix.size() > 0) {

            airportMatrixCache.put(response.data);
        }
    };

    public List<Airport> getRecentOrigins() {
        return airportMatrixCache.getRecentOrigins();
    }

    public List<Airport> getRecentDestinations() {
        return airportMatrixCache.getRecentDestinations();
    }

    /**
     * Builds a copy of the list, treating null as empty. A new item goes to the front, an item
     * already in the list stays where it is, and only the first three are kept. Example: [A, B, C]
     * plus D gives [D, A, B, C], trimmed to [D, A, B]; adding B leaves [A, B, C].
     */
    public void putRecentOrigin(Airport item) {
        List<Airport> oldRecentOrigins = getRecentOrigins();
        List<Airport> newRecentOrigins =
                oldRecentOrigins == null ? new ArrayList<>() : new ArrayList<>(oldRecentOrigins);

        if (!newRecentOrigins.contains(item)) {
            newRecentOrigins.add(0, item);
        }

        if (newRecentOrigins.size() > 3) {
            newRecentOrigins = newRecentOrigins.subList(0, 3);
        }

        airportMatrixCache.putRecentOrigins(newRecentOrigins);
    }

    /**
     * Stores the list as given, with no duplicate check or size limit.
     */
    public void putRecentOriginList(List<Airport> list) {
        airportMatrixCache.putRecentOrigins(list);
    }

    /**
     * Applies the same rules as putRecentOrigin to the destination list.
     */
    public void putRecentDestination(Airport item) {
        List<Airport> oldRecentDestinations = getRecentDestinations();
        List<Airport> newRecentDestinations =
                oldRecentDestinations == null ? new ArrayList<>() : new ArrayList<>(oldRecentDestinations);

        if (!newRecentDestinations.contains(item)) {
            newRecentDestinations.add(0, item);
        }

        if (newRecentDestinations.size() > 3) {
            newRecentDestinations = newRecentDestinations.subList(0, 3);
        }

        airportMatrixCache.putRecentDestinations(newRecentDestinations);
    }

    /**
     * Like putRecentOriginList, stores the destination list unchanged, with no duplicate check or
     * limit of three.
     */
    public void putrecentDestinationList(List<Airport> list) {
        airportMatrixCache.putRecentDestinations(list);
    }

}
