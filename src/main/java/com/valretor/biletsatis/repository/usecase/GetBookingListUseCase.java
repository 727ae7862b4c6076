/*
 * Loads the member's booking list by racing the local MyTicketsCache against the server. The
 * request is the set of login credentials read from LoginCredentialsCache at construction.
 * Whichever source emits first is passed on and saved to the cache. If reading the cache throws
 * NotFoundException while the observable is being assembled, only the server path is used.
 */
package com.valretor.biletsatis.repository.usecase;

import android.content.res.Resources;

import com.valretor.biletsatis.model.booking.ReservationModel;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.MyTicketsCache;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.service.request.LoginRequest;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

import timber.log.Timber;

public class GetBookingListUseCase extends UseCase {

    private final MemberInteractor interactor;
    private MyTicketsCache myTicketsCache;

    private LoginRequest request;

    private final Action1<GeneralResponse<List<ReservationModel>>> saveToCacheAction = response -> {
        if (response != null && response.data != null) {
            myTicketsCache.put(response.data);
        }
    };

    @Inject
    public GetBookingListUseCase(LoginCredentialsCache loginCredentialsCache, MemberInteractor interactor,
                                 MyTicketsCache myTicketsCache) {
        // A missing credentials entry is logged and leaves request null, instead of failing
        // construction.
        try {
            request = loginCredentialsCache.get();
        } catch (Resources.NotFoundException e) {
            Timber.e(e.getMessage());
        }
        this.interactor = interactor;
        this.myTicketsCache = myTicketsCache;
    }


    @Override
    protected Observable buildUseCaseObservable() {
        try {
            // amb subscribes to both sources, keeps only the first one to emit and unsubscribes
            // from the slower one.
            return Observable.amb(getBookingListFromCache(),getBookingListFromServer()).doOnNext(saveToCacheAction);
        } catch (Resources.NotFoundException e) {
            // Reached when myTicketsCache.get() throws while the cache observable is being built.
            return getBookingListFromServer();
        }
    }

    private Observable<GeneralResponse<List<ReservationModel>>> getBookingListFromCache() throws Resources.NotFoundException {
        return myTicketsCache.get();
    }

    private Observable<GeneralResponse<List<ReservationModel>>> getBookingListFromServer() {
        return interactor.getBookingList(request).doOnNext(saveToCacheAction);
    }
}
