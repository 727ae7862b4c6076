/*
 * Creates a booking through AirAvailabilityInteractor as a UseCase observable and stores the
 * resulting booking in BookingCache. setRequest fills the request with the cached login
 * credentials, so it must come before building. Each non-null response that carries data replaces
 * the cached booking, which other use cases, such as the cancel flow, later read.
 */
package com.valretor.biletsatis.repository.usecase;

import android.content.res.Resources;

import com.valretor.biletsatis.model.createbooking.BookingModel;
import com.valretor.biletsatis.repository.cache.BookingCache;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.interactor.AirAvailabilityInteractor;
import com.valretor.biletsatis.repository.service.request.CreateBookingRequest;
import com.valretor.biletsatis.repository.service.request.LoginRequest;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

import timber.log.Timber;

public class CreateBookingUseCase extends UseCase {

    private final AirAvailabilityInteractor interactor;
    private final BookingCache bookingCache;
    private final LoginCredentialsCache loginCredentialsCache;
    private CreateBookingRequest request;

    @Inject
    public CreateBookingUseCase(AirAvailabilityInteractor interactor,
                         BookingCache bookingCache,
                         LoginCredentialsCache loginCredentialsCache) {
        this.interactor = interactor;
        this.bookingCache = bookingCache;
        this.loginCredentialsCache = loginCredentialsCache;
        // The cache action is made once per instance and reused by every observable this use case
        // builds.
        this.saveToCacheAction = response -> {

            // A response with no data leaves the previously cached booking in place rather than
            // clearing it.
            if (response != null && response.data != null) {
                this.bookingCache.put(response.data);
            }
        };
    }

    public void setRequest(CreateBookingRequest request) {
        this.request = request;
        try {
            // Unlike the reward-miles and price-freeze use cases, the cache is read only once
            // here.
            LoginRequest loginCredentials = loginCredentialsCache.get();
            request.username = loginCredentials.username;
            request.password = loginCredentials.password;
        } catch (Resources.NotFoundException e) {
            // Without cached credentials the error is logged and the request keeps its existing
            // username and password.
            Timber.e(e.getMessage());
        }
    }

    @Override
    protected Observable buildUseCaseObservable() {

        // The cache is written in doOnNext, so it happens before downstream subscribers receive
        // each response.
        return interactor.createBooking(request).doOnNext(saveToCacheAction);
    }

    /**
     * Declared after the methods but assigned in the constructor, as any final field must be.
     */
    private final Action1<GeneralResponse<BookingModel>> saveToCacheAction;

}
