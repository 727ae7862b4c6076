/*
 * Fetches the logged-in member's profile using the stored username and password, and caches each
 * response that has data in MemberCache. If the server rejects the login, the credentials, member,
 * points and tickets caches are all set to null. Credentials are read each time the stream is
 * built, so a login stored after construction is used.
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

import java.net.HttpURLConnection;

import javax.inject.Inject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.functions.Action1;

/**
 * This class is responsible to get {@link MemberModel} from back-end service.
 */

public class GetMemberUseCase extends UseCase {

    private final MemberInteractor interactor;
    private MemberCache memberCache;
    private LoginCredentialsCache loginCredentialsCache;
    private MyAdvantagePointsCache myAdvantagePointsCache;
    private MyTicketsCache myTicketsCache;


    private final Action1<GeneralResponse<MemberModel>> saveToCacheAction = response -> {
        if (response != null && response.data != null) {
            memberCache.put(response.data);
        }
    };

    /**
     * Example: an HttpException with code 401 reaches the clearing steps. An HttpException with
     * code 500, or any other Throwable type, returns at the first check.
     */
    private final Action1<Throwable> truncateCacheAction = throwable -> {
        // only a refused login deletes the user's info; a lost connection or a server fault keeps it
        if (!(throwable instanceof HttpException)
                || ((HttpException) throwable).code() != HttpURLConnection.HTTP_UNAUTHORIZED) {
            return;
        }
        // Runs as a doOnError side effect, so the error still reaches the subscriber after the
        // caches are cleared.
        loginCredentialsCache.put(null);
        memberCache.put(null);
        myAdvantagePointsCache.put(null);
        myTicketsCache.put(null);
    };

    @Inject
    public GetMemberUseCase(MemberCache memberCache, LoginCredentialsCache loginCredentialsCache,
                            MyAdvantagePointsCache myAdvantagePointsCache, MyTicketsCache myTicketsCache,
                            MemberInteractor interactor) {
        this.memberCache = memberCache;
        this.loginCredentialsCache = loginCredentialsCache;
        this.myAdvantagePointsCache = myAdvantagePointsCache;
        this.myTicketsCache = myTicketsCache;
        this.interactor = interactor;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Observable buildUseCaseObservable() {

        LoginRequest loginRequest;
        try {
            // A missing login surfaces as NotFoundException. Wrapping it in Observable.error
            // delivers it to the subscriber's onError instead of throwing from the build, and the
            // truncate action is not attached on this path.
            loginRequest = new LoginRequest(loginCredentialsCache.get().username, loginCredentialsCache.get().password);
        } catch (Resources.NotFoundException e) {
            return Observable.error(e);
        }

        return interactor.getMember(loginRequest).doOnNext(saveToCacheAction)
                .doOnError(truncateCacheAction);
    }

}
