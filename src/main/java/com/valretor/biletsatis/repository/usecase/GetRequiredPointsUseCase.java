/*
 * Prepares a required-points query by copying the cached login username and password onto a
 * GetRequiredPointsRequest from the caller. When the observable is built, that request goes to
 * PointsInteractor, so setRequest must run before buildUseCaseObservable.
 */
package com.valretor.biletsatis.repository.usecase;

import android.content.res.Resources;

import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.interactor.PointsInteractor;
import com.valretor.biletsatis.repository.service.request.GetRequiredPointsRequest;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

public class GetRequiredPointsUseCase extends UseCase{

    private GetRequiredPointsRequest request;
    private final LoginCredentialsCache loginCredentialsCache;
    private final PointsInteractor interactor;

    @Inject
    public GetRequiredPointsUseCase(LoginCredentialsCache loginCredentialsCache, PointsInteractor interactor) {
        this.interactor = interactor;
        this.loginCredentialsCache = loginCredentialsCache;
    }

    /**
     * Changes the passed request in place, so the caller's object also carries the credentials. If
     * the cache throws Resources.NotFoundException, the error is only logged and the stored
     * request is left without credentials.
     */
    public void setRequest(GetRequiredPointsRequest request) {
        this.request = request;
        try {
            String username = loginCredentialsCache.get().username;
            String password = loginCredentialsCache.get().password;
            request.setUsername(username);
            request.setPassword(password);
        } catch (Resources.NotFoundException e) {
            Timber.e(e.getMessage());
        }
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return interactor.getRequiredPoints(request);
    }
}
