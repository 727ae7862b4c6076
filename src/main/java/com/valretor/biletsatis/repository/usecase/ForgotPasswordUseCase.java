/*
 * Builds a forgot-password request whose shape follows the member id type in the cached general
 * params, and fetches the params first when the cache has none. Call generateRequest before
 * buildUseCaseObservable, which sends the request either directly or after the pending params
 * fetch.
 */
package com.valretor.biletsatis.repository.usecase;

import android.content.res.Resources;

import com.valretor.biletsatis.model.generalparams.GeneralParamsModel;
import com.valretor.biletsatis.model.member.EmailModel;
import com.valretor.biletsatis.repository.cache.GeneralParamsCache;
import com.valretor.biletsatis.repository.interactor.GeneralParamsInteractor;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.service.request.ForgotPasswordRequest;

import javax.inject.Inject;

import rx.Observable;

public class ForgotPasswordUseCase extends UseCase {

    private final MemberInteractor interactor;
    private final GeneralParamsInteractor generalParamsInteractor;
    private ForgotPasswordRequest request;
    /** Set on a general-params cache miss: the params request that builds the request when it answers. */
    private Observable<?> generalParamsRequest;

    private GeneralParamsCache generalParamsCache;

    @Inject
    public ForgotPasswordUseCase(MemberInteractor interactor,
                                 GeneralParamsInteractor generalParamsInteractor,
                                 GeneralParamsCache generalParamsCache) {
        this.interactor = interactor;
        this.generalParamsInteractor = generalParamsInteractor;
        this.generalParamsCache = generalParamsCache;
    }

    public void generateRequest(String memberId) {
        // Drops any pending fetch left by an earlier call, so a cache hit goes straight to the
        // interactor.
        generalParamsRequest = null;
        try {
            GeneralParamsModel generalParams = generalParamsCache.getInstant();
            // The EMAIL type also wraps the id in an EmailModel; every other type sends the id
            // alone.
            switch (generalParams.memberIdType) {
                case EMAIL:
                    request = new ForgotPasswordRequest(memberId, new EmailModel(memberId));
                    break;
                default:
                    request = new ForgotPasswordRequest(memberId);
                    break;
            }
        } catch (Resources.NotFoundException e) {
            getGeneralParams(memberId);
        }
    }

    private void getGeneralParams(String memberId) {
        // Runs only once the built observable is subscribed. A usable response is cached and
        // generateRequest is re-entered to build the request from it; otherwise the plain request
        // is used.
        generalParamsRequest = generalParamsInteractor.getAvailabilityGeneralParams()
                .doOnNext(response -> {
                    if (response != null && response.data != null) {
                        this.generalParamsCache.put(response.data);
                        generateRequest(memberId);
                    } else {
                        request = new ForgotPasswordRequest(memberId);
                    }
                });
    }

    @Override
    protected Observable buildUseCaseObservable() {
        if (generalParamsRequest != null) {
            // The lambda reads the request field when the params response arrives, after doOnNext
            // has set it, not when this line runs.
            return generalParamsRequest.flatMap(response -> interactor.forgotPassword(request));
        }
        return interactor.forgotPassword(request);
    }
}
