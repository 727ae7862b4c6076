/*
 * Claims reward miles through MemberInteractor as a UseCase observable. setRequest stores the
 * request and copies the username and password from LoginCredentialsCache into it through its
 * setters. Building then hands that request to the interactor, so setRequest must come first.
 */
package com.valretor.biletsatis.repository.usecase;

import android.content.res.Resources;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.service.request.ClaimRewardMilesRequest;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class ClaimRewardMilesUseCase extends UseCase {

    private final MemberInteractor interactor;
    private final LoginCredentialsCache loginCredentialsCache;
    private ClaimRewardMilesRequest request;

    @Inject
    public ClaimRewardMilesUseCase(MemberInteractor interactor, LoginCredentialsCache loginCredentialsCache) {
        this.interactor = interactor;
        this.loginCredentialsCache = loginCredentialsCache;
    }

    public void setRequest(ClaimRewardMilesRequest request) {
        // The field is set before the cache lookup, so a failed lookup still leaves the request in
        // place.
        this.request = request;

        try {
            // Both values are read before either setter runs, so a lookup failure leaves the
            // request's credentials unchanged.
            String username = loginCredentialsCache.get().username;
            String password = loginCredentialsCache.get().password;

            request.setUsername(username);
            request.setPassword(password);

        } catch (Resources.NotFoundException e) {

            // The failure is only logged. The claim can still be built and sent with whatever
            // credentials the request already had.
            Timber.e(e.getMessage());
        }
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return interactor.claimRewardMiles(request);
    }
}
