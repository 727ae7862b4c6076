/*
 * Sends a member profile update through MemberInteractor.updateMember. setRequest first fills the
 * request with the cached username and password and with the sign-up date and enrollment source
 * from MemberCache. When a successful response carries data, the cached member's profile is
 * replaced and written back. The request field is shared state, so setRequest must run before the
 * observable is built.
 */
package com.valretor.biletsatis.repository.usecase;

import android.content.res.Resources;

import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.model.member.ProfileModel;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.MemberCache;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.service.request.UpdateMemberRequest;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

import timber.log.Timber;

public class UpdateMemberUseCase extends UseCase {

    private final MemberInteractor interactor;
    private final LoginCredentialsCache loginCredentialsCache;
    private UpdateMemberRequest request;
    private MemberCache memberCache;

    @Inject
    public UpdateMemberUseCase(MemberInteractor interactor,
                               LoginCredentialsCache loginCredentialsCache,
                               MemberCache memberCache) {
        this.interactor = interactor;
        this.loginCredentialsCache = loginCredentialsCache;
        this.memberCache = memberCache;
    }

    public void setRequest(UpdateMemberRequest request) {
        this.request = request;
        // The request is stored before this block, so it stays in place even if a cache read
        // throws. Fields assigned before the throw keep their new values, and the rest keep what
        // the caller set.
        try {
            // user identification at update member service is handled with username and password
            String username = loginCredentialsCache.get().username;
            String password = loginCredentialsCache.get().password;
            request.username = username;
            request.password = password;
            request.signupDate = memberCache.getInstant().getSignUpDate();
            request.enrollmentSource = memberCache.getInstant().getEnrollmentSource();
        } catch (Resources.NotFoundException e) {
            Timber.e(e.getMessage());
        }
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The cache update runs in doOnNext, before each response reaches subscribers.
        return interactor.updateMember(request).doOnNext(saveToCacheAction);
    }

    private final Action1<GeneralResponse<ProfileModel>> saveToCacheAction = response -> {
        // Only responses flagged successful and carrying data change the cache. Failed or empty
        // responses leave the cached member as it was.
        if(response != null && response.isSuccess && response.data != null) {
            try {
                // load from cache and apply updates
                MemberModel cachedMember = memberCache.getInstant();
                // Only the profile is replaced. Any other state on the cached MemberModel is kept
                // when it is put back.
                cachedMember.memberProfile = response.data;
                memberCache.put(cachedMember);
            } catch (Resources.NotFoundException ex) {
                Timber.e(ex.getMessage());
            }
        }
    };

}
