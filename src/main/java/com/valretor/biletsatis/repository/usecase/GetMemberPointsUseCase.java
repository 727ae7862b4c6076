/*
 * Loads the member's point transactions for a date range and keeps the latest list in
 * MyAdvantagePointsCache. Login credentials are read once, in the constructor. generateRequest
 * packs them with the dates into a request, and each built stream sends that request and caches
 * any data returned.
 */
package com.valretor.biletsatis.repository.usecase;

import android.content.res.Resources;

import com.valretor.biletsatis.model.member.TransactionModel;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.MyAdvantagePointsCache;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.service.request.GetMemberPointsRequest;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

import timber.log.Timber;

/**
 * This class is responsible to get {@link TransactionModel} list from back-end service.
 */

public class GetMemberPointsUseCase extends UseCase {

    private String username;
    private String password;
    private GetMemberPointsRequest request;
    private MyAdvantagePointsCache myAdvantagePointsCache;
    private final MemberInteractor interactor;

    /**
     * No success flag is checked here, unlike the general-params save, so any response carrying
     * data replaces the cached list.
     */
    private final Action1<GeneralResponse<List<TransactionModel>>> saveToCacheAction = response -> {
        if (response != null && response.data != null) {
            myAdvantagePointsCache.put(response.data);
        }
    };

    @Inject
    public GetMemberPointsUseCase(LoginCredentialsCache loginCredentialsCache, MemberInteractor interactor,
                                  MyAdvantagePointsCache myAdvantagePointsCache) {

        this.interactor = interactor;
        this.myAdvantagePointsCache = myAdvantagePointsCache;
        // If the credentials cache throws NotFoundException, the error is only logged and username
        // and password stay null. Later requests then carry null credentials.
        try {
            this.username = loginCredentialsCache.get().username;
            this.password = loginCredentialsCache.get().password;
        } catch (Resources.NotFoundException e) {
            Timber.e(e.getMessage());
        }
    }

    public void generateRequest(Date startDate, Date endDate) {
        // Uses the credentials captured at construction, so a login stored after this object was
        // built is not reflected here.
        this.request = new GetMemberPointsRequest(startDate, endDate, username, password);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Observable buildUseCaseObservable() {
        // Sends the request from the latest generateRequest call; before any such call it is null.
        return interactor.getMemberPoints(request).doOnNext(saveToCacheAction);
    }

}
