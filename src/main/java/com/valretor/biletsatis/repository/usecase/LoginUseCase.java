/*
 * Logs a member in through MemberInteractor and keeps four caches in step with the result.
 * generateRequest turns a phone number into a LoginRequest; if it was never called,
 * buildUseCaseObservable rebuilds the request from cached credentials. A successful response
 * stores the request and the member. A failed response or a stream error clears the credentials,
 * member, advantage points and tickets caches.
 */
package com.valretor.biletsatis.repository.usecase;

import android.content.res.Resources;

import com.valretor.biletsatis.model.member.MemberModel;
import com.valretor.biletsatis.repository.cache.LoginCredentialsCache;
import com.valretor.biletsatis.repository.cache.MemberCache;
import com.valretor.biletsatis.repository.cache.MyAdvantagePointsCache;
import com.valretor.biletsatis.repository.cache.MyTicketsCache;
import com.valretor.biletsatis.repository.interactor.MemberInteractor;
import com.valretor.biletsatis.repository.service.request.LoginRequest;
import com.valretor.biletsatis.repository.service.response.GeneralResponse;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

public class LoginUseCase extends UseCase {

    private final Action1<Throwable> truncateCacheAction;
    private final Action1<GeneralResponse<MemberModel>> saveToCacheAction;

    private LoginRequest request;
    private final MemberCache memberCache;
    private final LoginCredentialsCache loginCredentialsCache;
    private final MyAdvantagePointsCache myAdvantagePointsCache;
    private final MyTicketsCache myTicketsCache;
    private final MemberInteractor interactor;

    @Inject
    public LoginUseCase(MemberCache memberCache, LoginCredentialsCache loginCredentialsCache, MyAdvantagePointsCache myAdvantagePointsCache, MyTicketsCache myTicketsCache, MemberInteractor interactor) {
        this.memberCache = memberCache;
        this.loginCredentialsCache = loginCredentialsCache;
        this.myAdvantagePointsCache = myAdvantagePointsCache;
        this.myTicketsCache = myTicketsCache;
        this.interactor = interactor;
        truncateCacheAction = e -> {
            this.loginCredentialsCache.put(null);
            this.memberCache.put(null);
            this.myAdvantagePointsCache.put(null);
            this.myTicketsCache.put(null);
        };
        saveToCacheAction = (response) -> {
            if (response != null && response.isSuccess && response.data != null) {
                // The credentials that were sent are stored by buildUseCaseObservable.
                this.memberCache.put(response.data);
            } else {
                this.loginCredentialsCache.put(null);
                this.memberCache.put(null);
                this.myAdvantagePointsCache.put(null);
                this.myTicketsCache.put(null);
            }
        };
    }

    public void generateRequest(String phone, String password) {
        phone = phone.replace("+", "");
        // Trace for "+44 (0)20 1234": removing '+' gives "44 (0)20 1234". This step drops a
        // leading '1' or '?' (none here) and every character that is not a digit or '.', giving
        // "440201234". The next step removes two leading characters drawn from '4' and '?', giving
        // "0201234".
        phone = phone.replaceAll("(^[1?])|([^\\d.])", "");
        phone = phone.replaceAll("(^[4?]{2})|([^\\d.])", "");
        request = new LoginRequest(phone, password);
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // Once set, the request is reused by every later build. A cache miss returns an error
        // observable directly, so truncateCacheAction never runs and the caches are left as they
        // were.
        if (request == null) {
            try {
                request = new LoginRequest(loginCredentialsCache.get().username, loginCredentialsCache.get().password);
            } catch (Resources.NotFoundException e) {
                return Observable.error(e);
            }
        }

        final LoginRequest sentRequest = request;
        Action1<GeneralResponse<MemberModel>> keepSentCredentials = response -> {
            if (response != null && response.isSuccess && response.data != null) {
                loginCredentialsCache.put(sentRequest);
            }
        };

        return interactor
                .login(sentRequest)
                .doOnNext(saveToCacheAction)
                .doOnNext(keepSentCredentials)
                .doOnError(truncateCacheAction);
    }
}
