/*
 * Runs a timetable air-availability search. setRequest attaches the cached login username and
 * password to a FlightScheduleRequest, and buildUseCaseObservable passes that request to
 * TimeTableAvailabilityInteractor.searchAirAvailability, so setRequest has to come first.
 */
package com.valretor.biletsatis.repository.usecase;

import android.content.res.Resources;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.interactor.TimeTableAvailabilityInteractor;
import com.valretor.biletsatis.repository.service.request.FlightScheduleRequest;
import com.valretor.biletsatis.repository.service.request.LoginRequest;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class GetTimeTableAirAvailabilityUseCase extends UseCase {

    private FlightScheduleRequest request;
    private final TimeTableAvailabilityInteractor interactor;
    private final LoginCredentialsCache loginCredentialsCache;

    @Inject
    public GetTimeTableAirAvailabilityUseCase(TimeTableAvailabilityInteractor interactor, LoginCredentialsCache loginCredentialsCache) {
        this.interactor = interactor;
        this.loginCredentialsCache = loginCredentialsCache;
    }

    public void setRequest(FlightScheduleRequest request) {
        this.request = request;
        try {
            // Reads the cached LoginRequest once and copies both fields from it. If the cache
            // throws Resources.NotFoundException, the request stays stored without credentials and
            // only a log line records the miss.
            LoginRequest loginRequest = loginCredentialsCache.get();
            request.username = loginRequest.username;
            request.password = loginRequest.password;
        } catch (Resources.NotFoundException e) {
            Timber.e(e.getMessage());
        }
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // If setRequest was never called, the interactor receives a null request.
        return interactor.searchAirAvailability(request);
    }
}
