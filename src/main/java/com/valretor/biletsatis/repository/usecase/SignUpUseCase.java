/*
 * Registers a member through MemberInteractor.register and stores the returned profile in
 * MemberCache as a side effect on each emitted response. The caller sets a SignUpRequest before
 * the observable is built.
 */
package com.valretor.biletsatis.repository.usecase;

import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.model.member.ProfileModel;
import com.valretor.biletsatis.repository.cache.MemberCache;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.service.request.SignUpRequest;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class SignUpUseCase extends UseCase {

    private final MemberInteractor interactor;
    private SignUpRequest request;
    private MemberCache memberCache;

    @Inject
    public SignUpUseCase(MemberInteractor interactor, MemberCache memberCache) {
        this.interactor = interactor;
        this.memberCache = memberCache;
    }

    public void setRequest(SignUpRequest request) {
        this.request = request;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // doOnNext runs the cache write before each response reaches subscribers, so they see the
        // member already cached.
        return interactor.register(request)
                .doOnNext(saveToCacheAction);
    }

    /**
     * The field initializer runs while the object is constructed, so the action exists before any
     * build. Null responses and responses without data are skipped, which leaves the cache
     * unchanged.
     */
    private final Action1<GeneralResponse<ProfileModel>> saveToCacheAction = response -> {
        if(response != null && response.data != null) {
            memberCache.put(new MemberModel(response.data));
        }
    };
}
